package com.vallenix.android.business.ke.data;

/**
 * A province as the lecture side names it: the course's province with its short name.
 */
public class Location extends LectureCourse.Province {
    private String shortName;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
