/*
 * Builds the rank screen from a shell layout: the subclass's title layout goes into the title bar,
 * one row of the daily-report layout goes into the mine bar, and rank rows go into a RecyclerView.
 * A view model made from the arguments feeds three observers tied to the view's lifecycle: the
 * user's own entry, the full list and load errors. Each entry, whether own or listed, is drawn by
 * bindItem.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A rank list: its title, the user's own entry, then every entry best first. The arguments
 * give the lecture, the user, the room (0: all), the rank type and how many top places are marked.
 */
public abstract class BaseRankListFragment extends Fragment {

    public static final String ARG_LECTURE_ID = "lecture.id";
    public static final String ARG_USER_ID = "user.id";
    public static final String ARG_ROOM_ID = "room.id";
    public static final String ARG_RANK_TYPE = "rank.type";
    /**
     * Read as an int, with 3 when absent, and passed to every list row holder.
     */
    public static final String ARG_RANK_SCOPE = "rank.scope";

    /** 1: challenge rank, 0: daily report rank, other: room rank. */
    public static int rankMode;

    /**
     * Backs the list adapter and is replaced wholesale each time the ranks update.
     */
    private final List<BaseData> entries = new ArrayList<>();

    /**
     * Wraps the single own-entry row, not a recycled list row.
     */
    public abstract RecyclerView.ViewHolder createDailyItemViewHolder(ViewGroup viewGroup, long userId);

    public abstract int getDailyReportItemLayout();

    public abstract int getTitleLayout();

    public abstract RankViewModel createViewModel(Fragment fragment, long lectureId, long userId, long roomId, long rankType);

    public abstract RecyclerView.ViewHolder createRankItemViewHolder(ViewGroup viewGroup, int rankScope);

    public abstract void bindItem(RecyclerView.ViewHolder holder, BaseData data);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jpb_rank_list_fragment, container, false);
        // attachToRoot is true, so the title view is added to the title bar right here.
        inflater.inflate(getTitleLayout(), view.findViewById(R.id.jpb_rank_title_bar), true);
        Bundle args = requireArguments();
        long userId = args.getLong(ARG_USER_ID);
        int rankScope = args.getInt(ARG_RANK_SCOPE, 3);

        ViewGroup mineBar = view.findViewById(R.id.jpb_rank_mine_bar);
        // Inflated against mineBar for its layout params but attached by hand, so the holder can
        // wrap the row itself.
        ViewGroup mineRow = (ViewGroup) inflater.inflate(getDailyReportItemLayout(), mineBar, false);
        mineBar.addView(mineRow);
        RecyclerView.ViewHolder mineHolder = createDailyItemViewHolder(mineRow, userId);

        RecyclerView list = view.findViewById(R.id.jpb_rank_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Has one view type only: every list row comes from createRankItemViewHolder with the same
        // rank scope.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createRankItemViewHolder(parent, rankScope);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem(holder, entries.get(position));
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        };
        list.setAdapter(adapter);

        RankViewModel model = createViewModel(this, args.getLong(ARG_LECTURE_ID), userId,
                args.getLong(ARG_ROOM_ID), args.getLong(ARG_RANK_TYPE));
        View empty = view.findViewById(R.id.jpb_rank_empty);
        // A null own entry hides the mine bar; otherwise the bar is shown and the row is rebound.
        model.mine.observe(getViewLifecycleOwner(), own -> {
            mineBar.setVisibility(own == null ? View.GONE : View.VISIBLE);
            if (own != null) {
                bindItem(mineHolder, own);
            }
        });
        model.ranks.observe(getViewLifecycleOwner(), ranks -> {
            // The whole list is replaced and redrawn, and an empty result shows the empty view
            // instead.
            entries.clear();
            entries.addAll(ranks);
            adapter.notifyDataSetChanged();
            empty.setVisibility(ranks.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The error value itself is not shown, only a fixed toast.
        model.error.observe(getViewLifecycleOwner(), e -> ToastUtil.toast(R.string.jpb_rank_load_failed));
        // Loading starts after all three observers are attached, and its updates reach the screen
        // through them.
        model.load();
        return view;
    }
}
