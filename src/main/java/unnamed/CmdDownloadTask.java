package unnamed;

/**
 * Fetches one command chunk (pages and strokes) of an episode that the player needs.
 */
public class CmdDownloadTask extends RtpDownloadTask {
    public CmdDownloadTask(DownloadManager manager, int episodeId, int chunkIndex, String from,
                           ChunkDownloadListener listener, String resourceId) {
        super(manager, episodeId, chunkIndex, from, listener, resourceId);
    }

    @Override
    protected String path() {
        return PathResolver.getCmdPath(episodeId, chunkIndex);
    }
}
