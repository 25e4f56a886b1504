/*
 * Keeps handout files under the app's files folder and keeps track of downloads in flight. tasks
 * maps a material id to its running MaterialDownloadTask. MaterialDownloadRunnable runs the task
 * on the single-thread executor, removes the entry when the task ends and broadcasts the result
 * through sendAction. getMaterialFilePath builds each path, and getDownloadedMaterials scans the
 * same layout to report what is on the device.
 */
package unnamed;

import android.content.Intent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The episodes' handouts on the device: one file per episode under <files>/materials/<episode
 * id>/<material id>, the downloads running (by material id) and their broadcasts
 * ("action.download.material.add/.succ/.fail" with "key.material.id").
 */
public class MaterialDownloadManager {
    private static final MaterialDownloadManager INSTANCE = new MaterialDownloadManager();
    /**
     * A concurrent map, because the executor thread removes entries while other threads read the
     * map.
     */
    public final Map<String, MaterialDownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * One worker thread, so queued downloads run one after another in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static MaterialDownloadManager getInstance() {
        return INSTANCE;
    }

    public static String getMaterialDir() throws MaterialFileException {
        File dir = new File(AppRuntime.getContext().getFilesDir(), "materials");
        // Makes the folder on first use and reuses an existing directory. It throws only when the
        // folder is absent and mkdirs fails.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new MaterialFileException("cannot make " + dir);
        }
        return dir.getPath();
    }

    public String getMaterialFilePath(int episodeId, String materialId) throws MaterialFileException {
        // For example, episode 12 and material "m3" give <files>/materials/12/m3. The episode
        // folder is not made here.
        return getMaterialDir() + "/" + episodeId + "/" + materialId;
    }

    /**
     * The file's path, its folder made.
     */
    public String buildPath(int episodeId, String materialId) throws MaterialFileException {
        String path = getMaterialFilePath(episodeId, materialId);
        // Makes the episode folder so that a download can write straight to the path. It does
        // nothing when the folder already exists.
        new File(path).getParentFile().mkdirs();
        return path;
    }

    public boolean isMaterialExist(int episodeId, String materialId) throws MaterialFileException {
        return new File(getMaterialFilePath(episodeId, materialId)).isFile();
    }

    /**
     * The episodes whose handouts are on the device, with the file's size.
     */
    public HashMap<Integer, Integer> getDownloadedMaterials() {
        HashMap<Integer, Integer> downloaded = new HashMap<>();
        try {
            File[] episodes = new File(getMaterialDir()).listFiles();
            // listFiles gives null when the folder can't be listed, which counts here as no
            // episodes.
            for (File episode : episodes == null ? new File[0] : episodes) {
                File[] files = episode.listFiles();
                // Only folders named with digits count, so Integer.valueOf gets a numeric name.
                // The size is the first file's length cast to int; for example, folder "12"
                // holding one 2048-byte file gives 12 -> 2048.
                if (files != null && files.length > 0 && episode.getName().matches("\\d+")) {
                    downloaded.put(Integer.valueOf(episode.getName()), (int) files[0].length());
                }
            }
        } catch (MaterialFileException e) {
            // When the materials folder can't be had, the error is logged and the map comes back
            // empty.
            AppUtils.logError("MaterialDownloadManager", e);
        }
        return downloaded;
    }

    public static void sendAction(String materialId, String action) {
        LocalBroadcastHelper.getInstance(null).send(new Intent(action).putExtra("key.material.id", materialId));
    }
}
