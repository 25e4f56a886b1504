/*
 * Lists the course's exercises page by page in a load-more list, optionally narrowed to one
 * category read from the hosting activity's intent. onActivityCreated reads the category, attaches
 * the adapter and requests page 0. Each successful page either marks the list fully loaded or
 * installs a load-more listener that requests the next page through the shared page field. An
 * "update.exercise" broadcast reloads from page 0, which clears the adapter before the fresh rows
 * go in. Tapping a row opens that exercise, with an extra false argument when it was already
 * submitted.
 */
package com.vallenix.android.uni.fragment.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.fragment.base.BaseCourseFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ActionReceiver;
import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.BroadcastFilter;
import unnamed.CommonUtils;
import unnamed.ExerciseHistoryAdapter;
import unnamed.LoadMoreListener;
import unnamed.PagedRequest;
import unnamed.ShareUrlBuilder;
import unnamed.ToastUtil;

/**
 * 做题历史(列表)
 */
public class ExerciseHistoryFragment extends BaseCourseFragment implements ActionReceiver {
    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;
    ExerciseHistoryAdapter adapter;
    /** 练习分类 id, 大于 0 时只列出该分类的练习. */
    private int categoryId;

    /**
     * Zero-based index of the next page to request. It is set to index + 1 after each successful
     * load, and the load-more listener reads it when it fires rather than capturing a fixed value.
     */
    int page = 0;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_fragment_exercise_history, container, false);
    }

    @Override
    protected void onViewsInflated() {
        super.onViewsInflated();

        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Exercise exercise = (Exercise) parent.getItemAtPosition(position);
                        // Submitted exercises use the overload with an extra false argument, and
                        // unsubmitted ones use the shorter form; both pass the same constant 6.
                        if (exercise.isSubmitted()) {
                            ActivityNavigator.openExercise((FbActivity) getActivity(),
                                    getCourseId(), exercise.getId(), 6, false);
                        } else {
                            ActivityNavigator.openExercise((FbActivity) getActivity(),
                                    getCourseId(), exercise.getId(), 6);
                        }
                    }
                });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing extra yields 0, which loadPage treats as no category filter.
        categoryId = getActivity().getIntent().getIntExtra("category_id", 0);
        adapter = new ExerciseHistoryAdapter((FbActivity) getActivity());
        listView.setAdapter(adapter);
        loadPage(0);
    }

    @Override
    public BroadcastFilter createBroadcastFilter() {
        // Adds the exercise-update action to the base filter, so onBroadcast is called for it.
        return super.createBroadcastFilter().add("update.exercise", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Only the exercise-update action reloads; any other action is passed on to the base
        // class.
        if (intent.getAction().equals("update.exercise")) {
            loadPage(0);
        } else {
            super.onBroadcast(intent);
        }
    }

    private void loadPage(final int index) {
        listView.setLoading(true);
        int courseId = getCourseId();
        // The category-specific URL is used only for a positive id; 0 or a negative id lists the
        // whole course.
        String listExerciseUrlPattern = (categoryId > 0)
                ? ShareUrlBuilder.listExerciseUrl(courseId, categoryId)
                : ShareUrlBuilder.listExerciseUrl(courseId);
        new PagedRequest(listExerciseUrlPattern,
                courseId, index) {
            @Override
            protected void onSuccess(Object data) {
                List<Exercise> result = (List<Exercise>) data;
                listView.setLoading(false);
                // A page shorter than 15 rows is taken as the last one. For example, 12 rows end
                // loading, while exactly 15 keep load-more open, so a total that is a multiple of
                // 15 costs one more request that comes back empty.
                if (result.size() < 15) {
                    listView.setAllLoaded();
                } else if (index <= 0 || adapter.getPageCount() == 0) {
                    listView.setOnLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadPage(page);
                        }
                    });
                }
                // A load of page 0 replaces the rows instead of appending to them, which is what
                // makes the broadcast reload work.
                if (index <= 0) {
                    adapter.clear();
                }
                adapter.addItems(result);
                adapter.notifyDataSetChanged();
                if (adapter.getCount() == 0) {
                    showEmptyTip(getString(R.string.tip_empty_exercise_history));
                }
                // After index 0 loads, page becomes 1, so the next load-more asks for index 1.
                page = index + 1;
            }

            @Override
            protected void onFailed(ApiException e) {
                CommonUtils.logError(this, e);
                ToastUtil.showToast((FbActivity) getActivity(),
                        R.string.tip_load_failed_server_error);
                // With no page ever loaded, a failure ends loading and shows the failure tip;
                // otherwise only the loading state is cleared and the rows already shown stay.
                if (adapter.getPageCount() == 0) {
                    listView.setAllLoaded();
                    showEmptyTip(getString(R.string.empty_tip_failed));
                } else {
                    listView.setLoading(false);
                }
            }
        }.execute((FbActivity) getActivity());
    }
}
