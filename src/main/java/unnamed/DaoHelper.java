/*
 * Opens the app database through a lazily made OrmLite helper, and getDao makes sure a class's
 * table exists once per process before handing out its DAO. The episode queries find the signed-in
 * user's download row by episode id. serialize and deserialize turn values into JSON text and
 * back, passing null through.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * The lecture app's local database (downloads, handouts, play progress): a table is made the first
 * time its class is asked for. serialize and deserialize keep objects in text columns as JSON.
 */
public class DaoHelper {
    /**
     * Made on the first get(), under the class lock.
     */
    private static Helper instance;

    private static final class Helper extends OrmLiteSqliteOpenHelper {
        /**
         * The classes whose table this process has already ensured; getDao reads and changes it
         * only while holding this helper's lock.
         */
        final Set<Class<?>> tables = new HashSet<>();

        Helper(Context context) {
            super(context, "truman.db", null, 1);
        }

        /**
         * Nothing is created up front; tables appear in getDao, so a class that is never asked for
         * gets no table.
         */
        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }

    private static synchronized Helper get() {
        if (instance == null) {
            instance = new Helper(AppRuntime.getContext());
        }
        return instance;
    }

    public static <D extends RuntimeExceptionDao<T, ?>, T> D getDao(Class<T> type) {
        Helper helper = get();
        synchronized (helper) {
            // add returns false once a class is recorded, so the table check runs only on the
            // first request for it. On failure the class is removed again so the next call
            // retries, and the SQLException is rethrown unchecked.
            if (helper.tables.add(type)) {
                try {
                    TableUtils.createTableIfNotExists(helper.getConnectionSource(), type);
                } catch (SQLException e) {
                    helper.tables.remove(type);
                    throw new RuntimeException(e);
                }
            }
        }
        return helper.getRuntimeExceptionDao(type);
    }

    /**
     * The signed-in user's download row of this episode, or null.
     */
    public static com.vallenix.truman.table.EpisodeDownloadBean queryEpisode(
            RuntimeExceptionDao<com.vallenix.truman.table.EpisodeDownloadBean, ?> dao, int episodeId) {
        try {
            // Matches both uid and episodeId and takes the first row, so another user's download
            // of the same episode is not returned; null when no row matches.
            return dao.queryBuilder().where().eq("uid", UserPrefs.getInstance().getUserId())
                    .and().eq("episodeId", episodeId).queryForFirst();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static com.vallenix.truman.table.EpisodeDownloadBean findByEpisodeId(
            RuntimeExceptionDao<com.vallenix.truman.table.EpisodeDownloadBean, ?> dao, int episodeId) {
        return queryEpisode(dao, episodeId);
    }

    public static String serialize(Object value) {
        return value == null ? null : GsonProvider.toJson(value);
    }

    public static <T> T deserialize(String json, Class<T> type) {
        return json == null ? null : GsonProvider.fromJson(json, type);
    }

    public static com.vallenix.truman.table.EpisodeDownloadBean queryById(
            RuntimeExceptionDao<com.vallenix.truman.table.EpisodeDownloadBean, ?> dao, int episodeId) {
        return queryEpisode(dao, episodeId);
    }
}
