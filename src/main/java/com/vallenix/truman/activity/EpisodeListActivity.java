/*
 * Shows a user's episodes in three groups fetched through createRequest: live now (type 2, one
 * request of 20), coming live (type 1) and replays (type 3), the last two paged ten at a time.
 * onCreate wires up the title bar download panel, the per-row popup menu and the main adapter,
 * resets the loaded flags and starts the requests. Each first-page callback sets its flag and
 * calls refreshContent, which renders only once every needed group has answered. refreshContent
 * adds header views and hands either the coming-live or the replay list to the main adapter
 * through showLiveWaitTip or showReplayTip, which also drive paging. Download statuses come from
 * the local database and from broadcasts, and reach the adapter through a shared concurrent map.
 */
package com.vallenix.truman.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.uni.ui.profile.ProfileItem;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.data.EpisodeQQGroup;
import com.vallenix.truman.fragment.DownloadSelectFragment;
import com.vallenix.truman.table.EpisodeDownloadBean;
import com.vallenix.truman.ui.PopupMenu;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiCallback;
import unnamed.BackAndFinishDelegate;
import unnamed.BroadcastFilter;
import unnamed.DaoHelper;
import unnamed.DisfavorEpisodeTask;
import unnamed.DownloadStatusProvider;
import unnamed.EpisodeAdapter;
import unnamed.EpisodeApi;
import unnamed.EpisodeMenuHandler;
import unnamed.EpisodeMenuItem;
import unnamed.EpisodeMenuListener;
import unnamed.HttpTask;
import unnamed.LoadMoreListener;
import unnamed.MenuItemClickListener;
import unnamed.QQHelper;
import unnamed.QQSdkClient;
import unnamed.SelectionCallback;
import unnamed.ToastUtil;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

/**
 * Hooks such as readWaitOnlyFlag, createRequest, getMenuItems, loadMenuItems, supportsAsyncLoad,
 * isPolling, getFromType and getEmptyText are protected and return empty, false or null results in
 * this class, so what is fetched and offered comes from overrides.
 */
public class EpisodeListActivity extends BaseActivity {
    /**
     * Main list adapter. Its mode is set to 1 while it shows coming-live episodes and to 2 while
     * it shows replays, and item clicks and broadcast redraws branch on that mode.
     */
    protected EpisodeAdapter adapter;
    @ViewId(R.id.checked_right_view)
    View titleBarRightView;
    /**
     * Background lookup of download statuses for the replay list; cancelLoadTask cancels and
     * clears it before a new one starts and on destroy.
     */
    private AsyncTask replayLoadTask = null;
    @ViewId(R.id.episode_download_container)
    View downloadContainer;
    FragmentManager fragmentManager;
    DownloadSelectFragment downloadFragment;
    /**
     * True only while the download panel is visible; onBackPressed checks it to close the panel
     * instead of leaving the activity.
     */
    boolean downloadShown = false;
    private LayoutInflater inflater;
    private ViewGroup funcBar;
    private ListView currentLiveListView;
    protected View currentLiveView;
    private View liveWaitView;
    private View liveWaitTip;
    private View replayTip;
    /**
     * Popup menu offsets taken from dimension resources, converted and negated in onCreate, then
     * passed to every popup show call.
     */
    int popupXOffset = 0;
    int popupYOffset = 0;
    PopupMenu popupMenu;

    @ViewId(R.id.episode_main_wrapper)
    protected ViewGroup mainContainer;
    @ViewId(R.id.title_bar)
    public BackAndFinishBar titleBar;
    @ViewId(R.id.episode_list_view)
    public ListViewWithLoadMore listView;
    /**
     * Episode id to download status. The replay status task writes it on a background thread and
     * broadcasts write it too, while the adapter's status provider reads it on the UI thread, so a
     * concurrent map is used.
     */
    protected ConcurrentHashMap<Integer, Integer> episodeStatusMap = new ConcurrentHashMap<Integer, Integer>();
    protected EpisodeAdapter currentLiveAdapter;

    protected List<Episode> liveWaitList = new ArrayList<Episode>();
    public List<Episode> currentLiveList = new ArrayList<Episode>();
    public List<Episode> replayList = new ArrayList<Episode>();

    /**
     * When true, only coming-live episodes are requested and shown; the value comes from the
     * "ui.list.wait.only" intent extra.
     */
    protected boolean waitOnly = false;
    public EpisodeQQGroup qqGroup;

