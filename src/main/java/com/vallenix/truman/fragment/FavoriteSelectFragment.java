/*
 * Shows favourite episodes as a checkable list for bulk deletion. Items start from the episodes in
 * the arguments and grow page by page through requestFactory and FavoriteLoadCallback. The select
 * button toggles between checking every loaded item and none. The delete button sends either the
 * checked IDs or, in select-all mode, the unchecked ones, through the two delete API classes;
 * their success handlers trim items and call refresh. Selection state lives in items, allSelected,
 * selectAllMode, selectedCount and totalCount, which those helper classes read and write directly.
 */
package com.vallenix.truman.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.ui.adapter.EpisodeFavoriteItemView;
import com.vallenix.truman.ui.bar.BackAndFinishBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AvatarLoader;
import unnamed.BaseListAdapter;
import unnamed.ListApi;
import unnamed.NotLoginException;
import unnamed.OnLoadMoreListener;
import unnamed.StatLogger;
import unnamed.TimeUtil;
import unnamed.UrlUtil;
import unnamed.UserLogic;

public class FavoriteSelectFragment extends BaseFragment
{
    /**
     * Binds each Item to an EpisodeFavoriteItemView, reaching the outer fragment for its status
     * listener.
     */
    public final class EpisodeSelectAdapter extends BaseListAdapter<EpisodeFavoriteItemView.Item>
    {
        private FavoriteSelectFragment fragment;

        @Override
        protected final int getItemLayoutId()
        {
            return R.layout.adapter_favorite_select_item;
        }

        @Override
        protected final View newView(LayoutInflater inflater, ViewGroup container)
        {
            EpisodeFavoriteItemView itemView = new EpisodeFavoriteItemView(fragment.getActivity());
            // Fresh views get the listener here; bindView sets it again for recycled views.
            itemView.setStatusListener(fragment.statusListener);
            return itemView;
        }

        @Override
        protected final void bindView(int viewPosition, View convertView)
        {
            EpisodeFavoriteItemView itemView = (EpisodeFavoriteItemView) convertView;
            // Set on every bind because a recycled view can be reused for any row.
            itemView.setStatusListener(fragment.statusListener);
            EpisodeFavoriteItemView.Item item = (EpisodeFavoriteItemView.Item) getItem(viewPosition);
            itemView.item = item;
            Episode episode = item.episode;
            itemView.titleView.setText(episode.getTitle());
            // Defaults to empty, so a row whose episode has no teacher does not keep a name from
            // an earlier binding.
            String teacherName = "";
            if (episode.getTeacher() != null)
            {
                AvatarLoader.load(itemView.avatarImageView, UrlUtil.avatarUrl(episode.getTeacher().getAvatar()));
                teacherName = episode.getTeacher().getName();
            }
            itemView.teacherNameView.setText(teacherName);
            itemView.timeView.setText(TimeUtil.formatPeriod(episode.getStartTime(), episode.getEndTime()));
            itemView.setOnClickListener(itemView.clickListener);
            // Mode 0 shows the checkbox with the item's state. Other modes use INVISIBLE,
            // which keeps the row's space unlike GONE, and clear the check.
            if (item.mode == 0)
            {
                itemView.checkBox.setVisibility(View.VISIBLE);
                itemView.checkBox.setChecked(item.checked);
            } else
            {
                itemView.checkBox.setVisibility(View.INVISIBLE);
                itemView.setChecked(false, false);
            }
            // The tag carries the same Item stored in itemView.item.
            itemView.setTag(item);
        }

        public EpisodeSelectAdapter(Context context)
        {
            super(context);
            fragment = FavoriteSelectFragment.this;
        }
    }

    public static interface RequestFactory
    {

        /**
         * Supplied by the host; loadMore passes the number of loaded items as offset and 20 as
         * count.
         */
        public abstract ListApi createRequest(int offset, int count);
    }

