/*
 * Holds a teacher's profile and flattens it to a Parcel so it can travel inside an episode, which
 * writes it with writeParcelable. The Parcel constructor reads the seven fields in the order
 * writeToParcel writes them.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * A lecture's teacher; score is out of ten.
 */
public class Teacher extends BaseData implements Parcelable {
    private int id;
    private int userId;
    private String name;
    private String avatar;
    private String desc;
    private String brief;
    private float score;

    public Teacher() {
    }

    /**
     * Order must match writeToParcel: two ints, four strings, then the float score; a new field
     * goes at the same place in both.
     */
    protected Teacher(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        name = in.readString();
        avatar = in.readString();
        desc = in.readString();
        brief = in.readString();
        score = in.readFloat();
    }

    /**
     * readParcelable looks this up by class and rebuilds the teacher through the Parcel
     * constructor.
     */
    public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel in) {
            return new Teacher(in);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(desc);
        dest.writeString(brief);
        dest.writeFloat(score);
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getBrief() {
        return brief;
    }

    public float getScore() {
        return score;
    }
}
