/*
 * Holds the id, name and the three menu flags of one course. buildConfig copies them from a
 * CourseWithConfig. As a parcel it writes the id, then the name, then the three booleans packed
 * into one int, and CREATOR reads them back in that order.
 */
package com.vallenix.android.uni.data.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the home screen and its menu offer for one course. Passed between screens as a parcel.
 */
public class CourseConfig implements Parcelable {
    private int id;
    private String name;
    private boolean smart;
    private boolean quick;
    private boolean giant;

    public CourseConfig(int id, String name, boolean smart, boolean quick, boolean giant) {
        this.id = id;
        this.name = name;
        this.smart = smart;
        this.quick = quick;
        this.giant = giant;
    }

    /**
     * Null for a null course.
     */
    public static CourseConfig buildConfig(CourseWithConfig course) {
        if (course == null) {
            return null;
        }
        return new CourseConfig(course.getId(), course.getName(), course.isSmart(), course.isQuick(), course.isGiant());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasSmart() {
        return smart;
    }

    public boolean hasQuick() {
        return quick;
    }

    public boolean hasGiant() {
        return giant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // Bit 1 is smart, bit 2 quick, bit 4 giant; smart and giant with no quick give 5.
        dest.writeInt((smart ? 1 : 0) | (quick ? 2 : 0) | (giant ? 4 : 0));
    }

    public static final Creator<CourseConfig> CREATOR = new Creator<CourseConfig>() {
        @Override
        public CourseConfig createFromParcel(Parcel in) {
            int id = in.readInt();
            String name = in.readString();
            int flags = in.readInt();
            // The reads must follow the write order id, name, flags; flags 5 gives smart true,
            // quick false, giant true.
            return new CourseConfig(id, name, (flags & 1) != 0, (flags & 2) != 0, (flags & 4) != 0);
        }

        @Override
        public CourseConfig[] newArray(int size) {
            return new CourseConfig[size];
        }
    };
}
