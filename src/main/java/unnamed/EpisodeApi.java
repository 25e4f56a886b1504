package unnamed;

/**
 * Makes the page requests of an episode list (for the download panel).
 */
public abstract class EpisodeApi {

    public abstract HttpTask createRequest(int type, int offset, int count);

    public HttpTask listEpisodes(int type, int offset, int count) {
        return createRequest(type, offset, count);
    }
}
