package unnamed;

import org.json.JSONObject;

/**
 * Deletes a tag of a lecture; a failure gives onFailure its code (-1 when there was no reply).
 */
public class DeleteTagApi extends BaseObjectApi<Object> {

    public DeleteTagApi(int lectureId, long tagId, long virtualTagId) {
        super(ApiUrl.HOST + "/lectures/" + lectureId + "/tags/" + tagId + "?virtualTagId=" + virtualTagId,
                RequestMethod.DELETE);
    }

    @Override
    protected Object parse(JSONObject json) {
        return Boolean.TRUE;
    }

    @Override
    protected void onFail(ApiException e) {
        onFailure(e instanceof HttpApiException ? ((HttpApiException) e).code : -1, e.getMessage());
    }

    public void onFailure(int code, String msg) {
    }
}
