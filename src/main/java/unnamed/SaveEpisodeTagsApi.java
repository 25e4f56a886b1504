package unnamed;

import com.vallenix.truman.data.TagEntity;

import org.json.JSONObject;

/**
 * Sets the tags of an episode (names new to the lecture become its tags); a failure gives
 * onError its code (-1 when there was no reply).
 */
public class SaveEpisodeTagsApi extends BaseObjectApi<Object> {

    public SaveEpisodeTagsApi(int lectureId, int episodeId, TagEntity.DatasEntity[] tags) {
        super(ApiUrl.HOST + "/lectures/" + lectureId + "/episodes/" + episodeId + "/tags", RequestMethod.PUT);
        setBody(GsonProvider.toJson(tags));
    }

    @Override
    protected Object parse(JSONObject json) {
        return Boolean.TRUE;
    }

    @Override
    protected void onFail(ApiException e) {
        onError(e instanceof HttpApiException ? ((HttpApiException) e).code : -1, e.getMessage());
    }

    public void onError(int errno, String msg) {
    }
}
