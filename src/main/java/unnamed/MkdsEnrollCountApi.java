package unnamed;

import org.json.JSONObject;

/**
 * How many users have enrolled in a mock exam: GET <base>/android/{prefix}/mkds/{jamId}/enroll/count
 * answers {"count": n}; the result is an Integer.
 */
public class MkdsEnrollCountApi extends CachedDataTask<Object> {
    private final String prefix;
    private final int jamId;

    public MkdsEnrollCountApi(String prefix, int jamId) {
        this.prefix = prefix;
        this.jamId = jamId;
    }

    @Override
    protected Object request() throws ApiException {
        return new BaseApi(HostConfig.getBaseUrl() + "/android/" + prefix + "/mkds/" + jamId + "/enroll/count", null) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return jsonData.optInt("count");
            }
        }.get();
    }
}
