package com.vallenix.android.retrofit.exception;

/**
 * A reply that arrived but carries a failure code; code and message are the reply's.
 */
public class ApiRspContentException extends Exception {

    public final int code;
    public final String message;

    public ApiRspContentException(int code, String message) {
        super(code + ": " + message);
        this.code = code;
        this.message = message;
    }
}
