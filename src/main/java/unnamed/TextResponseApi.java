package unnamed;

import com.vallenix.android.network.api.AbstractApi;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET of the lecture API whose form goes in the query; the reply text becomes the result in
 * decodeResponse. apiName names the API in the logs.
 */
public abstract class TextResponseApi extends AbstractApi<ApiForm, Object> {

    protected TextResponseApi(String url, ApiForm form) {
        super(url, form);
    }

    protected String apiName() {
        return getClass().getName();
    }

    @Override
    protected Request.Builder buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (form != null) {
            form.addTo(builder);
        }
        return new Request.Builder().url(builder.build());
    }
}
