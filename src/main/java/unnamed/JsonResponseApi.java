package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lecture API request whose reply is one JSON object, read by decodeJson.
 */
public abstract class JsonResponseApi extends TextResponseApi {

    protected JsonResponseApi(String url, ApiForm form) {
        super(url, form);
    }

    protected abstract Object decodeJson(JSONObject responseJson) throws DecodeResponseException;

    @Override
    protected Object decodeResponse(String rawData) throws DecodeResponseException {
        try {
            return decodeJson(new JSONObject(rawData));
        } catch (JSONException e) {
            throw new DecodeResponseException(apiName() + ": not JSON", e);
        }
    }
}
