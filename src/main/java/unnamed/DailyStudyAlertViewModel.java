/*
 * Loads and saves the daily study reminder through a Retrofit Api on the base URL. Each call hands
 * the request and its LiveData to WxViewModel.load, which fills alertData for a load and
 * saveResult for a save.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.vallenix.android.module.home.bean.StudyAlertBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's daily study reminder as the server keeps it: loaded into alertData, saved with the
 * answer in saveResult.
 */
public class DailyStudyAlertViewModel extends ViewModel {

    public interface Api {
        @GET("/android/users/study_alert")
        RspObservable<BaseRsp<StudyAlertBean>> get();

        /**
         * Both values travel as query parameters of the POST, not as a body; onOff is an int flag.
         */
        @POST("/android/users/study_alert")
        RspObservable<BaseRsp<JsonElement>> save(@Query("notifyTime") String notifyTime, @Query("onOff") int onOff);
    }

    public final MutableLiveData<Resource<StudyAlertBean>> alertData = new MutableLiveData<>();
    public final MutableLiveData<Resource<JsonElement>> saveResult = new MutableLiveData<>();

    /**
     * A new service is created on each call, so HostConfig.getBaseUrl is read again for every load
     * and save.
     */
    private static Api api() {
        return ApiServiceFactory.getInstance().create(HostConfig.getBaseUrl(), Api.class);
    }

    public void loadAlert() {
        WxViewModel.load(api().get(), alertData);
    }

    public void saveAlert(String notifyTime, int onOff) {
        WxViewModel.load(api().save(notifyTime, onOff), saveResult);
    }
}
