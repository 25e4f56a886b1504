/*
 * Holds another user's id and nickname and round-trips them through a Parcel, id first, then
 * nickname. Only the id can be set after creation.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * Another user as the lecture screens show them: id and nickname.
 */
public class UserInfo extends BaseData implements Parcelable {
    private int id;
    private String nickname;

    public UserInfo() {
    }

    /**
     * The order must match writeToParcel; a mismatch would misread the int and string.
     */
    protected UserInfo(Parcel in) {
        id = in.readInt();
        nickname = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickname);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }
}
