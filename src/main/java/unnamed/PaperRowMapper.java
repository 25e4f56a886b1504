package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.paper.Paper;

/**
 * A row's JSON column as a paper.
 */
public class PaperRowMapper implements Mapper<Cursor, Paper> {
    @Override
    public Paper apply(Cursor cursor) {
        return GsonProvider.fromJson(cursor.getString(0), Paper.class);
    }
}
