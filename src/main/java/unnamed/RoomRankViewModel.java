/*
 * Ranks one study room of a lecture: it extends DailyReportRankViewModel and supplies RankApi's
 * room rank call as its request. The Factory passes the three ids to the only constructor, which
 * needs them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.rank.RankApi;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The rank of one study room of a lecture.
 */
public class RoomRankViewModel extends DailyReportRankViewModel {

    public RoomRankViewModel(long lectureId, long userId, long roomId) {
        super(lectureId, userId, roomId);
    }

    /**
     * Only lectureId and roomId reach the call; userId plays no part in it.
     */
    @Override
    protected vre<? extends BaseRsp<? extends List<? extends BaseData>>> request() {
        return RankApi.getInstance().roomRank(lectureId, roomId);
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
            // modelClass is not read; every call builds a new RoomRankViewModel with the stored
            // ids.
            return (T) new RoomRankViewModel(lectureId, userId, roomId);
        }
    }
}
