/*
 * Shows a paged list of replay lectures and opens a lecture's episode list when a row is tapped.
 * Pull-to-refresh resets the page counter to zero and load-more reuses it; both go through
 * loadPage, which runs one PageLoadTask at a time asking for ten items. On success the task fills
 * the shared adapter, moves the page counter on and switches between the list and an empty tip.
 * The fields page, loadTask and emptyTipShown are shared by these callbacks and by onDestroy.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.fragment.BaseListFragment;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.LectureListAdapter;
import unnamed.PageLoadTask;
import unnamed.ToastUtil;

public class ReplayLectureFragment extends BaseListFragment {

    /**
     * Created in onCreate, so it exists before initListView attaches it to the list.
     */
    LectureListAdapter adapter;
    private PageLoadTask loadTask;

    /**
     * Tracks whether an empty tip is up, so hideEmptyTip is called only when one was shown.
     */
    boolean emptyTipShown = false;
    /**
     * Index of the next page to request; reset to 0 on refresh and increased by one after each
     * successful load, including an empty one.
     */
    int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LectureListAdapter(getActivity());
    }

    @Override
    protected final void initListView() {
        super.initListView();
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        // Logs the analytics event, then passes the tapped lecture's id and title as the
        // lecture_id and title extras to ReplayEpisodeListActivity.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnalyticsHelper.prepare();
                AnalyticsHelper.logEvent(getActivity(), "fb_interview_guidance_replay_weekly_lecture");
                Lecture item = (Lecture) adapter.getItem(position);
                FragmentActivity activity = getActivity();
                int lectureId = item.getId();
                String title = item.getTitle();
                Intent intent = new Intent(activity, ReplayEpisodeListActivity.class);
                intent.putExtra("lecture_id", lectureId);
                intent.putExtra("title", title);
                ActivityNavigator.startActivity(activity, intent, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running so its callbacks do not touch a fragment that is gone.
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    @Override
    protected final void onLoadMore() {
        super.onLoadMore();
        loadPage(page);
    }

    @Override
    protected final void onPullRefresh() {
        super.onPullRefresh();
        page = 0;
        loadPage(page);
    }

    /**
     * Cancels the previous task first, so a late reply from an older request cannot append to or
     * clear the list after a newer one starts.
     */
    private void loadPage(final int page) {
        if (loadTask != null) {
            loadTask.cancel();
        }
        loadTask = new PageLoadTask(page, 10) {
            // Keeps the page this task was created for; the outer page field may change before the
            // reply arrives.
            private int page1 = page;

            @Override
            protected void onSuccess(Object result) {
                List<Lecture> list = (List<Lecture>)result;
                super.onSuccess(list);
                // Only a first-page reply replaces the list; later pages are appended. Example:
                // refresh sets page to 0, ten items arrive, the list is cleared and refilled, and
                // page becomes 1.
                if (page1 == 0) {
                    adapter.clear();
                }
                adapter.append(list);
                // A short page marks the end of the data. Example: asking for page 1 returns four
                // items, so finishLoading(true) is called instead of stopLoading().
                if (list.size() < 10) {
                    finishLoading(true);
                } else {
                    stopLoading();
                }

                // The empty tip is shown while the adapter has no items. This branch skips
                // notifyDataSetChanged.
                if (adapter.getCount() == 0) {
                    showEmptyTip(getString(R.string.interview_training_replay_lecture_empty_tip));
                    emptyTipShown = true;
                } else {
                    if (emptyTipShown) {
                        hideEmptyTip();
                        emptyTipShown = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                ReplayLectureFragment.this.page++;
            }

            @Override
            protected void onFailed(ApiException e) {
                super.onFailed(e);
                // Passes true only when nothing has been loaded yet; with existing items the list
                // stays as it is.
                finishLoading(adapter.getDataCount() == 0);
                // The cast requires the host activity to be an FbActivity; any other host throws
                // ClassCastException here and at execute.
                ToastUtil.showToast((FbActivity) getActivity(), R.string.tip_load_failed_server_error);
                if (adapter.getDataCount() == 0) {
                    showEmptyTip(getString(R.string.empty_tip_failed));
                    emptyTipShown = true;
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        loadTask.execute((FbActivity) getActivity());
    }
}
