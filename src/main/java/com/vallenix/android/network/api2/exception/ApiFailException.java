package com.vallenix.android.network.api2.exception;

/**
 * A request answered with an HTTP error status. code is the status; msg is the "msg" of the
 * reply body when it has one, else the status text.
 */
public class ApiFailException extends Exception {

    private final int code;
    private final String msg;

    public ApiFailException(int code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
