package com.vallenix.android.module.ti.model;

import com.vallenix.android.common.data.BaseData;

/**
 * The question search service's reply: its code (1: found), message and data.
 */
public class QuestionRsp<T> extends BaseData {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
