/*
 * Shows one subject card's tree list inside a parent home fragment and loads the data behind it.
 * onActivityCreated reads the Card argument and builds the list presenter, the card binder and
 * HomeCardView around the tree view. It then subscribes to four LiveData streams on
 * HomeCardViewModel. refreshCardData starts those loads and the card load. On success the card
 * load runs updateCard; on failure it shows a retry link that calls refreshCardData again. The
 * visible flag, set by the page lifecycle callbacks, decides whether updateCard requests an
 * advert. The parent fragment supplies the list listener and the loading dialog, and, when it is a
 * TikuHomeFragment, the advert controller and card handler.
 */
package com.vallenix.android.module.home.tiku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.module.account.area.data.UserStudyStateBean;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigListBean;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.uni.R;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.vallenix.android.zjbarrier.ui.list.bean.ZJBarrierBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdvertController;
import unnamed.AdvertManager;
import unnamed.CardBinder;
import unnamed.CardBinderFactory;
import unnamed.CardHandler;
import unnamed.CardListPresenter;
import unnamed.CardReporter;
import unnamed.EventLogger;
import unnamed.HomeCardViewModel;
import unnamed.ListCallback;
import unnamed.MenuActionCallback;
import unnamed.MenuActionHandler;
import unnamed.PageLifecycle;
import unnamed.QuizTrackHelper;
import unnamed.ReceiverConfig;
import unnamed.Resource;
import unnamed.RxCompositeDisposable;
import unnamed.RxDisposable;
import unnamed.PrefUtils;
import unnamed.ToastUtils;
import unnamed.ViewTracker;
import unnamed.ViewModels;
import unnamed.ViewUtils;

/**
 * 承载科目卡片的fragment，里面是一个树
 */

public class HomeCardFragment extends BaseFragment implements ReceiverConfig.Listener, PageLifecycle {

    /**
     * Created in onActivityCreated only when it is null or already disposed, and disposed in
     * onDestroy.
     */
    public RxCompositeDisposable disposables;

    @BindView(R.id.ti_home_tree_view)
    PinnedSectionTreeViewList treeView;

    private HomeCardView cardView;
    private CardListPresenter listPresenter;
    private HomeCardViewModel viewModel;
    private Card card;
    private AdvertController advertController;

    private MenuActionHandler menuActionHandler = new MenuActionHandler();

    /**
     * True from onPageVisible (also called from onResume) until onPageInvisible; updateCard
     * requests an advert only while it is true.
     */
    boolean visible = false;
    private CardHandler cardHandler;

    /**
     * The pending advert request; each new request and each onPageInvisible disposes the previous
     * one, so at most one advert callback is outstanding.
     */
    private RxDisposable advertDisposable;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_card_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.setNestedScrollingEnabled(treeView, true);
        // The card must have been stored in the arguments under the Card class name; a fragment
        // created without arguments throws here.
        card = getArguments().getParcelable(Card.class.getName());

        MenuActionCallback menuCallback = new MenuActionCallback() {
            @Override
            public void onMenuClick(View v, MenuInfo.MenuItem menu, Card card) {
                menuActionHandler.openMenu(getFbActivity(), menu, card);
                menuActionHandler.logMenuClick(card, menu, false);
                Map<String, Object> map = new HashMap<>();
                map.put("icon", menu.name);
                ViewTracker.getInstance().trackClick(v, "home.nav", map);
            }
        };

        // The parent fragment must implement ListCallback.Listener, or this cast throws
        // ClassCastException.
        listPresenter = new CardListPresenter(getFbActivity(), (ListCallback.Listener) getParentFragment(), treeView);

        // The binder calls reloadCard as its reload callback.
        CardBinder binder = CardBinderFactory.create(getFbActivity(), card, treeView, this::reloadCard);
        cardView = new HomeCardView(this, binder, treeView, menuCallback);


