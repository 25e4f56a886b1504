package com.vallenix.android.moment.user.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Whether the signed-in user follows the user userId.
 */
public class UserRelation extends BaseData {

    public long userId;
    public boolean follow;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
