package unnamed;

/**
 * A page of the user's favourite episodes.
 */
public class FavoriteEpisodeListApi extends EpisodeListApi {

    public FavoriteEpisodeListApi(int type, int offset, int count) {
        super("/favorites/episodes", type, offset, count);
    }
}
