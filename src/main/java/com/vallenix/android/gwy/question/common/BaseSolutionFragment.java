/*
 * Builds a scrolling vertical list of blocks for one question. The arguments are read once the
 * view exists. The solution comes from a view model keyed by course and shared across the
 * activity, or is requested and observed if the model lacks it. showSolution rebuilds the list
 * with answer blocks first and solution blocks after. A BrowseHost activity receives the solution
 * and supplies the user's answer. Media blocks kept in questionState follow the fragment's pause
 * and visibility.
 */
package com.vallenix.android.gwy.question.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.data.Solution;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowseHost;
import unnamed.RenderItem;
import unnamed.SolutionItemRender;
import unnamed.SolutionRenderFactory;
import unnamed.SolutionRenderUtils;
import unnamed.SolutionViewModel;
import unnamed.ViewModelProvider;

/**
 * One question's solution page of a browse screen: the question with the user's answer, then the
 * solution's blocks, from the screen's solutions of the course. Blocks that play media are paused
 * when the page is left.
 */
public class BaseSolutionFragment extends FbFragment implements RenderItem {

    public String tiCourse;
    public long questionId;
    public String title;
    /** The blocks that play media, paused with the page. */
    public List<RenderItem> questionState = new ArrayList<>();
    /** The solution items left out (4: the feedback line). */
    public List<Integer> answerState;
    /** Whether the cloud videos of the solution are shown too. */
    public boolean displayOptions;
    public boolean showAnswer;
    public LinearLayout contentLayout;

    /**
     * These keys must match the ones read in onViewCreated, so adding or renaming an argument
     * means changing both places.
     */
    public static Bundle createArguments(String tiCourse, long questionId, String title, boolean displayOptions, boolean showAnswer) {
        Bundle args = new Bundle();
        args.putString("tiCourse", tiCourse);
        args.putLong("questionId", questionId);
        args.putString("title", title);
        args.putBoolean("displayOptions", displayOptions);
        args.putBoolean("showAnswer", showAnswer);
        return args;
    }

    /**
     * Both flags are false here; showing cloud videos requires building the arguments with
     * createArguments.
     */
    public static BaseSolutionFragment newInstance(String tiCourse, long questionId, String title) {
        BaseSolutionFragment fragment = new BaseSolutionFragment();
        fragment.setArguments(createArguments(tiCourse, questionId, title, false, false));
        return fragment;
    }

    /**
     * Stored as given and read only when createSolutionRenders runs, so set it before the solution
     * is shown.
     */
    public void setHiddenItems(List<Integer> hiddenItems) {
        this.answerState = hiddenItems;
    }

    public AppCompatActivity getRenderHost() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ScrollView returned here is what getView() later gives, which is why the render
        // methods can cast it to ScrollView.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        contentLayout = new LinearLayout(inflater.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        tiCourse = args.getString("tiCourse");
        questionId = args.getLong("questionId");
        title = args.getString("title");
        displayOptions = args.getBoolean("displayOptions");
        showAnswer = args.getBoolean("showAnswer");
        // Keyed by tiCourse on the activity, so pages of one course share a model; a solution it
        // already holds is shown at once without a request.
        SolutionViewModel model = new ViewModelProvider(requireActivity()).get(tiCourse, SolutionViewModel.class);
        model.setCourse(tiCourse);
        Solution solution = model.getSolution(questionId);
        if (solution != null) {
            showSolution(solution);
        } else {
            // Observed with the view's lifecycle so updates stop when the view is destroyed; the
            // observer is registered before the request is made.
            model.getSolutionLiveData(questionId).observe(getViewLifecycleOwner(), this::showSolution);
            model.requestSolution(questionId);
        }
    }

    public void showSolution(Solution solution) {
        BrowseHost host = getActivity() instanceof BrowseHost ? (BrowseHost) getActivity() : null;
        UserAnswer userAnswer = null;
        // Without a BrowseHost or a data source, userAnswer stays null and the answer blocks are
        // built with a null answer.
        if (host != null && host.getDataSource() != null) {
            host.getDataSource().putSolution(solution);
            userAnswer = host.getDataSource().getAnswer(questionId);
        }
        // Clearing both first makes a second delivery replace the blocks instead of appending to
        // them, and leaves questionState with nothing from the earlier build.
        contentLayout.removeAllViews();
        questionState.clear();
        // Answer blocks are listed first and solution blocks after them, so the user's answer sits
        // above the solution.
        List<SolutionItemRender> renders = new ArrayList<>(createAnswerRenders(contentLayout, getView(), solution, userAnswer, null));
        renders.addAll(createSolutionRenders(contentLayout, solution, null));
        SolutionRenderUtils.addRenders(contentLayout, renders);
    }

    public List<SolutionItemRender> createAnswerRenders(LinearLayout linearLayout, View view, Solution solution, UserAnswer userAnswer, Object extra) {
        return SolutionRenderFactory.createBaseRenders(getActivity(), solution, (ScrollView) view, userAnswer == null ? null : userAnswer.getAnswer());
    }

    public List<SolutionItemRender> createSolutionRenders(LinearLayout linearLayout, Solution solution, Object extra) {
        return SolutionRenderFactory.createSolutionRenders(this, getRenderHost(), tiCourse, solution, (ScrollView) getView(), questionState, answerState, false, displayOptions, extra);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every media block when the fragment pauses; visible forwards the matching call to
        // the same blocks.
        pause();
    }

    @Override
    public void pause() {
        for (RenderItem item : questionState) {
            item.pause();
        }
    }

    @Override
    public void visible() {
        for (RenderItem item : questionState) {
            item.visible();
        }
    }
}
