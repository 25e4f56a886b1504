/*
 * One Retrofit call returns the user's study state in a BaseRsp, with getApi building the service
 * against the current host root.
 */
package unnamed;

import com.vallenix.android.module.account.area.data.UserStudyStateBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

/**
 * The signed-in user's study days and today's study time.
 */
public interface StudyStateApi {
    @GET("/android/zj/home/study_state")
    vre<BaseRsp<UserStudyStateBean>> getUserStudyState();

    /**
     * The trailing slash makes a valid Retrofit base URL; the absolute path resolves from the host
     * root.
     */
    static StudyStateApi getApi() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", StudyStateApi.class);
    }
}
