package unnamed;

/**
 * Adds (action 1) an episode to the user's favourites, or removes it: FavorEpisodeApi, with a
 * Boolean result.
 */
public class FavoriteRequest extends FavorEpisodeApi<Boolean> {

    public FavoriteRequest(int lectureId, int episodeId, int action) {
        super(lectureId, episodeId, action);
    }
}
