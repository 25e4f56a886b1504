/*
 * Shows a selectable list of the episodes passed in its arguments, marks those that already have a
 * download row for the current user, and starts downloads for the selected ones. onCreate reads
 * the arguments from newInstance and turns them into SelectableEpisode entries, which the adapter
 * displays once afterViewsInflate runs. Further pages are appended through episodeApi when the
 * list asks for more. selectListener recounts the selection and enables the download button, and
 * the button checks connectivity before calling downloadSelected. Both the title bar's left click
 * and a finished downloadSelected end with selectionCallback.onComplete.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.table.EpisodeDownloadBean;
import com.vallenix.truman.ui.bar.BackAndFinishBar;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActivityHolder;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.ApiResultCallback;
import unnamed.AppEnvironment;
import unnamed.ClickHandler;
import unnamed.DaoHelper;
import unnamed.EpisodeApi;
import unnamed.HttpTask;
import unnamed.LoadMoreListener;
import unnamed.NoNetworkDialog;
import unnamed.NoWifiDialog;
import unnamed.SelectEpisodeAdapter;
import unnamed.SelectListener;
import unnamed.SelectableEpisode;
import unnamed.SelectionCallback;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

public class DownloadSelectFragment extends BaseFragment {

    /**
     * Told when a selection list is left without acting on it.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    @ViewId(R.id.download_select_titlebar)
    private BackAndFinishBar titleBar;

    @ViewId(R.id.download_select_btn)
    private Button downloadBtn;

    @ViewId(R.id.download_select_list)
    ListViewWithLoadMore listView;

    @ViewId(R.id.checked_left_view)
    private TextView backView;

    /**
     * Recomputed by selectListener with a full scan rather than adjusted step by step;
     * updateDownloadButton reads it.
     */
    int selectedCount = 0;

    /**
     * Called from notifySelectionChanged; when null, nothing is notified.
     */
    public SelectionCallback selectionCallback;

    /**
     * When null, the first load-more attempt marks loading finished and fetches nothing.
     */
    public EpisodeApi episodeApi;

    /**
     * The single backing list for the adapter; markDownloadedEpisodes appends to it, and
     * refreshAdapter hands it over again.
     */
    ArrayList<SelectableEpisode> episodes;

    private SelectEpisodeAdapter adapter;

    /**
     * Read from the "form" argument and passed to each startDownload call.
     */
    private String form;

    private RuntimeExceptionDao<EpisodeDownloadBean, Integer> downloadDao;

    /**
     * Stores the list under "episodeList" and the string under "form"; onCreate reads both keys
     * back, so the keys must match.
     */
    public static DownloadSelectFragment newInstance(ArrayList<Episode> episodes, String from) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("episodeList", episodes);
        bundle.putString("form", from);
        DownloadSelectFragment fragment = new DownloadSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, episodes stays null, markDownloadedEpisodes adds nothing, and the
        // list starts empty.
        ArrayList<Episode> episodes = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            episodes = bundle.getParcelableArrayList("episodeList");
            form = bundle.getString("form");
        }
        // The DAO must exist before markDownloadedEpisodes, which queries it once per episode.
        downloadDao = DaoHelper.getDao(EpisodeDownloadBean.class);
        this.episodes = new ArrayList<SelectableEpisode>();
        markDownloadedEpisodes(episodes);
    }

    /**
     * Add the episodes to adapter's episode list, and mark download status.
     * 
     * @param episodes
     */
    private void markDownloadedEpisodes(List<Episode> episodes) {
        // Appends rather than replaces, so the same method serves the first list and each later
        // page.
        if (episodes != null && episodes.size() != 0) {
            EpisodeDownloadBean episodeBean;
            int uid;
            try {
                // With no logged-in user it returns before adding any episode, so none of this
                // batch is shown.
                uid = UserPrefs.getInstance().getUserId();
            } catch (UserNotLoggedInException e) {
                e.printStackTrace();
                return;
            }
            for (Episode episode : episodes) {
                SelectableEpisode se = new SelectableEpisode(episode);
                try {
                    // Looks for any row with this episodeId and uid; the row's own status is not
                    // checked.
                    episodeBean = (EpisodeDownloadBean) downloadDao
                            .queryBuilder()
                            .where()
                            .eq("episodeId", episode.getId())
                            .and().eq("uid", uid)
                            .queryForFirst();
                } catch (SQLException e) {
                    e.printStackTrace();
                    episodeBean = null;
                }
                // Any matching row marks the entry with status 2; after a query error the entry is
                // still added, unmarked.
                if (episodeBean != null) {
                    se.status = 2;
                }
                this.episodes.add(se);
            }
        }
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_donwload_select, container, false);
    }

    @Override
    protected final void afterViewsInflate() {
        super.afterViewsInflate();

        // Restyles the title bar's left view as a transparent cancel label with small left
        // padding.
        backView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        backView.setText(R.string.cancel);
        backView.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_small),
                backView.getPaddingTop(), backView.getPaddingRight(), backView.getPaddingBottom());

        // A left click ends the selection through notifySelectionChanged.
        titleBar.setDelegate(new ClickHandler() {
            @Override
            public boolean onLeftClick() {
                if (selectionCallback != null) {
                    SelectionCallback callback = selectionCallback;
                }
                notifySelectionChanged();
                return true;
            }
        });
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "fb_episode_download_btn_click");
                // With no network it shows NoNetworkDialog; with a network but no Wi-Fi it logs an
                // event and shows NoWifiDialog, which receives this fragment; only on Wi-Fi does
                // the download start directly, with cellular set to false.
                if (!AppEnvironment.getInstance().isNetworkAvailable()) {
                    new NoNetworkDialog(getActivity()).show();
                } else if (!AppEnvironment.getInstance().isWifiConnected()) {
                    AnalyticsHelper.getInstance().logEvent(getActivity(), "download_select_no_wifi");
                    new NoWifiDialog(DownloadSelectFragment.this, getActivity()).show();
                } else {
                    downloadSelected(false);
                }
            }
        });
        listView.setLoading(false);
        listView.setOnLoadMoreListener(new LoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadMoreEpisodes();
            }
        });
        // The adapter is created here, after the views exist, and must be set before
        // updateDownloadButton and refreshAdapter run.
        adapter = new SelectEpisodeAdapter(this, getActivity());
        adapter.setEpisodes(episodes);
        listView.setAdapter(adapter);
        updateDownloadButton();
        refreshAdapter();
    }

    /**
     * Load the next page of episodes.
     */
    private void loadMoreEpisodes() {
        if (episodeApi == null) {
            listView.setLoadFinished();
            return;
        }

        listView.setLoading(true);
        // episodes.size() grows with each appended page, so every call passes the current count.
        HttpTask task = episodeApi.listEpisodes(3, episodes.size(), 10);
        task.callback = new ApiResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // This local list shadows the field; markDownloadedEpisodes still appends to the
                // field.
                List<Episode> episodes = (List<Episode>) result;
                super.onSuccess(episodes);
                // A null or empty page marks loading finished and skips the rest.
                if (episodes == null || episodes.size() == 0) {
                    listView.setLoadFinished();
                    return;
                }

                markDownloadedEpisodes(episodes);
                refreshAdapter();

                listView.setLoading(false);
                // A fresh listener is attached after each successful page.
                listView.setOnLoadMoreListener(new LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreEpisodes();
                    }
                });
            }

            @Override
            public void onFailed(ApiException exception) {
                super.onFailed(exception);
                // On failure only the loading flag is cleared, and the loaded list stays as it
                // was.
                listView.setLoading(false);
            }
        };
        task.call((FbActivity) getActivity());
    }

    private SelectListener selectListener = new SelectListener() {
        @Override
        public void onSelectionChanged() {
            // Counted from scratch each time: with 4 entries of which 2 are selected, the count
            // becomes 2 whatever it was before.
            selectedCount = 0;
            SelectableEpisode episode;
            for (Iterator<SelectableEpisode> iter = episodes.iterator(); iter.hasNext();) {
                episode = iter.next();
                if (episode.selected) {
                    selectedCount++;
                }
            }
            updateDownloadButton();
        }
    };

    /**
     * Gives code outside the class access to the private listener.
     */
    public static SelectListener getSelectListener(DownloadSelectFragment fragment) {
        return fragment.selectListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        MobclickAgent.onEvent(getActivity(), "episode_list_download");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void notifySelectionChanged() {
        // With no callback set, finishing or cancelling has no effect outside this fragment.
        if (selectionCallback != null) {
            selectionCallback.onComplete();
        }
    }

    /**
     * Download selected episodes.
     */
    public final void downloadSelected(boolean cellular) {
        // Each selected entry gets status 1 and a startDownload call with the cellular flag and
        // form; the selected flags and selectedCount are left as they were.
        int selected = 0;
        SelectableEpisode episode;
        for (int i = 0; i < episodes.size(); i++) {
            episode = episodes.get(i);
            if (episode.selected) {
                episode.status = 1;
                ActivityHolder.getInstance().startDownload(episode.episode, cellular, form);
                selected++;
            }
        }
        // Example: with 3 entries selected, the toast shows download_selected_tip with 3 and the
        // analytics event carries count "3".
        Toast.makeText(getActivity(), getString(R.string.download_selected_tip, selected),
                Toast.LENGTH_LONG).show();
        refreshAdapter();
        // Ends the selection once the downloads are started, the same path the title bar's left
        // click takes.
        notifySelectionChanged();
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("count", selected + "");
        AnalyticsHelper.getInstance().logEventWithParams(getActivity(), "download_select_download", eventParams);
    }

    final void refreshAdapter() {
        // The same list is handed over again before notifying, so the adapter shows entries
        // appended or changed since.
        adapter.setEpisodes(episodes);
        adapter.notifyDataSetChanged();
    }

    public final void updateDownloadButton() {
        // The button is enabled for any count other than zero.
        if (selectedCount == 0) {
            downloadBtn.setEnabled(false);
        } else {
            downloadBtn.setEnabled(true);
        }
    }
}
