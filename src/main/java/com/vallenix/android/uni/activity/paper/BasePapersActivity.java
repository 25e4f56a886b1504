/*
 * Shows a paged list of past exam papers for a course and opens each one as an exercise, while
 * subclasses supply the list request, the exercise form and a click hook. onCreate binds the list
 * through initList and then fetches page 0. Each page that arrives is added to the adapter, and a
 * full page installs a load-more listener that calls loadPage with nextPage. A clicked paper's id
 * is kept so the next onResume can refetch it and refresh its row.
 */
package com.vallenix.android.uni.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.portal.HomeActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.paper.Paper;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseResultCallback;
import unnamed.BroadcastFilter;
import unnamed.GetPaperApi;
import unnamed.LoadMoreListener;
import unnamed.PaperAdapter;
import unnamed.PaperListRequest;
import unnamed.PauseEvent;
import unnamed.ApiCallback;
import unnamed.StatsLifecycle;
import unnamed.UserPrefs;

/**
 * 真题集合基础类。
 */
public abstract class BasePapersActivity extends BaseCourseActivity {

    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;

    /**
     * Id of the paper last clicked, or 0 when none is waiting; onResume clears it only when the
     * refetch succeeds, so a failed fetch is tried again on the next resume.
     */
    int pendingPaperId;

    PaperAdapter adapter;

    /**
     * Page index the load-more listener asks for next; it moves forward only after a non-empty
     * page arrives.
     */
    int nextPage;

    @ViewId(R.id.title_bar)
    protected BackBar titleBar;

    @Override
    protected final int getLayoutId() {
        return R.layout.paper_activity_base_papers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initList must run first: loadPage writes into the adapter it creates, and subclasses may
        // set up state there that createListRequest reads.
        initList();
        loadPage(0);
    }

    protected void initList() {
        adapter = new PaperAdapter(this);
        // The list starts in the finished state; loadPage switches it to loading right away, and
        // only a full page reopens load-more.
        listView.setLoadFinished();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserPrefs.getInstance();
                onPaperItemClicked();
                Paper paper = (Paper) parent.getItemAtPosition(position);
                pendingPaperId = paper.getId();
                // An exercise that exists but is not yet submitted is resumed by its id; otherwise
                // a new exercise starts from the subclass's form.
                if (paper.getExercise() != null && !paper.getExercise().isSubmitted()) {
                    ActivityNavigator.openExercise(BasePapersActivity.this, getCourseId(), paper.getExercise().getId(), -1);
                } else {
                    ActivityNavigator.openExerciseForm(BasePapersActivity.this, getCourseId(), createExerciseForm(paper.getId()));
                }
            }
        });
    }

    final void loadPage(final int page) {
        listView.setLoading(true);
        createListRequest(page, new BaseResultCallback<List<Paper>>() {
            @Override
            public void onSuccess(List<Paper> papers) {
                PaperAdapter.normalize(papers);

                adapter.addPapers(papers);
                adapter.notifyDataSetChanged();
                // a page with fewer than 15 papers is the last one
                if (papers.size() == 0) {
                    listView.setLoadFinished();
                } else if (papers.size() < 15) {
                    listView.setLoadFinished();
                    nextPage = page + 1;
                } else {
                    listView.setLoading(false);
                    nextPage = page + 1;
                }
                // Example: page 0 returning 15 papers sets nextPage to 1 and registers a listener
                // that loads page 1; if page 1 then returns 7, the list is marked finished and no
                // listener is set. An empty page leaves nextPage unchanged.
                if (!listView.isLoadFinished()) {
                    listView.setOnLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadPage(nextPage);
                        }
                    });
                }
            }
        }).execute(this);
    }

    @Override
    public void onResume() {
        StatsLifecycle.onActivityResume();
        super.onResume();
        if (pendingPaperId != 0) {
            new GetPaperApi(getCourseId(), pendingPaperId) {
                @Override
                protected void onSuccess(Object paper) {
                    pendingPaperId = 0;
                    adapter.updatePaper((Paper) paper);
                }
            }.call(this);
        }
    }

    @Override
    public final BroadcastFilter buildEventReceiver() {
        // Registers this activity for the dialog-button broadcast, which handleIntent then
        // dispatches.
        return super.buildEventReceiver().addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            new PauseEvent(intent).handle(this, HomeActivity.ExerciseExpiredWarningDialog.class);
        }
        // Every intent, the dialog one included, still reaches the base handler afterward.
        super.handleIntent(intent);
    }

    /**
     * 重写此方法，设置真题列表请求。
     *
     * @param page     请求的页数。
     * @param callback 请求的结果回调。
     * @return 真题列表请求。
     */
    protected abstract PaperListRequest createListRequest(int page, ApiCallback<List<Paper>> callback);

    /**
     * 重写此方法，设置做真题的请求。
     *
     * @param paperId 真题的 id。
     * @return 做真题的请求。
     */
    protected abstract CreateExerciseApi.CreateExerciseForm createExerciseForm(int paperId);

    /**
     * 真题列表项的点击回调，子类可以重写。
     */
    protected abstract void onPaperItemClicked();
}
