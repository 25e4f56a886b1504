/*
 * Opens the app's SQLite database through OrmLite as a process-wide helper and migrates its schema
 * one version at a time. init must run with a Context before getInstance returns anything but
 * null, and getKvDao lazily builds one Dao over KvDbBean and reuses it. onCreate creates the
 * tables listed in tableClasses. onUpgrade walks each version after the old one up to the new one
 * and applies that version's statements, which mostly drop old tables or delete kvdb rows by key
 * prefix. Failures are printed and skipped, so one bad step does not stop the later ones.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vallenix.android.uni.datasource.KvDbBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Cached by getKvDao and null until its first call, so read it through that method.
     */
    public Dao kvDao;

    /**
     * Set only by init; getInstance returns null until then.
     */
    public static DatabaseHelper instance;

    /**
     * onCreate loops over this array, so a class added here gets its table on a fresh install,
     * while databases that already exist only get it through a matching onUpgrade case.
     */
    public static Class[] tableClasses = new Class[] {
            KvDbBean.class,
    };

    public DatabaseHelper(Context context) {
        // The version passed here is 60, the highest case in onUpgrade, and null selects the
        // default cursor factory.
        super(context, "yuantiku_db", null, 60);
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    /**
     * Later calls keep the first helper and ignore the Context they are given.
     */
    public static void init(Context context) {
        if(instance == null) {
            instance = new DatabaseHelper(context);
        }
    }

    /**
     * synchronized so that callers racing on the first call share one Dao instead of each building
     * their own.
     */
    public synchronized Dao getKvDao() {
        if(this.kvDao == null) {
            this.kvDao = new Dao(this, KvDbBean.class);
        }

        return this.kvDao;
    }

    /**
     * Errors are printed and swallowed, so a caller inside onUpgrade carries on with its next
     * statement. The name is put into the SQL by String.format as it stands, so it must be a plain
     * table name.
     */
    public final void dropTable(SQLiteDatabase sqlDb, String tableName)
    {
        try {
            sqlDb.execSQL(String.format("drop table if exists %s;", tableName));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqlDb, ConnectionSource connectionSource) {
        // Each class is created in its own try, so a failure on one table still lets the others be
        // created; createTableIfNotExists leaves an existing table untouched.
        for(Class clazz : tableClasses) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch(SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlDb, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Versions run in ascending order. For an upgrade from 57 to 60, the cases 58, 59 and 60
        // run in turn. A version with no case, such as 32 or 35, passes through the switch doing
        // nothing.
        for(int nextVersion = oldVersion + 1; nextVersion <= newVersion; nextVersion++) {
            // The try sits inside the loop, so an exception ends only the current version's
            // remaining statements and the later versions still run.
            try {
                switch(nextVersion) {
                    case 29:
                        // from is backquoted because it is an SQL keyword.
                        sqlDb.execSQL("ALTER TABLE episode_download ADD `from` string default \"from.normal.replay\"");
                        break;
                    case 30:
                        TableUtils.createTableIfNotExists(connectionSource, KvDbBean.class);
                        break;
                    case 31:
                        sqlDb.execSQL("drop table if exists question_type;");
                        break;
                    case 33:
                        sqlDb.execSQL("drop table if exists keypoint_extension_list;");
                        break;
                    case 34:
                        // failures here are ignored without logging
                        try {
                            sqlDb.execSQL("delete from kvdb where key like 'mkds.latest%';");
                            sqlDb.execSQL("delete from kvdb where key like 'mkds.history%';");
                            sqlDb.execSQL("delete from kvdb where key like 'mkds.info%';");
                        } catch(Exception ignored) {
                        }
                        break;
                    case 36:
                        sqlDb.execSQL("drop table if exists mkds_brief_report;");
                        // %% in the format becomes a literal %, which gives the LIKE pattern
                        // 'mkds.report.list.version.user%' and matches every key starting with
                        // that prefix.
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.report.list.version.user"));
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.report.list.version.label"));
                        break;
                    case 39:
                        sqlDb.execSQL("drop table if exists user_name;");
                        break;
                    case 40:
                        // The course set is read at upgrade time and used as the new column's
                        // default in both tables, so existing rows take that value.
                        String course = CourseSetManager.getInstance().getCurrentCourseSet();
                        sqlDb.execSQL("ALTER TABLE episode_download ADD 'course_set' TEXT DEFAULT " + course);
                        sqlDb.execSQL("ALTER TABLE episode ADD 'course_set' TEXT DEFAULT " + course);
                        break;
                    // 42 and 43 share one case. When an upgrade crosses both, the drop runs twice,
                    // and if exists makes the second run do nothing.
                    case 42:
                    case 43:
                        sqlDb.execSQL("drop table if exists solution_video;");
                        break;
                    case 44:
                        sqlDb.execSQL("drop table if exists quiz_course;");
                        sqlDb.execSQL("drop table if exists course;");
                        break;
                    case 45:
                        sqlDb.execSQL("drop table if exists paper;");
                        break;
                    case 46:
                        sqlDb.execSQL("drop table if exists collect;");
                        break;
                    case 48:
                        sqlDb.execSQL("drop table if exists keypoint;");
                        sqlDb.execSQL("drop table if exists exercise_keypoint_extension_list;");
                        break;
                    case 49:
                        // From here the dropTable helper is used, so a failed drop is printed
                        // inside it and the rest of the case still runs.
                        dropTable(sqlDb, "cache_version");
                        break;
                    case 50:
                        dropTable(sqlDb, "place");
                        break;
                    case 51:
                        // The two tables are dropped by separate calls, so the second drop still
                        // runs if the first one fails.
                        dropTable(sqlDb, "episode");
                        dropTable(sqlDb, "episode_download");
                        break;
                    case 53:
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "solution.choice.tip"));
                        break;
                    case 55:
                        sqlDb.execSQL("drop table if exists forecast_brief_report;");
                        sqlDb.execSQL("drop table if exists forecast_question;");
                        sqlDb.execSQL("drop table if exists forecast_solution_pure;");
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "forecast.report.list.version.user"));
                        sqlDb.execSQL("drop table if exists jam_solution_pure;");
                        // mkds_brief_report was also dropped at 36; if exists keeps this repeat
                        // from failing on databases that have passed that step.
                        sqlDb.execSQL("drop table if exists mkds_brief_report;");
                        sqlDb.execSQL("drop table if exists mkds_question;");
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.report.list.version.label"));
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.report.list.version.user"));
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.enrollTip.max.jam.id"));
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.enrollTip.delay"));
                        sqlDb.execSQL(String.format("delete from kvdb where key like '%s%%';", "mkds.enrollTip.exercise.num"));
                        break;
                    case 56:
                        sqlDb.execSQL("drop table if exists highlight_areas;");
                        sqlDb.execSQL("drop table if exists solution;");
                        sqlDb.execSQL("drop table if exists question_unsure;");
                        sqlDb.execSQL("drop table if exists solution_pure;");
                        sqlDb.execSQL("drop table if exists solution_keypoints;");
                        break;
                    case 57:
                        sqlDb.execSQL("drop table if exists note;");
                        sqlDb.execSQL("drop table if exists law;");
                        sqlDb.execSQL("drop table if exists userAnswer;");
                        sqlDb.execSQL("drop table if exists exercise_report;");
                        sqlDb.execSQL("drop table if exists browse_progress;");
                        sqlDb.execSQL("drop table if exists exercise_local_data;");
                        sqlDb.execSQL("drop table if exists keypoint_detail;");
                        sqlDb.execSQL("drop table if exists keypoint_question_id_list;");
                        sqlDb.execSQL("drop table if exists user_data_db;");
                        sqlDb.execSQL("drop table if exists question;");
                        sqlDb.execSQL("drop table if exists question_type;");
                        sqlDb.execSQL("drop table if exists exercise;");
                        break;
                    case 58:
                        sqlDb.execSQL("drop table if exists common_data_db;");
                        break;
                    case 59:
                        sqlDb.execSQL("drop table if exists api_cache;");
                        break;
                    case 60:
                        sqlDb.execSQL("drop table if exists download_pdf;");
                        sqlDb.execSQL("drop table if exists paper_pdf;");
                        break;
                }
            } catch(Exception e) {
                // The failure is only printed. SQLiteOpenHelper still records newVersion once
                // onUpgrade returns, so a skipped step is not retried on a later open.
                e.printStackTrace();
            }
        }

    }
}
