/*
 * Plain holder of a live room user's fields, read and written only through its getters and
 * setters; nothing is checked, so id and type stay 0 and name and avatar stay null until set.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A user in a live room: id, type (1 is the teacher), name and avatar.
 */
public class UserInfo extends BaseData {
    private int id;
    private int type;
    private String name;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
