package com.vallenix.android.network.exception;

/**
 * A reply whose body could not be turned into the expected result.
 */
public class DecodeResponseException extends ApiException {

    public DecodeResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
