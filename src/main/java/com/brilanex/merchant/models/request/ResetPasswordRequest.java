/*
 * Body for resetPasswordApi, holding one ResetPasswordData under resetPassword, which is null
 * until set.
 */
package com.brilanex.merchant.models.request;

public class ResetPasswordRequest {

    private ResetPasswordData resetPassword;

    public ResetPasswordData getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(ResetPasswordData resetPassword) {
        this.resetPassword = resetPassword;
    }
}
