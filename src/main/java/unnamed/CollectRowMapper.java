package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.Collect;

/**
 * A row's JSON column as a collected question.
 */
public class CollectRowMapper implements Mapper<Cursor, Collect> {
    @Override
    public Collect apply(Cursor cursor) {
        return GsonProvider.fromJson(cursor.getString(0), Collect.class);
    }
}
