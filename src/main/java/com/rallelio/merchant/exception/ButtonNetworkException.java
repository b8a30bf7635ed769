package com.rallelio.merchant.exception;

/**
 * Thrown by ButtonApi when a call does not reach the server or the server refuses it.
 */
public class ButtonNetworkException extends Exception {

    public ButtonNetworkException(String message) {
        super(message);
    }

    public ButtonNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
