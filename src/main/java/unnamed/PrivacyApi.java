package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Records which version of the privacy policy the signed-in user agreed to, on the login host.
 */
public interface PrivacyApi {

    @POST("/android/privacy/agree")
    vre<BaseRsp<Boolean>> report(@Query("version") int version);

    static PrivacyApi getInstance() {
        return ApiServiceFactory.getInstance().create(
                com.vallenix.android.module.account.LoginApi.getBaseUrl(), PrivacyApi.class);
    }
}
