package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.question.Exercise;

/**
 * A row's JSON column as an exercise.
 */
public class ExerciseRowMapper implements Mapper<Cursor, Exercise> {
    @Override
    public Exercise apply(Cursor cursor) {
        return GsonProvider.fromJson(cursor.getString(0), Exercise.class);
    }
}
