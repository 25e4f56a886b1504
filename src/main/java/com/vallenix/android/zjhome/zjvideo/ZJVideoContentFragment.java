/*
 * Shows the episodes of one home page's columns, filtered to a day relative to today, and acts on
 * taps. onActivityCreated reads homePage from the arguments, wires the list and the day tabs, and
 * observes two view-model streams. Loaded columns replace the list and the current day filter is
 * applied again; reminder results update the matching episodes. A tap on an episode not yet begun
 * goes to the view model's loadRemind, while one already begun opens through the router. A
 * floating assistant image is loaded separately for the same home page. reloadEpisodes does
 * nothing until onActivityCreated has created the view model.
 */
package com.vallenix.android.zjhome.zjvideo;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.zhaojiao.video.column.bean.ColumnItemBean;
import com.vallenix.android.module.zhaojiao.video.data.RemindBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.vallenix.android.zhaojiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AssistantApi;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.Router;
import unnamed.eye;
import unnamed.KeyedViewModelProvider;

/**
 * The video page of the video home: the columns' episodes of yesterday, today or tomorrow (today
 * at first), from the home page of the user's exam direction. An episode that has begun opens its
 * video; one still to come asks for (or cancels) a reminder. reloadEpisodes loads the episodes
 * again.
 */
public class ZJVideoContentFragment extends FbFragment {
    @BindView(R.id.viewVideos)
    public RecyclerView viewVideos;
    @BindView(R.id.viewSticky)
    public View viewSticky;
    @BindView(R.id.viewYestodayGroup)
    public View viewYestodayGroup;
    @BindView(R.id.viewYestoday)
    public TextView viewYestoday;
    @BindView(R.id.viewTodayGroup)
    public View viewTodayGroup;
    @BindView(R.id.viewToday)
    public TextView viewToday;
    @BindView(R.id.viewTommorowGroup)
    public View viewTommorowGroup;
    @BindView(R.id.viewTommorow)
    public TextView viewTommorow;
    @BindView(R.id.viewSmartRefresh)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.viewRoot)
    public ViewGroup viewRoot;
    @BindView(R.id.viewAssist)
    public ImageView viewAssist;

    /**
     * Created in onActivityCreated and null before that, which reloadEpisodes checks.
     */
    public ZJVideoContentViewModel viewModel;
    /**
     * Read from the arguments in onActivityCreated and sent with both the column load and the
     * assistant request.
     */
    public int homePage;
    /**
     * Every column loaded for the home page. selectDay filters it into the adapter, and
     * onRemindChanged updates its entries in place.
     */
    public List<ColumnItemBean> columns = new ArrayList<>();
    /** The day shown: -1 yesterday, 0 today, 1 tomorrow. */
    public int day = 0;
    public final EpisodeAdapter adapter = new EpisodeAdapter();

    public static ZJVideoContentFragment newInstance(int homePage, String tikuPrefix) {
        ZJVideoContentFragment fragment = new ZJVideoContentFragment();
        Bundle args = new Bundle();
        args.putInt("homePage", homePage);
        // Arguments are kept in a Bundle so they survive the system recreating the fragment.
        args.putString("tikuPrefix", tikuPrefix);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjhome_video_content_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homePage = getArguments().getInt("homePage");
        viewVideos.setLayoutManager(new LinearLayoutManager(getContext()));
        viewVideos.setAdapter(adapter);
        viewYestodayGroup.setOnClickListener(v -> selectDay(-1));
        viewTodayGroup.setOnClickListener(v -> selectDay(0));
        viewTommorowGroup.setOnClickListener(v -> selectDay(1));
        viewModel = new KeyedViewModelProvider(this).get(ZJVideoContentViewModel.class);
        viewModel.columnsData.observe(getViewLifecycleOwner(), result -> {
            if (result.status == Status.Success) {
                // A successful load with null data becomes an empty list. The current day is
                // applied again, so a reload keeps the selected tab.
                columns = result.data == null ? new ArrayList<>() : result.data;
                selectDay(day);
            } else if (result.status == Status.Error) {
                // Any other status leaves the list as it was.
                ToastUtils.showShort(R.string.tip_load_failed_network_error);
            }
        });
        viewModel.remindData.observe(getViewLifecycleOwner(), result -> {
            // A result without data is ignored, so no toast appears.
            if (result.status == Status.Success && result.data != null) {
                onRemindChanged(result.data);
            }
        });
        loadAssistant();
        reloadEpisodes();
    }

    /** Loads the episodes of the home page again. */
    public void reloadEpisodes() {
        if (viewModel != null) {
            // Results arrive through columnsData, which is observed in onActivityCreated.
            viewModel.loadColumns(homePage, 0, 0);
        }
    }

    public void setAppBarExpanded(boolean expanded) {
        // This is null before the views are bound. Passing false turns pull-to-refresh off.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(expanded);
        }
    }

    /** Shows the episodes starting on the day (-1, 0 or 1 from today) and marks its tab. */
    public void selectDay(int day) {
        this.day = day;
        TextView[] tabs = {viewYestoday, viewToday, viewTommorow};
        for (int i = 0; i < tabs.length; i++) {
            // Tab index is day + 1: −1 selects tab 0 (yesterday), 0 tab 1, and 1 tab 2. The
            // selected tab gets zjcommon_3c7cfc and the others zjcommon_a8acb0.
            tabs[i].setSelected(i == day + 1);
            tabs[i].setTextColor(getResources().getColor(i == day + 1 ? R.color.zjcommon_3c7cfc : R.color.zjcommon_a8acb0));
        }
        List<ColumnItemBean> shown = new ArrayList<>();
        // Both times are cut to local midnight before comparing. An episode at 23:30 today gives
        // daysBetween 0, and one at 00:10 tomorrow gives 1.
        long dayStart = startOfDay(System.currentTimeMillis());
        for (ColumnItemBean column : columns) {
            if (daysBetween(dayStart, startOfDay(column.startTime)) == day) {
                shown.add(column);
            }
        }
        // The list is replaced, not merged, and then fully redrawn.
        adapter.items = shown;
        adapter.notifyDataSetChanged();
    }

    public void onEpisodeClick(ColumnItemBean item) {
        // A start time still ahead means the episode has not begun. The tap goes to loadRemind,
        // and its answer returns through remindData.
        if (item.startTime > System.currentTimeMillis()) {
            viewModel.loadRemind(item.episodeId, item.id);
        } else {
            // An episode already begun opens a route carrying its course, episode id, video type
            // and start time.
            Router.getInstance().open(getContext(), "/zjvideo/" + item.keCourse + "/episode/" + item.episodeId
                    + "?videoType=" + item.videoType + "&startTime=" + item.startTime);
        }
    }

    public void onRemindChanged(RemindBean remind) {
        // Every column with the same episode id is updated. The adapter's items are these same
        // objects, so the redraw shows the new state.
        for (ColumnItemBean column : columns) {
            if (column.episodeId == remind.episodeId) {
                column.remind = remind.remind;
            }
        }
        adapter.notifyDataSetChanged();
        ToastUtils.showShort(remind.remind ? R.string.zjhome_video_remind_on : R.string.zjhome_video_remind_off);
    }

    /** The floating assistant of the exam direction; a tap opens its link. */
    public final void loadAssistant() {
        Map<String, String> params = new HashMap<>();
        // The home page is sent as examDirect.
        params.put("examDirect", String.valueOf(homePage));
        AssistantApi.getInstance().getAssistantEntrance("56", params)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<AssistantEntranceInfo>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<AssistantEntranceInfo> rsp) {
                        AssistantEntranceInfo info = rsp.getData();
                        // Missing data or a hidden entry hides the image, which also clears an
                        // assistant shown by an earlier response.
                        if (info == null || !info.isShow()) {
                            viewAssist.setVisibility(View.GONE);
                            return;
                        }
                        viewAssist.setVisibility(View.VISIBLE);
                        ImageLoader.with(viewAssist).load(info.getPicUrl()).into(viewAssist);
                        // The click handler captures this response's info, so a later response
                        // replaces the link.
                        viewAssist.setOnClickListener(v -> Router.getInstance().open(getContext(), info.getLink()));
                    }
                });
    }

    static long startOfDay(long time) {
        // Calendar.getInstance uses the device's default time zone, so day boundaries follow the
        // phone's local clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static long daysBetween(long fromDayStart, long toDayStart) {
        // Rounding instead of truncating absorbs days of 23 or 25 hours at daylight-saving
        // changes: 23 hours gives 0.958, which rounds to 1.
        return Math.round((toDayStart - fromDayStart) / 86400000.0);
    }

    /** The episodes of the day: title and start time, or the reminder state of one to come. */
    public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ColumnItemBean> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zjhome_video_episode_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ColumnItemBean item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.zjhome_video_episode_title)).setText(item.title);
            TextView state = holder.itemView.findViewById(R.id.zjhome_video_episode_state);
            // Uses the same test as onEpisodeClick, so a row shows the reminder state exactly for
            // episodes a tap would send to loadRemind.
            if (item.startTime > System.currentTimeMillis()) {
                state.setText(item.remind ? R.string.zjhome_video_reminded : R.string.zjhome_video_remind);
            } else {
                // An episode already begun shows its start time as 24-hour HH:mm.
                state.setText(DateFormat.format("HH:mm", item.startTime));
            }
            // The listener is set again on each bind, so a recycled row acts on its current item.
            holder.itemView.setOnClickListener(v -> onEpisodeClick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
