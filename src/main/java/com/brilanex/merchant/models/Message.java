/*
 * Holds one message string, exposed read-only through its getter.
 */
package com.brilanex.merchant.models;

public class Message {

    private String message;

    public String getMessage() {
        return message;
    }
}
