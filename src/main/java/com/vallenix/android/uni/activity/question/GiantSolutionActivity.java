/*
 * Shows the solutions to the giant questions of one keypoint on top of the shared browse-solution
 * screen, answering its hooks with fixed values. Question ids come from AnswerCache, keyed by
 * course id and keypoint id. onCreate attaches a GiantSolutionBarListener to the solution bar, and
 * that listener calls back into this activity. Every page is a plain solution page. Answers are
 * shown, while keypoints, collecting and per-position user answers are not.
 */
package com.vallenix.android.uni.activity.question;

import android.os.Bundle;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.list.QKeypoint;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.ui.bar.CollectSolutionBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.AnswerCache;
import unnamed.ApiException;
import unnamed.DataException;
import unnamed.EventLogger;
import unnamed.ResourceUtils;
import unnamed.SolutionBarDelegate;
import unnamed.SolutionType;

public class GiantSolutionActivity extends BrowseSolutionActivity {

    @ViewId(R.id.solution_bar)
    CollectSolutionBar solutionBar;

    /**
     * Built when the field is initialised and holds a reference to this activity, but it is only
     * attached to the bar in onCreate.
     */
    private SolutionBarDelegate delegate = new GiantSolutionBarListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is the first point where this class uses solutionBar.
        solutionBar.setDelegate(delegate);
    }

    @Override
    protected final void exitSolution(boolean finish) {
        EventLogger eventLogger = EventLogger.getInstance();
        // Logs under the giant-solution label and the generic solution-page label before the
        // superclass exits.
        eventLogger.logEvent("大题解析", "重新浏览");
        eventLogger.logEvent("解析页", "重新浏览");
        super.exitSolution(finish);
    }

    @Override
    protected final SolutionType getSolutionType(int position) {
        return SolutionType.SOLUTION;
    }

    @Override
    protected final String getPageTitle() {
        // Formats the keypoint name into the giant_solution_title string resource.
        return getString(R.string.giant_solution_title, getKeypoint().getName());
    }

    @Override
    protected final int[] loadQuestionIds() {
        // Reads the cache only and does no fetch, so it may return null when nothing is cached.
        return AnswerCache.getInstance().getCachedQuestionIds(getCourseId(), getKeypoint().getId());
    }

    @Override
    protected final int[] fetchQuestionIds() throws ApiException, DataException {
        AnswerCache answerCache = AnswerCache.getInstance();
        int cid = getCourseId();
        int kid = getKeypoint().getId();
        // Looks in the cache first. Only a null result triggers a fetch, so an empty cached array
        // is returned as it is.
        int[] ids = answerCache.getCachedQuestionIds(cid, kid);
        // Fall back to loading when nothing is cached
        if (ids == null) {
            ids = answerCache.fetchQuestionIds(cid, kid);
        }
        return ids;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_giant_solution;
    }

    @Override
    protected final void updateSolutionBar() {
        // The collect check state follows whichever page the pager currently shows.
        solutionBar.setCollectChecked(isCollected(viewPager.getCurrentItem()));
    }

    @Override
    protected final String getSourceName() {
        return "giant";
    }

    @Override
    public final int getPageType() {
        return pageInfo.getType();
    }

    @Override
    protected final boolean showsAnswer() {
        return true;
    }

    @Override
    protected final String getBrowseAgainTip() {
        return ResourceUtils.getString(this, R.string.browse_giant_again_tip);
    }

    @Override
    protected final boolean isFinishOnExit() {
        // Unlike the note screen, exiting here does not finish the activity.
        return false;
    }

    @Override
    protected final boolean isCollectable() {
        return false;
    }

    @Override
    protected final boolean showsKeypoints() {
        return false;
    }

    @Override
    protected final UserAnswer getUserAnswer(int position) {
        // No user answer is supplied for any position.
        return null;
    }

    @Override
    protected final boolean hasMatchingItems() {
        // Always reports matching items; the note screen instead scans its questions for notes.
        return true;
    }

    @Override
    protected final QKeypoint findKeypoint(int kid) {
        // Returns null for any keypoint id.
        return null;
    }

    @Override
    protected final String getLogPageName() {
        return "大题解析";
    }
}
