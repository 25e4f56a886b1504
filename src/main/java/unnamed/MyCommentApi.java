package unnamed;

import com.vallenix.truman.data.EpisodeComment;

import org.json.JSONObject;

/**
 * The signed-in user's comment on an episode; a 404 when there is none.
 */
public class MyCommentApi extends BaseObjectApi<EpisodeComment> {

    public MyCommentApi(int episodeId) {
        super(ApiUrl.myEpisodeCommentUrl(episodeId), RequestMethod.GET);
    }

    @Override
    protected Object parse(JSONObject json) {
        return GsonProvider.fromJson(json.optJSONObject("data"), EpisodeComment.class);
    }
}
