package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.course.Course;

/**
 * A row of id, prefix and name as a course.
 */
public class CourseListMapper implements Mapper<Cursor, Course> {
    @Override
    public Course apply(Cursor cursor) {
        return new Course(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
    }
}
