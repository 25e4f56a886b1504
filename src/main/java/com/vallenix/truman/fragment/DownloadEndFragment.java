/*
 * Lists the current user's download rows whose status is 2 as episodes, newest first, and lets the
 * user open, delete or batch-delete them. onActivityCreated builds the shared list, hands it to
 * the adapter and wires the click, context-menu and edit-bar handlers. Each change to the list or
 * to selectedCount is followed by updateViews, which redraws the adapter, the empty tip and the
 * edit bar. A local broadcast receiver, registered in onStart and removed in onDestroy, adds newly
 * finished downloads and drops deleted ones. editMode must be set before onActivityCreated,
 * because that is where it is copied to the adapter and where it decides whether the context menu
 * is installed.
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.DaoHelper;
import unnamed.EmptyListListener;
import unnamed.EpisodeAdapter;
import unnamed.EpisodeItem;
import unnamed.LocalBroadcastHelper;
import unnamed.StatsLifecycle;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

public class DownloadEndFragment extends BaseFragment {

    @ViewId(R.id.list_load_more)
    private ListViewWithLoadMore listView;

    @ViewId(R.id.edit_delete_bar)
    private ViewGroup editBar;
    @ViewId(R.id.edit_delete_btn)
    private TextView editDeleteView;

    @ViewId(R.id.edit_delete_select)
    private TextView editSelectView;

    /**
     * Shared by the handlers, the receiver and the adapter; the copy-on-write list lets the loops
     * below call remove on the list they are iterating without a ConcurrentModificationException,
     * each loop walking the snapshot taken when it began.
     */
    CopyOnWriteArrayList<EpisodeItem> episodes;
    private EpisodeAdapter adapter;

    public boolean editMode = false;
    /**
     * Number of episodes whose selected flag is true; the click, select-all, delete and broadcast
     * handlers keep it in step by hand rather than recounting.
     */
    int selectedCount;

    public EmptyListListener emptyListener;

    /**
     * Obtained in onCreate, before onActivityCreated calls loadEpisodes, which needs it.
     */
    RuntimeExceptionDao<EpisodeDownloadBean, Integer> downloadDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsLifecycle.log();
        downloadDao = DaoHelper.getDao(EpisodeDownloadBean.class);
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatsLifecycle.log();
        episodes = new CopyOnWriteArrayList<EpisodeItem>();
        adapter = new EpisodeAdapter(getActivity());
        // The adapter gets the value of the flag at this point; changing editMode afterwards does
        // not reach the adapter from this class.
        adapter.editMode = editMode;
        adapter.setEpisodes(episodes);
        listView.setAdapter(adapter);
        // No paging here: the whole list comes from one query, so load-more is switched off at
        // once.
        listView.setLoading(false);
        listView.setLoadFinished();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EpisodeItem episode = episodes.get(position);
                // In edit mode a tap toggles the row's selection and moves the count by one
                // instead of opening the episode.
                if (editMode) {
                    if (episode.selected) {
                        selectedCount--;
                        episode.selected = false;
                    } else {
                        selectedCount++;
                        episode.selected = true;
                    }
                    updateViews();
                } else {
                    ActivityNavigator.openOfflineEpisode(episode.getEpisodeId(), episode.getFrom());
                    MobclickAgent.onEvent(getActivity(), "fb_offline_play");
                }
            }
        });
        // The context menu, with id 1 for open and id 2 for delete, is attached only when editMode
        // is false at this point; onContextItemSelected handles these ids.
        if (!editMode) {
            listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add(0, 1, 0, R.string.menu_item_open);
                    menu.add(0, 2, 1, R.string.menu_item_delete);
                }
            });
        }
        editSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 5 episodes and 2 selected, 2 != 5, so all five become selected and
                // the count is 5; a second tap finds 5 == 5, clears them all and sets the count to
                // 0.
                boolean selectAll = selectedCount != episodes.size();
                selectedCount = selectAll ? episodes.size() : 0;
                for (EpisodeItem episode : episodes) {
                    episode.selected = selectAll;
                }
                MobclickAgent.onEvent(getActivity(), "fb_offline_downloaded_edit_all");
                updateViews();
            }
        });
        editDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "fb_offline_downloaded_edit_all_delete");
                // Each selected item lowers the count, leaves the list and has its download
                // deleted through ActivityHolder; removing inside this loop is allowed by the
                // copy-on-write list.
                for (EpisodeItem item : episodes) {
                    if (item.selected) {
                        selectedCount--;
                        episodes.remove(item);
                        ActivityHolder.getInstance().deleteDownload(item.getEpisodeId());
                    }
                }
                updateViews();
                // The listener is told only when a batch delete leaves the list empty, and only if
                // one has been set.
                if (episodes.size() == 0 && emptyListener != null) {
                    emptyListener.onEmpty();
                }
            }
        });

        // Loads before the first updateViews so the empty tip and the buttons reflect the query
        // result.
        loadEpisodes();
        updateViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        StatsLifecycle.log();
        // Both actions are handled by downloadReceiver below.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.download.success");
        filter.addAction("action.download.delete");
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver(downloadReceiver, filter);
        MobclickAgent.onEvent(getActivity(), "download_end");
    }

    /**
     * Load episodes from the db.
     */
    private void loadEpisodes() {
        QueryBuilder<EpisodeDownloadBean, Integer> downloadBuilder = downloadDao.queryBuilder();
        List<EpisodeDownloadBean> beans;
        try {
            // Cleared first so a repeat call replaces entries rather than duplicating them; on a
            // query error or with no logged-in user the list stays empty.
            episodes.clear();
            int uid = UserPrefs.getInstance().getUserId();
            // orderBy with false sorts ctime descending, so the newest row comes first; only rows
            // for this uid with status 2 are kept.
            beans = downloadBuilder.orderBy("ctime", false)
                    .where()
                    .eq("uid", uid)
                    .and()
                    .eq("status", 2)
                    .query();
            for (EpisodeDownloadBean bean : beans) {
                episodes.add(new EpisodeItem(bean));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (UserNotLoggedInException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatsLifecycle.log();
        // Pairs with the registration in onStart.
        LocalBroadcastHelper.getInstance(getActivity()).unregisterReceiver(downloadReceiver);
    }

    /**
     * The row from listView is an EpisodeItem returned as an EpisodeDownloadBean, so EpisodeItem
     * is a subtype of it; the position comes from the context-menu info of the long-pressed row.
     */
    private EpisodeDownloadBean getBeanFromMenuItem(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        return (EpisodeItem) listView.getItemAtPosition(info.position);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        EpisodeDownloadBean episode = null;
        boolean ret = true;
        // The ids match those added by the context-menu listener; any other id makes the method
        // return false.
        switch (item.getItemId()) {
            case 1:
                MobclickAgent.onEvent(getActivity(), "offline_play");
                episode = getBeanFromMenuItem(item);
                ActivityNavigator.openOfflineEpisode(episode.getEpisodeId(), episode.getFrom());
                break;
            case 2:
                MobclickAgent.onEvent(getActivity(), "fb_offline_downloaded_delete");
                episode = getBeanFromMenuItem(item);
                // The download is deleted by id first, then the matching entry is removed from the
                // list; the loop stops at the first match.
                int episodeId = episode.getEpisodeId();
                ActivityHolder.getInstance().deleteDownload(episodeId);
                for (EpisodeItem it : episodes) {
                    if (episodeId == it.getEpisodeId()) {
                        episodes.remove(it);
                        updateViews();
                        break;
                    }
                }
                MobclickAgent.onEvent(getActivity(), "download_end_delete");
                break;
            default:
                String message = "Illegal menu item id: " + item.getItemId();
                StatsLifecycle.log();
                ret = false;
        }
        return ret;
    }

    /**
     * BroadcastReceiver for listening download update.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing extra yields 0.
            int episodeId = intent.getIntExtra("key.episode.id", 0);

            boolean exist = false;
            // A finished download is added only when no listed item has its id, so a repeated
            // broadcast adds nothing.
            if (action.equals("action.download.success")) {
                for (EpisodeItem item : episodes) {
                    if (item.getEpisodeId() == episodeId) { // episode listed already
                        exist = true;
                        break;
                    }
                }

                if (!exist) {
                    // Closes any open context menu first, because inserting at index 0 shifts
                    // every row, and the menu's stored position would then point at a different
                    // episode.
                    getActivity().closeContextMenu();
                    EpisodeDownloadBean episode = DaoHelper.findByEpisodeId(downloadDao, episodeId);
                    // Placed at the top, matching the newest-first order of loadEpisodes.
                    episodes.add(0, new EpisodeItem(episode));
                    updateViews();
                }
            } else if (action.equals("action.download.delete")) {
                // Every item with this id is removed, and those that were selected lower
                // selectedCount so the delete and select labels stay correct.
                for (EpisodeItem item : episodes) {
                    if (item.getEpisodeId() == episodeId) {
                        if (item.selected) {
                            selectedCount--;
                        }
                        episodes.remove(item);
                    }
                }
                updateViews();
            }
        }
    };

    /**
     * Update views according to the episode list and the selection.
     */
    final void updateViews() {
        if (episodes.size() == 0) {
            adapter.setEpisodes(episodes);
            adapter.notifyDataSetChanged();
            showEmptyTip(getResources().getString(R.string.download_end_no_data));
        } else {
            hideEmptyTip();
            adapter.setEpisodes(episodes);
            adapter.notifyDataSetChanged();
            // The edit bar's visibility is only changed while the list is non-empty.
            editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        // Example: with 3 selected, the button is enabled and shows delete_num formatted with 3;
        // at 0 it is disabled and shows the plain delete text.
        if (selectedCount == 0) {
            editDeleteView.setEnabled(false);
            editDeleteView.setText(R.string.delete);
        } else {
            editDeleteView.setEnabled(true);
            editDeleteView.setText(getString(R.string.delete_num, selectedCount));
        }
        // When every listed episode is selected, the button offers select_none; this also holds
        // for an empty list with a count of 0.
        if (selectedCount == adapter.getEpisodeCount()) {
            editSelectView.setText(R.string.select_none);
        } else {
            editSelectView.setText(R.string.select_all);
        }
    }
}
