package unnamed;

import com.google.gson.Gson;
import com.vallenix.android.network.api.AbstractApi;

import okhttp3.RequestBody;

/**
 * Forms of the {@link AbstractApi} requests.
 */
public final class ApiParams {

    /**
     * A request body: the value written as JSON.
     */
    public static class Body {
        private final String json;

        public Body(Object value) {
            this.json = new Gson().toJson(value);
        }

        public RequestBody toRequestBody() {
            return RequestBody.create(json, AbstractApi.k);
        }
    }
}
