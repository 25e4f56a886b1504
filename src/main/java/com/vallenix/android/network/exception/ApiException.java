package com.vallenix.android.network.exception;

/**
 * A request that failed: no reply, an HTTP error status, or a reply that could not be read.
 * statusCode is the HTTP status, or 0 when no reply arrived.
 */
public class ApiException extends Exception {

    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
        this.statusCode = 0;
    }
}
