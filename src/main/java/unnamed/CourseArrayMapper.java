/*
 * Reads the first column of the cursor's current row as JSON text and parses it into an array of
 * CourseWithConfig through GsonProvider.
 */
package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.course.CourseWithConfig;

/**
 * A row's JSON column as courses.
 */
public class CourseArrayMapper implements Mapper<Cursor, CourseWithConfig[]> {
    @Override
    public CourseWithConfig[] apply(Cursor cursor) {
        return GsonProvider.fromJson(cursor.getString(0), CourseWithConfig[].class);
    }
}
