package unnamed;

import org.json.JSONObject;

/**
 * Adds (action 1) an episode of a lecture to the user's favourites, or removes it (any other);
 * the result is TRUE.
 */
public class FavorEpisodeApi<T> extends BaseObjectApi<T> {

    public FavorEpisodeApi(int lectureId, int episodeId, int action) {
        super(ApiUrl.HOST + "/favorites/episodes/" + episodeId + "?lectureId=" + lectureId,
                action == 1 ? RequestMethod.PUT : RequestMethod.DELETE);
    }

    @Override
    protected Object parse(JSONObject json) {
        return Boolean.TRUE;
    }
}
