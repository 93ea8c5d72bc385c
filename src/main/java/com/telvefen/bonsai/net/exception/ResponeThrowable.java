package com.telvefen.bonsai.net.exception;

/**
 * A request failure with a code and a message fit to show to the user.
 */
public class ResponeThrowable extends Exception {

    private final int code;
    private final String message;

    public ResponeThrowable(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
