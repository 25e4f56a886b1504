/*
 * Holds a lecture course and carries it through a Parcel, writing the id, prefix, name, short name
 * and the selected province's id. statusInt and any province field other than id are left out of
 * the parcel, so a copy read back has statusInt 0 and a plain Province.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course of the lecture (ke) side: its id, the prefix its routes and requests carry, its names and
 * the province chosen for it. Handed to the goods pages in their arguments.
 */
public class LectureCourse implements Parcelable {
    private int id;
    private String prefix;
    private String name;
    private String shortName;
    private int statusInt;
    /**
     * Starts non-null so the Parcel constructor can set its id directly.
     */
    private Province selectProvince = new Province();

    /** A province a course's lectures are sold for. */
    public static class Province {
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public LectureCourse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, three strings, long); changing one
     * side alone shifts every later value.
     */
    protected LectureCourse(Parcel in) {
        id = in.readInt();
        prefix = in.readString();
        name = in.readString();
        shortName = in.readString();
        // Sets the id on the Province the field initializer has already created; a Location that
        // was set comes back as a plain Province with only its id.
        selectProvince.id = in.readLong();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /** The course's sale status; 1 is on sale. */
    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    /**
     * Accepts null; writeToParcel then writes province id 0.
     */
    public void setSelectProvince(Province selectProvince) {
        this.selectProvince = selectProvince;
    }

    public int getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Province getSelectProvince() {
        return selectProvince;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(prefix);
        dest.writeString(name);
        dest.writeString(shortName);
        // A null province is written as id 0, so the reader always rebuilds a non-null Province.
        dest.writeLong(selectProvince == null ? 0 : selectProvince.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<LectureCourse> CREATOR = new Creator<LectureCourse>() {
        @Override
        public LectureCourse createFromParcel(Parcel in) {
            return new LectureCourse(in);
        }

        @Override
        public LectureCourse[] newArray(int size) {
            return new LectureCourse[size];
        }
    };
}
