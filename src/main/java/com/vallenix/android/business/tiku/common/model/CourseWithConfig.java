package com.vallenix.android.business.tiku.common.model;

/**
 * A course with its home-screen settings: type and topColumn come from the server's course
 * config, typeCommon and courseSubjectId from the user's chosen subject.
 */
public class CourseWithConfig extends Course {
    public int type;
    public int topColumn;
    public int typeCommon;
    public String courseSubjectId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopColumn() {
        return topColumn;
    }

    public void setTopColumn(int topColumn) {
        this.topColumn = topColumn;
    }

    public void setTypeCommon(int typeCommon) {
        this.typeCommon = typeCommon;
    }

    /** The subject's id under the name the question-bank home gives it. */
    public String getImageId() {
        return courseSubjectId;
    }

    public void setImageId(String imageId) {
        this.courseSubjectId = imageId;
    }
}
