package com.vallenix.android.moment.post.homepage.follow.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.user.data.UserRelation;

/**
 * One row of a fans or follows list: the user and whether the signed-in user follows them.
 */
public class FollowItem extends BaseData {

    public UserInfo userInfo;
    public UserRelation userRelation;

    public static class UserInfo extends BaseData {
        public long userId;
        public String nickName;

        public long getUserId() {
            return userId;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserRelation getUserRelation() {
        return userRelation;
    }
}
