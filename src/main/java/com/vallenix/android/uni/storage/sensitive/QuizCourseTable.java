/*
 * Stores the CourseWithConfig array of each quiz as one JSON value keyed by quiz id, and reads it
 * back whole with CourseArrayMapper. setQuizCourse also pushes the same courses into the shared
 * course table through DbHolder, so one call writes both tables. Course and global updates empty
 * the whole table, because its rows are not keyed by course.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.storage.UniDbTable;

import unnamed.CourseArrayMapper;
import unnamed.DbHolder;
import unnamed.GsonProvider;
import unnamed.ICourseUpdateListener;
import unnamed.ISensitiveTable;

public class QuizCourseTable extends UniDbTable implements ICourseUpdateListener, ISensitiveTable {

    public static final String QUIZ_COURSE_TABLE_NAME = "quiz_course";
    public static final int QUIZ_COURSE_TABLE_VERSION = 6;
    public static final String QUIZ_COURSE_TABLE_CREATE_STMT = "CREATE TABLE " + QUIZ_COURSE_TABLE_NAME + " (" +
            "quizId INT NOT NULL PRIMARY KEY, " +
            "courses TEXT" +
            ")";

    public QuizCourseTable() {
        super(QUIZ_COURSE_TABLE_NAME, QUIZ_COURSE_TABLE_CREATE_STMT, QUIZ_COURSE_TABLE_VERSION);
    }

    public CourseWithConfig[] getQuizCourse(int quizId) {
        return queryForObject("SELECT courses FROM " + QUIZ_COURSE_TABLE_NAME + " WHERE quizId=?", new CourseArrayMapper(), quizId);
    }

    public void setQuizCourse(int quizId, CourseWithConfig[] course) {
        // The quiz row is upserted first; the course-table write follows through the DbHolder
        // instance, after ensureOpen.
        update("REPLACE INTO " + QUIZ_COURSE_TABLE_NAME + " (quizId, courses) VALUES (?, ?)", quizId, GsonProvider.toJson(course));
        DbHolder.ensureOpen();
        DbHolder.getInstance().courseTable.setCourse(quizId, course);
    }

    @Override
    public void onGlobalUpdate(int courseId) {
        clear();
    }

    @Override
    public void onCourseUpdate(int courseId) {
        clear();
    }
}
