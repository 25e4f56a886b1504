/*
 * Pages through a list of question ids with one solution fragment per id in a ViewPager.
 * Subclasses supply where the ids come from, a scope key and a page title. onCreate takes the ids
 * from saved state as JSON, or else fetches them through the subclass observable. After that, init
 * wires the view models, adapter, page listeners, favorite binding, index view, seek dialog, quick
 * ask and scratch pad. The last viewed page is kept in preferences under a key built from user,
 * course and scope, so browsing the same scope again resumes there. onActivityResult sends results
 * from launched screens back to the matching view model.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuestionQuickAskHelper;
import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScratchStore;
import unnamed.Mapper;
import unnamed.BrowsePagerAdapter;
import unnamed.Schedulers;
import unnamed.EmptyChecker;
import unnamed.FavoriteEvents;
import unnamed.MainScheduler;
import unnamed.SolutionConfig;
import unnamed.FavoriteViewModel;
import unnamed.ExerciseViewModel;
import unnamed.SolutionViewModel;
import unnamed.BrowseHost;
import unnamed.SolutionDataSource;
import unnamed.FavoriteBinder;
import unnamed.FbFragmentPagerAdapter;
import unnamed.DefaultDataSource;
import unnamed.PageIndicatorListener;
import unnamed.PageSeekListener;
import unnamed.QuestionStatusFactory;
import unnamed.MorePopup;
import unnamed.Tracker;
import unnamed.DimenUtil;
import unnamed.JsonParser;
import unnamed.ViewUtils;
import unnamed.PrefUtils;
import unnamed.ViewModelProvider;
import unnamed.UserSession;
import unnamed.Observable;
import unnamed.AppContext;

/**
 * The bound view fields are filled from the layout before onCreate's body uses them. questionIds
 * must be non-null before init runs, because nearly every step of init reads it.
 */
