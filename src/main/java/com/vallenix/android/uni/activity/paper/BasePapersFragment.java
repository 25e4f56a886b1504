/*
 * Fragment form of the paged paper list: it fetches pages through a request from the subclass,
 * adds them to a PaperAdapter and opens a clicked paper as an exercise. onActivityCreated binds
 * the list and loads page 0, and after each full page a load-more listener reloads with nextPage.
 * The clicked paper's id stays in selectedPaperId, so onResume can refetch it through
 * openPaperById and refresh its row. Requests run against the host activity cast to FbActivity, so
 * the fragment must be hosted by one.
 */
package com.vallenix.android.uni.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.portal.HomeActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.paper.Paper;
import com.vallenix.android.uni.fragment.base.BaseCourseFragment;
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
import unnamed.UserPrefs;

public abstract class BasePapersFragment extends BaseCourseFragment {

    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;

    /**
     * Id of the paper last opened, or 0 when none; openPaperById resets it only when the fetch
     * succeeds.
     */
    protected int selectedPaperId;

    protected PaperAdapter adapter;

    int nextPage;

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.paper_fragment_base_papers, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in createView because the adapter needs the attached activity;
        // the list stays finished until loadPage marks it loading.
        adapter = new PaperAdapter(getActivity());
        listView.setLoadFinished();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Subclasses that return false skip the UserPrefs.getInstance() call; the paper
                // still opens.
                if (shouldTrackClick()) {
                    UserPrefs.getInstance();
                }
                Paper paper = (Paper) parent.getItemAtPosition(position);
                // Stored before openPaper, so the next onResume, on return from the exercise
                // screen, refreshes this row.
                selectedPaperId = paper.getId();
                openPaper(paper);
            }

        });

        loadPage(0);
    }

    protected boolean shouldTrackClick() {
        return true;
    }

    private void loadPage(final int page) {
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
                // A page of 15 or more keeps load-more open. For example, 15 papers from page 2
                // set nextPage to 3 and the listener then requests page 3, while an empty page
                // leaves nextPage where it was.
                if (!listView.isLoadFinished()) {
                    listView.setOnLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadPage(nextPage);
                        }
                    });
                }
            }
        }).execute((FbActivity) getActivity());
    }

    /**
     * 重写此方法，设置真题列表请求。
     *
     * @param page     请求的页数。
     * @param callback 请求的结果回调。
     * @return 真题列表请求。
     */
    protected abstract PaperListRequest createListRequest(int page, ApiCallback<List<Paper>> callback);

    @Override
    public void onResume() {
        super.onResume();
        if (selectedPaperId != 0) {
            openPaperById(selectedPaperId);
        }
    }

    /**
     * Protected so subclasses can refetch a paper themselves; the fetched paper replaces its entry
     * in the adapter.
     */
    protected void openPaperById(final int paperId) {
        new GetPaperApi(getCourseId(), paperId) {
            @Override
            protected void onSuccess(Object paper) {
                selectedPaperId = 0;
                adapter.updatePaper((Paper) paper);
            }
        }.call((FbActivity) getActivity());
    }

    @Override
    public final BroadcastFilter buildEventReceiver() {
        return super.buildEventReceiver().addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            // Unlike the activity version, a dialog-button intent is handled only here and is not
            // passed to the base handler.
            if (new PauseEvent(intent).handle((FbActivity) getActivity(), HomeActivity.ExerciseExpiredWarningDialog.class)) {
                getActivity();
            }
        } else {
            super.handleIntent(intent);
        }
    }

    /**
     * Resumes an unsubmitted exercise by its id, otherwise starts a new one from a paper form;
     * subclasses may override this to change where a click leads.
     */
    protected void openPaper(Paper paper) {
        if (paper.getExercise() != null && !paper.getExercise().isSubmitted()) {
            ActivityNavigator.openExercise(getActivity(), getCourseId(), paper.getExercise().getId(), -1);
        } else {
            ActivityNavigator.openExerciseForm(getActivity(), getCourseId(),
                    CreateExerciseApi.CreateExerciseForm.genPaperForm(paper.getId()));
        }
    }
}
