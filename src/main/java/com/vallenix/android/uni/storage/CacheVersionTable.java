/*
 * Stores one serialized CacheVersion per course and user, keyed by (courseId, userId). Writes go
 * through GsonProvider and the inherited update helper, and reads return every row of a user
 * across all courses via CacheVersionListMapper.
 */
package com.vallenix.android.uni.storage;

import com.vallenix.android.uni.data.CacheVersion;

import java.util.List;

import unnamed.CacheVersionListMapper;
import unnamed.GsonProvider;
import unnamed.IGlobalUpdateListener;

/**
 * 数据缓存表/数据版本表
 */
public class CacheVersionTable extends UniDbTable implements IGlobalUpdateListener {
    private static final String TABLE_NAME = "cache_version";
    private static final int TABLE_VERSION = 17;
    private static final String TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            "courseId INT NOT NULL, " +
            "userId INT NOT NULL, " +
            "content TEXT, " +
            "PRIMARY KEY(courseId, userId)" +
            ")";

    public CacheVersionTable() {
        super(TABLE_NAME, TABLE_CREATE_STMT, TABLE_VERSION);
    }

    public void setCacheVersion(int courseId, int userId, CacheVersion version) {
        // REPLACE INTO overwrites any row with the same courseId and userId, so two calls for
        // course 5 and user 9 leave a single row holding the later version.
        update("REPLACE INTO " + TABLE_NAME + " (courseId, userId, content) VALUES (?,?,?)",
                courseId, userId, GsonProvider.toJson(version));
    }

    public List<CacheVersion> getCacheVersion(int userId) {
        return query("SELECT content FROM " + TABLE_NAME +" WHERE userId=?",
                new CacheVersionListMapper(), userId);
    }

}
