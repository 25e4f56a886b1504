package unnamed;

import com.vallenix.android.module.account.login.tourist.TouristInfo;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Signs in as a tourist, on the login host. The reply is the tourist account itself; it also
 * starts the session.
 */
public interface TouristApi {

    /**
     * deviceId names the device: the same id gets the same tourist back, and an empty one always
     * gets a new tourist.
     */
    @POST("/android/tourist/login")
    vre<TouristInfo> login(@Query("deviceId") String deviceId);

    static TouristApi getInstance() {
        return ApiServiceFactory.getInstance().create(
                com.vallenix.android.module.account.LoginApi.getBaseUrl(), TouristApi.class);
    }
}
