/*
 * Shows the solutions to the questions within one keypoint on top of the answer-browsing solution
 * screen, labelled and logged as the user's notes. It turns on note mode, collecting and
 * finish-on-exit, hides the answer and keypoints, and tags the source as NOTE. hasMatchingItems
 * scans the question ids for any remaining note. refreshNotes re-shows the solution menu on the
 * last page, and it runs on an update.note broadcast and after a collect toggle from
 * NoteSolutionBarListener.
 */
package com.vallenix.android.uni.activity.question;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.ui.bar.CollectSolutionBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.EventLogger;
import unnamed.ResourceUtils;
import unnamed.QuestionSource;
import unnamed.SolutionBarDelegate;
import unnamed.SolutionType;

public class NoteSolutionActivity extends BrowseAnswerSolutionActivity {

    @ViewId(R.id.solution_bar)
    CollectSolutionBar solutionBar;

    /**
     * Holds a reference to this activity and is attached to the bar only after super.onCreate.
     */
    private SolutionBarDelegate delegate = new NoteSolutionBarListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        solutionBar.setDelegate(delegate);
    }

    @Override
    protected final void exitSolution(boolean finish) {
        EventLogger eventLogger = EventLogger.getInstance();
        // Logs under the note-solution label and the generic solution-page label, then lets the
        // superclass exit.
        eventLogger.logEvent("我的笔记解析", "重新浏览");
        eventLogger.logEvent("解析页", "重新浏览");
        super.exitSolution(finish);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_collect_note_solution;
    }

    @Override
    protected final SolutionType getSolutionType(int position) {
        return SolutionType.SOLUTION;
    }

    @Override
    protected final String getPageTitle() {
        // The title is the bare keypoint name, with no format string as on the giant screen.
        return getKeypoint().getName();
    }

    @Override
    protected final String getSourceName() {
        return "note";
    }

    @Override
    protected final void updateSolutionBar() {
        solutionBar.setCollectChecked(isCollected(viewPager.getCurrentItem()));
    }

    @Override
    protected final int getPageType() {
        return pageInfo.getType();
    }

    @Override
    protected final boolean isNoteMode() {
        return true;
    }

    @Override
    protected final boolean showsAnswer() {
        return false;
    }

    @Override
    protected final String getBrowseAgainTip() {
        return ResourceUtils.getString(this, R.string.browse_note_again_tip);
    }

    @Override
    protected final boolean isFinishOnExit() {
        // Exiting here finishes the activity.
        return true;
    }

    @Override
    protected final boolean isCollectable() {
        return true;
    }

    @Override
    protected final boolean showsKeypoints() {
        return false;
    }

    // True if any of the questions still has a note
    @Override
    protected final boolean hasMatchingItems() {
        // Makes one getNote lookup per question and stops at the first note found. An empty id
        // array gives false. The id array is fetched again on every pass of the loop.
        for (int i = 0; i < getQuestionIds().length; i++) {
            if (getDataManager().getNote(getCourseId(), getQuestionId(i)) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final QuestionSource getSourceType() {
        return QuestionSource.NOTE;
    }

    @Override
    protected final String getEmptyTip() {
        return getString(R.string.tip_no_more_note_questions);
    }

    @Override
    protected final String getLogPageName() {
        return "我的笔记解析";
    }

    final void refreshNotes() {
        // Does nothing unless the current index is the last page and solutionView exists.
        if (isLastPage(getCurrentIndex()) && solutionView != null) {
            showSolutionMenu();
        }
    }

    @Override
    public final void onReceiveIntent(Intent intent) {
        // Only the update.note action refreshes here, and it does so before the superclass sees
        // the intent. Other actions go straight to the superclass.
        if (intent.getAction().equals("update.note")) {
            refreshNotes();
        }
        super.onReceiveIntent(intent);
    }
}
