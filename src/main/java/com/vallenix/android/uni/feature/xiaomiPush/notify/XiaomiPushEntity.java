package com.vallenix.android.uni.feature.xiaomiPush.notify;

import com.vallenix.android.common.data.BaseData;

/**
 * A push message's JSON content: its type ("native": a URI in data, "web": a URL in data) and the
 * course set it is meant for (empty: any).
 */
public class XiaomiPushEntity extends BaseData {
    private String type;
    private String data;
    private String courseSet;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getCourseSet() {
        return courseSet;
    }
}
