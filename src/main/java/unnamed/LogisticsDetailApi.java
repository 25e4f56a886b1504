package unnamed;

import com.vallenix.android.uni.data.LogisticsDetailKuaidi100;

/**
 * Asks the courier's query page (a parcel's tracking address) for the parcel's steps; a failure
 * goes to onError.
 */
public abstract class LogisticsDetailApi extends CachedDataTask<Object> {
    private final String url;

    public LogisticsDetailApi(String url) {
        this.url = url;
    }

    @Override
    protected Object request() throws ApiException {
        String reply = (String) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            public Object parse(String rawData) {
                return rawData;
            }
        }.get();
        return GsonProvider.getGson().fromJson(reply, LogisticsDetailKuaidi100.class);
    }

    protected void onError(ApiException e) {
        AppUtils.logError(this, e);
    }

    @Override
    protected void onFailed(ApiException e) {
        onError(e);
    }
}
