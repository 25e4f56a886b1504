/*
 * Holds one interview session: its id and title, attendant and observer limits with their
 * remaining counts, a start and end time, whether and how the user attends, and how many are in
 * the room. Besides the getters and setters, it implements Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR is the hook Android uses to rebuild an instance.
 */
package com.vallenix.android.uni.feature.interviewTraining.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class DailyInterview extends BaseData implements Parcelable{
    /**
     * Named int constants for the attend types, 1 for enroll and 2 for observe.
     */
    public static final int ATTEND_TYPE_OBSERVE = 2;
    public static final int ATTEND_TYPE_ENROLL = 1;
    private int id ;
    private String title ;
    private int attendantLimit ;
    private int leftAttendantNum ;
    private long startTime ;
    private long endTime ;
    private boolean hasAttend ;
    private int attendType ;
    private int observerLimit ;
    private int leftObserverNum ;
    private int inRoomNum ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAttendantLimit() {
        return attendantLimit;
    }

    public void setAttendantLimit(int attendantLimit) {
        this.attendantLimit = attendantLimit;
    }

    public int getLeftAttendantNum() {
        return leftAttendantNum;
    }

    public void setLeftAttendantNum(int leftAttendantNum) {
        this.leftAttendantNum = leftAttendantNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isHasAttend() {
        return hasAttend;
    }

    public void setHasAttend(boolean hasAttend) {
        this.hasAttend = hasAttend;
    }

    public int getAttendType() {
        return attendType;
    }

    public void setAttendType(int attendType) {
        this.attendType = attendType;
    }

    public int getObserverLimit() {
        return observerLimit;
    }

    public void setObserverLimit(int observerLimit) {
        this.observerLimit = observerLimit;
    }

    public int getLeftObserverNum() {
        return leftObserverNum;
    }

    public void setLeftObserverNum(int leftObserverNum) {
        this.leftObserverNum = leftObserverNum;
    }

    public int getInRoomNum() {
        return inRoomNum;
    }

    public void setInRoomNum(int inRoomNum) {
        this.inRoomNum = inRoomNum;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; adding, removing or reordering a
     * field on one side only makes every later read return the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.attendantLimit);
        dest.writeInt(this.leftAttendantNum);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // Parcel has no boolean writer here, so the flag is stored as byte 1 or 0 and read back as
        // true for any non-zero byte.
        dest.writeByte(hasAttend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.attendType);
        dest.writeInt(this.observerLimit);
        dest.writeInt(this.leftObserverNum);
        dest.writeInt(this.inRoomNum);
    }

    /**
     * No-argument constructor, so instances can be created empty and filled through the setters or
     * by a parser.
     */
    public DailyInterview() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null title survives, because
     * writeString and readString carry null through.
     */
    protected DailyInterview(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.attendantLimit = in.readInt();
        this.leftAttendantNum = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.hasAttend = in.readByte() != 0;
        this.attendType = in.readInt();
        this.observerLimit = in.readInt();
        this.leftObserverNum = in.readInt();
        this.inRoomNum = in.readInt();
    }

    /**
     * Parcelable requires a public static CREATOR; newArray only allocates, leaving every slot
     * null.
     */
    public static final Parcelable.Creator<DailyInterview> CREATOR = new Parcelable.Creator<DailyInterview>() {
        public DailyInterview createFromParcel(Parcel source) {
            return new DailyInterview(source);
        }

        public DailyInterview[] newArray(int size) {
            return new DailyInterview[size];
        }
    };
}
