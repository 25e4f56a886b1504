/*
 * Wipes the app's local data in three passes: it empties every preferences file, deletes every
 * database and deletes everything inside the cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Clears what the app has stored: preferences, databases and cached files.
 */
public class AppCleaner {

    private static final AppCleaner INSTANCE = new AppCleaner();

    public static AppCleaner getInstance() {
        return INSTANCE;
    }

    public void clear() {
        Context context = AppHolder.getInstance().getContext();
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] prefFiles = prefsDir.list();
        if (prefFiles != null) {
            for (String name : prefFiles) {
                if (name.endsWith(".xml")) {
                    // The file name minus ".xml" (4 characters) is the preference name, so
                    // "app_prefs.xml" gives "app_prefs". commit writes the emptied file before the
                    // loop goes on; the file itself remains.
                    context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                            .edit().clear().commit();
                }
            }
        }
        for (String database : context.databaseList()) {
            context.deleteDatabase(database);
        }
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first, so each directory is empty when it is deleted; for a plain file
            // listFiles returns null and the call returns at once. The cache directory itself is
            // kept.
            deleteContents(file);
            file.delete();
        }
    }
}
