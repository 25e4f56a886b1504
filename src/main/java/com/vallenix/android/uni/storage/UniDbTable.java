package com.vallenix.android.uni.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbHolder;
import unnamed.Mapper;

/**
 * A table of the app's local database (DbHolder): its name, the statement that creates it and its
 * version (a new version drops the old rows). Values go to the SQL as parameters.
 */
public abstract class UniDbTable {
    private final String name;
    private final String createStatement;
    private final int version;

    protected UniDbTable(String name, String createStatement, int version) {
        this.name = name;
        this.createStatement = createStatement;
        this.version = version;
    }

    public String tableName() {
        return name;
    }

    public String getCreateStatement() {
        return createStatement;
    }

    public int getVersion() {
        return version;
    }

    private SQLiteDatabase db() {
        return DbHolder.getInstance().getDatabase();
    }

    private static String[] texts(Object[] args) {
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        return texts;
    }

    /**
     * Each row the query gives, as the mapper reads it.
     */
    protected <T> List<T> query(String sql, Mapper<Cursor, T> mapper, Object... args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db().rawQuery(sql, texts(args))) {
            while (cursor.moveToNext()) {
                rows.add(mapper.apply(cursor));
            }
        }
        return rows;
    }

    /**
     * The first row the query gives, or null.
     */
    protected <T> T queryForObject(String sql, Mapper<Cursor, T> mapper, Object... args) {
        List<T> rows = query(sql, mapper, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    protected void update(String sql, Object... args) {
        db().execSQL(sql, args);
    }

    protected void beginWriteTransaction() {
        db().beginTransaction();
    }

    /**
     * Ends the transaction begun; its writes stay only when successful.
     */
    protected void endWriteTransaction(boolean successful) {
        if (successful) {
            db().setTransactionSuccessful();
        }
        db().endTransaction();
    }

    public void clear() {
        update("DELETE FROM " + name);
    }

    /**
     * The course's data is out of date: its rows go (see IGlobalUpdateListener).
     */
    public void onGlobalUpdate(int courseId) {
        deleteItemsWithCourseId(courseId);
    }

    protected void deleteItemsWithCourseId(int courseId) {
        update("DELETE FROM " + name + " WHERE courseId=?", courseId);
    }

    protected void deleteItemsWithUserId(int userId) {
        update("DELETE FROM " + name + " WHERE userId=?", userId);
    }

    protected void deleteItems(int courseId, int userId) {
        update("DELETE FROM " + name + " WHERE courseId=? AND userId=?", courseId, userId);
    }
}
