/*
 * Loads a province's cities into cities and saves a study target, publishing each result through
 * LiveData. StudyTargetViewModel.load runs a call and posts its status into the LiveData it is
 * given. On a successful save the target is written to shared preferences before saveResult is
 * set, so observers of saveResult find the stored config already there.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.account.area.data.AreaCityBean;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;

import java.util.List;

/**
 * The cities of a province, and the saving of a chosen study target: once saved, the target is
 * kept as the user's config ("sp_zj_key_user_config").
 */
public class AreaViewModel extends ViewModel {

    public final MutableLiveData<StatusData<List<AreaCityBean>>> cities = new MutableLiveData<>();
    public final MutableLiveData<StatusData<UserTargetConfigs>> saveResult = new MutableLiveData<>();

    public void loadCities(long provinceId) {
        StudyTargetViewModel.load(UserConfigApi.getInstance().fetchCities(provinceId), cities);
    }

    public void saveConfig(long examDirect, long schoolSection, long subject, long provinceId, long cityId, int nationwide) {
        UserTargetConfig config = new UserTargetConfig();
        config.examDirect = examDirect;
        config.schoolSection = schoolSection;
        config.subject = subject;
        config.provinceId = provinceId;
        config.cityId = cityId;
        MutableLiveData<StatusData<UserTargetConfigs>> saved = new MutableLiveData<>();
        // A private LiveData, observed forever, intercepts the save result so the config is stored
        // only on Success. The nationwide value goes to the server but is not kept in the stored
        // config.
        saved.observeForever(result -> {
            if (result.status == com.vallenix.android.zhaojiao.common.utils.Status.Success) {
                SpUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", config);
            }
            saveResult.setValue(result);
        });
        StudyTargetViewModel.load(UserConfigApi.getInstance()
                .saveTarget(examDirect, schoolSection, subject, provinceId, cityId, nationwide), saved);
    }
}
