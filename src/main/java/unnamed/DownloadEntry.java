/*
 * Holds a downloader FileMeta together with a path and a length, all three fixed at construction.
 */
package unnamed;

import com.vallenix.android.downloader.FileMeta;

public class DownloadEntry {

    public final FileMeta meta;
    public final String path;
    public final long length;

    public DownloadEntry(FileMeta meta, String path, long length) {
        this.meta = meta;
        this.path = path;
        this.length = length;
    }
}
