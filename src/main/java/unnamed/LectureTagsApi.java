package unnamed;

import com.vallenix.truman.data.TagEntity;

import org.json.JSONObject;

/**
 * The tags of a lecture (see BaseObjectApi; call runs it). A failure reaches onFailure, and by
 * default onFailed.
 */
public class LectureTagsApi extends BaseObjectApi<Object> {

    public LectureTagsApi(int lectureId) {
        this(ApiUrl.HOST + "/lectures/" + lectureId + "/tags");
    }

    protected LectureTagsApi(String url) {
        super(url, RequestMethod.GET);
    }

    @Override
    protected Object parse(JSONObject json) {
        return GsonProvider.fromJson(json.optJSONObject("data"), TagEntity.class);
    }

    @Override
    protected void onFail(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
        onFailed(e);
    }

    protected void onFailed(ApiException e) {
        onError(e);
    }
}
