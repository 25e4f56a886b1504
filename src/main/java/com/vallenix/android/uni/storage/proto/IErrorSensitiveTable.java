package com.vallenix.android.uni.storage.proto;

/**
 * Told when the user's error list of a course changed.
 */
public interface IErrorSensitiveTable {
    void onErrorUpdate(int courseId, int userId);
}
