/*
 * Shows the logged-in user's unfinished episode downloads and keeps the list in step with the
 * download service. onResume reads the user's rows with status 1 or 0, newest ctime first, and
 * gives each a display status from the task manager. It then registers a local broadcast receiver
 * that adds, updates or removes items as the service reports changes; onPause unregisters it. Row
 * buttons, the context menu and the edit bar act through startEpisode, pauseEpisode and
 * deleteEpisode, which call ActivityHolder and then patch items. Every change ends in refreshList,
 * which redraws the adapter and sets the empty view, edit bar and button labels from
 * selectedCount.
 */
package com.vallenix.truman.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.table.EpisodeDownloadBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityHolder;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;
import unnamed.EmptyListListener;
import unnamed.DownloadConfig;
import unnamed.DaoHelper;
import unnamed.MaterialFileException;
import unnamed.PathResolver;
import unnamed.DownloadTaskManager;
import unnamed.DownloadTask;
import unnamed.EpisodeAdapter;
import unnamed.EpisodeActionListener;
import unnamed.EpisodeItem;
import unnamed.LocalBroadcastHelper;
import unnamed.StatsLifecycle;

/**
 * 下载任务列表
 */
public class DownloadActiveFragment extends BaseFragment {

    /**
     * Menu item ids are used both when building the context menu and when dispatching in
     * onContextItemSelected, so they must stay distinct.
     */
    private static final int MENU_GROUP_ID_START = 3;
    private static final int MENU_GROUP_ID_PAUSE = 4;
    private static final int MENU_GROUP_ID_DELETE = 5;

    /** Load more view */
    @ViewId(R.id.list_load_more)
    ListViewWithLoadMore listView;

    /**
     * 对应的数据库操作对象
     */
    RuntimeExceptionDao<EpisodeDownloadBean, Integer> dao;

    /**
     * Created in onActivityCreated; refreshList hands it the current items each time because
     * onResume replaces the items list with a new instance.
     */
    EpisodeAdapter adapter;

    /**
     * 列表数据
     */
    CopyOnWriteArrayList<EpisodeItem> items;

    /** Edit mode */
    public boolean editMode;

    /** 批量删除后列表为空时执行的操作 */
    public EmptyListListener emptyListener;

    /** Edit bar */
    @ViewId(R.id.edit_delete_bar)
    private ViewGroup editBar;

    @ViewId(R.id.edit_delete_btn)
    private TextView editDeleteView;

    @ViewId(R.id.edit_delete_select)
    private TextView editSelectView;

    /**
     * Time of the last redraw, used by refreshList to throttle redraws that are not forced.
     */
    private long lastRefreshTime;

