/*
 * Owns the app's SQLite database and a fixed set of table definitions behind one lazily created
 * instance. getDatabase opens the file on its first call, or on the first call after the database
 * was closed. It makes sure the table_version registry exists, then runs each table through open.
 * open compares the stored version with the table's own version, drops and re-registers the table
 * when they differ, and creates the table when it is absent. Callers reach the tables through the
 * public fields and the database through getDatabase.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vallenix.android.uni.storage.CacheVersionTable;
import com.vallenix.android.uni.storage.ExerciseTable;
import com.vallenix.android.uni.storage.UniDbTable;
import com.vallenix.android.uni.storage.sensitive.CollectTable;
import com.vallenix.android.uni.storage.sensitive.CourseTable;
import com.vallenix.android.uni.storage.sensitive.ExerciseKeypointExtensionListTable;
import com.vallenix.android.uni.storage.sensitive.ExtensionKeypointTable;
import com.vallenix.android.uni.storage.sensitive.KeypointExtensionListTable;
import com.vallenix.android.uni.storage.sensitive.PaperTable;
import com.vallenix.android.uni.storage.sensitive.QuizCourseTable;

/**
 * The app's local database ("uni.db") and its tables. ensureOpen opens it, making each table that
 * is missing or of another version (the old one is dropped).
 */
public class DbHolder {
    /**
     * Created by getInstance while holding the class lock.
     */
    private static DbHolder instance;
    private SQLiteDatabase database;
    public final CacheVersionTable cacheVersionTable = new CacheVersionTable();
    public final ExerciseTable exerciseTable = new ExerciseTable();
    public final CollectTable collectTable = new CollectTable();
    public final CourseTable courseTable = new CourseTable();
    public final QuizCourseTable quizCourseTable = new QuizCourseTable();
    public final PaperTable paperTable = new PaperTable();
    public final ExtensionKeypointTable extensionKeypointTable = new ExtensionKeypointTable();
    public final KeypointExtensionListTable keypointExtensionListTable = new KeypointExtensionListTable();
    public final ExerciseKeypointExtensionListTable exerciseKeypointExtensionListTable = new ExerciseKeypointExtensionListTable();

    public static synchronized DbHolder getInstance() {
        if (instance == null) {
            instance = new DbHolder();
        }
        return instance;
    }

    public static void ensureOpen() {
        getInstance().getDatabase();
    }

    public synchronized SQLiteDatabase getDatabase() {
        // Reopening after a close runs every table check again, at the cost of one registry query
        // per table. When the versions match, nothing changes.
        if (database == null || !database.isOpen()) {
            database = AppRuntime.getContext().openOrCreateDatabase("uni.db", 0, null);
            // The registry must exist before open(table) queries it.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_version (name TEXT PRIMARY KEY, version INT)");
            for (UniDbTable table : new UniDbTable[]{cacheVersionTable, exerciseTable, collectTable, courseTable,
                    quizCourseTable, paperTable, extensionKeypointTable, keypointExtensionListTable,
                    exerciseKeypointExtensionListTable}) {
                open(table);
            }
        }
        return database;
    }

    private void open(UniDbTable table) {
        // -1 stands for a table with no registry row, so a new table counts as changed unless its
        // getVersion also returns -1.
        int version = -1;
        try (Cursor cursor = database.rawQuery("SELECT version FROM table_version WHERE name=?", new String[]{table.tableName()})) {
            if (cursor.moveToFirst()) {
                version = cursor.getInt(0);
            }
        }
        // Example: the registry holds 2 and the table now reports 3. The old table and its rows
        // are dropped, and the registry row is replaced with 3. The check below then recreates the
        // table empty.
        if (version != table.getVersion()) {
            database.execSQL("DROP TABLE IF EXISTS " + table.tableName());
            ContentValues row = new ContentValues();
            row.put("name", table.tableName());
            row.put("version", table.getVersion());
            database.replace("table_version", null, row);
        }
        // Creates the table when sqlite_master lists no table of that name. This covers both a
        // first run and a table that was just dropped.
        if (android.database.DatabaseUtils.queryNumEntries(database, "sqlite_master", "type='table' AND name=?",
                new String[]{table.tableName()}) == 0) {
            database.execSQL(table.getCreateStatement());
        }
    }
}
