/*
 * Enrols the user by POSTing an empty body to the exam's enroll URL. The reply is read as raw text
 * and dropped, so request returns null and a failure shows only as a thrown ApiException.
 */
package unnamed;

/**
 * Enrols the user in a mock exam: POST <base>/android/{prefix}/mkds/{jamId}/enroll. 403: enrolment
 * has closed; 404: no such exam.
 */
public class MkdsEnrollApi extends CachedDataTask<Object> {
    private final String prefix;
    private final int jamId;

    public MkdsEnrollApi(String prefix, int jamId) {
        this.prefix = prefix;
        this.jamId = jamId;
    }

    @Override
    protected Object request() throws ApiException {
        new BaseApi(HostConfig.getBaseUrl() + "/android/" + prefix + "/mkds/" + jamId + "/enroll", null) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                // An empty byte body is what turns this request into a POST.
                return super.buildRequest().post(okhttp3.RequestBody.create(new byte[0]));
            }

            @Override
            public Object parse(String rawData) {
                // Raw text skips JSON parsing, since the reply is not used.
                return rawData;
            }
        }.get();
        return null;
    }
}
