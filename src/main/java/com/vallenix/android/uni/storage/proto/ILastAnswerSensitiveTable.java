package com.vallenix.android.uni.storage.proto;

/**
 * Told when the user's last answers of a course changed.
 */
public interface ILastAnswerSensitiveTable {
    void onLastAnswerUpdate(int courseId, int userId);
}
