/*
 * Pairs an id with a name and lets it pass between Android components as a Parcelable. Equality
 * and hashing use only the id, so two instances with the same id but different names are equal and
 * collapse into one entry in a HashSet.
 */
package com.vallenix.android.uni.data.question.solution;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * An id with its display name (a label, tag or keypoint reference).
 */
public class IdName extends BaseData implements Parcelable {
    private int id;
    private String name;

    public IdName() {
    }

    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IdName && ((IdName) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel must read in exactly this order, int first and then string; changing
        // the order on one side only would misread the parcel.
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<IdName> CREATOR = new Creator<IdName>() {
        @Override
        public IdName createFromParcel(Parcel in) {
            return new IdName(in.readInt(), in.readString());
        }

        @Override
        public IdName[] newArray(int size) {
            return new IdName[size];
        }
    };
}
