package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/** The head of a user's home page: the name, how many posts, fans and follows, and whether the viewer follows. */
public class UserMainPageInfo extends BaseData {
    private long userId;
    private String nickName;
    private int postNum;
    private int fansNum;
    private int followNum;
    private boolean follow;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public boolean isFollow() {
        return follow;
    }
}
