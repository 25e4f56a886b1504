/*
 * Caches individual Keypoint objects per course, shared by all users, in a table named keypoint
 * with key (courseId, keypointId). Batch writes wrap the single upsert in one write transaction.
 * Batch reads go through getWithoutPermute, which issues one IN query, and the array form then
 * lays those rows out against the requested ids. A keypoint update removes only the listed ids of
 * a course, while a global update removes the whole course.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.storage.UniDbTable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.GsonProvider;
import unnamed.IKeypointUpdateListener;
import unnamed.IntArrayUtils;
import unnamed.KeypointIdExtractor;
import unnamed.KeypointRowMapper;

public class ExtensionKeypointTable extends UniDbTable implements IKeypointUpdateListener {

    private static final String TABLE_NAME = "keypoint";
    private static final int TABLE_VERSION = 10;
    private static final String TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            "courseId INT NOT NULL, " +
            "keypointId INT NOT NULL, " +
            "json TEXT, " +
            "PRIMARY KEY(courseId, keypointId)" +
            ")";

    public ExtensionKeypointTable() {
        super(TABLE_NAME, TABLE_CREATE_STMT, TABLE_VERSION);
    }

    public void set(int courseId, Keypoint keypoint) {
        update("REPLACE INTO " + tableName() + " (courseId, keypointId, json) VALUES (?, ?, ?)",
                courseId, keypoint.getId(), GsonProvider.toJson(keypoint));
    }

    public void set(int courseId, List<Keypoint> keypoints) {
        beginWriteTransaction();
        for (Keypoint keypoint : keypoints) {
            set(courseId, keypoint);
        }
        endWriteTransaction(true);
    }

    public Keypoint get(final int courseId, final int keypointId) {
        return queryForObject("SELECT json FROM " + tableName()
                + " WHERE courseId=? AND keypointId=?",
                new KeypointRowMapper(), courseId, keypointId);
    }

    /**
     * The result is sized to keypointIds, three slots for ids {4, 9, 2}. It is handed to
     * fillInOrder with the unordered rows, with KeypointIdExtractor serving as the key extractor,
     * so callers do not depend on query order.
     */
    public Keypoint[] get(final int courseId, final int[] keypointIds) {
        final Keypoint[] keypoints;
        if (IntArrayUtils.isEmpty(keypointIds)) {
            keypoints = new Keypoint[0];
        } else {
            final List<Keypoint> l = getWithoutPermute(courseId, keypointIds);
            keypoints = new Keypoint[keypointIds.length];
            AppUtils.fillInOrder(l, keypointIds, keypoints, new KeypointIdExtractor());
        }
        return keypoints;
    }

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite yields. Ids with no
     * cached row produce no element, so the list can be shorter than keypointIds.
     */
    public List<Keypoint> getWithoutPermute(final int courseId, final int[] keypointIds) {
        if (IntArrayUtils.isEmpty(keypointIds)) {
            return new ArrayList<Keypoint>();
        } else {
            String ids = AppUtils.joinIds(keypointIds);
            final List<Keypoint> l = query("SELECT json FROM " + tableName()
                    + " WHERE courseId=?" + " AND keypointId IN " + ids,
                    new KeypointRowMapper(), courseId);
            return l;
        }
    }

    @Override
    public void onKeypointUpdate(final int courseId, final int[] keypointIds) {
        update("DELETE FROM " + tableName() + " WHERE courseId=? AND keypointId IN " +
                AppUtils.joinIds(keypointIds), courseId);
    }

    @Override
    public void onGlobalUpdate(int courseId) {
        deleteItemsWithCourseId(courseId);
    }
}
