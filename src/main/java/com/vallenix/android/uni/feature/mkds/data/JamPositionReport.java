/*
 * Carries a user's result for one position in a jam: ids, rank and total, the highest, average and
 * interview scores, the enroll mode and the nested JamEnrollPosition. It is Parcelable so it can
 * be put into fragment arguments, as UnionJamReportFragment.newInstance does. Most fields have
 * both a setter and a getter. positionId and jamEnrollPositionVO have only getters, so within this
 * class only the Parcel constructor assigns them.
 */
package com.vallenix.android.uni.feature.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class JamPositionReport extends BaseData implements Parcelable{
    private int courseId;
    private int jamId;
    private int userId;
    private long positionId;
    private int rank;
    private int total;
    private double highestScore;
    private double avgScore;
    private double interviewScore;
    private int enrollMode;
    /**
     * Read through getJamEnrollPositionVO; unlike in JamEnrollMeta, the getter here keeps the VO
     * suffix.
     */
    private JamEnrollPosition jamEnrollPositionVO;


    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setJamId(int jamId) {
        this.jamId = jamId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHighestScore(double highestScore) {
        this.highestScore = highestScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setInterviewScore(double interviewScore) {
        this.interviewScore = interviewScore;
    }

    public void setEnrollMode(int enrollMode) {
        this.enrollMode = enrollMode;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getJamId() {
        return jamId;
    }

    public int getUserId() {
        return userId;
    }

    public long getPositionId() {
        return positionId;
    }

    public JamEnrollPosition getJamEnrollPositionVO() {
        return jamEnrollPositionVO;
    }

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }

    public double getHighestScore() {
        return highestScore;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public double getInterviewScore() {
        return interviewScore;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    /**
     * Android looks up this public static CREATOR by name when unparceling, for example in
     * Bundle.getParcelable, and it hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<JamPositionReport> CREATOR = new Parcelable.Creator() {
        public JamPositionReport createFromParcel(Parcel source) {
            //注意，此处的读值顺序应该是和writeToParcel()方法中一致的
            return new JamPositionReport(source);
        }
        public JamPositionReport[] newArray(int size) {
            return new JamPositionReport[size];
        }
    };

    /**
     * Leaves every number at zero and the position at null; within this class, only the Parcel
     * constructor fills fields that have no setter.
     */
    public JamPositionReport() {

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Layout: three ints, the position parcelable, two ints, three doubles, one int, one long. The
     * constructor must read the same types in the same order. Inserting a field on one side only
     * would shift every later value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeInt(this.jamId);
        dest.writeInt(this.userId);
        // writeParcelable records the class name before the contents and writes a null marker for
        // a null position, so a report without position data still parcels.
        dest.writeParcelable(this.jamEnrollPositionVO, flags);
        dest.writeInt(this.rank);
        dest.writeInt(this.total);
        dest.writeDouble(this.highestScore);
        dest.writeDouble(this.avgScore);
        dest.writeDouble(this.interviewScore);
        dest.writeInt(this.enrollMode);
        // positionId is written last even though it is declared fourth; the constructor also reads
        // it last to match.
        dest.writeLong(this.positionId);
    }

    protected JamPositionReport(Parcel source) {
        this.courseId = source.readInt();
        this.jamId = source.readInt();
        this.userId = source.readInt();
        // The JamEnrollPosition class loader lets readParcelable resolve the class name written
        // above; a null written there comes back as null.
        this.jamEnrollPositionVO = source.readParcelable(JamEnrollPosition.class.getClassLoader());
        this.rank = source.readInt();
        this.total = source.readInt();
        this.highestScore = source.readDouble();
        this.avgScore = source.readDouble();
        this.interviewScore = source.readDouble();
        this.enrollMode = source.readInt();
        this.positionId = source.readLong();
    }
}
