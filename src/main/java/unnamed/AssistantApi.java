/*
 * Declares the GET for an assistant entrance at a given position with free-form query parameters,
 * and builds that service against ApiHostProvider's host.
 */
package unnamed;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/** The assistant entrance request of the goods pages. */
public interface AssistantApi {
    static AssistantApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), AssistantApi.class);
    }

    /**
     * The position string fills the path segment, and each map entry becomes a query parameter.
     */
    @GET("/android/assistant/entrance/{position}")
    vre<BaseRsp<AssistantEntranceInfo>> getAssistantEntrance(@Path("position") String position, @QueryMap Map<String, String> params);
}
