/*
 * Parcelable wrapper for an interview score and a list of JamEnrollPositionMeta entries, so the
 * position data can travel in a Bundle; writeToParcel and the Parcel constructor mirror each
 * other, and CREATOR delegates to that constructor.
 */
package com.vallenix.android.uni.feature.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class JamEnrollPosition extends BaseData implements Parcelable {
    private double interviewScore;
    private List<JamEnrollPositionMeta> metas;

    public static final Parcelable.Creator<JamEnrollPosition> CREATOR = new Parcelable.Creator() {
        public JamEnrollPosition createFromParcel(Parcel source) {
            //注意，此处的读值顺序应该是和writeToParcel()方法中一致的
            return new JamEnrollPosition(source);
        }
        public JamEnrollPosition[] newArray(int size) {
            return new JamEnrollPosition[size];
        }
    };


    public double getInterviewScore() {
        return interviewScore;
    }

    public void setInterviewScore(double score) {
        this.interviewScore = score;
    }

    public List<JamEnrollPositionMeta> getMetas() {
        return metas;
    }

    public void setMetas(List<JamEnrollPositionMeta> metas) {
        this.metas = metas;
    }

    public JamEnrollPosition() {}

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(interviewScore);
        // writeList writes each element with its type, so the meta entries go through their own
        // Parcelable code; a null list is written as a -1 length.
        dest.writeList(metas);
    }

    protected JamEnrollPosition(Parcel source) {
        interviewScore = source.readDouble();
        // The meta class's loader lets the read find JamEnrollPositionMeta; a null list written
        // above comes back as null, not as an empty list.
        metas = source.readArrayList(JamEnrollPositionMeta.class.getClassLoader());
    }
}
