package com.vallenix.android.uni.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;
import com.vallenix.android.uni.fragment.UniSolutionFragment;
import com.vallenix.android.uni.fragment.dialog.PageSeekDialogFragment;
import com.vallenix.android.uni.fragment.dialog.QuestionMoreDialogFragment;
import com.vallenix.android.uni.ui.bar.SolutionBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.AppCache;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.BroadcastHelper;
import unnamed.CachedDataTask;
import unnamed.CourseDataManager;
import unnamed.DataException;
import unnamed.EventLogger;
import unnamed.PageSeekHandler;
import unnamed.PageType;
import unnamed.PopupManager;
import unnamed.QuestionCache;
import unnamed.RequestException;
import unnamed.SolutionApi;
import unnamed.SolutionBarDelegate;
import unnamed.SolutionPagerAdapter;
import unnamed.SolutionType;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

/**
 * Base of the solution screens: a pager with one solution page (UniSolutionFragment) a question,
 * over the solution bar (id solution_bar). onCreate takes the question ids from parseArguments or,
 * when it gives none, from fetchQuestionIds in the background; the user's collects and notes of
 * those questions load with them, then the pages are set and onDataReady runs. A page's solution
 * loads with the next ones (QuestionCache.FETCH_SIZE a request, see createSolutionApi).
 * <p>
 * The screens name several hooks differently; each name's default hands on to the next, so an
 * override under any of them is reached.
 */
public abstract class BaseSolutionActivity extends BaseCourseActivity implements QuestionMoreDialogFragment.Host {

    /**
     * The pager of the solution screens, whose adapter is a {@link FragmentStatePagerAdapter}.
     */
    public static class SolutionViewPager extends ViewPager {
        public SolutionViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public FragmentStatePagerAdapter getAdapter() {
            return (FragmentStatePagerAdapter) super.getAdapter();
        }
    }

    @ViewId(R.id.view_pager)
    protected SolutionViewPager viewPager;

    /**
     * The questions of the pages; null until they are known.
     */
    public QuestionCache questionCache;

    /**
     * The same cache, under the name the browse screens clear and drop it by (navigateToList);
     * the pages go on with the cleared questionCache, and a selected page names it here again.
     */
    protected QuestionCache cache;

    protected DialogManager dialogHelper;

    /**
     * The sheet the questions come from, when the screen has one; its type is the resource type of
     * the more dialog.
     */
    protected Exercise.Sheet pageInfo = new Exercise.Sheet();

    /**
     * The tips shown over the pages; back closes the last one first.
     */
    protected final PopupManager popupManager = new PopupManager();

    /**
     * A page's question, from the cache or loaded with its batch (off the main thread).
     */
    protected final SolutionLoader solutionLoader = new SolutionLoader();

