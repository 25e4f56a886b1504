/*
 * Declares the call that posts the user's school province id to the teacher API, and builds that
 * service against the host picked by the app config.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's school province on the teacher API host.
 */
public interface AreaApi {

    @POST("/android/user_config/school_province")
    vre<BaseRsp<Boolean>> syncSchoolProvince(@Query("schoolProvinceId") int schoolProvinceId);

    static AreaApi get() {
        // The host is the URL prefix followed by the test host when the config reports a test
        // environment, and the live host otherwise.
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example"), AreaApi.class);
    }
}
