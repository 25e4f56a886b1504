/*
 * Sends a DELETE to the favourites endpoint, with the ids joined by commas into one query
 * parameter, and turns a reply whose code is 1 into true. Subclasses choose the parameter name
 * through the package-level constructor and hear success through onRequestSuccess.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Request;

/**
 * Removes the given episodes from the user's favourites; the result is true once the server has
 * done so.
 */
public class DeleteFavoritesApi extends TextResponseApi {

    public DeleteFavoritesApi(List ids) {
        this("ids", ids);
    }

    DeleteFavoritesApi(String param, List ids) {
        // For ids [3, 7] and the parameter "ids", the query reads ?ids=3,7.
        super(ApiUrl.HOST + "/favorites/episodes?" + param + "=" + TextUtils.join(",", ids), ApiForm.DEFAULT);
    }

    @Override
    protected Request.Builder buildRequest() {
        return super.buildRequest().delete();
    }

    @Override
    protected Object decodeResponse(String rawData) throws DecodeResponseException {
        try {
            JSONObject json = new JSONObject(rawData);
            // A reply without a code field counts as success, because the default is 1. Any other
            // code fails with the reply's msg.
            if (json.optInt("code", 1) != 1) {
                throw new DecodeResponseException(json.optString("msg"), null);
            }
            return Boolean.TRUE;
        } catch (JSONException e) {
            throw new DecodeResponseException(rawData, e);
        }
    }

    @Override
    protected void onSuccess(Object result) {
        onRequestSuccess(result);
    }

    protected void onRequestSuccess(Object result) {
    }
}
