package com.vallenix.android.network.exception;

/**
 * A request that was cancelled before its reply arrived.
 */
public class RequestAbortedException extends Exception {

    public RequestAbortedException(String message) {
        super(message);
    }
}
