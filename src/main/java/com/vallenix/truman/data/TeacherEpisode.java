/*
 * Extends BaseEpisode with a student count, course id and room-entry interval for a teacher, and
 * parcels them by appending three ints after the base class data.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherEpisode extends BaseEpisode{
    private int studentCount;
    private int courseId;
    private int enterRoomTimeInterval;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEnterRoomTimeInterval(int enterRoomTimeInterval) {
        this.enterRoomTimeInterval = enterRoomTimeInterval;
    }

    /**
     * studentCount has no setter, so it is filled only from a parcel and stays 0 after the no-arg
     * constructor.
     */
    public int getStudentCount() {
        return studentCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getEnterRoomTimeInterval() {
        return enterRoomTimeInterval;
    }

    public static final Parcelable.Creator<TeacherEpisode> CREATOR = new Parcelable.Creator<TeacherEpisode>() {
        @Override
        public TeacherEpisode createFromParcel(Parcel source) {
            return new TeacherEpisode(source);
        }

        @Override
        public TeacherEpisode[] newArray(int size) {
            return new TeacherEpisode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its data first, and the Parcel constructor calls super(in) first,
        // so these three ints must follow in the same order on both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(studentCount);
        dest.writeInt(courseId);
        dest.writeInt(enterRoomTimeInterval);
    }

    public TeacherEpisode() {

    }

    /**
     * Reads the base fields first through super(in), then the three ints in the order
     * writeToParcel writes them.
     */
    protected TeacherEpisode(Parcel in) {
        super(in);
        this.studentCount = in.readInt();
        this.courseId = in.readInt();
        this.enterRoomTimeInterval = in.readInt();
    }
}
