/*
 * Caches, per course, user, exercise and keypoint, a list of Keypoint objects serialized as one
 * JSON array. Writes upsert by that four-part key, and reads decode the array with
 * KeypointListMapper. Invalidation differs by event: global and keypoint updates drop every row of
 * the course for all users, while a last-commit update passes only courseId and userId to the
 * inherited deleteItems.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.storage.UniDbTable;
import com.vallenix.android.uni.storage.proto.ILastCommitSensitiveTable;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.GsonProvider;
import unnamed.IGlobalUpdateListener;
import unnamed.IKeypointUpdateListener;
import unnamed.ISensitiveTable;
import unnamed.KeypointListMapper;

public class ExerciseKeypointExtensionListTable extends UniDbTable
        implements ISensitiveTable, IKeypointUpdateListener, IGlobalUpdateListener, ILastCommitSensitiveTable {

    private static final String TABLE_NAME = "exercise_keypoint_extension_list";
    private static final int TABLE_VERSION = 9;
    private static final String TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            "courseId INT NOT NULL, " +
            "userId INT NOT NULL, " +
            "exerciseId INT NOT NULL, " +
            "keypointId INT NOT NULL, " +
            "json TEXT, " +
            "PRIMARY KEY(courseId, userId, exerciseId, keypointId)" +
            ")";


    public ExerciseKeypointExtensionListTable() {
        super(TABLE_NAME, TABLE_CREATE_STMT, TABLE_VERSION);
    }

    public void set(int courseId, int userId, int exerciseId, int keypointId, List<Keypoint> data) {
        // The anonymous TypeToken subclass hands Gson the full List<Keypoint> type, which erasure
        // would otherwise hide from a plain List argument.
        update("REPLACE INTO " + tableName() + " (courseId, userId, exerciseId, keypointId, json) VALUES (?, ?, ?, ?, ?)",
                courseId, userId, exerciseId, keypointId,
                GsonProvider.toJson(data, new TypeToken<List<Keypoint>>() {}));
    }

    public List<Keypoint> get(int courseId, int userId, int exerciseId, int keypointId) {
        return queryForObject("SELECT json FROM " + tableName()
                + " WHERE courseId=? AND userId=? AND exerciseId=? AND keypointId=?",
                new KeypointListMapper(),
                courseId, userId, exerciseId, keypointId);
    }

    @Override
    public void onGlobalUpdate(int courseId) {
        deleteItemsWithCourseId(courseId);
    }

    @Override
    public void onLastCommitUpdate(int courseId, int userId) {
        deleteItems(courseId, userId);
    }

    @Override
    public void onKeypointUpdate(int courseId, int[] keypointIds) {
        deleteItemsWithCourseId(courseId);
    }
}
