/*
 * Requests one page of an episode's comments with a GET and parses the JSON answer into an
 * EpisodeCommentList.
 */
package unnamed;

import com.vallenix.truman.data.EpisodeCommentList;

import org.json.JSONObject;

/**
 * One page of an episode's comments, newest first.
 */
public class CommentListApi extends BaseObjectApi<EpisodeCommentList> {

    public CommentListApi(int episodeId, int page, int pageSize) {
        // Page 2 with 20 per page passes 40, then 20, to the URL.
        super(ApiUrl.episodeCommentListUrl(episodeId, page * pageSize, pageSize), RequestMethod.GET);
    }

    @Override
    protected Object parse(JSONObject json) {
        return GsonProvider.fromJson(json, EpisodeCommentList.class);
    }
}
