/*
 * Body holding only the new password, sent by Gson under key password.
 */
package com.brilanex.merchant.models.request;

public class ResetPasswordData {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
