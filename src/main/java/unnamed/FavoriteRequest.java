package unnamed;

import org.json.JSONObject;

/**
 * Adds (action 1) an episode to the user's favourites, or removes it (see FavorEpisodeApi).
 */
public class FavoriteRequest extends BaseObjectApi<Boolean> {

    public FavoriteRequest(int lectureId, int episodeId, int action) {
        super(ApiUrl.HOST + "/favorites/episodes/" + episodeId + "?lectureId=" + lectureId,
                action == 1 ? RequestMethod.PUT : RequestMethod.DELETE);
    }

    @Override
    protected Object parse(JSONObject json) {
        return Boolean.TRUE;
    }
}
