package unnamed;

/**
 * Hears that a chunk of a played episode could not be fetched (the server's status).
 */
public interface ChunkDownloadListener {
    void onHttpStatusError(int statusCode);
}