    /**
     * Set in onDestroy so that request callbacks arriving later make refreshContent return without
     * touching views.
     */
    private boolean destroyed;
    /**
     * Each loaded flag is set in its first page's onFinish, and refreshContent renders only when
     * all the flags it needs are true.
     */
    public boolean currentLiveLoaded = false;
    public boolean liveWaitLoaded = false;
    public boolean replayLoaded = false;
    /**
     * liveWaitOffset and replayOffset hold the total count reported by the latest page request and
     * are shown in the list tips; the offset of the next page comes from the list size instead.
     */
    int liveWaitOffset = 0;
    public int replayOffset = 0;
    /**
     * Set when a page returns fewer than 10 items, after which the tip methods turn load-more off.
     */
    boolean liveWaitFinished = false;
    public boolean replayFinished = false;

    /**
     * Reads the wait-only flag and always accepts here; an override returning false makes onCreate
     * show an illegal-call toast and finish before any view is set up.
     */
    protected boolean readWaitOnlyFlag() {
        waitOnly = getIntent().getBooleanExtra("ui.list.wait.only", false);
        return true;
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.episode_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!readWaitOnlyFlag()) {
            Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // This inflater builds the header views used by refreshContent and the tip methods.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        // The right view gets the download icon but stays hidden until refreshContent finds
        // replays.
        titleBarRightView.setBackgroundResource(R.drawable.download_cloud);
        titleBarRightView.setVisibility(View.GONE);
        titleBar.setDelegate(new BackAndFinishDelegate() {
            @Override
            public final void onFinishClick() {
                if (downloadFragment == null) {
                    ArrayList<Episode> episodeList = new ArrayList<Episode>();
                    episodeList.addAll(replayList);
                    downloadFragment = DownloadSelectFragment.newInstance(episodeList, getLiveFromType());
                    downloadFragment.selectionCallback = new SelectionCallback() {
                        @Override
                        public final void onClose() {
                            hideDownloadPanel();
                        }
                    };
                    downloadFragment.episodeApi = new EpisodeApi() {
                        @Override
                        public final HttpTask createRequest(int type, int offset, int count) {
                            return EpisodeListActivity.this.createRequest(3, offset, 10);
                        }
                    };
                    // fragmentManager is assigned only here, so hideDownloadPanel depends on the
                    // panel having been opened once; onBackPressed ensures this through
                    // downloadShown.
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.episode_download_container, downloadFragment);
                    transaction.hide(downloadFragment);
                    // commitAllowingStateLoss lets the transaction run even after the activity
                    // state has been saved.
                    transaction.commitAllowingStateLoss();
                }
                downloadShown = true;
                downloadContainer.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(downloadFragment);
                transaction.commitAllowingStateLoss();
                AnalyticsHelper.getInstance().onEvent(getBaseContext(), "mine_lecture_download");
            }
        });
        popupXOffset = ToastUtil.convertDimension((int) getResources().getDimension(R.dimen.episode_menu_xoff)) * -1;
        popupYOffset = ToastUtil.convertDimension((int) getResources().getDimension(R.dimen.episode_menu_yoff)) * -1;
        menuCallback = new EpisodeMenuHandler(this) {
            @Override
            public void onMenuClick(final View target, final int position) {
                if (loadTask != null) {
                    loadTask.cancel(true);
                    loadTask = null;
                }
                // The popup is created once and reused. The tapped row's position goes into its
                // tag, so the single item listener knows which row a choice belongs to. Clicking
                // while the popup is showing only dismisses it.
                if (popupMenu == null) {
                    popupMenu = new PopupMenu(EpisodeListActivity.this);
                    popupMenu.listener = new MenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(EpisodeMenuItem menuItem) {
                            int position = (Integer) popupMenu.tag;
                            onMenuItemSelected(position, menuItem);
                            popupMenu.dismiss();
                        }
                    };
                }
                if (popupMenu.isShowing()) {
                    popupMenu.dismiss();
                } else {
                    popupMenu.tag = position;
                    // When supportsAsyncLoad is true, loadMenuItems(position) runs off the UI
                    // thread and the popup shows in onPostExecute; otherwise the getMenuItems list
                    // is shown at once.
                    if (supportsAsyncLoad()) {
                        loadTask = new AsyncTask<Void, Void, List<EpisodeMenuItem>>() {
                            @Override
                            protected List<EpisodeMenuItem> doInBackground(Void... params) {
                                return loadMenuItems(position);
                            }

                            @Override
                            protected void onPostExecute(List<EpisodeMenuItem> menuItems) {
                                super.onPostExecute(menuItems);
                                popupMenu.setItems(menuItems);
                                popupMenu.show(target, popupXOffset, popupYOffset);
                            }
                        };
                        loadTask.execute();
                    } else {
                        popupMenu.setItems(getMenuItems());
                        popupMenu.show(target, popupXOffset, popupYOffset);
                    }
                }
            }
        };

        adapter = new EpisodeAdapter(getBaseContext());
        adapter.menuEnabled = isEpisodeMenuEnabled();
        adapter.statusProvider = new DownloadStatusProvider() {
            @Override
            public final int getStatus(int episodeId) {
                // Ids without an entry report 99. For example, an episode with no stored download
                // row shows 99, while one whose download-success broadcast has arrived shows 2.
                Integer status = episodeStatusMap != null ? episodeStatusMap.get(episodeId) : null;
                return status != null
                        ? status
                        : 99;
            }
        };
        adapter.menuListener = menuCallback;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Episode episode = (Episode) adapter.getItem(position);
                // A tap opens a replay only when the adapter is not in coming-live mode (1); in
                // mode 1 a tap does nothing here.
                if (1 != adapter.mode) {//区分直播和回放
                    ActivityNavigator.openReplay(episode.getId(), getLiveFromType());
                    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
                    Context context = getBaseContext();
                    analyticsHelper.onEvent(context, "replay");
                }
            }
        });
        refreshContent();
        // The loading dialog covers the wait when there is nothing to show yet; refreshContent
        // dismisses it once the needed loads have finished.
        if (isAllEmpty()) {
            contextDelegate.showDialog(LoadingDialog.class, null);
        }
        // The flags are reset before the requests below start, so the first refreshContent that
        // renders waits for every requested group. Load-more stays off until a tip method turns it
        // on.
        currentLiveLoaded = false;
        liveWaitLoaded = false;
        replayLoaded = false;
        listView.disableLoadMore();
        // In wait-only mode the live and replay requests are skipped, matching refreshContent's
        // gate, which then checks only liveWaitLoaded.
        if (!waitOnly) {
            loadLivePage();
            loadReplayPage(0);
        }
        loadLiveWaitPage(0);
        if (isPolling()) {
            onPollingStart();
        }
    }
    @Override
    public void onBackPressed() {
        if (downloadShown) {
            hideDownloadPanel();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        cancelLoadTask();
        if (null != loadTask) {
            if (!loadTask.isCancelled()) {
                loadTask.cancel(true);
            }
        }
    }
    protected void onLiveWaitClick() {

    }

    @Override
    public final BroadcastFilter createBroadcastFilter() {
        // Adds the download-success and material-success actions to the base filter, with this
        // activity as the receiver.
        return super.createBroadcastFilter().addAction("action.download.success", this)
                .addAction("action.download.material.succ", this);
    }
    @Override
    public final void onBroadcast(Intent intent) {
        String action = intent.getAction();
        boolean processed = true;
        if ("action.download.success".equals(action)) {
            int id = intent.getIntExtra("key.episode.id", 0);
            if (episodeStatusMap.containsKey(id)) {
                episodeStatusMap.remove(id);
            }
            episodeStatusMap.put(id, 2);
            if (2 == adapter.mode) {
                adapter.notifyDataSetChanged();
            }
        } else if ("action.download.material.succ".equals(action)) {
            if (2 == adapter.mode) {
                adapter.notifyDataSetChanged();
            }
        } else {
            processed = false;
        }
        if (!processed) {
            super.onBroadcast(intent);
        }
    }

    private EpisodeMenuListener menuCallback;

    public static class LoadingDialog extends FbProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.loading);
        }
    }

    /**
     * Linear search that returns the first episode with the given id, or null for a null list or
     * no match.
     */
    protected static Episode findEpisode(List<Episode> list, int episodeId) {
        if (list != null) {
            for (Episode episode : list) {
                if (episode.getId() == episodeId) {
                    return episode;
                }
            }
        }
        return null;
    }

    protected boolean isEpisodeMenuEnabled() {
        return true;
    }

    protected List<EpisodeMenuItem> getMenuItems() {
        return new ArrayList<EpisodeMenuItem>();
    }

    /**
     * Only menu type 2, cancelling a favourite, is handled: it starts a disfavor task for the row
     * and calls onDisfavorSuccess on its result, which here shows a toast. Other types are
     * ignored.
     */
    protected void onMenuItemSelected(final int position, EpisodeMenuItem menuItem) {
        switch (menuItem.type) {
            case 2:
                MobclickAgent.onEvent(this, "fb_episode_more_cancel_favorites");
                DisfavorEpisodeTask task = new DisfavorEpisodeTask(position) {
                    @Override
                    protected void onResult(Object result) {
                        super.onResult((Boolean) result);
                        onDisfavorSuccess(position);
                    }
                };
                task.call(this);
                break;
        }
    }

    protected void onDisfavorSuccess(int position) {
        ToastUtil.showToast(R.string.episode_disfavor_ok);
    }

    protected void initViews() {
    }

    public final void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Rebuilds the screen once loading is complete. Example gate: with waitOnly false, live and
     * coming-live loaded but replays pending, it returns; when the replay onFinish sets its flag
     * and calls this again, it renders. If all three lists are empty, the list is hidden behind
     * the empty tip.
     */
    protected void refreshContent() {
        if (destroyed) {
            return;
        }
        if (!(waitOnly ? liveWaitLoaded : (currentLiveLoaded && liveWaitLoaded && replayLoaded))) {
            return;
        }
        contextDelegate.dismissDialog(LoadingDialog.class);
        if (isAllEmpty()) {
            listView.setVisibility(View.GONE);
            ToastUtil.showEmptyTip(mainContainer, getEmptyText());
            return;
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        ToastUtil.hideEmptyTip(mainContainer);
        titleBarRightView.setVisibility(View.GONE);//取消下载的图标
        // Headers are cleared before being added again, so repeated calls rebuild the header set.
        adapter.clearHeaders();
        adapter.notifyDataSetChanged();
        if (isPolling()) {
            refreshFuncBar();
        }
        // Example: waitOnly false, with live-now and replays both empty, makes pageFinished true,
        // so the coming-live list fills the main adapter. Otherwise the live-now and coming-live
        // headers are added and replays go into the main adapter.
        boolean pageFinished = waitOnly || (isEmptyList(currentLiveList) && isEmptyList(replayList));
        if (pageFinished) {
            showLiveWaitTip();
        } else {
            if (!isEmptyList(currentLiveList) && !isEmptyList(currentLiveList)) {
                // The live-now header, holding its own ListView and a mode-1 adapter, is built
                // once and reused; later calls only replace its items.
                if (null == currentLiveView) {
                    currentLiveView = inflater.inflate(R.layout.episode_area_curr_live, null);
                    currentLiveListView = (ListView) currentLiveView.findViewById(R.id.episode_curr_live_list);
                    currentLiveAdapter = new EpisodeAdapter(getBaseContext(), 1);
                    currentLiveAdapter.menuEnabled = isEpisodeMenuEnabled();
                    currentLiveAdapter.menuListener = menuCallback;
                    currentLiveListView.setAdapter(currentLiveAdapter);
                    currentLiveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Episode episode = (Episode) currentLiveAdapter.getItem(position);
                            openEpisode(episode, getLiveFromType());
                            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
                            Context context = getBaseContext();
                            analyticsHelper.onEvent(context, "live");
                            analyticsHelper.onEvent(getBaseContext(), "episode_list_live");//点击直播中的课程
                        }
                    });
                }

                currentLiveAdapter.setItems(currentLiveList);
                currentLiveAdapter.notifyDataSetChanged();
                addHeaderView(currentLiveView);
            }
            // The coming-live header is inflated again on each call. Its click calls the
            // onLiveWaitClick hook, empty here, and logs an event.
            if (!isEmptyList(liveWaitList)) {
                liveWaitView = inflater.inflate(R.layout.episode_area_live_wait, null);
                liveWaitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        List<Episode> waitList = new ArrayList<Episode>();
                        waitList.addAll(liveWaitList);
                        onLiveWaitClick();

                        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
                        analyticsHelper.onEvent(EpisodeListActivity.this, "episode_list_live_coming"); //点击即将直播
                    }
                });
                addHeaderView(liveWaitView);
            }
            if (!isEmptyList(replayList)) {
                titleBarRightView.setVisibility(View.VISIBLE);
                showReplayTip();
            }
        }
    }

    protected String getEmptyText() {
        return "";
    }

    protected final boolean isAllEmpty() {
        return isEmptyList(currentLiveList) && isEmptyList(replayList) && isEmptyList(liveWaitList);
    }
    /**
     * Puts a function bar at header position 0 when qqGroup is known. The layout is picked on
     * first inflation: the PC-code layout when tagging is off and there is no QQ group id,
     * otherwise the full bar. Later calls reuse it, and removing it before inserting keeps a
     * single copy at the top.
     */
    public final void refreshFuncBar() {
        if (null == qqGroup) {
            return;
        }
        if (null == funcBar) {
            if (!qqGroup.isEnabledTag() && (null == qqGroup.getQqGroup() || null == qqGroup.getQqGroup().getQqGroupId())) {
                funcBar = (ViewGroup) getLayoutInflater().inflate(R.layout.lecture_episode_list_func_pc_code, null);
            } else {
                funcBar = (ViewGroup) getLayoutInflater().inflate(R.layout.lecture_episode_list_func_bar, null);
            }
        }

        adapter.removeHeader(funcBar);
        // This test is the opposite of the layout choice above, so each branch finds the views of
        // the layout picked, as long as qqGroup has not changed since inflation.
        if (qqGroup.isEnabledTag() || (null != qqGroup.getQqGroup() && null != qqGroup.getQqGroup().getQqGroupId())) {
            funcBar.findViewById(R.id.func_bar_pc_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MobclickAgent.onEvent(EpisodeListActivity.this, "fb_episode_number");
                    copyPcCode();
                }
            });
            ViewGroup tagLayout = (ViewGroup) funcBar.findViewById(R.id.func_bar_tag);
            if (qqGroup.isEnabledTag()) {
                tagLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        MobclickAgent.onEvent(EpisodeListActivity.this, "fb_tag_lecture");
                        onTagClick();
                    }
                });
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            View qqGroupDiv = funcBar.findViewById(R.id.func_bar_qq_group_divider);
            ViewGroup qqGroupLayout = (ViewGroup) funcBar.findViewById(R.id.func_bar_qq_group);
            // The QQ group row and its divider show only when a group id exists. Tapping the row
            // joins through the QQ SDK with the group's Android key, or shows a toast when QQ is
            // not installed. The help icon opens the join-help screen with the group id.
            boolean enableQQGroup = qqGroup != null && qqGroup.getQqGroup() != null && qqGroup.getQqGroup().getQqGroupId() != null;
            if (enableQQGroup) {
                View helpView = qqGroupLayout.findViewById(R.id.func_bar_qq_group_help);
                helpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        String number = qqGroup.getQqGroup().getQqGroupId();
                        Intent intent = new Intent(EpisodeListActivity.this, EpisodeJoinQQGroupHelpActivity.class);
                        intent.putExtra("qq.number", number);
                        ActivityNavigator.startActivity(EpisodeListActivity.this, intent, true);
                    }
                });
                qqGroupLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        QQHelper.getInstance();
                        Activity activity = EpisodeListActivity.this;
                        String androidKey = qqGroup.getQqGroup().getAndroidKey();
                        MobclickAgent.onEvent(activity, "lecture_join_qq_group");
                        if (!QQHelper.isQQInstalled(activity)) {
                            ToastUtil.showToastText(activity.getString(R.string.episode_qq_not_installed));
                        } else {
                            QQSdkClient.create("YOUR_QQ_APP_ID", activity).joinGroup(activity, androidKey);
                        }
                    }
                });
                qqGroupLayout.setVisibility(View.VISIBLE);
                qqGroupDiv.setVisibility(View.VISIBLE);
            } else {
                qqGroupLayout.setVisibility(View.GONE);
                qqGroupDiv.setVisibility(View.GONE);
            }


        } else {
            // PC-code layout: it shows the code, and both the help icon and the whole bar open the
            // PC code screen.
            TextView pcCodeText = (TextView) funcBar.findViewById(R.id.pc_code);
            ImageView helpView = (ImageView) funcBar.findViewById(R.id.btn_pc_code_help);
            pcCodeText.setText(qqGroup.getCode());
            helpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MobclickAgent.onEvent(EpisodeListActivity.this, "fb_episode_number");
                    copyPcCode();
                }
            });

            funcBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MobclickAgent.onEvent(EpisodeListActivity.this, "fb_episode_number");
                    copyPcCode();
                }
            });
        }
        adapter.insertHeader(0, funcBar);
        adapter.notifyDataSetChanged();
    }

    public void openEpisode(Episode ep, String fromType) {
        ActivityNavigator.openLiveEpisode(contextDelegate.getActivity(), ep.getId(), false, fromType);
    }

    /**
     * Each header added here is followed by a redraw so the list shows it right away.
     */
    private void addHeaderView(View v) {
        adapter.addHeader(v);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when qqGroup has not been set.
     */
    protected final void copyPcCode() {
        if (null != qqGroup) {
            ActivityNavigator.showPcCode(EpisodeListActivity.this, qqGroup.getCode());
        }
    }

    protected void onTagClick() {
    }

    /**
     * Puts the replay list into the main adapter (mode 2) under a tip header showing the total
     * count; the tip is inflated once. Load-more asks for the next page at offset
     * replayList.size(), so after two pages of 10 the request uses offset 20. Each call then
     * restarts the download status lookup.
     */
    public final void showReplayTip() {
        if (isEmptyList(replayList)) {
            return;
        }
        String tip = getString(R.string.episode_replay_tip, replayOffset);
        if (null == replayTip) {
            replayTip = inflater.inflate(R.layout.episode_area_list_tip, null);
            addHeaderView(replayTip);
        }
        ProfileItem numberItem = (ProfileItem) replayTip.findViewById(R.id.episode_list_number);
        numberItem.setName(tip);

        if (replayFinished) {
            listView.disableLoadMore();
        } else {
            listView.setLoading(false);
            listView.setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listView.setLoading(true);
                    loadReplayPage(replayList.size());
                }
            });
        }
        adapter.clearItems();
        adapter.mode = 2;
        adapter.setItems(replayList);
        final List<Episode> list = replayList;
        // The earlier lookup is cancelled so only the latest list's statuses are written.
        cancelLoadTask();
        if (!isEmptyList(list)) {
            // Reads the download status of the listed episodes from the local database
            replayLoadTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    try {
                        // Composite ids built from the user and each episode id match the "_id"
                        // column, so one IN query returns all stored rows. The map is cleared only
                        // after the query returns, so a not-logged-in user or an SQL failure is
                        // printed and the earlier statuses are kept. The redraw is posted to the
                        // UI thread because this runs in the background.
                        int userId = UserPrefs.getInstance().getUserId();
                        RuntimeExceptionDao<EpisodeDownloadBean, String> dao = DaoHelper.getDao(EpisodeDownloadBean.class);
                        List<String> idList = new ArrayList<String>();
                        for (Episode episode : list) {
                            idList.add(EpisodeDownloadBean.composeUniqueId(userId, episode.getId()));
                        }
                        List<EpisodeDownloadBean> beans = dao.queryBuilder().where().in("_id", idList).query();
                        episodeStatusMap.clear();
                        for (EpisodeDownloadBean bean : beans) {
                            episodeStatusMap.put(bean.getEpisodeId(), bean.getStatus());
                        }
                        ActivityHolder.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } catch (UserNotLoggedInException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            replayLoadTask.execute();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Works like showReplayTip for the coming-live list in mode 1, without a download status
     * lookup.
     */
    final void showLiveWaitTip() {
        if (isEmptyList(liveWaitList)) {
            return;
        }
        String tip = getString(R.string.episode_live_wait_number_tip, liveWaitOffset);
        if (null == liveWaitTip) {
            liveWaitTip = inflater.inflate(R.layout.episode_area_list_tip, null);
            addHeaderView(liveWaitTip);
        }
        ProfileItem numberItem = (ProfileItem) liveWaitTip.findViewById(R.id.episode_list_number);
        numberItem.setName(tip);

        if (liveWaitFinished) {
            listView.disableLoadMore();
        } else {
            listView.setLoading(false);
            listView.setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    listView.setLoading(true);
                    loadLiveWaitPage(liveWaitList.size());
                }
            });
        }
        adapter.clearItems();
        adapter.mode = 1;
        adapter.setItems(liveWaitList);
        adapter.notifyDataSetChanged();
    }

    protected boolean supportsAsyncLoad() {
        return false;
    }

    protected List<EpisodeMenuItem> loadMenuItems(int position) {
        return new ArrayList<EpisodeMenuItem>();
    }

    /**
     * Requests 10 replays from the offset. onSuccess appends them, keeps the total and marks
     * paging finished when fewer than 10 arrive. With a total of 23, pages at 0, 10 and 20 return
     * 10, 10 and 3, and paging finishes after the third. With exactly 20, a third request at 20
     * returns 0 and only then finishes. Only the first page sets replayLoaded and goes through
     * refreshContent; later pages refresh the tip and items through showReplayTip.
     */
    public void loadReplayPage(final int offset) {
        final boolean firstPage = offset == 0;
        final HttpTask request = createRequest(3, offset, 10);
        request.callback = new ApiCallback() {
            @Override
            public final void onSuccess(Object result) {
                List<Episode> episodes = (List<Episode>) result;
                replayList.addAll(episodes);
                replayOffset = request.total;
                if (episodes.size() < 10) {
                    replayFinished = true;
                }
            }

            @Override
            public final void onFinish() {
                super.onFinish();
                if (firstPage) {
                    replayLoaded = true;
                    refreshContent();
                } else {
                    showReplayTip();
                }
            }
        };
        request.call(this);
    }

    /**
     * Same paging as loadReplayPage for coming-live episodes (type 1), feeding liveWaitList and
     * showLiveWaitTip.
     */
    public void loadLiveWaitPage(final int offset) {
        final boolean firstPage = offset == 0;
        final HttpTask request = createRequest(1, offset, 10);
        request.callback = new ApiCallback() {
            @Override
            public final void onSuccess(Object result) {
                List<Episode> episodes = (List<Episode>) result;
                liveWaitList.addAll(episodes);
                liveWaitOffset = request.total;
                if (episodes.size() < 10) {
                    liveWaitFinished = true;
                }
            }

            @Override
            public final void onFinish() {
                super.onFinish();
                if (firstPage) {
                    liveWaitLoaded = true;
                    refreshContent();
                } else {
                    showLiveWaitTip();
                }
            }
        };
        request.call(this);
    }

    /**
     * One request for up to 20 live-now episodes with no paging; currentLiveLoaded is set in
     * onFinish, not onSuccess, so the render gate depends on the request completing rather than on
     * any episodes arriving.
     */
    public void loadLivePage() {
        final HttpTask request = createRequest(2, 0, 20);
        request.callback = new ApiCallback() {
            @Override
            public final void onSuccess(Object result) {
                currentLiveList.addAll((List<Episode>) result);
            }

            @Override
            public final void onFinish() {
                super.onFinish();
                currentLiveLoaded = true;
                refreshContent();
            }

        };
        request.call(this);
    }

    protected boolean isPolling() {
        return false;
    }

    protected void onPollingStart() {
    }

    AsyncTask<Void, Void, List<EpisodeMenuItem>> loadTask;

    /**
     * Returns null here, while each load method sets a callback on the returned request at once,
     * so a subclass has to return a request for types 1, 2 and 3.
     */
    protected HttpTask createRequest(final int type, final int offset, final int count) {
        return null;
    }

    /**
     * A null list counts as empty, just like a list of size zero.
     */
    private static boolean isEmptyList(List<Episode> list) {
        return null == list || 0 == list.size();
    }

    protected String getFromType() {
        return "from.normal";
    }

    /**
     * Maps the list's origin to a live origin: "from.interview" becomes "from.interview.live",
     * "from.favorite" stays "from.favorite", and anything else, "from.normal" included, becomes
     * "from.normal.live".
     */
    final String getLiveFromType() {
        String fromType = getFromType();
        return fromType.equals("from.interview")
                ? "from.interview.live"
                : fromType.equals("from.favorite")
                ? "from.favorite"
                : "from.normal.live";
    }

    private void cancelLoadTask() {
        if (null != replayLoadTask) {
            replayLoadTask.cancel(true);
            replayLoadTask = null;
        }
    }

    /**
     * Hides the panel but keeps the fragment added, so the next title bar click only shows it
     * again; the panel must have been opened once, because fragmentManager is set there.
     */
    final void hideDownloadPanel() {
        downloadShown = false;
        downloadContainer.setVisibility(View.GONE);
        final FragmentTransaction btrx = fragmentManager.beginTransaction();
        btrx.hide(downloadFragment);
        btrx.commitAllowingStateLoss();
    }
}
