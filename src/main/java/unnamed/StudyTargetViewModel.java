/*
 * Loads the lists a study-target picker needs and publishes each into its own LiveData for the
 * screen to observe. Each load method hands its request and target field to load. load first sets
 * a start state, then sets success with the reply's data or an error. Schools and areas need the
 * chosen exam direction, and subjects also the school section, so these are called after the
 * earlier choice is known.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.account.area.data.AreaBeans;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.TargetSchool;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.TargetType;

import java.util.List;

/**
 * The choices of a study target, step by step: exam directions, then the school sections of a
 * direction, its subjects, and the areas where it is examined. Each load reports start, then
 * success or error.
 */
public class StudyTargetViewModel extends ViewModel {

    /**
     * Each field holds the latest StatusData and stays null until its first load.
     */
    public final MutableLiveData<StatusData<List<TargetType>>> targetTypes = new MutableLiveData<>();
    public final MutableLiveData<StatusData<List<TargetSchool>>> schools = new MutableLiveData<>();
    public final MutableLiveData<StatusData<List<TargetSubject>>> subjects = new MutableLiveData<>();
    public final MutableLiveData<StatusData<AreaBeans>> areas = new MutableLiveData<>();

    public void loadTargetTypes() {
        load(UserConfigApi.getInstance().fetchTargetTypes(), targetTypes);
    }

    public void loadSchools(long examDirect) {
        load(UserConfigApi.getInstance().fetchSchools(examDirect), schools);
    }

    public void loadSubjects(long examDirect, long schoolSection) {
        load(UserConfigApi.getInstance().fetchSubjects(examDirect, schoolSection), subjects);
    }

    public void loadAreas(long examDirect) {
        load(UserConfigApi.getInstance().fetchAreas(examDirect), areas);
    }

    /**
     * Static, so the anonymous observer keeps no reference to the ViewModel.
     */
    static <T> void load(vre<BaseRsp<T>> request, MutableLiveData<StatusData<T>> target) {
        // setValue works only on the main thread, so load must be called from it. Observers see
        // the start state before any reply.
        target.setValue(StatusData.start());
        request.C0(eye.b()).j0(jse.a()).subscribe(new zxe<BaseRsp<T>>() {
            @Override
            public void onNext(BaseRsp<T> rsp) {
                // A reply with null data counts as a failure: its message becomes an
                // IllegalStateException, so observers see an error even though the server
                // answered.
                target.setValue(rsp.getData() != null ? StatusData.success(rsp.getData())
                        : StatusData.error(new IllegalStateException(rsp.getMsg())));
            }

            @Override
            public void onError(Throwable e) {
                // Network and conversion failures end here; nothing retries.
                target.setValue(StatusData.error(e));
            }

            // Nothing to do here, because onNext or onError has already set the final state.
            @Override
            public void onComplete() {
            }
        });
    }
}
