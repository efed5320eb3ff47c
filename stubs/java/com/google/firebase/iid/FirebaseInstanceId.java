// Stand-in for Firebase Cloud Messaging (com.google.firebase, old FirebaseInstanceIdService API): no Google service is contacted.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives the installation's token: a random one made on first use, then always the same. No
 * Context reaches getInstance(), so the token is kept in memory and lasts for the process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return mToken;
    }
}
