/*
 * Shows the solutions for a keypoint's wrong-question list, with answers and solutions always
 * visible, and lets the user collect, seek, open more settings or remove the current question. The
 * fixed overrides configure the base browse activity, and onCreate hands solution-bar events to a
 * WrongBarListener that acts directly on this activity's fields. Removing a question runs a
 * RemoveQuestionTask with the current page index. On success it drops that index from userAnswers
 * and from the shared questionCache under the cache's lock, then rebuilds the pager and reselects
 * a page that still exists, or finishes the activity when that was the last question. A
 * DeletingDialog stays up from the click until the task's onFinish.
 */
package com.vallenix.android.uni.activity.question;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.bar.WrongSolutionBar;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.ArrayUtil;
import unnamed.EventLogger;
import unnamed.QuestionCache;
import unnamed.RemoveWrongRequest;
import unnamed.RequestTask;
import unnamed.ResUtils;
import unnamed.SolutionBarListener;
import unnamed.QuestionSource;
import unnamed.SolutionPagerAdapter;
import unnamed.SolutionType;
import unnamed.ToastUtil;

public class WrongSolutionActivity extends BrowseAnswerSolutionActivity {
    @ViewId(R.id.solution_bar)
    WrongSolutionBar solutionBar;

    /**
     * Keeps a back-reference to this activity and reads its solutionBar, viewPager, questionCache
     * and dialogHelper directly.
     */
    private SolutionBarListener solutionBarDelegate = new WrongBarListener(this);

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
        // The page count follows the cache, so once a removal shrinks questionCache the rebuilt
        // pager has one page fewer.
        return this.questionCache.getCount();
    }

    @Override
    protected final String getTitleWithCourse() {
        // The title is the keypoint name with the error-questions string appended.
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

        // From here on, every solution-bar event is routed to WrongBarListener.
        this.solutionBar.setDelegate(this.solutionBarDelegate);
    }

    @Override
    protected final void updateSolutionBar() {
        // The collect toggle mirrors the collected state of the question on the pager's current
        // page.
        this.solutionBar.setCollectChecked(this.isCollected(this.viewPager.getCurrentItem()));
    }

    @Override
    protected final void exitSolution(boolean remove) {
        EventLogger log = EventLogger.getInstance();
        // The same action is logged under both the wrong-question page and the generic solution
        // page before the base exit logic runs.
        log.logEvent("我的错题解析", "重新浏览");
        log.logEvent("解析页", "重新浏览");
        super.exitSolution(remove);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_wrong_solution;
    }

    /**
     * Turns solution-bar callbacks into logging, analytics and calls back into the activity.
     */
    static final class WrongBarListener extends SolutionBarListener {
        final WrongSolutionActivity activity;

        WrongBarListener(WrongSolutionActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCollectChanged(boolean selected) {
            EventLogger.getInstance().logAction("收藏");
            // The bar is checked at once, and the collected state is then stored through
            // setCollect.
            activity.solutionBar.setCollectChecked(selected);
            activity.setCollect(selected);
        }

        @Override
        public final void onMoreClick(int position) {
            MobclickAgent.onEvent(activity.getBaseContext(), "wrong_pratice_more");
            EventLogger.getInstance().logAction("更多设置");
            activity.showMoreDialog(position);
        }

        @Override
        public final void onProgressChanged(int position) {
            EventLogger.getInstance().logAction("浏览进度");
            activity.showPageSeekDialog(position);
        }

        @Override
        public final void onSheetClick() {
            MobclickAgent.onEvent(activity.getBaseContext(), "wrong_pratice_sheet");
        }

        @Override
        public final void onDraftClick() {
            MobclickAgent.onEvent(activity.getBaseContext(), "wrong_pratice_draft");
        }

        @Override
        public final void onBackClick() {
            EventLogger.getInstance().logAction("返回");
            activity.onBackPressed();
        }

        @Override
        public final void onDeleteClick() {
            // The dialog comes first so it covers the whole request; RemoveQuestionTask.onFinish
            // dismisses it.
            activity.dialogHelper.showDialog(DeletingDialog.class, null);
            EventLogger.getInstance().logAction("移除题目");
            int current = activity.viewPager.getCurrentItem();
            // Captured at click time. With a count of 1 (or 0), a successful removal finishes the
            // activity instead of rebuilding the pager.
            boolean isLast = activity.questionCache.getCount() <= 1;
            // The current index is passed along because it is the slot to drop from both
            // userAnswers and the question cache.
            RequestTask task = new RemoveQuestionTask(this, activity.getCourseId(),
                        activity.getQuestionIdAt(current), isLast, current);
            task.execute((FbActivity) null);
        }

        @Override
        public final void onNoAction() {

        }

        static final class RemoveQuestionTask extends RequestTask {
            /**
             * Values fixed when the task is created; onSuccess trusts them rather than re-reading
             * the pager.
             */
            private boolean isLast;

            private int position;

            private WrongBarListener parent;

            RemoveQuestionTask(WrongBarListener parent, int id, int id2, boolean isLast,
                    int pos) {
                super(id, id2);
                this.parent = parent;
                this.isLast = isLast;
                this.position = pos;
            }

            @Override
            protected final void onSuccess(Object result) {
                // A RemoveWrongRequest carrying the keypoint id is dispatched before any local
                // state changes.
                this.parent.activity.dialogHelper.dispatch(
                        new RemoveWrongRequest(this.parent.activity.getKeypoint().getId()));

                ToastUtil.show(R.string.tip_question_removed);
                if (this.isLast) {
                    ToastUtil.show(R.string.no_more_wrong_questions);
                    this.parent.activity.finish();
                }
                else {
                    // 当前题目从用户作答中删除
                    UserAnswer[] sourceArray = this.parent.activity.userAnswers;
                    // Example: with 5 answers and position 2, indexes 0–1 are copied as they are,
                    // and indexes 3–4 (5 − 3 = 2 items) move into slots 2–3 of the 4-element
                    // array.
                    final UserAnswer[] newArray = new UserAnswer[sourceArray.length - 1];
                    System.arraycopy(sourceArray, 0, newArray, 0, this.position);
                    System.arraycopy(sourceArray, this.position + 1, newArray, this.position,
                            sourceArray.length - (this.position + 1));
                    this.parent.activity.userAnswers = newArray;
                    // questionCache移除当前缓存的题目
                    QuestionCache cache = this.parent.activity.questionCache;
                    // questionIds and questions are replaced together under the cache lock so no
                    // holder of the lock sees them out of step.
                    cache.lock.lock();
                    try {
                        cache.questionIds = ArrayUtil.remove(cache.questionIds, this.position, 1);
                        cache.questions = ArrayUtil.removeObjects(cache.questions, this.position, 1,
                                QuestionWithSolution.class);
                        // Called after both arrays are swapped, still inside the lock.
                        cache.refresh();
                    } finally {
                        cache.lock.unlock();
                    }
                    // Clamp. Removing position 4 of 5 leaves 4 pages, so show becomes 3. Any
                    // earlier position is kept and now shows the question that followed the
                    // removed one.
                    int show = this.position;
                    if (show > this.parent.activity.questionCache.getCount() - 1) {
                        show = this.parent.activity.questionCache.getCount() - 1;
                    }
                    // 重新设置adapter
                    this.parent.activity.viewPager.setAdapter(new SolutionPagerAdapter(
                                this.parent.activity));
                    this.parent.activity.viewPager.setCurrentItem(show);
                }
            }

            @Override
            protected final void onFailed(ApiException e) {
                // On failure nothing local is touched: userAnswers, the cache and the pager stay
                // as they were.
                AppUtils.handleException(this, e);
                // 移除失败
                ToastUtil.showText("移除失败");
            }

            @Override
            protected final void onFinish() {
                super.onFinish();
                // Runs after the base finish handling and closes the dialog opened in
                // onDeleteClick.
                this.parent.activity.dialogHelper.dismissDialog(DeletingDialog.class);
            }
        }
    }

    /**
     * Progress dialog that is shown while a wrong question is being removed.
     */
    public static class DeletingDialog extends ProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return this.getString(R.string.deleting);
        }
    }
}
