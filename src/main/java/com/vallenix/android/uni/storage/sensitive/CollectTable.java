/*
 * Caches collect records per user, course and question, each stored as Gson JSON in the json
 * column. The single-item read and write address one row by the full key. The array read builds
 * one IN query and lays the rows out against the requested ids, and the array write repeats the
 * single write inside one write transaction. A global update for a course removes that course's
 * rows for every user.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.Collect;
import com.vallenix.android.uni.storage.UniDbTable;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.CollectRowMapper;
import unnamed.GsonProvider;
import unnamed.IGlobalUpdateListener;
import unnamed.ISensitiveTable;
import unnamed.KeyExtractor;

public class CollectTable extends UniDbTable implements ISensitiveTable, IGlobalUpdateListener {

    public static final String COLLECT_TABLE_NAME = "collect";
    public static final int COLLECT_TABLE_VERSION = 8;
    public static final String COLLECT_TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            COLLECT_TABLE_NAME + " (" +
            "userId INT NOT NULL, " +
            "courseId INT NOT NULL, " +
            "questionId INT NOT NULL, json TEXT, " +
            "PRIMARY KEY(userId, courseId, questionId)" +
            ")";

    public CollectTable() {
        super(COLLECT_TABLE_NAME, COLLECT_TABLE_CREATE_STMT, COLLECT_TABLE_VERSION);
    }

    /**
     * The result is sized to questionIds, two slots for ids {7, 3}. It is passed to
     * AppUtils.fillInOrder together with the queried rows and the ids, and the anonymous extractor
     * supplies each row's question id as its key.
     */
    public Collect[] get(final int userId, final int courseId, final int[] questionIds) {
        final Collect[] collects;
        // When the id list is empty, a zero-length array is returned without querying, so no empty
        // IN clause is built.
        if (ArrayUtils.isEmpty(questionIds)) {
            collects = new Collect[0];
        } else {
            String ids = AppUtils.joinIds(questionIds);
            final List<Collect> l = query("SELECT json FROM " + tableName() + " WHERE userId=? AND courseId=? AND questionId IN " + ids,
                    new CollectRowMapper(), userId, courseId);
            collects = new Collect[questionIds.length];
            AppUtils.fillInOrder(l, questionIds, collects, new KeyExtractor() {
                @Override
                public int extractKey(Object item) {
                    return ((Collect) item).getQuestionId();
                }
            });
        }
        return collects;
    }

    public Collect get(int userId, int courseId, int questionId) {
        return queryForObject("SELECT json FROM " + tableName() + " WHERE userId=? AND courseId=? AND questionId=?",
                new CollectRowMapper(), userId, courseId, questionId);
    }

    public void set(int userId, int courseId, Collect[] collects) {
        // Every per-row write runs between beginWriteTransaction and endWriteTransaction(true), so
        // the whole batch shares one transaction.
        beginWriteTransaction();
        for (Collect collect : collects) {
            set(userId, courseId, collect);
        }
        endWriteTransaction(true);
    }

    public void set(int userId, int courseId, Collect collect) {
        update("REPLACE INTO " + tableName() + " (userId, courseId, questionId, json) VALUES (?, ?, ?, ?)",
                userId, courseId, collect.getQuestionId(), GsonProvider.toJson(collect));
    }

    @Override
    public void onGlobalUpdate(int courseId) {
        deleteItemsWithCourseId(courseId);
    }
}
