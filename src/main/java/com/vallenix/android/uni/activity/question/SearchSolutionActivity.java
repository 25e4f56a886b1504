/*
 * Shows read-only solutions for a question found by search. getLocalQuestionIds parses the
 * SearchResult JSON from the intent and returns null, so the ids come from loadQuestionIds. That
 * method returns either the single question's id or, for a material question, the ids of all
 * questions fetched for the material, which it also stores in the solution store. It records where
 * the searched question sits, and onQuestionsLoaded opens that page. The bar acts only on back and
 * collect, and every page is a solution page.
 */
package com.vallenix.android.uni.activity.question;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.list.SearchResult;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;
import com.vallenix.android.uni.fragment.PopupImageTipFragment;
import com.vallenix.android.uni.fragment.PopupTipFragment;
import com.vallenix.android.uni.ui.bar.SearchSolutionBar;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ApiException;
import unnamed.AppCache;
import unnamed.AppUtils;
import unnamed.EventLogger;
import unnamed.GsonProvider;
import unnamed.GuidePrefs;
import unnamed.MaterialSolutionTask;
import unnamed.PageType;
import unnamed.RequestException;
import unnamed.SolutionBarListener;
import unnamed.UserPrefs;

public class SearchSolutionActivity extends BaseSolutionActivity {
    /**
     * Parsed in getLocalQuestionIds; loadQuestionIds and showGuideTip read it.
     */
    private SearchResult searchResult;
    /**
     * Pager position of the searched question; it stays 0 for a single question or when the id is
     * not in the material list.
     */
    private int solutionIndex = 0;
    @ViewId(R.id.solution_bar)
    SearchSolutionBar solutionBar;
    /**
     * Only back and collect act; the other bar events are empty.
     */
    private SolutionBarListener solutionBarListener = new SolutionBarListener() {
        @Override
        public void onIndexClick(int index) {
        }

        @Override
        public void onBackClick() {
            EventLogger.getInstance().logClick("返回");
            onBackPressed();
        }

        @Override
        public void onShareClick() {
        }

        @Override
        public void onCollectClick(boolean checked) {
            EventLogger.getInstance().logClick("收藏");
            // The bar shows the tapped state before the collect request is made.
            solutionBar.setCollected(checked);
            collectQuestion(checked);
        }

        @Override
        public void onVersionChanged(int version) {

        }

        @Override
        public void onNoteClick() {

        }

        @Override
        public void onMoreClick() {

        }

        @Override
        public void onScratchClick() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        solutionBar.setDelegate(solutionBarListener);
    }

    @Override
    protected boolean isReadOnly() {
        return true;
    }

    @Override
    protected void onQuestionsLoaded() {
        super.onQuestionsLoaded();
        // The jump waits until the questions are loaded, since solutionIndex is set in
        // loadQuestionIds.
        viewPager.setCurrentItem(solutionIndex);
    }

    @Override
    protected void showGuideTip(int position) {
        // The material tip is shown once; its flag is set right after the popup is added.
        if (searchResult.isMaterialQuestion() && !GuidePrefs.getInstance().isMaterialTipShown()) {
            PopupImageTipFragment fragment = PopupImageTipFragment.newInstance(R.drawable.tip_material_question);
            // If the layout has no tip container, a full-size one is added to the root view.
            if (findViewById(R.id.container_tip) == null) {
                ViewGroup root = (ViewGroup) findViewById(R.id.container_root);
                FrameLayout container = new FrameLayout(this);
                container.setId(R.id.container_tip);
                root.addView(container, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            popupManager.addPopup(fragment);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container_tip, fragment, PopupTipFragment.class.getSimpleName());
            ft.commitAllowingStateLoss();
            GuidePrefs.getInstance().setMaterialTipShown();
        } else {
            super.showGuideTip(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_solution;
    }

    @Override
    protected int[] getLocalQuestionIds(Bundle savedInstanceState) {
        // If parsing fails the activity finishes, and searchResult may stay null.
        String jsonStr = getIntent().getStringExtra("search_result");
        try {
            searchResult = GsonProvider.fromJson(jsonStr, SearchResult.class);
        } catch (Exception e) {
            finish();
        }
        return null;
    }

    @Override
    protected int[] loadQuestionIds() throws ApiException, RequestException {
        int[] questionIds = null;
        if (searchResult.isMaterialQuestion()) {
            // The material questions are fetched synchronously, then stored for the user and
            // course before their ids are read.
            List<QuestionWithSolution> list = (List<QuestionWithSolution>) new MaterialSolutionTask(searchResult.getCourseId(),
                    searchResult.getMaterialId()) {
            }.syncCall(this);
            int userId = UserPrefs.getInstance().getUserId();
            prepareCache();
            AppCache.getSolutionStore().solutions.set
                    (userId, getCourseId(), list.toArray(new QuestionWithSolution[list.size()]));
            questionIds = new int[list.size()];
            // For example, with list ids {31, 32, 33} and searched question 32, solutionIndex
            // becomes 1.
            for (int i = 0; i < list.size(); i++) {
                questionIds[i] = list.get(i).getId();
                if (questionIds[i] == searchResult.getQuestionId()) {
                    solutionIndex = i;
                }
            }
        } else {
            questionIds = new int[]{searchResult.getQuestionId()};
        }
        return questionIds;
    }

    @Override
    protected PageType getPageType(int index) {
        return PageType.SOLUTION;
    }

    @Override
    protected void updateSolutionBar() {
        // The collect state follows whichever page is current.
        solutionBar.setCollected(isCollected(viewPager.getCurrentItem()));
    }

    @Override
    protected String getQuestionSource() {
        try {
            // On either exception the error is handled and null is returned as the source.
            return ((QuestionWithSolution) solutionLoader.getQuestion(viewPager.getCurrentItem())).getSource();
        } catch (RequestException e) {
            AppUtils.handleException(this, e);
        } catch (ApiException e) {
            AppUtils.handleException(this, e);
        }
        return null;
    }

    @Override
    protected int getQuestionCount() {
        return getQuestionIds().length;
    }

    @Override
    protected boolean isAnswerCardEnabled() {
        return false;
    }

    @Override
    protected boolean isNoteEnabled() {
        return false;
    }

    @Override
    protected boolean isScratchEnabled() {
        return false;
    }

    @Override
    protected UserAnswer getUserAnswer(int position) {
        return null;
    }

    @Override
    protected boolean isCollectEnabled() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "搜索解析";
    }
}
