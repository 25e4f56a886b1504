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
        /** Whether this user has praised them. */
        public boolean praise;

        public RoomUser() {
        }

        public RoomUser(long id, String nickName, String avatarUrl) {
            this.id = id;
            this.nickName = nickName;
            this.avatarUrl = avatarUrl;
        }

        public long getId() {
            return id;
        }

        public String getAvatarUrl() {
            return avatarUrl;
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