    @ViewId(R.id.edit_delete_bar)
    private LinearLayout groupDeleteBar;
    private EpisodeSelectAdapter adapter;
    /**
     * The backing list, given to the adapter by reference and mutated by the load callback and the
     * delete APIs. Its iterators work on a snapshot, so the loops here see a fixed list even if
     * items change meanwhile.
     */
    CopyOnWriteArrayList<EpisodeFavoriteItemView.Item> items;
    /**
     * Set from the latest page request's total and used only for the select-all count.
     */
    int totalCount;
    /**
     * Mirrors the select button's label, and is cleared as soon as any loaded item is found
     * unchecked.
     */
    boolean allSelected = false;
    /**
     * Stays true after single items are unchecked, so counting and deletion then mean every
     * favourite except the unchecked ones. Only choosing select-none or an empty list clears it.
     */
    boolean selectAllMode = false;
    /**
     * Shown on the delete button; zero disables the button.
     */
    int selectedCount = 0;
    public DownloadSelectFragment.OnCancelListener cancelListener;
    @ViewId(R.id.select_titlebar)
    private BackAndFinishBar titleBar;
    @ViewId(R.id.edit_delete_bar)
    private ViewGroup editBar;
    @ViewId(R.id.checked_left_view)
    private TextView backView;
    private LinearLayout headerView;
    public RequestFactory requestFactory;
    /**
     * Recounts from scratch on every change instead of adjusting the count by one.
     */
    private EpisodeFavoriteItemView.StatusListener statusListener = new EpisodeFavoriteItemView.StatusListener() {

        @Override
        public final void onStatusChanged()
        {
            selectedCount = 0;
            for (Iterator iterator = items.iterator(); iterator.hasNext();)
            {
                EpisodeFavoriteItemView.Item epi = (EpisodeFavoriteItemView.Item) iterator.next();
                if (epi.checked)
                {
                    selectedCount++;
                    continue;
                }
                allSelected = false;
                tvSelect.setText(getResources().getString(R.string.select_all));
            }
            // In select-all mode every item not loaded yet counts as selected
            if (selectAllMode)
            {
                // For example, with totalCount 50, 20 items loaded and 18 of them checked, the
                // count is 50 - (20 - 18) = 48.
                selectedCount = totalCount - (items.size() - selectedCount);
            }
            updateDeleteButton();
        }
    };
    @ViewId(R.id.edit_delete_btn)
    private TextView tvFavorite;
    @ViewId(R.id.edit_delete_select)
    TextView tvSelect;
    @ViewId(R.id.list_load_more)
    ListViewWithLoadMore listView;

    // Lets callbacks outside this class add loaded episodes
    static void appendEpisodes(FavoriteSelectFragment fragment, List list)
    {
        fragment.addEpisodes(list);
    }

    /**
     * The list is stored under "episodeList" and read back in onCreate; the from value is stored
     * under "form".
     */
    public static FavoriteSelectFragment newInstance(ArrayList<Episode> list, String from)
    {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("episodeList", list);
        arguments.putString("form", from);
        FavoriteSelectFragment fragment = new FavoriteSelectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Stays null when there are no arguments, and addEpisodes then adds nothing.
        List<Episode> episodes = null;
        Bundle args = getArguments();
        if (args != null)
        {
            episodes = args.getParcelableArrayList("episodeList");
            args.getString("form");
        }
        // Created before addEpisodes so the initial episodes land in it; every later step uses
        // this same list.
        items = new CopyOnWriteArrayList<EpisodeFavoriteItemView.Item>();
        addEpisodes(episodes);
    }

    /**
     * Does nothing for null or empty input, and drops the whole batch if checkLogin throws
     * NotLoginException. New items get mode 0 and, while select-all mode is on, start checked so
     * later pages join the selection.
     */
    private void addEpisodes(List<Episode> list)
    {
        if (list != null && list.size() != 0)
        {
            try
            {
                UserLogic.getInstance().checkLogin();
            }
            catch (NotLoginException e)
            {
                e.printStackTrace();
                return;
            }
            for (Episode episode : list)
            {
                EpisodeFavoriteItemView.Item e1 = new EpisodeFavoriteItemView.Item(episode);
                e1.mode = 0;
                if (selectAllMode)
                {
                    e1.checked = true;
                }
                items.add(e1);
            }
        }
    }

