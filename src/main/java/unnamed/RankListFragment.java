/*
 * Supplies the layouts, view holders, view model and item binding that the base rank-list fragment
 * asks for. It picks challenge, daily report or room variants by the static rankMode on the base
 * class. Mode 1 selects the challenge variant and mode 0 the daily report variant; any other value
 * selects the room variant.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.RankListAdapter;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;

public class RankListFragment extends BaseRankListFragment {
    @Override
    public RecyclerView.ViewHolder createDailyItemViewHolder(ViewGroup viewGroup, long l) {
        return new RankListAdapter.RankItemViewHolder(viewGroup);
    }

    @Override
    public int getDailyReportItemLayout() {
        return R.layout.jpb_daily_report_list_item;
    }

    @Override
    public int getTitleLayout() {
        // rankMode is static, so every instance reads the same value; it has to be set before the
        // base fragment asks for layouts or the view model.
        if (BaseRankListFragment.rankMode == 1) {
            return R.layout.jpb_rank_challenge_list_title;
        }
        return BaseRankListFragment.rankMode == 0 ? R.layout.jpb_rank_report_list_title : R.layout.jpb_rank_room_list_title;
    }

    @Override
    public RankViewModel createViewModel(Fragment fragment, long l, long l2, long roomId, long rankType) {
        ViewModelProvider.ViewModelFactory factory;
        if (BaseRankListFragment.rankMode == 1) {
            // The challenge factory is the only one that also receives rankType, and its argument
            // order puts rankType before roomId.
            factory = new ChallengeRankViewModel.Factory(l, l2, rankType, roomId);
        } else if (BaseRankListFragment.rankMode == 0) {
            factory = new DailyReportRankViewModel.Factory(l, l2, roomId);
        } else {
            factory = new RoomRankViewModel.Factory(l, l2, roomId);
        }
        ViewModelProvider provider = new ViewModelProvider(fragment, factory);
        return provider.get(DailyReportRankViewModel.class);
    }

    @Override
    public RecyclerView.ViewHolder createRankItemViewHolder(ViewGroup viewGroup, int rankScope) {
        // Rank items pass rankScope on to the holder, whereas daily items use the holder's
        // single-argument constructor.
        return new RankListAdapter.RankItemViewHolder(viewGroup, rankScope);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, BaseData data) {
        // Holders of other types are left unbound, and so is data that is neither a daily report
        // nor a challenge rank.
        if (holder instanceof RankListAdapter.RankItemViewHolder) {
            RankListAdapter.RankItemViewHolder rankItemViewHolder =
                    (RankListAdapter.RankItemViewHolder) holder;
            if (data instanceof UserDailyReport) {
                rankItemViewHolder.bindDailyReport((UserDailyReport) data);
            } else if (data instanceof ChallengeRank) {
                rankItemViewHolder.bindChallengeRank((ChallengeRank) data);
            }
        }
    }
}
