package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in user's study target and the choices around it, on the teacher API host.
 */
public interface UserConfigApi {

    /**
     * The chosen target with its subjects, and the school sections, exam directions and banners.
     */
    @GET("/android/user_config/all")
    vre<BaseRsp<UserConfigAll>> fetchUserConfig();

    /**
     * The subjects and banners of one target.
     */
    @GET("/android/user_config/target")
    vre<BaseRsp<UserTargetConfigs>> fetchUserTargetConfigs(@Query("examDirect") long examDirect,
                                                          @Query("schoolSection") long schoolSection,
                                                          @Query("subject") long subject,
                                                          @Query("provinceId") long provinceId,
                                                          @Query("cityId") long cityId);

    static UserConfigApi getInstance() {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example"),
                UserConfigApi.class);
    }
}
