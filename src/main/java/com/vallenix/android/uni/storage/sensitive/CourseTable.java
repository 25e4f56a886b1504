/*
 * Keeps a flat list of courses (id, prefix, name) keyed by course id. It is written from
 * QuizCourseTable.setQuizCourse and read back sorted by id. Rows carry no user or quiz column, so
 * both course and global updates empty the whole table rather than one slice of it.
 */
package com.vallenix.android.uni.storage.sensitive;

import com.vallenix.android.uni.data.course.Course;
import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.storage.UniDbTable;

import java.util.List;

import unnamed.CourseListMapper;
import unnamed.ICourseUpdateListener;
import unnamed.ISensitiveTable;

public class CourseTable extends UniDbTable implements ICourseUpdateListener, ISensitiveTable {

    public static final String COURSE_TABLE_NAME = "course";
    public static final int COURSE_TABLE_VERSION = 6;
    public static final String COURSE_TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            COURSE_TABLE_NAME + " (" +
            "id INT NOT NULL PRIMARY KEY, " +
            "prefix VARCHAR(40) NOT NULL, " +
            "name VARCHAR(40) NOT NULL" +
            ")";

    public CourseTable() {
        super(COURSE_TABLE_NAME, COURSE_TABLE_CREATE_STMT, COURSE_TABLE_VERSION);
    }

    /**
     * Each course is upserted by its id, so a course that appears under several quizzes keeps one
     * row, holding the prefix and name written last.
     */
    public void setCourse(int quizId, CourseWithConfig[] course) {
        for (Course c : course) {
            update("REPLACE INTO " + COURSE_TABLE_NAME + " (id, prefix, name) VALUES (?, ?, ?)", c.getId(), c.getPrefix(), c.getName());
        }
    }

    public Course[] getAllCourse() {
        List<Course> course = query("SELECT id, prefix, name FROM " + COURSE_TABLE_NAME + " ORDER BY id", new CourseListMapper());
        return course.toArray(new Course[]{});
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
