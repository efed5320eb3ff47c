// Stand-in for Firebase Cloud Messaging (com.google.firebase, old FirebaseInstanceIdService API): no Google service is contacted.
package com.google.firebase.messaging;

import java.util.Map;

/** A received message: its data payload. Whoever delivers a message builds one from the map. */
public class RemoteMessage {

    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
