/*
 * A DailyReportRankViewModel that overrides request() to ask RankApi for the challenge rank of the
 * lecture, the rank type and the room. The parent keeps the lecture, user and room ids. Factory
 * holds all four ids so that a view model can be built from them on demand.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.rank.RankApi;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The challenge rank of a lecture, of the given rank type, over all rooms or one room.
 */
public class ChallengeRankViewModel extends DailyReportRankViewModel {

    public final long rankType;

    public ChallengeRankViewModel(long lectureId, long userId, long rankType, long roomId) {
        super(lectureId, userId, roomId);
        this.rankType = rankType;
    }

    @Override
    protected vre<? extends BaseRsp<? extends List<? extends BaseData>>> request() {
        // Only the lecture, rank type and room go into this request. userId is passed to the
        // parent alone.
        return RankApi.getInstance().challengeRank(lectureId, rankType, roomId);
    }

    public static class Factory implements ViewModelProvider.ViewModelFactory {
        private final long lectureId;
        private final long userId;
        private final long rankType;
        private final long roomId;

        public Factory(long lectureId, long userId, long rankType, long roomId) {
            this.lectureId = lectureId;
            this.userId = userId;
            this.rankType = rankType;
            this.roomId = roomId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked: whatever class is asked for, a ChallengeRankViewModel comes
            // back. The factory therefore fits only requests for that class.
            return (T) new ChallengeRankViewModel(lectureId, userId, rankType, roomId);
        }
    }
}
