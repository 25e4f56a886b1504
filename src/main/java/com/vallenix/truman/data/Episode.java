/*
 * Extends BaseEpisode with a play status, a name, a ticket and a cached byte size, and keeps it
 * Parcelable by appending these four fields after whatever the superclass writes. It also formats
 * the inherited start and end times for display and derives a byte count from the inherited
 * offlineSize.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppUtils;

public class Episode extends BaseEpisode {

    public static final Parcelable.Creator<Episode> CREATOR = new Parcelable.Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel parcel) {
            return new Episode(parcel);
        }

        @Override
        public Episode[] newArray(int i) {
            return new Episode[i];
        }
    };

    /**
     * Play-status codes; playStatus is stored as a plain int and nothing here checks it against
     * these values.
     */
    public static final int REPLAY = 3;

    private int playStatus;

    public static final int EXPIRED = 4;
    public static final int LIVE = 1;
    public static final int COMING = 0;
    public static final int CONVERTING = 2;

    private String name;
    private Ticket ticket;
    private long offlineSizeBytes = 0;

    public Episode() {}

    protected Episode(Parcel parcel) {
        super(parcel);
        playStatus = parcel.readInt();
        name = parcel.readString();
        ticket = parcel.readParcelable(Ticket.class.getClassLoader());
        offlineSizeBytes = parcel.readLong();
    }

    public String formatTime() {
        return String.format("%s      %s - %s",
                AppUtils.formatDate(startTime),
                AppUtils.formatTime(startTime),
                AppUtils.formatTime(endTime));
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lazily fills the cache from offlineSize scaled by 1024 × 1024, truncating toward zero: 1.5
     * gives 1572864. A result of zero or less doesn't stick, so it is recomputed on every call.
     */
    public long getOfflineSizeBytes() {
        if (offlineSizeBytes <= 0) {
            offlineSizeBytes = (long) (offlineSize * 1024 * 1024);
        }
        return offlineSizeBytes;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Superclass data goes first, and these writes must keep the same order as the reads in
        // Episode(Parcel); the cached size is written as it stands, so a 0 written before any
        // getter call is recomputed after reading.
        super.writeToParcel(parcel, i);
        parcel.writeInt(playStatus);
        parcel.writeString(name);
        parcel.writeParcelable(ticket, 0);
        parcel.writeLong(offlineSizeBytes);
    }
}
