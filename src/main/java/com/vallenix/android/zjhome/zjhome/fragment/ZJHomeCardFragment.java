/*
 * Shows one home card as a tree list and fills it through ZJCardViewModel. onActivityCreated reads
 * the card from arguments, builds the renderer, CardListPresenter and HomeCardView, creates the
 * view model and subscribes to its three LiveData streams. loadCard asks the view model for the
 * mind tree, study state, recite books and favorite quiz. The first three results reach the
 * observers, and the last reaches cardCallback or errorCallback; all of them end up in cardView. A
 * load asked for before the card or view model exists is remembered in needsReload and replayed at
 * the end of onActivityCreated.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.account.area.data.UserStudyStateBean;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.HomeCardView;
import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigListBean;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.treeview.TreeViewList;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.ZJCardViewModel;
import com.vallenix.android.zjhome.zjhome.ZJMenuRouter;
import com.vallenix.android.zjhome.zjhome.keypoint.ZJSubjectKeyPointView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdvertController;
import unnamed.AdvertManager;
import unnamed.CardListPresenter;
import unnamed.CardReporter;
import unnamed.ClickConsumer;
import unnamed.EventTracker;
import unnamed.FragmentVisibility;
import unnamed.HomeHelper;
import unnamed.HomeCardPresenter;
import unnamed.ListCallback;
import unnamed.MenuActionListener;
import unnamed.PrefUtils;
import unnamed.StatisticsManager;
import unnamed.RxDisposable;
import unnamed.ViewUtils;
import unnamed.Mapper;
import unnamed.lse;
import unnamed.mse;
import unnamed.KeyedViewModelProvider;

public class ZJHomeCardFragment extends BaseFragment implements FragmentVisibility.Listener{
    /**
     * Filled by ZJHomeCardFragment_ViewBinding. It is then shared by the renderer,
     * CardListPresenter and HomeCardView.
     */
    @BindView(R.id.ti_home_tree_view)
    public TreeViewList treeView;
    /**
     * Set true at the start of every loadCard call and cleared only once both the card (with a
     * favoriteQuiz) and the view model are present. An early call therefore stays pending until
     * onActivityCreated replays it.
     */
    public boolean needsReload;
    public HomeCardView cardView;
    public Card card;
    public ZJCardViewModel cardViewModel;
    public CardListPresenter treeHelper;
    public ZJMenuRouter menuRouter = new ZJMenuRouter();
    /**
     * The advert request in flight. bindCard disposes it before starting a new one, and onHide
     * disposes it, so at most one request is pending.
     */
    public RxDisposable requestDisposable;
    /**
     * Set by visible, which onResume calls, and cleared by onHide. bindCard logs the event and
     * requests an advert only while this is true.
     */
    public boolean isVisibleToUser = false;
    /**
     * This field and homeHelper both come from the parent's getHomeHelper in loadCard. They keep
     * their previous values, null at first, when the parent is not a TikuHomeFragment.
     */
    public AdvertController advertManager;
    public HomeHelper homeHelper;

    /**
     * cardUpdate is handed to the renderer. The one built in onActivityCreated reloads the tree's
     * keypoints and reports the card.
     */
    public static HomeCardPresenter createKeyPointView(FbActivity activity, Card card, ListView treeView,
                                                 ClickConsumer<Boolean> cardUpdate) {
        return new ZJSubjectKeyPointView(treeView, cardUpdate);
    }

    /**
     * Created in onActivityCreated when missing or already disposed, and disposed in onDestroy.
     * onDestroy therefore expects onActivityCreated to have run.
     */
    public lse disposables;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to parent
        // itself.
        return inflater.inflate(R.layout.zjhome_card_fragment, parent, false);
    }

    /**
     * Does nothing once the view is gone. It also drops the retry listener that showRetry
     * installed on loading_text.
     */
    public final void hideLoading() {
        if (getView() == null) {
            return;
        }
        View loadingText = getView().findViewById(R.id.loading_text);
        loadingText.setVisibility(View.GONE);
        loadingText.setOnClickListener(null);
        getView().findViewById(R.id.loading_progress).setVisibility(View.GONE);
    }

    public void reload() {
        // Passing null means the early-exit branch has no fragment whose dialog it could dismiss.
        loadCard(null);
    }

    /**
     * Example: a parent calls this before onActivityCreated, so card is null. needsReload stays
     * true, the method returns, and onActivityCreated later calls reload with the card read from
     * arguments. A card without favoriteQuiz, or a missing view model, also returns early with the
     * load still pending.
     */
    public void loadCard(FbFragment fbFragment) {
        needsReload = true;
        // With no card there is nothing to load, so the caller's progress dialog is closed instead
        // of being left on screen.
        if (true && card == null && fbFragment != null) {
            fbFragment.getDialogManager().dismiss();
        }
        if (card == null || card.favoriteQuiz == null) {
            return;
        }
        if (cardViewModel == null) {
            return;
        }
        needsReload = false;
        int courseId = card.getCurrentCourse();
        // 只有在未获取过用户信息时，展示 loading，否则，获取同一个学科的卡片用户无感知更新
        if (!card.infoLoaded) {
            // The progress dialog is shown only on first load and only for an FbFragment parent.
            // bindCard or errorCallback closes it.
            if(getParentFragment() instanceof FbFragment){
                ((FbFragment) getParentFragment()).getDialogManager().showProgress(getFbActivity(), "");
            }
        }

        // Re-read from the parent on each load so the helper holds this card before bindCard asks
        // it to show an advert.
        if (getParentFragment() instanceof TikuHomeFragment){
            advertManager = ((TikuHomeFragment) getParentFragment()).getHomeHelper();
            homeHelper = ((TikuHomeFragment) getParentFragment()).getHomeHelper();
            if (advertManager != null){
                advertManager.setCard(card);
            }
        }
        // These three loads report through the LiveData streams observed in observeViewModel, not
        // through the callbacks below.
        cardViewModel.loadMindTree(card.currentCourse, card.getQuizId());
        cardViewModel.loadStudyState();
        // 找到当前课程对应的学科 id
        long subject = 0;
        // Keeps the last matching course and leaves subject at 0 when none matches.
        // courseSubjectId must parse as a long. Example: course ids [3, 7] with current course 7
        // and courseSubjectId "12" give subject 12.
        for (int i = 0; i < card.courseList.size(); i++) {
            if (card.getCurrentCourse() == card.courseList.get(i).getId()) {
                subject = Long.parseLong(card.courseList.get(i).courseSubjectId);
            }
        }
        // Read, change, write back: the saved config keeps its other values and gains the subject
        // of the current course.
        UserTargetConfig userTargetConfig = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        // 设置新的属性
        userTargetConfig.subject = subject;
        PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", userTargetConfig);
        cardViewModel.loadReciteBooks(courseId, subject);
        CourseManager.getInstance().setCurrentCourse(card.getQuizId(), card.getCurrentCourse());
        // On success, cardCallback passes the card to bindCard. On failure, errorCallback shows
        // the retry state.
        cardViewModel.setFavoriteQuiz(this, card, courseId, cardCallback, errorCallback);
    }

    /**
     * Only a TikuHomeFragment parent is told about the bound card. Any other parent is skipped.
     */
    public final void notifyHomeCard(Card zjCard){
        if(getParentFragment() instanceof TikuHomeFragment){
            ((TikuHomeFragment) getParentFragment()).refreshCard(zjCard);
        }
    }

    /**
     * Reads homeHelper and advertManager at call time, so it uses the ones set by the latest
     * loadCard.
     */
    public Mapper<Card, Boolean> cardCallback = card -> {
        bindCard(card, homeHelper, advertManager);
        return true;
    };

    /**
     * Closes the parent's progress dialog, shows a network-error toast and turns loading_text into
     * a retry button that calls reload. onDestroy sets this to null.
     */
    public Mapper<Throwable, Boolean> errorCallback = (t) -> {
        if (getParentFragment() instanceof FbFragment) {
            ((FbFragment) getParentFragment()).getDialogManager().dismiss();
        }

        ToastUtils.showShort(R.string.tip_load_failed_network_error);
        showRetry(() -> reload());

        return true;
    };

    /**
     * Does nothing without cardView. Otherwise it renders the card, hides loading, tells the
     * parent and closes the progress dialog, in that order. An advert is requested only while the
     * fragment is visible.
     */
    public void bindCard(final Card card, HomeHelper homeHelper, final AdvertController advertManager) {
        if (cardView != null) {
            cardView.setCard(card);
            hideLoading();
            notifyHomeCard(card);
            if(getParentFragment() instanceof FbFragment){
                ((FbFragment)getParentFragment()).getDialogManager().dismiss();
            }
            if (isVisibleToUser) {
                EventTracker.logEvent(60010900L);
                // Cancels the previous request so a late response for an earlier card cannot show
                // its advert.
                if (requestDisposable != null && !requestDisposable.isDisposed()){
                    requestDisposable.dispose();
                }
                requestDisposable = AdvertManager.getInstance().loadAdvert(this, card.getCurrentCoursePrefix(), card.getQuizId(),
                        adInfo -> {
                            if (advertManager != null) {
                                // Uses the advertManager passed to bindCard, captured when the
                                // request started.
                                advertManager.show(card, adInfo);
                            }
                        });
            }
        }
    }

    public void updateStudyState(UserStudyStateBean userStudyState) {
        if (cardView != null) {
            cardView.setStudyState(userStudyState);
        }
    }

    /**
     * Drops a remembered load so onActivityCreated will not replay it.
     */
    public void clearPendingLoad() {
        needsReload = false;
    }

    /**
     * Must run after cardViewModel is assigned. The observers are tied to this fragment's
     * lifecycle, and any result whose status is not Success is ignored, so these three loads show
     * no error.
     */
    public final void observeViewModel() {
        cardViewModel.studyStateLiveData.observe(this, result -> {
            if (result.status == Status.Success) {
                updateStudyState(result.data);
            }
        });
        cardViewModel.mindTreeLiveData.observe(this, result -> {
            if (result.status == Status.Success) {
                updateMindTree(result.data);
            }
        });
        cardViewModel.reciteConfigLiveData.observe(this, result -> {
            if (result.status == Status.Success) {
                long subjectId = 0;
                // Recomputes the subject from the card when the result arrives, with the same
                // last-match rule as loadCard, so it follows the course current at delivery.
                for (int i = 0; i < card.courseList.size(); i++) {
                    if (card.getCurrentCourse() == card.courseList.get(i).getId()) {
                        subjectId = Long.parseLong(card.courseList.get(i).courseSubjectId);
                    }
                }
                updateReciteBook(subjectId, result.data);
            }
        });
    }

    public void updateMindTree(ZJMindTreeBean zjMindTreeBean) {
        if (cardView != null) {
            cardView.setMindTree(zjMindTreeBean);
        }
    }
    public void updateReciteBook(long subjectId, ReciteBookConfigListBean reciteBookConfigListBean) {
        if (cardView != null) {
            cardView.setReciteBooks(subjectId,reciteBookConfigListBean);
        }
    }

    /**
     * Does nothing once the view is gone. A tap shows the spinner and the loading text before
     * running action. INVISIBLE keeps the spinner's space in the layout, unlike GONE in
     * hideLoading.
     */
    public void showRetry(final Runnable action) {
        if (getView() == null) {
            return;
        }

        TextView retryText = (TextView) getView().findViewById(R.id.loading_text);
        retryText.setVisibility(View.VISIBLE);
        final View loadingProgress = getView().findViewById(R.id.loading_progress);
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingProgress.setVisibility(View.VISIBLE);
                retryText.setText(R.string.loading);
                action.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        retryText.setText(R.string.click_retry_network_request);
        loadingProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Order matters here. The card is read from arguments before the renderer gets it, the view
     * model is created before observeViewModel, and a pending load runs last. Arguments must hold
     * the card under Card's class name, and the parent must implement
     * ListCallback.Listener or the cast fails.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setNestedScrollingEnabled(treeView, true);
        card = getArguments().getParcelable(Card.class.getName());
        MenuActionListener menuActionListener = new MenuActionListener() {
            @Override
            public void onItemClick(View view, MenuInfo.MenuItem menuItem, Card card) {
                menuRouter.openMenu(getFbActivity(), menuItem, card);
                menuRouter.logMenuClick(card, menuItem, false);

                Map<String, Object> props = new HashMap<String, Object>();
                props.put("icon", menuItem.name);
                StatisticsManager.getInstance().trackEvent(view, "home.nav", props);

            }

            @Override
            public void onCardClick(Card card, View view) {

            }
        };
        treeHelper = new CardListPresenter(getFbActivity(), (ListCallback.Listener) getParentFragment(), treeView);
        // The flag is not read. Each update reloads the tree for the card field's current value
        // and reports that card.
        HomeCardPresenter keypointListRenderer = createKeyPointView(getFbActivity(), card, treeView, flag -> {
            treeHelper.load(card);
            new CardReporter(getFbActivity(), null).report(card);
        });
        cardView = new HomeCardView(this, keypointListRenderer, treeView, menuActionListener);
        // Keeps a live container and replaces only a missing or disposed one.
        if(disposables == null || disposables.isDisposed()){
            disposables = new lse();
        }
        cardViewModel = new KeyedViewModelProvider(this).get(ZJCardViewModel.class);
        observeViewModel();

        // Replays a loadCard that returned early before the card or view model existed.
        if (needsReload) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes shared subscriptions, drops both callbacks and clears this fragment's
        // ViewModelStore.
        disposables.dispose();
        cardCallback = null;
        errorCallback = null;
        getViewModelStore().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        visible();
    }

    /**
     * Besides ending visibility, this cancels the pending advert request and releases the tree
     * presenter.
     */
    @Override
    public void onHide() {
        isVisibleToUser = false;
        if (requestDisposable != null && !requestDisposable.isDisposed()){
            requestDisposable.dispose();
        }
        if (treeHelper != null){
            treeHelper.release();
        }
    }

    @Override
    public void visible() {
        isVisibleToUser = true;
    }

    @Override
    public boolean canRefreshOnResume() {
        return true;
    }
}
