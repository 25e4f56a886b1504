package unnamed;

/**
 * Settings of the offline downloads.
 */
public class DownloadConfig {
    /** Least time in ms between two redraws of a download list on progress. */
    public static final long REFRESH_INTERVAL = 500;
}
