package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.module.account.WxLoginApi;
import com.vallenix.android.module.account.login.wx.WxLoginBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * WeChat sign-in and binding with the code of a WeChat authorization, on the WeChat API host.
 * app names the app to the server.
 */
public interface WechatApi {

    @POST("/wechat/api/user/bind")
    vre<BaseRsp<JsonElement>> bindWechat(@Query("code") String code, @Query("app") String app);

    @POST("/wechat/api/login/login_by_code")
    vre<BaseRsp<WxLoginBean>> loginByWechat(@Query("code") String code, @Query("app") String app);

    static WechatApi getInstance() {
        return ApiServiceFactory.getInstance(0).create(WxLoginApi.baseUrl, WechatApi.class);
    }
}
