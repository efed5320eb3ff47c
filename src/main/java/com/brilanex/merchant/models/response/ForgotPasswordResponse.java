package com.brilanex.merchant.models.response;

/**
 * Payload of merchentforgotpassword. The app never reads it, so it maps no fields.
 */
public class ForgotPasswordResponse {
}