    /**
     * Number of items whose selected flag is true. It is kept in step by hand on every toggle, on
     * select-all, on removal of a selected item, and it is reset to 0 in onResume.
     */
    int selectedCount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsLifecycle.log();
        // Fetched once and reused by the onResume query and by the per-episode lookups in the
        // receiver and updateItemStatus.
        dao = DaoHelper.getDao(EpisodeDownloadBean.class);
    }

    @Override
    protected final View createView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_list, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Row button callbacks route to the same start, pause and delete methods the context menu
        // uses.
        adapter = new EpisodeAdapter(getActivity(), new EpisodeActionListener() {

            @Override
            public final void onStart(int episodeId) {
                startEpisode(episodeId);
                MobclickAgent.onEvent(getActivity(), "download_active_click_start");
            }

            @Override
            public final void onPause(int episodeId) {
                pauseEpisode(episodeId);
                MobclickAgent.onEvent(getActivity(), "download_active_click_pause");
            }

            @Override
            public final void delete(int episodeId) {
                deleteEpisode(episodeId);
            }
        });
        // The adapter copies editMode once here, so editMode must be set before this runs; later
        // changes to the field reach neither the adapter nor the listeners chosen below.
        adapter.editMode = editMode;
        // Empty list so the adapter has data before onResume loads the real rows.
        items = new CopyOnWriteArrayList<EpisodeItem>();
        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setLoading(false);
        listView.setAllLoaded();
        // In edit mode a tap flips one row's selection and moves selectedCount by one; selecting 2
        // of 3 rows leaves the count at 2, and the delete label shows that number.
        if (editMode) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    EpisodeItem item =
                            (EpisodeItem) adapter.getItem(position);
                    if (item.selected) {
                        selectedCount--;
                        item.selected = false;
                    } else {
                        selectedCount++;
                        item.selected = true;
                    }
                    refreshList(true);
                }
            });
        }
        // The long-press menu exists only outside edit mode.
        if (!editMode) {
            listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View view,
                        ContextMenu.ContextMenuInfo menuInfo) {
                    int pos = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
                    EpisodeItem item = (EpisodeItem) listView.getItemAtPosition(pos);
                    // Status 1 or 3 offers pause, status 0 offers start, and any other status
                    // offers neither. Delete is always added with order 1, so it sorts after the
                    // state item.
                    if (1 == item.getStatus() || 3 == item.getStatus()) {
                        menu.add(ContextMenu.NONE, MENU_GROUP_ID_PAUSE, ContextMenu.NONE,
                                R.string.menu_item_download_pause);
                    } else if (item.getStatus() == 0) {
                        menu.add(ContextMenu.NONE, MENU_GROUP_ID_START, ContextMenu.NONE,
                                R.string.menu_item_download_start);
                    }
                    menu.add(ContextMenu.NONE, MENU_GROUP_ID_DELETE, 1,
                            R.string.menu_item_delete);
                }
            });
        }

        editSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "fb_offline_downloading_edit_all");
                // If every item is already selected, the click clears all; otherwise it selects
                // all. With 2 of 5 selected, one click gives a count of 5 and a second click gives
                // 0.
                boolean selected = selectedCount != items.size();
                selectedCount = selected ? items.size() : 0;
                for (EpisodeItem item : items) {
                    item.selected = selected;
                }
                refreshList(true);
            }
        });

        editDeleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "fb_offline_downloading_edit_all_delete");
                // The CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop
                // does not throw and every item present at the start is visited.
                for (EpisodeItem item : items) {
                    if (item.selected) {
                        selectedCount--;
                        items.remove(item);
                        ActivityHolder.getInstance().delete(item.getEpisodeId());
                    }
                }
                refreshList(true);
                // The listener fires only when a batch delete leaves the list empty.
                if (items.size() == 0 && emptyListener != null) {
                    emptyListener.onEmpty();
                }
            }
        });
    }

    // 下载服务回调
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A missing episode id extra reads as 0.
            final int episodeId = intent.getIntExtra("key.episode.id", 0);
            // Progress broadcasts are frequent, so only the other actions are logged.
            if (!"action.download.progress".equals(action)) {
                String.format("downloadReceiver action:%s, episodeId:%s",
                        action, episodeId);
                StatsLifecycle.log();
            }

            // A newly added download is read from the database, shown with status 3 at the top of
            // the list, and any open context menu is closed.
            if (action.equals("action.download.add")) {
                EpisodeDownloadBean item = DaoHelper.queryEpisode(dao, episodeId);
                item.setStatus(3);
                items.add(0, new EpisodeItem(item));
                getActivity().closeContextMenu();
            } else if (action.equals("action.download.error")) {
                updateItemStatus(episodeId, 0);
                return;
            } else if (action.equals("action.download.progress")) {
                final long progress = intent.getLongExtra("key.episode.download.downloadedBytes", 0);
                float speed = intent.getFloatExtra("key.episode.download.speed", 0);
                for (EpisodeItem item : items) {
                    if (item.getEpisodeId() == episodeId) {
                        item.downloadedBytes = progress;
                        item.speed = speed;
                        refreshList(false);
                        break;
                    }
                }
                return;
            } else if (action.equals("action.download.success")) {
                MobclickAgent.onEvent(getActivity(), "fb_episode_download_done");
                for (EpisodeItem item : items) {
                    if (item.getEpisodeId() == episodeId) {
                        getActivity().closeContextMenu();
                        if (item.selected) {
                            selectedCount--;
                        }
                        items.remove(item);
                        refreshList(true);
                        break;
                    }
                }
                return;
            } else if (action.equals("action.download.stop")) {
                updateItemStatus(episodeId, 0);
                return;
            } else if (action.equals("action.download.wait")) {
                updateItemStatus(episodeId, 3);
                return;
            } else if (action.equals("action.download.start")) {
                updateItemStatus(episodeId, 1);
                return;
            } else if (action.equals("action.download.delete")) {
                // Every matching item is removed, with no break. Control then falls through to the
                // shared forced redraw at the end, as it does for add.
                for (EpisodeItem item : items) {
                    if (item.getEpisodeId() == episodeId) {
                        if (item.selected) {
                            selectedCount--;
                        }
                        items.remove(item);
                    }
                }
            } else {
                // Unknown actions skip the redraw.
                return;
            }
            refreshList(true);
        }
    };

    /**
     * Changes only the first matching item and clears its speed. When the new status is 1, it
     * reloads the meta and keynote meta info for that episode from the database.
     */
    private void updateItemStatus(int episodeId, int status) {
        for (EpisodeItem item : items) {
            if (item.getEpisodeId() == episodeId) {
                item.setStatus(status);
                item.speed = 0;
                if (1 == item.getStatus()) {
                    EpisodeDownloadBean dbItem = DaoHelper.queryEpisode(dao, episodeId);
                    item.setMeta(dbItem.getMeta());
                    item.setKeynoteMetaInfo(dbItem.getKeynoteMetaInfo());
                }
                refreshList(true);
                break;
            }
        }
    }

    /**
     * Asks ActivityHolder to delete the episode, then removes the first matching item right away
     * rather than waiting for the delete broadcast.
     */
    private void deleteEpisode(final int episodeId) {
        String.format("delete episodeId:%d", episodeId);
        StatsLifecycle.log();
        ActivityHolder.getInstance().delete(episodeId);
        for (EpisodeItem item : items) {
            if (item.getEpisodeId() == episodeId) {
                items.remove(item);
                refreshList(true);
                break;
            }
        }
    }

    /**
     * Marks every matching item as status 0 locally, before any broadcast arrives from the
     * service.
     */
    final void pauseEpisode(final int episodeId) {
        String.format("pause episodeId:%d", episodeId);
        StatsLifecycle.log();
        ActivityHolder.getInstance().pause(episodeId);
        for (EpisodeItem item : items) {
            if (item.getEpisodeId() == episodeId) {
                item.setStatus(0);
                refreshList(true);
            }
        }
    }

    /**
     * Marks every matching item as status 1 locally, before any broadcast arrives from the
     * service.
     */
    final void startEpisode(final int episodeId) {
        String.format("start episodeId:%d", episodeId);
        StatsLifecycle.log();
        ActivityHolder.getInstance().start(episodeId);

        for (EpisodeItem item : items) {
            if (item.getEpisodeId() == episodeId) {
                item.setStatus(1);
                refreshList(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsLifecycle.log();
        // The list is rebuilt from the database on every resume, so state that changed while
        // paused is picked up.
        final QueryBuilder<EpisodeDownloadBean, Integer> queryBuilder = dao.queryBuilder();
        // Initialize status list.
        final List<Integer> status = new ArrayList<Integer>();
        // Only rows stored with status 1 or 0 are loaded.
        status.add(1);
        status.add(0);
        // A fresh list and a zero count drop any selection from before the pause.
        items = new CopyOnWriteArrayList<EpisodeItem>();
        selectedCount = 0;
        // Load data
        try {
            final int uid = UserPrefs.getInstance().getUserId();
            // Rows are filtered to the current uid and sorted by ctime descending.
            final List<EpisodeDownloadBean> values = queryBuilder.orderBy(
                    "ctime", false)
                    .where().eq("uid", uid)
                    .and().in("status", status).query();
            for (EpisodeDownloadBean item : values) {
                PathResolver resolver = new PathResolver(item.getEpisodeId());
                // A checkFiles failure is only printed. The item is still listed, with
                // downloadedBytes taken from the resolver.
                try {
                    resolver.checkFiles();
                } catch (MaterialFileException e) {
                    e.printStackTrace();
                }

                DownloadTaskManager taskManager = DownloadTaskManager.getInstance();
                int status2;
                // A stored status of 0 stays 0. A stored 1 shows as 1 only when the task manager
                // holds a task for that id in state 2, and as 3 otherwise; a row stored as 1 with
                // no live task therefore shows as 3.
                if (item.getStatus() == 0) {
                    status2 = 0;
                } else {
                    // A running task counts as downloading, anything else as waiting
                    DownloadTask task = taskManager.tasks.get(item.getEpisodeId());
                    if (task != null && 2 == task.state) {
                        status2 = 1;
                    } else {
                        status2 = 3;
                    }
                }
                String.format("Load data epsodeId:%d, status:%d",
                        item.getEpisodeId(), status2);
                StatsLifecycle.log();
                item.setStatus(status2);
                EpisodeItem episodeItem = new EpisodeItem(item);
                episodeItem.downloadedBytes = resolver.downloadedBytes;
                items.add(episodeItem);
            }
        } catch (SQLException exception) {
            exception.printStackTrace();
        } catch (UserNotLoggedInException e) {
            e.printStackTrace();
        }
        refreshList(true);

        // The receiver is registered after the load so that broadcasts patch the freshly built
        // list. It is paired with the unregister in onPause.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("action.download.add");
        filter.addAction("action.download.wait");
        filter.addAction("action.download.start");
        filter.addAction("action.download.progress");
        filter.addAction("action.download.error");
        filter.addAction("action.download.success");
        filter.addAction("action.download.stop");
        filter.addAction("action.download.delete");
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver(downloadReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsLifecycle.log();
        LocalBroadcastHelper.getInstance(getActivity()).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();
        final AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Guards against a list that shrank between opening the menu and choosing an item.
        if (adapterMenuInfo.position < listView.getCount()) {
            final int episodeId = ((EpisodeItem)
                    listView.getItemAtPosition(adapterMenuInfo.position)).getEpisodeId();
            switch (item.getItemId()) {
                case MENU_GROUP_ID_START:
                    MobclickAgent.onEvent(getActivity(), "fb_offline_downloading_cancel_pause");
                    startEpisode(episodeId);
                    return true;
                case MENU_GROUP_ID_PAUSE:
                    MobclickAgent.onEvent(getActivity(), "fb_offline_downloading_pause");
                    pauseEpisode(episodeId);
                    return true;
                case MENU_GROUP_ID_DELETE:
                    MobclickAgent.onEvent(getActivity(), "fb_offline_downloading_delete");
                    deleteEpisode(episodeId);
                    return true;
                // Unknown ids are logged, and false is returned so the event is not treated as
                // handled.
                default:
                    String.format("Illegal menu item id: %d", item.getItemId());
                    StatsLifecycle.log();
                    break;
            }
        }
        return false;
    }

    /**
     * force skips the throttle. Otherwise a call coming less than REFRESH_INTERVAL ms after the
     * last redraw does nothing, and the next allowed redraw shows the latest values.
     */
    private void refreshList(boolean force) {
        final long time = System.currentTimeMillis();
        if (force || time - lastRefreshTime > DownloadConfig.REFRESH_INTERVAL) {
            lastRefreshTime = time;
            // An empty list shows the empty view and hides the edit bar whatever the mode.
            if (items.size() == 0) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                showEmptyView(getResources().getString(R.string.download_active_no_data));
                editBar.setVisibility(View.GONE);
            } else {
                hideEmptyView();
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // The bar is only ever shown in edit mode; outside it, visibility is left as it
                // was.
                if (editMode) {
                    editBar.setVisibility(View.VISIBLE);
                }
            }

            // Delete is disabled at zero selected; otherwise its label carries the count, for
            // example 3 when three rows are selected.
            if (selectedCount == 0) {
                editDeleteView.setEnabled(false);
                editDeleteView.setText(R.string.delete);
            } else {
                editDeleteView.setEnabled(true);
                editDeleteView.setText(getString(R.string.delete_num, selectedCount));
            }

            // Compares against the adapter's selectable count rather than items.size(), and picks
            // the select-all or select-none label to match.
            if (selectedCount == adapter.getSelectableCount()) {
                editSelectView.setText(R.string.select_none);
            } else {
                editSelectView.setText(R.string.select_all);
            }
        }
    }
}
