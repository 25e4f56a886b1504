/*
 * A rank view model whose request asks RankApi for the daily report rank of a lecture and room,
 * while the user id is handed to RankViewModel. Factory carries the three ids so the view model
 * can be built with them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.rank.RankApi;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The daily report rank of a lecture, or of one of its rooms when roomId is not 0.
 */
public class DailyReportRankViewModel extends RankViewModel {

    public final long lectureId;
    public final long roomId;

    public DailyReportRankViewModel(long lectureId, long userId, long roomId) {
        super(userId);
        this.lectureId = lectureId;
        this.roomId = roomId;
    }

    @Override
    protected vre<? extends BaseRsp<? extends List<? extends BaseData>>> request() {
        return RankApi.getInstance().dailyReportRank(lectureId, roomId);
    }

    public static class Factory implements ViewModelProvider.ViewModelFactory {
        private final long lectureId;
        private final long userId;
        private final long roomId;

        public Factory(long lectureId, long userId, long roomId) {
            this.lectureId = lectureId;
            this.userId = userId;
            this.roomId = roomId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked: whatever class is asked for, this returns a
            // DailyReportRankViewModel, so the factory must only be used for that type.
            return (T) new DailyReportRankViewModel(lectureId, userId, roomId);
        }
    }
}
