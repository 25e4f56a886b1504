package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A user's membership for one question-bank course: the member type that covers the course and
 * whether the user holds it.
 */
public class UserMemberState extends BaseData {
    private String tiCourse;
    private int memberType;
    private boolean member;

    public boolean isMember() {
        return member;
    }

    public int getMemberType() {
        return memberType;
    }
}
