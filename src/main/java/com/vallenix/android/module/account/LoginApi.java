/*
 * Retrofit service for login, verification-code, password and phone-binding calls against the
 * login host. Most calls return a raw Response<Void>, so callers judge success by the HTTP status
 * alone, while the login and bind calls parse a User wrapped in BaseRsp.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.user.data.EditPassword;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.UrlPrefixProvider;
import unnamed.ApiServiceFactory;
import unnamed.RspObservable;

public interface LoginApi {

    /**
     * Response<Void> means no body is read; the outcome comes from the status code.
     */
    @GET("/android/users/password/exist")
    RspObservable<Response<Void>> checkPasswordExists();

    @POST("/android/users/loginV2")
    RspObservable<BaseRsp<User>> passwordLogin(@QueryMap Map<String, String> query);

    /**
     * A HEAD request carries no response body, so whether the code is valid is known only from the
     * status.
     */
    @HEAD("/android/users/phone/verification")
    RspObservable<Response<Void>> checkVerification(@Query("phone") String phone,
                                                    @Query("verification") String verification);

    @HEAD("/android/users")
    RspObservable<Response<Void>> checkUser(@Query("phone") String phone);

    /**
     * The phone number goes in the "info" query parameter, alongside the "type" value supplied by
     * the caller.
     */
    @POST("/android/users/phone/verification")
    RspObservable<Response<Void>> sendVerification(@Query("info") String phone, @Query("type") String type);

    @POST("/android/users/password/reset")
    RspObservable<Response<Void>> resetPassword(@Query("phone") String phone,
                                                @Query("password") String password,
                                                @Query("verification") String verification);

    @POST("/android/tourist/bindV2")
    RspObservable<BaseRsp<User>> touristBind(@Query("phone") String phone,
                                             @Query("verification") String verification,
                                             @Query("token") String token,
                                             @Query("touristToken") String touristToken);

    @POST("/android/users/phone/reset")
    RspObservable<Response<Void>> resetPhone(@Query("phone") String phone, @Query("verification") String verification);

    /**
     * The fixed persistent=true stays in the path, and Retrofit appends phone, verification and
     * token after it.
     */
    @POST("/android/users/quicklogin?persistent=true")
    RspObservable<BaseRsp<User>> quickLogin(@Query("phone") String phone,
                                            @Query("verification") String verification,
                                            @Query("token") String token);

    /**
     * The body is serialized by the converter that ApiServiceFactory sets up.
     */
    @PUT("/android/user/password")
    RspObservable<Response<Void>> editPassword(@Body EditPassword editPassword);

    static LoginApi create() {
        return ApiServiceFactory.getInstance().create(getBaseUrl(), LoginApi.class);
    }

    /**
     * Public so other code can build login URLs; for example, in the test environment it returns
     * the prefix + "login.test-app.example".
     */
    static String getBaseUrl() {
        return UrlPrefixProvider.getPrefix() + (FbAppConfig.getInstance().isTestEnv() ? "login.test-app.example" : "login.app.example");
    }
}
