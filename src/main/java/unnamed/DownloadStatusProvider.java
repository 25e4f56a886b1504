package unnamed;

/**
 * The download status of an episode (EpisodeDownloadBean's STATUS_*; 99 none).
 */
public interface DownloadStatusProvider {
    int getStatus(int episodeId);
}
