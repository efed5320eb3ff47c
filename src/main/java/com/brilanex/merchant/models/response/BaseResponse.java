package com.brilanex.merchant.models.response;

/**
 * Envelope of the app's API replies: {"status": 1, "message": "...", "response": T}. status 1 is
 * success; 0 is an error and message is the text to show.
 */
public class BaseResponse<T> {

    private int status;
    private String message;
    private T response;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }
}
