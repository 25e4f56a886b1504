package unnamed;

import java.io.File;

/**
 * Where an episode's downloaded chunks are kept for the signed-in user, and how many bytes of them
 * are on the device (set by checkFiles).
 */
public class PathResolver {
    public final int episodeId;
    public long downloadedBytes;

    public PathResolver(int episodeId) {
        this.episodeId = episodeId;
    }

    public File getDir() {
        return new File(AppRuntime.getContext().getFilesDir(),
                "episodes/" + UserPrefs.getInstance().getUserId() + "/" + episodeId);
    }

    public File chunkFile(int chunkId) {
        return new File(getDir(), "rtp_" + chunkId);
    }

    public void checkFiles() throws MaterialFileException {
        File dir = getDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new MaterialFileException("can't make " + dir);
        }
        downloadedBytes = 0;
        for (File file : dir.listFiles()) {
            downloadedBytes += file.length();
        }
    }

    public void deleteFiles() {
        File[] files = getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        getDir().delete();
    }

    public static String getRtpPath(int episodeId, int chunkIndex) {
        return new PathResolver(episodeId).chunkFile(chunkIndex).getPath();
    }

    public static String getCmdPath(int episodeId, int chunkIndex) {
        return new File(new PathResolver(episodeId).getDir(), "cmd_" + chunkIndex).getPath();
    }

    /**
     * The episode's keynote (a PDF) on the device; its folder is made when missing.
     */
    public static String getKeynotePath(int episodeId) throws MaterialFileException {
        File dir = new PathResolver(episodeId).getDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new MaterialFileException("can't make " + dir);
        }
        return new File(dir, "keynote.pdf").getPath();
    }
}
