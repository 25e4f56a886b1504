/*
 * Carries an episode room's ticket text and cookie across components as a Parcel, written and read
 * in the same order, ticket then cookie. The cookie alone can change after creation; the ticket
 * comes only from parsing or the Parcel.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * The pass that lets the player enter an episode's room: the server's ticket text and the
 * session cookie sent with it.
 */
public class Ticket extends BaseData implements Parcelable {
    private String ticket;
    private String cookie;

    public Ticket() {
    }

    /**
     * Reading in another order would swap the two strings without any error, since both are
     * strings.
     */
    protected Ticket(Parcel in) {
        ticket = in.readString();
        cookie = in.readString();
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticket);
        dest.writeString(cookie);
    }

    public String getTicket() {
        return ticket;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
