package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One-tap login with the carrier token, on the login host; from a tourist session the tourist
 * account is bound to the phone's user.
 */
public interface QuickLoginApi {

    @POST("/android/users/quicklogin?persistent=true")
    vre<BaseRsp<User>> login(@Query("phone") String phone,
                             @Query("verification") String verification,
                             @Query("token") String token);

    @POST("/android/tourist/bindV2")
    vre<BaseRsp<User>> loginFromTourist(@Query("phone") String phone,
                                        @Query("verification") String verification,
                                        @Query("token") String token,
                                        @Query("touristToken") String touristToken);

    static QuickLoginApi getInstance() {
        return ApiServiceFactory.getInstance().create(
                com.vallenix.android.module.account.LoginApi.getBaseUrl(), QuickLoginApi.class);
    }
}
