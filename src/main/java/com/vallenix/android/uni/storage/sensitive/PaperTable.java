/*
 * Caches papers as JSON per course, user and paper id, with the paper id taken from Paper.getId().
 * setPapers batches setPaper inside one write transaction, and getPaper decodes a single row with
 * PaperRowMapper. Three events invalidate the cache at different widths: a last-answer update
 * drops one course and user, a global update drops a course, and a quiz update empties the table.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.paper.Paper;
import com.vallenix.android.uni.storage.UniDbTable;
import com.vallenix.android.uni.storage.proto.ILastAnswerSensitiveTable;

import java.util.List;

import unnamed.GsonProvider;
import unnamed.IGlobalUpdateListener;
import unnamed.IPaperUpdateListener;
import unnamed.ISensitiveTable;
import unnamed.PaperRowMapper;

public class PaperTable extends UniDbTable implements ISensitiveTable, IPaperUpdateListener, IGlobalUpdateListener , ILastAnswerSensitiveTable {

    private static final String TABLE_NAME = "paper";
    private static final int TABLE_VERSION = 7;
    private static final String TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            "courseId INT NOT NULL, " +
            "userId INT NOT NULL, " +
            "paperId INT NOT NULL, " +
            "json TEXT, " +
            "PRIMARY KEY(courseId, userId, paperId)" +
            ")";

    public PaperTable() {
        super(TABLE_NAME, TABLE_CREATE_STMT, TABLE_VERSION);
    }

    public void setPaper(int courseId, int userId, Paper paper) {
        // REPLACE INTO overwrites a paper already cached under the same course, user and id.
        update("REPLACE INTO " + tableName() + " (courseId, userId, paperId, json) VALUES (?, ?, ?, ?)",
                courseId, userId, paper.getId(), GsonProvider.toJson(paper));
    }

    /**
     * Null entries are skipped, so a list such as [p1, null, p2] writes two rows. All the writes
     * sit between beginWriteTransaction and endWriteTransaction(true).
     */
    public void setPapers(int courseId, int userId, List<Paper> papers) {
        beginWriteTransaction();
        for (Paper paper : papers) {
            if (paper != null) {
                setPaper(courseId, userId, paper);
            }
        }
        endWriteTransaction(true);
    }

    public Paper getPaper(int courseId, int userId, int paperId) {
        return queryForObject("SELECT json FROM " + tableName() + " WHERE courseId=? AND userId=? AND paperId=?",
                new PaperRowMapper(), courseId, userId, paperId);
    }

    @Override
    public void onGlobalUpdate(int courseId) {
        deleteItemsWithCourseId(courseId);
    }

    @Override
    public void onLastAnswerUpdate(int courseId, int userId) {
        deleteItems(courseId, userId);
    }

    @Override
    public void onQuizUpdate(int quizId) {
        // Rows carry no quiz id, so every cached paper is dropped.
        update("DELETE FROM " + tableName());
    }
}
