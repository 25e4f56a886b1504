/*
 * Caches lists of Keypoint objects per course, user, category and keypoint, where the category is
 * the KeypointCategory turned into an integer by AppUtils.getCategoryId. Writes upsert the list as
 * one JSON array, and reads decode it with KeypointListMapper. Invalidation is layered: global and
 * keypoint updates drop the whole course, while collect, error and note updates drop only the
 * matching category for one course and user, through the private deleteItems.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.storage.UniDbTable;
import com.vallenix.android.uni.storage.proto.ICollectSensitiveTable;
import com.vallenix.android.uni.storage.proto.IErrorSensitiveTable;
import com.vallenix.android.uni.storage.proto.INoteSensitiveTable;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.AppUtils;
import unnamed.GsonProvider;
import unnamed.IGlobalUpdateListener;
import unnamed.IKeypointUpdateListener;
import unnamed.ISensitiveTable;
import unnamed.KeypointCategory;
import unnamed.KeypointListMapper;

public class KeypointExtensionListTable extends UniDbTable implements ISensitiveTable, IKeypointUpdateListener,
        IGlobalUpdateListener, ICollectSensitiveTable, IErrorSensitiveTable, INoteSensitiveTable {

    private static final String TABLE_NAME = "keypoint_extension_list";
    private static final int TABLE_VERSION = 9;
    private static final String TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            "courseId INT NOT NULL, " +
            "userId INT NOT NULL, " +
            "categoryId INT NOT NULL, " +
            "keypointId INT NOT NULL, " +
            "json TEXT, " +
            "PRIMARY KEY(courseId, userId, categoryId, keypointId)" +
            ")";

    public KeypointExtensionListTable() {
        super(TABLE_NAME, TABLE_CREATE_STMT, TABLE_VERSION);
    }

    public void set(int courseId, int userId, KeypointCategory category, int keypointId, List<Keypoint> l) {
        // set, get and deleteItems all map the category through AppUtils.getCategoryId, so the
        // stored, queried and deleted categoryId values come from the same mapping.
        update("REPLACE INTO " + tableName() + " (courseId, userId, categoryId, keypointId, json) VALUES (?, ?, ?, ?, ?)",
                courseId, userId, AppUtils.getCategoryId(category), keypointId, GsonProvider.toJson(l, new TypeToken<List<Keypoint>>() {}));
    }

    public List<Keypoint> get(int courseId, int userId, KeypointCategory category, int keypointId) {
        return queryForObject("SELECT json FROM " + TABLE_NAME + " WHERE courseId=? AND userId=? AND categoryId=? AND keypointId=?",
                new KeypointListMapper(), courseId, userId, AppUtils.getCategoryId(category), keypointId);
    }

    @Override
    public void onGlobalUpdate(int courseId) {
        deleteItemsWithCourseId(courseId);
    }

    @Override
    public void onKeypointUpdate(int courseId, int[] keypointIds) {
        deleteItemsWithCourseId(courseId);
    }

    @Override
    public void onCollectUpdate(int courseId, int userId) {
        deleteItems(courseId, userId, KeypointCategory.COLLECT);
    }

    @Override
    public void onErrorUpdate(int courseId, int userId) {
        deleteItems(courseId, userId, KeypointCategory.ERROR);
    }

    @Override
    public void onNoteUpdate(int courseId, int userId, int[] noteIds) {
        deleteItems(courseId, userId, KeypointCategory.NOTES);
    }

    /**
     * This three-key delete leaves the other categories of the same course and user in place; for
     * example, an error update keeps the COLLECT and NOTES lists.
     */
    private void deleteItems(int courseId, int userId, KeypointCategory category) {
        update("DELETE FROM " + tableName() + " WHERE courseId=? AND userId=? AND categoryId=?", courseId, userId, AppUtils.getCategoryId(category));
    }
}
