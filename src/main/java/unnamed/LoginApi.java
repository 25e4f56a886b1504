package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

/**
 * Account state the zhaojiao login flow reads after signing in, on the login host.
 */
public interface LoginApi {

    /**
     * The data is null while no WeChat account is bound to the signed-in user.
     */
    @GET("/android/users/wechat/bind_state")
    vre<BaseRsp<Integer>> fetchBindState();

    static LoginApi getInstance() {
        return ApiServiceFactory.getInstance().create(
                com.vallenix.android.module.account.LoginApi.getBaseUrl(), LoginApi.class);
    }
}
