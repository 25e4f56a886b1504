package com.vallenix.android.uni.storage.proto;

/**
 * Told when the user's collect list of a course changed.
 */
public interface ICollectSensitiveTable {
    void onCollectUpdate(int courseId, int userId);
}
