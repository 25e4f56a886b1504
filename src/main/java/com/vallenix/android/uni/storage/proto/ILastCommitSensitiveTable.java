package com.vallenix.android.uni.storage.proto;

/**
 * Told when the user handed in an exercise of a course.
 */
public interface ILastCommitSensitiveTable {
    void onLastCommitUpdate(int courseId, int userId);
}
