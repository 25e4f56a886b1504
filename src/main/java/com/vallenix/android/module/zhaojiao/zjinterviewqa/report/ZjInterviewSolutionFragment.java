/*
 * Fragment that shows one question's solution as a vertical stack of render items built by
 * SolutionRenderFactory. newInstance packs the course prefix, question id and limit time into
 * arguments. onActivityCreated reads them back, asks a SolutionHost for the view model, and either
 * shows a cached solution or observes and requests one. Each showSolution rebuilds the content and
 * refills childCallbacks, and pause and visible forward to those items.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.data.Solution;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeatureSwitch;
import unnamed.SolutionRenderFactory;
import unnamed.EmptyChecker;
import unnamed.SolutionItemRender;
import unnamed.SolutionRenderUtils;
import unnamed.HostLocator;
import unnamed.SolutionHost;
import unnamed.SolutionViewModel;
import unnamed.UbbViewFactory;
import unnamed.RenderItem;

public class ZjInterviewSolutionFragment extends FbFragment implements RenderItem {

    /**
     * Bundle keys shared by newInstance, which writes them, and onActivityCreated, which reads
     * them.
     */
    public static String diKey = "solution.di";
    public static String courseKey = "solution.ti.course";
    public static String limitTimeKey = "solution.ti.limitTime";

    public LinearLayout contentLayout;
    public SolutionViewModel solutionViewModel;

    public String tiCoursePrefix;
    public long questionId;
    public long limitTime ;

    /**
     * Filled by the render factory during buildSolutionViews and cleared on every showSolution, so
     * items from an earlier render no longer receive pause or visible.
     */
    public final List<RenderItem> childCallbacks = new ArrayList<>();

    public static ZjInterviewSolutionFragment newInstance(String tiCoursePrefix, long questionId, long limitTime){
        ZjInterviewSolutionFragment fragment = new ZjInterviewSolutionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(diKey, questionId);
        bundle.putString(courseKey, tiCoursePrefix);
        bundle.putLong(limitTimeKey, limitTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void renderSolutionViews(LinearLayout container, List<SolutionItemRender> renders){
        SolutionRenderUtils.addRenders(container, renders);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // showSolution depends on this layout, so it must not run before createView.
        contentLayout = new FbLinearLayout(container.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        return contentLayout;
    }

    public final void showSolution(Solution solution) {
        // Clearing both views and callbacks means a repeated LiveData emission replaces the
        // rendered solution instead of appending to it.
        contentLayout.removeAllViews();
        childCallbacks.clear();

        List<SolutionItemRender> renders = buildSolutionViews(contentLayout, solution);
        renderSolutionViews(contentLayout, renders);
    }

    public final List<SolutionItemRender> buildSolutionViews(LinearLayout container, Solution solution) {
        // The scroll view is looked up from the container and passed to the factory along with the
        // shared callback list.
        ScrollView scrollView = UbbViewFactory.getScrollView(container);
        List<Integer> fixTopType = new ArrayList<>();

        // mock_interview
        if (FeatureSwitch.isMockInterviewEnabled()) {
            // With mock interview on, the factory gets a fixTopType list holding 4, the first flag
            // true and this fragment's limitTime. Otherwise it gets a null list, false and a null
            // limit.
            fixTopType.add(4);
            return SolutionRenderFactory.createSolutionRenders(
                    this,
                    getFbActivity(),
                    tiCoursePrefix,
                    solution,
                    scrollView,
                    childCallbacks,
                    fixTopType,
                    true,
                    false,
                    limitTime
            );
        } else {
            return SolutionRenderFactory.createSolutionRenders(
                    this,
                    getFbActivity(),
                    tiCoursePrefix,
                    solution,
                    scrollView,
                    childCallbacks,
                    null,
                    false,
                    false,
                    null
            );
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments take precedence: when present, they replace the saved state as the source of
        // the three values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            savedInstanceState = bundle;
        }
        if (savedInstanceState != null) {
            tiCoursePrefix = savedInstanceState.getString(courseKey);
            questionId = savedInstanceState.getLong(diKey);
            limitTime = savedInstanceState.getLong(limitTimeKey);
        }
        // A missing question id reads as 0 from getLong, so a fragment created without newInstance
        // stops here with a toast and shows no solution.
        if(EmptyChecker.isEmpty(tiCoursePrefix) || questionId <= 0){
            ToastUtils.showLong("Illegal param!");
            return;
        }

        // Without a SolutionHost there is no way to get the view model, so the fragment only shows
        // a toast.
        SolutionHost host = HostLocator.find(this, SolutionHost.class);
        if (host == null) {
            ToastUtils.showShort("Illegal host activity");
            return;
        }
        SolutionViewModel viewModel = host.createSolutionViewModel();
        solutionViewModel = viewModel;
        // A cached solution is shown at once. Otherwise an observer tied to the view lifecycle is
        // registered and the solution is requested.
        Solution solution = viewModel.getSolution(questionId);
        if(solution != null){
            showSolution(solution);
        }else {
            solutionViewModel.getSolutionLiveData(questionId)
                    .observe(getViewLifecycleOwner(), solution1 -> {
                        showSolution(solution1);
                    });
            solutionViewModel.requestSolution(questionId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment pauses every child render item.
        pause();
    }

    @Override
    public void pause() {
        // Forwards to each render item in the order the factory added them.
        for (RenderItem renderItem : childCallbacks) {
            renderItem.pause();
        }
    }

    @Override
    public void visible() {
        for (RenderItem renderItem : childCallbacks) {
            renderItem.visible();
        }
    }
}
