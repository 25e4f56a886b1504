/*
 * Caches exercises as JSON text keyed by course, user and exercise id. setExercise serializes
 * through GsonProvider and upserts with REPLACE INTO, and getExercise selects the content column
 * for the same three-part key and decodes it with ExerciseRowMapper.
 */
package com.vallenix.android.uni.storage;

import com.vallenix.android.uni.data.question.Exercise;

import unnamed.ExerciseRowMapper;
import unnamed.GsonProvider;
import unnamed.IGlobalUpdateListener;

public class ExerciseTable extends UniDbTable implements IGlobalUpdateListener {

    public static final String EXERCISE_TABLE_NAME = "exercise";
    public static final int EXERCISE_TABLE_VERSION = 6;
    public static final String EXERCISE_TABLE_CREATE_STMT = "CREATE TABLE IF NOT EXISTS " +
            EXERCISE_TABLE_NAME + " (" +
            "courseId INT NOT NULL," +
            "userId INT NOT NULL," +
            "id INT NOT NULL," +
            "content TEXT," +
            "PRIMARY KEY(courseId, userId, id)" +
            ")";

    public ExerciseTable() {
        super(EXERCISE_TABLE_NAME, EXERCISE_TABLE_CREATE_STMT, EXERCISE_TABLE_VERSION);
    }

    public Exercise getExercise(int courseId, int userId, int id) {
        // The SQL here and in setExercise names the table literally as exercise, so both strings
        // must change together with EXERCISE_TABLE_NAME.
        return queryForObject("SELECT content FROM exercise WHERE courseId=? AND userId=? AND id=?",
                new ExerciseRowMapper(), courseId, userId, id);
    }

    public void setExercise(int courseId, int userId, int id, Exercise exercise) {
        update("REPLACE INTO exercise (courseId, userId, id, content) VALUES (?,?,?,?)",
                courseId, userId, id, GsonProvider.toJson(exercise));
    }

}
