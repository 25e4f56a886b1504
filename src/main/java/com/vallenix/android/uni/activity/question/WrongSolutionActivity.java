package com.vallenix.android.uni.activity.question;

import android.os.Bundle;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.ui.bar.WrongSolutionBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.EventLogger;
import unnamed.ResUtils;
import unnamed.SolutionBarListener;
import unnamed.QuestionSource;
import unnamed.SolutionType;

public class WrongSolutionActivity extends BrowseAnswerSolutionActivity {
    @ViewId(R.id.solution_bar)
    WrongSolutionBar solutionBar;

    private SolutionBarListener solutionBarDelegate = new WrongSolutionActivity$1(this);

    @Override
    protected final String getBrowseAgainTip() {
        return ResUtils.getString(this, R.string.browse_error_again_tip);
    }

    @Override
    protected final boolean isSolutionBarVisible() {
        return true;
    }

    @Override
    protected final boolean isSolutionShown() {
        return true;
    }

    @Override
    protected final boolean isFinishOnExit() {
        return true;
    }

    @Override
    protected final String getPageName() {
        return "我的错题解析";
    }

    @Override
    protected final String getSourceName() {
        return "wrong";
    }

    @Override
    protected final boolean isAnswerHidden() {
        return false;
    }

    @Override
    protected final SolutionType getSolutionType(int position) {
        return SolutionType.SOLUTION;
    }

    @Override
    protected final int getPageCount() {
        return this.questionCache.getCount();
    }

    @Override
    protected final String getTitleWithCourse() {
        return this.getKeypoint().getName() + getString(R.string.error_questions);
    }

    @Override
    protected final QuestionSource getSourceType() {
        return QuestionSource.ERROR;
    }

    @Override
    protected final boolean hasMatchingItems() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.solutionBar.setDelegate(this.solutionBarDelegate);
    }

    @Override
    protected final void updateSolutionBar() {
        this.solutionBar.setCollectChecked(this.isCollected(this.viewPager.getCurrentItem()));
    }

    @Override
    protected final void exitSolution(boolean remove) {
        EventLogger log = EventLogger.getInstance();
        log.logEvent("我的错题解析", "重新浏览");
        log.logEvent("解析页", "重新浏览");
        super.exitSolution(remove);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_wrong_solution;
    }
}
