package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.Keypoint;

/**
 * A row's JSON column as a keypoint.
 */
public class KeypointRowMapper implements Mapper<Cursor, Keypoint> {
    @Override
    public Keypoint apply(Cursor cursor) {
        return GsonProvider.fromJson(cursor.getString(0), Keypoint.class);
    }
}
