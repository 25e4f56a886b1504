package com.vallenix.android.zixi.common.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A study room; its users are listed by id and get their avatar and nick name filled in.
 */
public class ZixiStudyRoom extends BaseData {

    public static class RoomUser extends BaseData {
        private long id;
        private String avatarUrl;
        private String nickName;

        public long getId() {
            return id;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
