package unnamed;

import org.json.JSONObject;

/**
 * Removes an episode from the user's favourites; onResult hears the outcome (true when removed).
 */
public class DisfavorEpisodeTask extends BaseObjectApi<Object> {

    public DisfavorEpisodeTask(int episodeId) {
        super(ApiUrl.HOST + "/favorites/episodes/" + episodeId, RequestMethod.DELETE);
    }

    @Override
    protected Object parse(JSONObject json) {
        return Boolean.TRUE;
    }

    protected void onResult(Object result) {
    }

    @Override
    protected void onSuccess(Object result) {
        onResult(result);
    }
}
