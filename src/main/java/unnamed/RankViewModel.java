/*
 * A subclass supplies the request. load disposes any earlier run, then hands the request onReply
 * and error::setValue. A successful reply sets mine to the user's entry and then ranks to a copy
 * of the entries. A failed reply is wrapped with its code and message and posted to error.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one rank list; the entries, best first, or the failure come out as live data.
 */
public abstract class RankViewModel extends ViewModel {

    public final MutableLiveData<List<BaseData>> ranks = new MutableLiveData<>();
    /** The user's own entry, when the list holds one. */
    public final MutableLiveData<BaseData> mine = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final long userId;
    /**
     * Handle of the current run, disposed before each new load and when the view model is cleared.
     */
    private mse running;

    protected RankViewModel(long userId) {
        this.userId = userId;
    }

    protected abstract vre<? extends BaseRsp<? extends List<? extends BaseData>>> request();

    public void load() {
        // Reuses onCleared to dispose the previous run before running is replaced.
        onCleared();
        running = request().y0(this::onReply, error::setValue);
    }

    private void onReply(BaseRsp<? extends List<? extends BaseData>> rsp) {
        if (!rsp.isSuccess()) {
            error.setValue(new ApiRspContentException(rsp.getCode(), rsp.getMsg()));
            return;
        }
        // A null data list becomes empty; otherwise a copy is taken, so ranks never holds the
        // reply's own list.
        List<BaseData> list = rsp.getData() == null ? new ArrayList<>() : new ArrayList<>(rsp.getData());
        BaseData own = null;
        for (BaseData entry : list) {
            // Only UserDailyReport and ChallengeRank carry a user id; any other entry counts as 0.
            // If several entries match, the last one wins.
            long id = entry instanceof UserDailyReport ? ((UserDailyReport) entry).userId
                    : entry instanceof ChallengeRank ? ((ChallengeRank) entry).userId : 0;
            if (id == userId) {
                own = entry;
            }
        }
        // mine is posted first, so it is already set when ranks changes.
        mine.setValue(own);
        ranks.setValue(list);
    }

    @Override
    protected void onCleared() {
        if (running != null) {
            running.dispose();
        }
    }
}
