package unnamed;

import android.database.Cursor;

import com.vallenix.android.uni.data.CacheVersion;

/**
 * A row's JSON column as a course's cache versions.
 */
public class CacheVersionListMapper implements Mapper<Cursor, CacheVersion> {
    @Override
    public CacheVersion apply(Cursor cursor) {
        return GsonProvider.fromJson(cursor.getString(0), CacheVersion.class);
    }
}