    @Override
    protected final View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_favorite_select, container, false);
    }

    @Override
    protected final void afterViewsInflated()
    {
        super.afterViewsInflated();
        editBar.setVisibility(View.VISIBLE);
        backView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        titleBar.setTitle(getResources().getString(R.string.favorite_title_bar));
        backView.setVisibility(View.GONE);
        // The cancel label comes from the pdfrender resource package, not this app's R.
        titleBar.setRightText(getResources().getString(com.vallenix.pdfrender.R.string.cancel));
        titleBar.setRightTextSize(16F);
        titleBar.setDelegate(new BackAndFinishBar.Delegate() {

            @Override
            public final void onFinishClick()
            {
                if (cancelListener != null)
                {
                    DownloadSelectFragment.OnCancelListener listener = cancelListener;
                }
                // The right-hand title button only notifies cancelListener, and does nothing when
                // it is null.
                if (cancelListener != null)
                    cancelListener.onCancel();
            }

            @Override
            public final boolean onBackClick()
            {
                return true;
            }
        });
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.list_with_favorite_header, null);
        listView.setLoading(false);
        // First load-more listener; FavoriteLoadCallback replaces it after each non-empty page.
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public final void onLoadMore()
            {
                loadMore();
            }
        });
        adapter = new EpisodeSelectAdapter(getActivity());
        adapter.setHeaderView(headerView);
        adapter.setFooterView(headerView);
        // Passes the same list object that refreshAdapter hands over again later.
        adapter.setItems(items);
        listView.setAdapter(adapter);
        tvSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v)
            {
                // Toggles every loaded item at once and switches select-all mode with it;
                // refreshAdapter then rebinds the rows so the checkboxes show the new flags.
                if (allSelected)
                {
                    Iterator iterator = items.iterator();
                    do
                    {
                        if (!iterator.hasNext())
                            break;
                        EpisodeFavoriteItemView.Item epi = (EpisodeFavoriteItemView.Item) iterator.next();
                        epi.checked = false;

                    } while (true);
                    allSelected = false;
                    selectAllMode = false;
                    tvSelect.setText(getResources().getString(R.string.select_all));
                } else
                {
                    for (Iterator iterator1 = items.iterator(); iterator1.hasNext();)
                    {
                        EpisodeFavoriteItemView.Item epi = (EpisodeFavoriteItemView.Item) iterator1.next();
                        epi.checked = true;

                    }

                    allSelected = true;
                    selectAllMode = true;
                    tvSelect.setText(getResources().getString(R.string.select_none));
                }

                refreshAdapter();
            }
        });
        tvFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v)
            {
                StatLogger.getInstance().logEvent("lecture_edit_page", "delete_collection", "");
                // Checked items are collected in both branches so the success handler can remove
                // them from items.
                final List<EpisodeFavoriteItemView.Item> selectedItems = new ArrayList<EpisodeFavoriteItemView.Item>();
                List ids = new ArrayList<Integer>();
                List unselectedIds = new ArrayList<Integer>();
                // In select-all mode only the IDs of unchecked loaded items are sent, since items
                // not yet loaded have no IDs here.
                if (selectAllMode)
                {
                    for (Iterator iterator1 = items.iterator(); iterator1.hasNext();)
                    {
                        EpisodeFavoriteItemView.Item epi = (EpisodeFavoriteItemView.Item) iterator1.next();
                        if (epi.checked)
                            selectedItems.add(epi);
                        else
                            unselectedIds.add(Integer.valueOf(epi.episode.getId()));
                    }

                    new AllButUnselectedDeleteApi(FavoriteSelectFragment.this, unselectedIds, selectedItems).call((FbActivity) getActivity());
                } else
                {
                    // Otherwise the request carries exactly the IDs of the checked items, in list
                    // order.
                    for (Iterator iterator2 = items.iterator(); iterator2.hasNext();)
                    {
                        EpisodeFavoriteItemView.Item epi = (EpisodeFavoriteItemView.Item) iterator2.next();
                        if (epi.checked)
                        {
                            ids.add(Integer.valueOf(epi.episode.getId()));
                            selectedItems.add(epi);
                        }
                    }

                    new SelectedFavoritesDeleteApi(FavoriteSelectFragment.this, ids, selectedItems).call((FbActivity) getActivity());
                }
            }
        });
        // An empty listener still makes the bar clickable, so taps on it are consumed here.
        groupDeleteBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view)
            {
            }

        });
        // Runs last because it uses the adapter and the views set up above; it also starts loading
        // the first page.
        refresh();
    }

    /**
     * Marks the list finished when no factory is set. Otherwise it requests 20 more items starting
     * at the current size, for example createRequest(40, 20) once 40 items are loaded. The
     * callback is attached before call().
     */
    final void loadMore()
    {
        if (requestFactory == null)
        {
            listView.setFinished();
            return;
        } else
        {
            listView.setLoading(true);
            ListApi xiapi = requestFactory.createRequest(items.size(), 20);
            xiapi.callback = new FavoriteLoadCallback(this, xiapi);
            xiapi.call((FbActivity) getActivity());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Starts a page load, redraws, resets the select-all state when the list is empty and updates
     * the delete button. The delete APIs call this after removing items, so the next offset is the
     * reduced size.
     */
    final void refresh()
    {
        loadMore();
        refreshAdapter();
        if (items.size() == 0)
        {
            allSelected = false;
            selectAllMode = false;
            tvSelect.setText(getResources().getString(R.string.select_all));
        }
        updateDeleteButton();
    }

    /**
     * Hands the list to the adapter again and asks it to rebind every row.
     */
    void refreshAdapter()
    {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * With a count of zero the button is disabled and shows the plain label. Otherwise it is
     * enabled and shows the label followed by the count between the two escaped characters, for
     * example the count 3 between them.
     */
    public final void updateDeleteButton()
    {
        if (selectedCount == 0)
        {
            tvFavorite.setEnabled(false);
            tvFavorite.setText(getResources().getString(R.string.episode_menu_delfavor));
            return;
        } else
        {
            tvFavorite.setEnabled(true);
            tvFavorite.setText((new StringBuilder()).append(getResources().getString(R.string.episode_menu_delfavor)).append("\uFF08").append(selectedCount).append("\uFF09").toString());
            return;
        }
    }

}
