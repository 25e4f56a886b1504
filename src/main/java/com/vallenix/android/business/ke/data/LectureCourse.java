package com.vallenix.android.business.ke.data;

/** A course of the lecture (ke) side: its id, the prefix its routes and requests carry, and its names. */
public class LectureCourse {
    private int id;
    private String prefix;
    private String name;
    private String shortName;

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
}
