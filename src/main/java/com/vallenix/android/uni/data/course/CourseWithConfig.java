package com.vallenix.android.uni.data.course;

/**
 * A course with the switches of the features it offers on the home screen.
 */
public class CourseWithConfig extends Course {
    private boolean smart;
    private boolean quick;
    private boolean giant;

    public boolean isSmart() {
        return smart;
    }

    public boolean isQuick() {
        return quick;
    }

    public boolean isGiant() {
        return giant;
    }
}
