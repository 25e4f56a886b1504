package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A lecture's teacher: id, name and avatar.
 */
public class Teacher extends BaseData {
    private int id;
    private String name;
    private String avatar;

    public int getId() {
        return id;
    }

    /** The teacher's user id, the id the lecture data gives. */
    public int getUserId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