@Deprecated
public abstract class BaseBrowseActivity extends BaseActivity implements BrowseHost, ReturnFragment.OnReturnListener {
    @BindView(R.id.question_bar_download)
    public View barDownloadView;
    @BindView(R.id.question_bar_scratch)
    public View barScratchView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    /**
     * Stays null until it is restored from the saved bundle or loaded through createIdsObservable.
     * The same list instance is shared with the view models, the data source and the adapter.
     */
    public List<Long> questionIds;
    @BindView(R.id.question_bar_more)
    public View moreView;
    @BindView(com.vallenix.android.question.common.R.id.question_index)
    public QuestionIndexView questionIndex;
    /**
     * Created in init before the adapter and the index listener, because getIndexMode reads it for
     * every index.
     */
    public SolutionDataSource dataSource;
    @BindView(R.id.question_bar_progress)
    public View progressView;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.solution_bar)
    public View titleBar;
    public Scratch scratch;
    public FavoriteViewModel favoriteModel;
    public SolutionViewModel solutionModel;
    public ExerciseViewModel exerciseModel;
    public MemberViewModel memberModel;
    public QuestionQuickAskHelper quickAskHelper;

    /**
     * Subscribed on the io scheduler and observed on the main scheduler, so the ids reach init on
     * the main thread.
     */
    public abstract Observable<List<Long>> createIdsObservable();

    /**
     * Forms the last part of the position cache key; when it is empty, init does not restore a
     * saved page and starts at 0.
     */
    public abstract String getScopeKey();

    public abstract String getPageTitle();

    /**
     * Static accessors let the anonymous listener and observer classes reach activity members.
     */
    public static DialogManager getDialogManager(BaseBrowseActivity activity) {
        return activity.dialogManager;
    }

    public static String getSolutionKey(BaseBrowseActivity activity) {
        return activity.getCacheKey();
    }

    /**
     * Calls getActivity for its side effect only and returns the same instance it was given.
     */
    public static BaseActivity asActivity(BaseBrowseActivity activity) {
        activity.getActivity();
        return activity;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onReturn() {
        finish();
    }

    @Override
    public void onFavoriteChanged(boolean z, long j) {
        FavoriteEvents.notifyChanged(this, z, j);
    }

    /**
     * Builds the default adapter from the activity's own fragment manager, course and title.
     * Subclasses override this to supply a different adapter.
     */
    public BrowsePagerAdapter createAdapter(@NonNull FragmentManager fragmentManager, String str, List<Long> list, String str2) {
        return new SolutionPagerAdapter(getSupportFragmentManager(), getTiCourse(), list, getPageTitle());
    }

    /**
     * Example: user 42, course "abc" and scope "keypoint_7" give
     * "42_abc_browse.solution.index_keypoint_7". The write in onPageSelected (via getSolutionKey)
     * and the read in init use this same key.
     */
    public final String getCacheKey() {
        return String.format("%s_%s_%s_%s", Integer.valueOf(UserSession.getInstance().getUserId()), getTiCourse(), "browse.solution.index", getScopeKey());
    }

    public SolutionDataSource createDataSource() {
        DefaultDataSource defaultDataSource = new DefaultDataSource();
        defaultDataSource.setCourse(getTiCourse());
        defaultDataSource.setQuestionIds(this.questionIds);
        return defaultDataSource;
    }

    /**
     * Example: question 123 in KeypointSolutionActivity gives "browse_" plus the full class name
     * plus "_123", which keeps a separate scratch pad for each question and each screen class.
     */
    public String buildBrowseTag(long j) {
        return "browse_" + getClass().getName() + "_" + j;
    }

    /**
     * Shows a loading dialog, then on success dismisses it, stores the ids and runs init. Errors
     * are left to ApiObserver.
     */
    public void loadQuestionIds() {
        this.dialogManager.showLoading(this, "");
        createIdsObservable().subscribeOn(Schedulers.io()).observeOn(MainScheduler.get()).subscribe(new ApiObserver<List<Long>>(this) {
            @Override
            public void onSuccess(List<Long> list) {
                BaseBrowseActivity.getDialogManager(BaseBrowseActivity.this).dismiss();
                BaseBrowseActivity.this.questionIds = list;
                BaseBrowseActivity.this.init();
            }
        });
    }

    /**
     * Runs at the end of init, after the ids and the pager adapter exist, so the helper can follow
     * page changes against the ids.
     */
    public void setupQuickAsk() {
        QuestionQuickAskHelper questionQuickAskHelper = new QuestionQuickAskHelper(this, getTiCourse());
        this.quickAskHelper = questionQuickAskHelper;
        questionQuickAskHelper.attach(this.questionIds, this.viewPager);
    }

    @Override
    public int getCurrentIndex() {
        return this.viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return this.questionIds;
    }

    /**
     * The upper bound is the adapter count, not the id count, so with SolutionPagerAdapter the
     * trailing return page can also be selected.
     */
    @Override
    public void setCurrentIndex(int i) {
        if (i >= 0 && i < this.viewPager.getAdapter().getCount()) {
            this.viewPager.setCurrentItem(i);
        }
    }

    /**
     * Order matters here: view models and the data source are created before the adapter, the
     * adapter before the listeners, and the listeners before the restored page is selected, so
     * each step finds what it reads.
     */
    public void init() {
        this.moreView.setOnClickListener(view -> showMorePopup(view));
        // Read once and captured by the page listener below, so a config change during browsing is
        // not picked up.
        final boolean isFavoriteEnabled = SolutionConfig.isFavoriteEnabled(getTiCourse());
        ViewUtils.setActivated(this.favoriteView, isFavoriteEnabled);
        getActivity();
        this.favoriteModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        this.favoriteModel.setCourse(getTiCourse());
        this.favoriteModel.setQuestionIds(this.questionIds);
        getActivity();
        // Keyed by course, so each course gets its own SolutionViewModel within this activity.
        this.solutionModel = new ViewModelProvider(this).get(getTiCourse(), SolutionViewModel.class);
        this.solutionModel.setCourse(getTiCourse());
        this.solutionModel.setQuestionIds(this.questionIds);
        this.exerciseModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        this.memberModel = new ViewModelProvider(this).get(MemberViewModel.class);
        this.dataSource = createDataSource();
        BrowsePagerAdapter adapter = createAdapter(getSupportFragmentManager(), getTiCourse(), this.questionIds, getPageTitle());
        this.viewPager.setAdapter(adapter);
        this.viewPager.addOnPageChangeListener(new PageIndicatorListener(this.viewPager));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // The return page sits at index size, which has no question id. Selecting it
                // neither saves the position nor rebinds the favorite icon.
                if (i < BaseBrowseActivity.this.questionIds.size()) {
                    // Saves under the same key that init reads back. Only indices below size are
                    // stored, so a restored value never points at the return page.
                    PrefUtils.putInt("module_gwy_question", BaseBrowseActivity.getSolutionKey(BaseBrowseActivity.this), i);
                    if (isFavoriteEnabled) {
                        FavoriteViewModel favoriteModel = BaseBrowseActivity.this.favoriteModel;
                        ImageView imageView = BaseBrowseActivity.this.favoriteView;
                        long longValue2 = BaseBrowseActivity.this.questionIds.get(i).longValue();
                        BaseBrowseActivity activity = BaseBrowseActivity.this;
                        BaseBrowseActivity.asActivity(activity);
                        FavoriteBinder.bind(favoriteModel, imageView, longValue2, activity);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        int i = 0;
        // Restore the last viewed page for this scope, clamped to the list size
        if (!EmptyChecker.isEmptyString(getScopeKey())) {
            // Clamps to the last question: a saved 12 with 10 ids gives 9. An empty id list would
            // give -1 here.
            int i2 = PrefUtils.getInt("module_gwy_question", getCacheKey(), 0);
            if (i2 >= this.questionIds.size()) {
                i = this.questionIds.size() - 1;
            } else {
                i = i2;
            }
        }
        // Selecting page 0 while it is already current does not fire onPageSelected, so the first
        // question's favorite state is bound by hand. For any other page, setCurrentItem fires the
        // listener, which does the binding.
        if (i == 0) {
            // The empty check prevents get(0) on an empty id list.
            if (isFavoriteEnabled && !this.questionIds.isEmpty()) {
                FavoriteViewModel favoriteViewModel = this.favoriteModel;
                ImageView imageView = this.favoriteView;
                long longValue = this.questionIds.get(0).longValue();
                getActivity();
                FavoriteBinder.bind(favoriteViewModel, imageView, longValue, this);
            }
        } else {
            this.viewPager.setCurrentItem(i);
        }
        QuestionIndexView questionIndexView = this.questionIndex;
        int size = getQuestionIds().size();
        Mapper<Integer, String> titleMapper = index -> getPageTitle();
        Mapper<Integer, QuestionIndexView.Mode> modeMapper = index -> getIndexMode(index);
        // The index view receives the question count without the return page, the same title for
        // every index, and a per-index mode computed by getIndexMode.
        PagerExerciseSolutionView.QuestionIndexListener indexListener = new PagerExerciseSolutionView.QuestionIndexListener(questionIndexView, size, titleMapper, null, modeMapper);
        this.viewPager.addOnPageChangeListener(indexListener);
        // This listener is added after the page was selected, so it is called once by hand to show
        // the starting index.
        indexListener.onPageSelected(i);
        this.progressView.setOnClickListener(view -> showSeekDialog(view));
        setupQuickAsk();
        // Created last; the scratch button listener registered next relies on this field.
        this.scratch = new Scratch(ScratchStore.INSTANCE);
        this.barScratchView.setOnClickListener(view -> showScratch(view));
    }

    /**
     * Combines the solution, the user's answer value (null when there is no answer record) and the
     * state from dataSource into the status mode shown in the index view.
     */
    public QuestionIndexView.Mode getIndexMode(Integer num) {
        Long questionId = getQuestionIds().get(num);
        Solution solution = this.dataSource.getSolution(questionId);
        UserAnswer answer = this.dataSource.getAnswer(questionId);
        return QuestionStatusFactory.create(solution, answer != null ? answer.answer : null, this.dataSource.getState(questionId));
    }

    public void showMorePopup(View view) {
        MorePopup.Builder builder = new MorePopup.Builder();
        getActivity();
        // Anchors the popup below the more button, offset down by 6dp converted to pixels.
        builder.create(this).showAsDropDown(this.moreView, 0, DimenUtil.dpToPx(6.0f));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showSeekDialog(View view) {
        // The dialog gets the question count (without the return page) and the current item.
        // PageSeekListener receives the page the user picks.
        Bundle arguments = PageSeekDialogFragment.createArguments(this.questionIds.size(), this.viewPager.getCurrentItem(), 0);
        this.router.showDialog(PageSeekDialogFragment.class, arguments).setResultListener(new PageSeekListener(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showScratch(View view) {
        int currentIndex = getCurrentIndex();
        // On the return page, the current index equals the question count, so no scratch pad is
        // opened there.
        if (currentIndex >= 0 && currentIndex < getQuestionIds().size()) {
            this.scratch.show(this, this.viewPager, buildBrowseTag(getQuestionIds().get(currentIndex).longValue()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_browse_activity;
    }

    @Override
    public SolutionDataSource getDataSource() {
        return this.dataSource;
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 2000 with RESULT_OK (-1) and a positive question id tells the solution model about that
        // question. 2001 reloads exercises. 2002 refreshes membership for the current course.
        if (2000 == i) {
            if (i2 != -1) {
                return;
            }
            // Read as an int with default 0 and widened to long, so a missing extra is skipped by
            // the > 0 check.
            long intExtra = intent.getIntExtra("key.question.id", 0);
            if (intExtra > 0) {
                this.solutionModel.onQuestionResult(intExtra);
            }
        } else if (2001 == i) {
            this.exerciseModel.reload();
        } else if (2002 == i) {
            this.memberModel.refresh(getTiCourse());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The download button is hidden on every screen built on this class.
        this.barDownloadView.setVisibility(View.GONE);
        // The key spelling "quesiton.id.list" must match onSaveInstanceState exactly, or restored
        // ids are lost and fetched again.
        if (bundle != null && !EmptyChecker.isNull(bundle.get("quesiton.id.list"))) {
            this.questionIds = (List) JsonParser.fromJson(bundle.getString("quesiton.id.list"), new TypeToken<List<Long>>() {
            }.getType());
        }
        // Both null and empty lists trigger a fetch. Only a non-empty restored list skips the
        // network and goes straight to init.
        if (EmptyChecker.isEmpty(this.questionIds)) {
            loadQuestionIds();
        } else {
            init();
        }
        Tracker.trackPage("question_browse_page");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saving the ids as JSON lets a recreated activity skip refetching them.
        bundle.putString("quesiton.id.list", JsonParser.toJson(this.questionIds));
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void refresh() {
        // Refreshing jumps back to the first question.
        setCurrentIndex(0);
    }

    /**
     * Adds a half-width return page after the questions when there is at least one id. For
     * example, 5 ids give a count of 6, with index 5 as a ReturnFragment.
     */
    public static class SolutionPagerAdapter extends FbFragmentPagerAdapter {
        public String tiCourse;
        /**
         * Starts as an empty list, so a null or empty input gives a count of 0 and no return page.
         */
        public List<Long> questionIds = new ArrayList();
        public String title;

        public SolutionPagerAdapter(@NonNull FragmentManager fragmentManager, String str, List<Long> list, String str2) {
            super(fragmentManager);
            this.tiCourse = str;
            this.title = str2;
            if (!EmptyChecker.isEmpty(list)) {
                this.questionIds = list;
            }
        }

        @Override
        public int getCount() {
            if (hasReturnPage()) {
                return this.questionIds.size() + 1;
            }
            return this.questionIds.size();
        }

        public final boolean hasReturnPage() {
            return EmptyChecker.isNotEmpty(this.questionIds);
        }

        @Override
        public float getPageWidth(int i) {
            // The comparison is against the last index, so only the trailing return page is
            // narrowed to half width.
            if (hasReturnPage() && i >= getCount() - 1) {
                return 0.5f;
            }
            return super.getPageWidth(i);
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            if (hasReturnPage() && i >= getCount() - 1) {
                // The return page is built with a fixed prompt, a back label and the browse-again
                // string resource.
                return ReturnFragment.newInstance("你已经浏览完当前考点的所有题目", "返回上一级", AppContext.getInstance().getString(R.string.browse_again));
            }
            // A negative index returns a blank fragment instead of indexing the list.
            if (i < 0) {
                return new FbFragment();
            }
            BaseSolutionFragment fragment = BaseSolutionFragment.newInstance(this.tiCourse, this.questionIds.get(i).longValue(), this.title);
            // When marks are not to be shown for this course, the fragment gets a hidden-items
            // list holding 4.
            if (!SolutionConfig.shouldShowMark(this.tiCourse)) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(4);
                fragment.setHiddenItems(arrayList);
            }
            return fragment;
        }
    }
}
