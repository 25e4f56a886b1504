package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The envelope of a lecture API reply: code 1 is success, msg tells what failed.
 */
public class DataInfo extends BaseData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
