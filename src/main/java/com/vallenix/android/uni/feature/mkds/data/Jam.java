/*
 * A mock exam travels between screens as a Parcelable. writeToParcel writes id, subject,
 * enrollMode and enrollShareText, and CREATOR reads them back in exactly that order with matching
 * int and string reads. Adding, removing or reordering a field must change both sides the same
 * way, or every later field is read from the wrong slot.
 */
package com.vallenix.android.uni.feature.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * A mock exam (jam): its subject, how it is enrolled in (0: no position) and the text shown when
 * a result of it is shared.
 */
public class Jam extends BaseData implements Parcelable {
    private int id;
    private String subject;
    private int enrollMode;
    private String enrollShareText;

    public static final Parcelable.Creator<Jam> CREATOR = new Parcelable.Creator<Jam>() {
        @Override
        public Jam createFromParcel(Parcel source) {
            // The fields are assigned directly because the class has no setters, and the reads
            // must keep the order used in writeToParcel.
            Jam jam = new Jam();
            jam.id = source.readInt();
            jam.subject = source.readString();
            jam.enrollMode = source.readInt();
            jam.enrollShareText = source.readString();
            return jam;
        }

        @Override
        public Jam[] newArray(int size) {
            return new Jam[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    public String getEnrollShareText() {
        return enrollShareText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subject);
        dest.writeInt(enrollMode);
        dest.writeString(enrollShareText);
    }
}
