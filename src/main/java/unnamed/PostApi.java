package unnamed;

/**
 * Posts a JSON body to the lecture API (see BaseObjectApi); the result is null unless parse reads
 * one from the reply.
 */
public abstract class PostApi<T> extends BaseObjectApi<T> {

    protected PostApi(String url, String json) {
        super(url, RequestMethod.POST);
        setBody(json);
    }

    protected abstract String getApiName();

    @Override
    protected Object parse(org.json.JSONObject json) {
        return null;
    }

    @Override
    protected String getCacheKey() {
        return getApiName();
    }
}
