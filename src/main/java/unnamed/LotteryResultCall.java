/*
 * Runs a GET on the lotterycards endpoint through BaseApi and converts the reply's JSON data into
 * a LotteryResult with Gson. That object becomes the CachedDataTask result.
 */
package unnamed;

import com.vallenix.android.uni.lotterycard.LotteryResult;

import org.json.JSONObject;

/**
 * The user's lottery winnings: GET <base>/android/lotterycards answers a LotteryResult.
 */
public class LotteryResultCall extends CachedDataTask<Object> {

    @Override
    protected Object request() throws ApiException {
        return new BaseApi(HostConfig.getBaseUrl() + "/android/lotterycards", RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, LotteryResult.class);
            }
        }.get();
    }
}
