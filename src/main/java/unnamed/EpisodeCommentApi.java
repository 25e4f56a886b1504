/*
 * Requests the signed-in user's comment on an episode and decodes the response's data object into
 * an EpisodeComment. On failure, the first network exception in the cause chain that has a
 * positive status code goes to onHttpError. Only when that returns false does the default failure
 * handling run.
 */
package unnamed;

import com.vallenix.truman.data.EpisodeComment;

import org.json.JSONObject;

/**
 * The signed-in user's comment on an episode; onSuccess gets the comment. An error status goes to
 * onHttpError first, which returns whether it dealt with it.
 */
public class EpisodeCommentApi extends JsonResponseApi {
    public EpisodeCommentApi(int episodeId) {
        super(ApiUrl.myEpisodeCommentUrl(episodeId), ApiForm.DEFAULT);
    }

    @Override
    protected Object decodeJson(JSONObject responseJson) throws DecodeResponseException {
        // optJSONObject gives null when data is missing or is not an object.
        return JsonMapper.fromJson(responseJson.optJSONObject("data"), EpisodeComment.class);
    }

    protected boolean onHttpError(HttpApiException e) {
        // The default logs the error and returns true, so the base failure handling is skipped.
        AppUtils.logError(apiName(), e);
        return true;
    }

    @Override
    protected void onFailure(ApiException e) {
        // Checks the exception and then each cause in turn. The first network ApiException with a
        // status above 0 decides the outcome; for example, a wrapper around a 404 passes 404 on.
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof com.vallenix.android.network.exception.ApiException
                    && ((com.vallenix.android.network.exception.ApiException) cause).statusCode > 0) {
                if (!onHttpError(new HttpApiException(((com.vallenix.android.network.exception.ApiException) cause).statusCode,
                        cause.getMessage()))) {
                    // Only a subclass that returns false from onHttpError reaches the default
                    // handling here.
                    super.onFailure(e);
                }
                return;
            }
        }
        // No cause carried a status code, so the default handling runs.
        super.onFailure(e);
    }
}
