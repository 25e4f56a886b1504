package com.vallenix.android.retrofit.data;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

/**
 * The envelope of most API replies: {"code": 1, "msg": "...", "data": ...}. Code 1 means success.
 */
public class BaseRsp<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same as {@link #getMsg()}.
     */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    /**
     * The data of a successful reply; any other code throws with the reply's code and message.
     */
    public T getDataWhenSuccess() throws ApiRspContentException {
        if (!isSuccess()) {
            throw new ApiRspContentException(code, msg);
        }
        return data;
    }
}