    protected class SolutionLoader {
        public Object getQuestion(int position) throws RequestException, ApiException {
            return questionCache == null ? null : loadSolution(questionCache, position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = dialogManager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseSolutionActivity.this.onPageSelected(position);
            }
        });
        setupViews();
        final int[] localIds = parseArguments(savedInstanceState);
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                int[] ids = localIds != null ? localIds : fetchQuestionIds();
                if (ids == null) {
                    throw new DataException("no question list");
                }
                try {
                    CourseDataManager.getInstance().loadMarks(getCourseId(), ids);
                } catch (ApiException e) {
                    // The pages still show; collect and note states stay as last known.
                    AppUtils.logError(this, e);
                }
                return ids;
            }

            @Override
            protected void onSuccess(Object result) {
                onQuestionIdsLoaded((int[]) result);
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.handleApiError(this, e);
                finish();
            }
        }.call(this);
    }

    private void onQuestionIdsLoaded(int[] questionIds) {
        if (questionIds.length == 0) {
            ToastUtil.show(this, getEmptyTip());
            finish();
            return;
        }
        questionCache = cache = new QuestionCache(questionIds);
        viewPager.setAdapter(new SolutionPagerAdapter(this));
        // Pages restored with the screen (after a rotation, say) came before the questions.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UniSolutionFragment && fragment.getView() != null) {
                bindPage((UniSolutionFragment) fragment);
            }
        }
        onDataReady();
        onQuestionsLoaded();
        // Moving the pager in onDataReady reports the page; the first page is reported here.
        if (viewPager.getCurrentItem() == 0) {
            onPageSelected(0);
        }
    }

    /**
     * The bar: shown or not, its more button, its collect button, and (unless the screen sets its
     * own delegate, see isSolutionBarEnabled) the default handling of its buttons.
     */
    protected void setupViews() {
        SolutionBar bar = getSolutionBar();
        if (bar == null) {
            return;
        }
        bar.setVisibility(isSolutionBarVisible() ? View.VISIBLE : View.GONE);
        bar.setMoreEnabled(isMoreEnabled());
        if (!isCollectable()) {
            bar.hideCollect(true);
        }
        if (isSolutionBarEnabled()) {
            bar.setDelegate(new SolutionBarDelegate() {
                @Override
                public void onBackClick() {
                    EventLogger.getInstance().logClick(getLogPageName(), "返回");
                    onBackPressed();
                }

                @Override
                public void onAnswerCard() {
                    EventLogger.getInstance().logClick(getLogPageName(), "答题卡");
                    showPageSeekDialog(0);
                }

                @Override
                public void onPageSeek(int y) {
                    showPageSeekDialog(y);
                }

                @Override
                public void onCollectClick(boolean collect) {
                    EventLogger.getInstance().logClick(getLogPageName(), "收藏");
                    getSolutionBar().setCollectChecked(collect);
                    setCollected(collect);
                }

                @Override
                public void onMoreClick(int y) {
                    EventLogger.getInstance().logClick(getLogPageName(), "更多设置");
                    showMoreDialog(y);
                }
            });
        }
    }

    protected SolutionBar getSolutionBar() {
        return (SolutionBar) findViewById(R.id.solution_bar);
    }

    // ---- pages

    /**
     * The fragment of a page (for the pager's adapter).
     */
    public Fragment newPage(int position) {
        // Solution pages are the only kind so far.
        switch (getSolutionType(position)) {
            case SOLUTION:
            default:
                return UniSolutionFragment.newInstance(position);
        }
    }

    protected SolutionType getSolutionType(int position) {
        return SolutionType.SOLUTION;
    }

    protected void setupSolutionFragment(UniSolutionFragment solutionFragment) {
        solutionFragment.favoriteEnabled = isCollectable();
        solutionFragment.noteEnabled = isNoteMode();
    }

    /**
     * Fills a page once its view exists: what it offers (setupSolutionFragment), its header, then
     * its question, loaded first if needed.
     */
    public void bindPage(final UniSolutionFragment fragment) {
        final int position = fragment.getPosition();
        if (questionCache == null || position >= questionCache.getCount()) {
            return;
        }
        setupSolutionFragment(fragment);
        if (!fragment.favoriteEnabled && getSolutionBar() != null) {
            getSolutionBar().hideCollect(true);
        }
        fragment.setHeader(getPageTitle(), position + 1, questionCache.getCount(), getBottomOffset());
        QuestionWithSolution question = questionCache.get(position);
        if (question != null) {
            renderPage(fragment, question);
            return;
        }
        final QuestionCache pageCache = questionCache;
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                return loadSolution(pageCache, position);
            }

            @Override
            protected void onSuccess(Object result) {
                if (fragment.isAdded()) {
                    renderPage(fragment, (QuestionWithSolution) result);
                }
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.logError(this, e);
                if (fragment.isAdded()) {
                    fragment.showLoadFailed();
                }
            }
        }.call(this);
    }

    /**
     * The solution of a page, loaded with the rest of its batch when not loaded yet; runs off the
     * main thread. One batch loads at a time, so the pages of a batch share its request.
     */
    private QuestionWithSolution loadSolution(QuestionCache pageCache, int position) throws ApiException {
        synchronized (pageCache) {
            QuestionWithSolution question = pageCache.get(position);
            if (question == null) {
                // Solutions the screen stored while loading its ids (see prepareCache) need no request.
                QuestionWithSolution[] stored = AppCache.getSolutionStore().solutions.get(UserPrefs.getInstance().getUserId(), getCourseId());
                if (stored != null) {
                    pageCache.put(stored);
                    question = pageCache.get(position);
                }
            }
            if (question == null) {
                int[] ids;
                pageCache.lock.lock();
                try {
                    ids = pageCache.questionIds.clone();
                } finally {
                    pageCache.lock.unlock();
                }
                int start = position / QuestionCache.FETCH_SIZE * QuestionCache.FETCH_SIZE;
                pageCache.put(createSolutionApi(start, QuestionCache.FETCH_SIZE, ids).getSolutions());
                question = pageCache.get(position);
            }
            if (question == null) {
                throw new DataException("no solution for the question of page " + position);
            }
            return question;
        }
    }

    private void renderPage(UniSolutionFragment fragment, QuestionWithSolution question) {
        fragment.render(question, getUserAnswer(fragment.getPosition()), showsAnswer(), isSolutionShown(),
                showsKeypoints(), getDataManager().getNote(getCourseId(), question.getId()));
    }

    protected SolutionApi createSolutionApi(int index, int fetchSize, int[] questionIds) {
        return new SolutionApi(getCourseId(), index, fetchSize, questionIds);
    }

    // ---- loading: the question ids and the user's answers

    /**
     * The question ids known without a request (from the intent), or null to fetch them.
     */
    protected int[] parseArguments(Bundle savedInstanceState) {
        return getLocalQuestionIds(savedInstanceState);
    }

    protected int[] getLocalQuestionIds(Bundle savedInstanceState) {
        return null;
    }

    /**
     * The question ids; runs off the main thread.
     */
    protected int[] fetchQuestionIds() throws ApiException, DataException {
        return loadAllAnswers();
    }

    protected int[] loadAllAnswers() throws ApiException, DataException {
        try {
            return loadQuestionIds();
        } catch (RequestException e) {
            throw new ApiException(e.getMessage(), e);
        }
    }

    protected int[] loadQuestionIds() throws ApiException, RequestException {
        return null;
    }

    /**
     * Clears the solutions stored for the user and course, before a screen stores those of its
     * questions (read by the pages before any request).
     */
    protected void prepareCache() {
        AppCache.getSolutionStore().solutions.set(UserPrefs.getInstance().getUserId(), getCourseId(), null);
    }

    /**
     * The pages are set; the pager is still on the first one.
     */
    protected void onDataReady() {
    }

    /**
     * After onDataReady: the pages are set.
     */
    protected void onQuestionsLoaded() {
    }

    /**
     * The user's answer shown on a page, or null to show none.
     */
    protected UserAnswer getUserAnswer(int position) {
        return null;
    }

    // ---- the pager

    protected void onPageSelected(int position) {
        cache = questionCache;
        updateSolutionBar();
        showGuideTip(position);
    }

    /**
     * A tip over the page shown, when the screen has one.
     */
    protected void showGuideTip(int position) {
    }

    @Override
    public void onBackPressed() {
        if (!popupManager.dismissLast(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    protected int getCurrentPosition() {
        return getCurrentIndex();
    }

    protected int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    protected int getPageCount() {
        return questionCache == null ? 0 : questionCache.getCount();
    }

    protected int getQuestionCount() {
        return getPageCount();
    }

    protected int[] getItemIds() {
        return getQuestionIds();
    }

    protected int[] getQuestionIds() {
        return questionCache == null ? new int[0] : questionCache.questionIds;
    }

    @Override
    public int getQuestionIdAt(int index) {
        return getQuestionId(index);
    }

    protected int getQuestionId(int position) {
        return questionCache == null || position >= questionCache.getCount() ? 0 : questionCache.getQuestionId(position);
    }

    /**
     * The index of a page's question among the screen's questions.
     */
    protected int toQuestionIndex(int position) {
        return getIndexInQuestions(position);
    }

    protected int getIndexInQuestions(int position) {
        return position;
    }

    // ---- collects and notes

    public CourseDataManager getDataManager() {
        return CourseDataManager.getInstance();
    }

    protected boolean isCollected(int position) {
        return getDataManager().isCollected(getCourseId(), getQuestionId(position));
    }

    protected void collectQuestion(boolean collected) {
        setCollected(collected);
    }

    protected void setCollect(boolean collected) {
        setCollected(collected);
    }

    /**
     * Collects or uncollects the question shown, in the background; on failure the bar goes back
     * to the stored state.
     */
    protected void setCollected(final boolean collected) {
        final int courseId = getCourseId();
        final int questionId = getQuestionId(getCurrentPosition());
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                getDataManager().saveCollected(courseId, questionId, collected);
                return null;
            }

            @Override
            protected void onSuccess(Object result) {
                BroadcastHelper.send("update.collect");
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.handleApiError(this, e);
                updateSolutionBar();
            }
        }.call(this);
    }

    protected void updateSolutionBar() {
        refreshCollectState();
    }

    protected void refreshCollectState() {
        SolutionBar bar = getSolutionBar();
        if (bar != null && questionCache != null) {
            bar.setCollectChecked(isCollected(getCurrentPosition()));
        }
    }

    @Override
    public BroadcastFilter createBroadcastFilter() {
        return super.createBroadcastFilter().add("update.collect", this).add("update.note", this);
    }

    @Override
    public void onActionReceived(Intent intent) {
        onReceive(intent);
    }

    public void onReceive(Intent intent) {
        onReceiveIntent(intent);
    }

    /**
     * A collect or note changed (here or on another screen): the bar and the pages shown follow.
     */
    public void onReceiveIntent(Intent intent) {
        if ("update.collect".equals(intent.getAction())) {
            updateSolutionBar();
        } else if ("update.note".equals(intent.getAction()) && questionCache != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UniSolutionFragment && fragment.getView() != null) {
                    QuestionWithSolution question = questionCache.get(((UniSolutionFragment) fragment).getPosition());
                    if (question != null) {
                        renderPage((UniSolutionFragment) fragment, question);
                    }
                }
            }
        }
        handleDialogIntent(intent);
    }

    // ---- dialogs and leaving

    protected void showPageSeekDialog(int y) {
        if (!isPageSeekEnabled() || getPageCount() == 0) {
            return;
        }
        Bundle args = PageSeekDialogFragment.newArguments(getPageCount(), getCurrentPosition(), y);
        dialogHelper.show(PageSeekDialogFragment.class, args).dataHelper = new PageSeekHandler() {
            @Override
            public void onPageSelected(int page) {
                viewPager.setCurrentItem(page);
            }
        };
    }

    protected void showMoreDialog(int y) {
        dialogHelper.show(QuestionMoreDialogFragment.class, createSolutionMoreArguments(getCurrentPosition(), getPageType()));
    }

    /**
     * The more dialog's arguments for a page index.
     */
    protected Bundle createSolutionMoreArguments(int index, int resourceType) {
        return QuestionMoreDialogFragment.newSolutionArguments(getCourseId(), resourceType, index);
    }

    protected int getPageType() {
        return pageInfo.getType();
    }

    /**
     * The kind of a page.
     */
    protected PageType getPageType(int index) {
        return PageType.SOLUTION;
    }

    /**
     * Where the question shown comes from (an exam, a year), or null.
     */
    protected String getQuestionSource() {
        return null;
    }

    /**
     * The user leaves the last page's menu for the list (browse screens).
     */
    protected void exitSolution(boolean finish) {
        navigateToList(finish);
    }

    protected void navigateToList(boolean finish) {
    }

    // ---- what the screen shows

    protected String getPageTitle() {
        return getTitleWithCourse();
    }

    protected String getTitleWithCourse() {
        return "";
    }

    protected String getLogPageName() {
        return getPageName();
    }

    protected String getEmptyTip() {
        return getString(R.string.tip_no_more_solution_questions);
    }

    /**
     * Extra space under a page's text.
     */
    protected int getBottomOffset() {
        return 0;
    }

    /**
     * Whether this class handles the bar's buttons; false when the screen sets its own delegate.
     */
    protected boolean isSolutionBarEnabled() {
        return true;
    }

    protected boolean isSolutionBarVisible() {
        return isBottomBarEnabled();
    }

    protected boolean isBottomBarEnabled() {
        return true;
    }

    protected boolean isPageSeekEnabled() {
        return isAnswerCardEnabled();
    }

    protected boolean isAnswerCardEnabled() {
        return !isReadOnly();
    }

    /**
     * Pages only to read: no answer card by default.
     */
    protected boolean isReadOnly() {
        return false;
    }

    protected boolean isScratchEnabled() {
        return false;
    }

    protected boolean isMoreEnabled() {
        return true;
    }

    protected boolean isNoteMode() {
        return isNoteEnabled();
    }

    protected boolean isNoteEnabled() {
        return true;
    }

    protected boolean isCollectable() {
        return isCollectEnabled();
    }

    protected boolean isCollectEnabled() {
        return true;
    }

    protected boolean showsKeypoints() {
        return true;
    }

    /**
     * Whether the pages show the right answer and the user's.
     */
    protected boolean showsAnswer() {
        return !isAnswerHidden();
    }

    protected boolean isAnswerHidden() {
        return false;
    }

    /**
     * Whether the pages show the explanation.
     */
    protected boolean isSolutionShown() {
        return true;
    }
}
