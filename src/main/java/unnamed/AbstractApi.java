package unnamed;

import org.json.JSONObject;

/**
 * A GET request of the app's JSON API whose reply is read as one object of the result type.
 */
public abstract class AbstractApi<T> extends BaseApi<Object, T> {
    private final Class<T> resultType;

    protected AbstractApi(String url, Class<T> resultType) {
        super(url, null);
        this.resultType = resultType;
    }

    @Override
    protected Object parseResult(JSONObject jsonData) {
        return GsonProvider.fromJson(jsonData, resultType);
    }
}