        // Keeps a live container when the activity is re-created, and replaces one that onDestroy
        // has already disposed.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new RxCompositeDisposable();
        }

        // Must be assigned before observeData, which reads viewModel's LiveData fields.
        viewModel = ViewModels.of(this).get(HomeCardViewModel.class);

        observeData();
    }

    /**
     * Reloads the list presenter for the current card and reports that card; it is reached only
     * through the binder callback.
     */
    private void reloadCard(Boolean enforcePurchase) {
        listPresenter.load(card);
        new CardReporter(getFbActivity(), null).report(card);
    }


    @Override
    public void onResume() {
        super.onResume();
        onPageVisible();
    }


    @Override
    public void onPageVisible() {
        visible = true;
    }

    @Override
    public void onPageInvisible() {
        visible = false;
        // Cancels the advert request when the page hides, so a late result cannot reach the advert
        // controller for a hidden page.
        if (advertDisposable != null && !advertDisposable.isDisposed()) {
            advertDisposable.dispose();
        }
        if (listPresenter != null) {
            listPresenter.release();
        }
    }

    public void showMindTree(ZJMindTreeBean ttlMindTree) {
        if (cardView != null) {
            cardView.setMindTree(ttlMindTree);
        }
    }

    public void showStudyState(UserStudyStateBean userStudyStateBean) {
        if (cardView != null) {
            cardView.setStudyState(userStudyStateBean);
        }
    }

    public void showReciteBooks(long subject, ReciteBookConfigListBean reciteBookConfigListBean) {
        if (cardView != null) {
            cardView.setReciteBooks(subject, reciteBookConfigListBean);
        }
    }

    public void showBarriers(List<ZJBarrierBean> uiData) {

        if (cardView != null) {
            cardView.setBarrierList(uiData);
        }
    }

    /**
     * Success callback of the card load started in refreshCardData. It does nothing until
     * onActivityCreated has built cardView. It hides the inline loading views, forwards the card
     * to the parent and dismisses the parent's dialog shown by refreshCardData.
     */
    public void updateCard(Card card, CardHandler cardHandler, AdvertController advertController) {
        if (cardView == null) {
            return;
        }
        cardView.setCard(card);
        hideLoading();
        notifyParentCard(card);

        if (getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) getParentFragment()).getDialogManager().dismiss();
        }

        if (visible) {
            EventLogger.log(60010900L);

            if (advertDisposable != null
                    && !advertDisposable.isDisposed()) {
                advertDisposable.dispose();
            }
            // The advert is looked up by the loaded card's course prefix and quiz id. The result
            // goes to the controller passed in, which refreshCardData took from the parent.
            advertDisposable = AdvertManager.getInstance()
                    .loadAdvert(this, card.getCurrentCoursePrefix(), card.getQuizId(), (info) ->
                            advertController.show(card, info)
                    );
        }
    }


    /**
     * Returns when the fragment has no view; otherwise the layout must contain loading_text and
     * loading_progress.
     */
    private void hideLoading() {
        if (getView() == null) {
            return;
        }
        View tvLoading = getView().findViewById(R.id.loading_text);
        tvLoading.setVisibility(View.GONE);
        tvLoading.setOnClickListener(null);
        View progress = getView().findViewById(R.id.loading_progress);
        progress.setVisibility(View.GONE);
    }

    /**
     * Turns the loading text into a tap-to-retry link. The progress view is INVISIBLE, so it keeps
     * its space. A tap shows the progress view, resets the text to the loading string and runs
     * doRetry. The listener stays until hideLoading clears it, so each further tap runs doRetry
     * again.
     */
    void showRetry(final Runnable doRetry) {
        if (getView() == null) {
            return;
        }
        TextView tvLoading = (TextView) getView().findViewById(R.id.loading_text);
        tvLoading.setVisibility(View.VISIBLE);
        View progress = getView().findViewById(R.id.loading_progress);
        tvLoading.setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            tvLoading.setText(com.vallenix.android.module.home.R.string.loading);
            doRetry.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvLoading.setText(com.vallenix.android.im.R.string.click_retry_network_request);
        progress.setVisibility(View.INVISIBLE);
    }


    private void notifyParentCard(Card card) {
        if (getParentFragment() instanceof TikuHomeFragment) {
            ((TikuHomeFragment) getParentFragment()).refreshCard(card);
        }
    }

    /**
     * Each observer is tied to this fragment's lifecycle and forwards only Success resources; any
     * other status leaves the view unchanged.
     */
    private void observeData() {
        viewModel.studyStateData.observe(this, this::onStudyStateLoaded);
        viewModel.mindTreeData.observe(this, this::onMindTreeLoaded);
        viewModel.barriersData.observe(this, this::onBarriersLoaded);
        viewModel.reciteBooksData.observe(this, this::onReciteBooksLoaded);
    }

    private void onStudyStateLoaded(Resource<UserStudyStateBean> studyStateBeanResource) {
        if (studyStateBeanResource.status == Status.Success) {
            showStudyState(studyStateBeanResource.data);
        }
    }

    private void onMindTreeLoaded(Resource<ZJMindTreeBean> mindTreeBeanResource) {
        if (mindTreeBeanResource.status == Status.Success) {
            showMindTree(mindTreeBeanResource.data);
        }
    }

    private void onBarriersLoaded(Resource<List<ZJBarrierBean>> qBarriersResource) {
        if (qBarriersResource.status == Status.Success) {
            showBarriers(qBarriersResource.data);
        }
    }

    private void onReciteBooksLoaded(Resource<ReciteBookConfigListBean> configListBeanResource) {
        if (configListBeanResource.status == Status.Success) {
            // Subject comes from the image id of the course matching the current course; the last
            // match wins and no match leaves 0. Example: current course 3, courseList ids [1, 3]
            // with image id "12" on the second gives 12. A non-numeric image id makes parseLong
            // throw NumberFormatException.
            long subject = 0L;
            for (int i = 0; i < card.courseList.size(); i++) {
                if (card.getCurrentCourse() == card.courseList.get(i).getId()) {
                    subject = Long.parseLong(card.courseList.get(i).getImageId());
                }
            }
            showReciteBooks(subject, configListBeanResource.data);
        }
    }

    /**
     * Does nothing until a card with favoriteQuiz is present and onActivityCreated has created the
     * view model.
     */
    public void refreshCardData() {
        if (card == null || card.favoriteQuiz == null || viewModel == null) {
            return;
        }
        int course = card.getCurrentCourse();
        // The blocking dialog is shown only while the card's info has not been loaded yet; later
        // refreshes reload silently.
        final boolean recalledOnward = card != null && card.infoLoaded;
        if (!recalledOnward && getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) getParentFragment()).getDialogManager().show(getFbActivity(), "");
        }
        if (getParentFragment() instanceof TikuHomeFragment) {
            // The controller and handler are fetched again on each refresh; with a parent of
            // another type they keep their previous values.
            advertController = ((TikuHomeFragment) getParentFragment()).getHomeHelper();
            cardHandler = ((TikuHomeFragment) getParentFragment()).getTargetHelper();
            if (advertController != null) {
                advertController.setCard(card);
            }
        }
        // These three loads are not awaited; their results arrive through the observers registered
        // in observeData.
        viewModel.loadBarriers(card.currentCourse, card.getQuizId());
        viewModel.loadMindTree();
        viewModel.loadReciteBooks(card.getCurrentCoursePrefix(), card.getQuizId());

        long subject = 0L;
        for (int i = 0; i < card.courseList.size(); i++) {
            if (card.getCurrentCourse() == card.courseList.get(i).getId()) {
                subject = Long.parseLong(card.courseList.get(i).getImageId());
            }
        }

        // Read-modify-write of the saved user config, replacing only its subject with the value
        // derived above.
        UserTargetConfig userTargetConfig = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        userTargetConfig.subject = subject;
        PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_user_config", userTargetConfig);

        // Needs the subject from the loop above, so it must stay after it.
        viewModel.loadStudyState(course, subject);

        // Saves the current quiz and course before the card load starts.
        QuizTrackHelper.getInstance().saveCurrent(card.getQuizId(), card.getCurrentCourse());
        // Both callbacks return true. The failure path dismisses the parent's dialog, shows a
        // network-error toast and installs a retry link that runs this method again.
        viewModel.loadCard(card, course,
                (loadedCard) -> {
                    updateCard(loadedCard, cardHandler, advertController);
                    return true;
                }, (err) -> {
                    if (getParentFragment() instanceof BaseFragment) {
                        ((BaseFragment) getParentFragment()).getDialogManager().dismiss();
                    }
                    ToastUtils.show(com.vallenix.android.module.home.R.string.tip_load_failed_network_error);
                    showRetry(() -> {
                        retryLoad();
                    });
                    return true;
                }
        );


    }

    private void retryLoad() {
        refreshCardData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the container created in onActivityCreated.
        disposables.dispose();
    }

    /**
     * Opts into the base class's view binding; treeView must be bound before onActivityCreated
     * reads it.
     */
    @Override
    public boolean useButterKnife() {
        return true;
    }

}
