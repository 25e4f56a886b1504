/*
 * Builds the header of the question-bank home list and switches what the list below it shows. The
 * constructor inflates a header layout into the given ListView and wires four tab labels: practice
 * card, barrier list, recite books and mind tree. The public setters (setCard, setMindTree,
 * setBarrierList, setReciteBooks, setStudyState) feed data in. Each tab setter shows or hides its
 * label and redraws only when its tab is current, then updateTabContainer hides the strip when no
 * optional label is visible. The fields currentTab and scrollTop are shared by every show method,
 * so a tab switch swaps the adapter and footer but keeps the header at the same scroll offset.
 */
package com.vallenix.android.module.home.tiku;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.area.data.UserStudyStateBean;
import com.vallenix.android.module.home.banner.BannerData;
import com.vallenix.android.module.home.tiku.adapter.HomeStudyCardsAdapter;
import com.vallenix.android.module.home.tiku.adapter.ZJBarrierAdapter;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.home.tiku.flag.FlagItem;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigListBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.AllStudyCardsActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardDetailActivity;
import com.vallenix.android.module.zhaojiao.zjmind.adapter.ZJMindTreeAdapter;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.module.zhaojiao.zjmind.ui.ZJMindMapActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.ui.StudyCheckActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.ui.StudyRecordActivity;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.uni.R;
import com.vallenix.android.uni.ui.image.DotsIndicator;
import com.vallenix.android.uni.ui.image.ImageCycleView;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjbarrier.ui.list.bean.ZJBarrierBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UrlRouter;
import unnamed.UserSession;
import unnamed.MemberManager;
import unnamed.AppHolder;
import unnamed.EventLogger;
import unnamed.EventRecord;
import unnamed.BannerHelper;
import unnamed.HomeCardListener;
import unnamed.HomeMenuPagerAdapter;
import unnamed.HomeCardPresenter;
import unnamed.ExerciseCardPresenter;
import unnamed.MenuFooter;
import unnamed.TreeStateStore;
import unnamed.RxRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewTracker;
import unnamed.TreeListAdapter;
import unnamed.ForecastPage;
import unnamed.StatLogger;
import unnamed.DensityUtils;
import unnamed.PrefUtils;
import unnamed.ItemClickListener;
import unnamed.TaskReporter;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.AndroidSchedulers;
import unnamed.EmptyChecker;
import unnamed.ImageLoader;
import unnamed.eye;

/**
 * The unchecked and rawtypes warnings come from the raw Collection casts passed to EmptyChecker
 * and from the raw adapter listeners below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class HomeCardView implements LifecycleObserver {
    // Tab ids double as indexes into tabViews and as values of currentTab, so the four constants 0
    // to 3 must stay distinct and below the array size of 4 set in the constructor.
    private final int tabRecite = 2;
    private Context context;
    private ImageCycleView bannerView;
    private TextView reciteLabel;
    private TextView studyTimeView;
    private TextView studyDaysView;
    private TextView scorePreView;
    // The card last passed to setCard. showCardTab, the tree cache key, banner logging and URL
    // routing all dereference it, so most paths need setCard to have run first.
    private Card card;
    private Fragment fragment;
    private HomeCardPresenter cardPresenter;
    private final HomeCardListener cardListener;
    private View headerView;
    private ListView listView;
    private HomeStudyCardsAdapter studyCardsAdapter;
    // Saved by setReciteBooks and read only when the footer's "view more" link is clicked, so the
    // link always opens the most recently supplied course.
    private long courseId;
    // The recite tab's footer, inflated once on first use by showReciteBooks and then reattached
    // or removed on each tab switch.
    private View footerView;
    // Kept even when empty, so a later click on the recite label can redraw from the latest data
    // without a new request.
    private ReciteBookConfigListBean reciteBookConfig;
    private View preArea;
    // The card tab's footer, created lazily in showCardTab; it and footerView are never attached
    // at the same time.
    private MenuFooter menuFooter;
    private View bannerContainer;
    private ZJBarrierAdapter barrierAdapter;
    private TextView exerciseView;
    private TextView mindView;
    private TextView barrierView;
    private View todayArea;
    private View studyDaysArea;
    // Hidden by updateTabContainer when the mind, barrier and recite labels are all gone, leaving
    // only the practice label, which needs no strip.
    private View tabContainer;

    private View todayGroup;
    private View predictGroup;
    private View studyDaysGroup;
    private View scoreLabel2;

    // A click on the already-current tab only records the analytics click. Otherwise it tags the
    // view for the analytics SDK and shows the stored list. If no list has arrived yet, nothing
    // changes on screen.
    private void onBarrierClick(View v) {
        if (currentTab == tabBarrier) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // setViewProperties attaches the content tag to barrierView so the auto-tracked click
        // below carries it; a JSON failure only skips the tag.
        try {
            JSONObject sr = new JSONObject();
            sr.put("$element_content", "tc_home_partpractice");
            SensorsDataAPI.sharedInstance().setViewProperties(barrierView, sr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (barrierList != null)
            showBarrierList(barrierList);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private final int tabBarrier = 1;
    private final int tabCard = 0;
    // Filled in the constructor in tab-id order, so highlightTab can compare the loop index
    // directly with a tab id.
    private TextView[] tabViews;

    // Styles the label at index id as selected (white bold text on the mind background) and resets
    // every other label to grey regular text. Background resource 0 clears any previous
    // background, so exactly one label looks selected when id is 0 to 3.
    private void highlightTab(int id) {
        for (int i = 0; i < tabViews.length; i++) {
            TextView curTv = tabViews[i];
            if (i == id) {
                curTv.setTextColor(fragment.getContext().getResources().getColor(com.vallenix.android.im.R.color.white));
                curTv.setBackgroundResource(R.drawable.app_bg_mind);
                curTv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                curTv.setTextColor(fragment.getContext().getResources().getColor(R.color.zjmind_a1a8ad));
                curTv.setBackgroundResource(0);
                curTv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private final int tabMind = 3;
    private ZJMindTreeBean mindTree;
    private ZJMindTreeAdapter mindTreeAdapter;

    // Expects a non-null bean because display is read at once. When display is false while the
    // mind tab is open, the list falls back to the card tab. The tree is stored after redrawing,
    // so the label's click handler always reopens the latest tree.
    public void setMindTree(ZJMindTreeBean data) {
        if (data.display) {
            mindView.setVisibility(View.VISIBLE);
            if (currentTab == tabMind) {
                showMindTree(data);
            }
        } else {
            mindView.setVisibility(View.GONE);
            if (currentTab == tabMind) {
                showCardTab(card);
            }
        }
        mindTree = data;
        updateTabContainer();
    }

    // Decides the strip's visibility from the three optional labels only, so it must run after
    // each setter has set its own label's visibility.
    private void updateTabContainer() {
        if (mindView.getVisibility() == View.GONE
                && barrierView.getVisibility() == View.GONE
                && reciteLabel.getVisibility() == View.GONE) {
            tabContainer.setVisibility(View.GONE);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
        }
    }

    // Creates the adapter once and attaches listeners that persist expansion state. An empty tree
    // hides the label and returns before any adapter swap, so the list keeps whatever it showed.
    // Otherwise it binds the adapter, restores the scroll offset and removes both footers, since
    // this tab shows none.
    private void showMindTree(ZJMindTreeBean tree) {
        if (mindTreeAdapter == null) {
            mindTreeAdapter = new ZJMindTreeAdapter(fragment.getContext(), 0);
            mindTreeAdapter.setExpandListener(new TreeListAdapter.ExpandListener() {
                @Override
                public void onExpand(int cur) {
                    // The whole adapter state is saved on every expand or collapse under a key
                    // built from the course-set prefix and the current course. Each course
                    // therefore reopens with its own expansion.
                    TreeStateStore.save(TreeStateStore.buildKey(getMindCacheKey(), card.currentCourse), mindTreeAdapter);
                }

                @Override
                public void onCollapse(int n) {
                    TreeStateStore.save(TreeStateStore.buildKey(getMindCacheKey(), card.currentCourse), mindTreeAdapter);
                }
            });
            mindTreeAdapter.itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(int pos, Object item, View view) {
                    openMindMap(pos, (ZJMindTreeBean.ZJMindTreeBeanEve) item, view);
                }

                public void openMindMap(int pos, ZJMindTreeBean.ZJMindTreeBeanEve item, View view) {
                    // Uses the same key prefix as the adapter, so the map screen can read or write
                    // the expansion state that belongs to this course.
                    String prefix = TreeStateStore.buildKey(getMindCacheKey(), card.currentCourse);
                    ZJMindTreeBean.ZJMindTreeBeanEve theNode = item;
                    // Descend to the first node that is not a plain group with children
                    while (theNode.type == 0 && !EmptyChecker.isEmpty((Collection) theNode.children)) {
                        theNode = (ZJMindTreeBean.ZJMindTreeBeanEve) theNode.getChildren().get(0);
                    }
                    // Passes the chosen node together with the whole tree, so the map screen can
                    // place the node within its full hierarchy.
                    ZJMindMapActivity.launch(context, theNode, mindTree, prefix);
                    EventLogger.log(60010810L, new Object[0]);
                }
            };
        }
        // Guards against both a null tree and one without exam-point trees; only the label is
        // hidden, and currentTab stays unchanged.
        if (tree == null || tree.examPointTrees == null || tree.examPointTrees.size() == 0) {
            mindView.setVisibility(View.GONE);
            return;
        }
        if (currentTab == tabMind) {
            // When already on this tab the offset is re-read here. When switching, the caller's
            // click handler has already stored it before the adapter changes.
            scrollTop = headerView.getTop();
        } else {
            currentTab = tabMind;
        }
        mindView.setVisibility(View.VISIBLE);
        highlightTab(currentTab);
        listView.setAdapter(mindTreeAdapter);
        String prefix = TreeStateStore.buildKey(getMindCacheKey(), card.currentCourse);
        mindTreeAdapter.setData(tree.examPointTrees, prefix);
        mindTreeAdapter.notifyDataSetChanged();
        // Position 0 is the header view, so setting it at the stored top keeps the header where
        // the user left it. For example, a header scrolled up by 120 px stays at -120 after the
        // adapter swap.
        listView.setSelectionFromTop(0, (int) scrollTop);
        if (listView.getFooterViewsCount() != 0) {
            if (footerView != null) {
                listView.removeFooterView(footerView);
            }
            if (menuFooter != null)
                listView.removeFooterView(menuFooter.getView());
        }
    }

    // The key depends on the course set only; callers add the current course through
    // TreeStateStore.buildKey.
    private String getMindCacheKey() {
        return "home_mind_" + card.getCourseSetPrefix();
    }

    // Caps the recite tab at the first five books; the footer's "view more" link opens the full
    // list.
    private final int maxReciteCount = 5;
    // Starts on the card tab, so the first setCard draws the list while the other setters only
    // reveal their labels.
    private int currentTab = tabCard;
    private List<ZJBarrierBean> barrierList;

    // A null report is ignored. todayStudyTime goes through integer division by 60, so 1859 shows
    // as 30. Reaching 30 * 60 (1800) or more also triggers TaskReporter on each call.
    public void setStudyState(UserStudyStateBean dailyReportBean) {
        if (dailyReportBean == null) {
            return;
        }
        studyDaysView.setText(String.valueOf(dailyReportBean.studyDays));
        studyTimeView.setText(String.valueOf(dailyReportBean.todayStudyTime / 60));
        if (dailyReportBean.todayStudyTime >= 30 * 60) {
            TaskReporter.report(1010);
        }
    }

    // Rebinds the menu pager and banner every time. The list is redrawn only if the card tab is
    // current, so a refresh never pulls the user off another tab.
    public void setCard(Card card) {
        this.card = card;
        bindMenu(headerView, card, cardListener, null);
        showBanner(card.banner);
        if (currentTab == tabCard) {
            showCardTab(card);
        }
    }


    // Pushes the exercise summary and essay constants only into an ExerciseCardPresenter. It then
    // delegates drawing to showKeyPoints with the key points for the current course prefix; the
    // map returns null if the prefix has none. Finally it makes the menu footer the only footer.
    private void showCardTab(Card card) {
        String coursePrefix = card.getCurrentCoursePrefix();
        if (cardPresenter instanceof ExerciseCardPresenter) {
            ((ExerciseCardPresenter) cardPresenter).setBriefExerciseInfo(card.briefExerciseInfo);
            ((ExerciseCardPresenter) cardPresenter).setEssayPdpgConstData(card.essayPdpgConstData);
        }
        if (currentTab == tabCard) {
            // Same offset rule as the other tabs: re-read when already current, otherwise the
            // caller stored it before switching.
            scrollTop = headerView.getTop();
        } else {
            currentTab = tabCard;
        }
        highlightTab(currentTab);
        cardPresenter.showKeyPoints(card.coursePrefixToKeyPoints.get(coursePrefix), card, 1, scrollTop);
        // Both footers are removed before the menu footer is re-added, so switching back from the
        // recite tab never leaves two footers and repeated calls never add the menu footer twice.
        if (listView.getFooterViewsCount() != 0) {
            if (footerView != null)
                listView.removeFooterView(footerView);
            if (menuFooter != null)
                listView.removeFooterView(menuFooter.getView());
        }
        if (menuFooter == null)
            menuFooter = new MenuFooter((FbActivity) fragment.getActivity());
        if (listView.getFooterViewsCount() == 0)
            listView.addFooterView(menuFooter.getView());
        // Binding after attaching means the footer reflects the current card even when it was
        // already in the list.
        menuFooter.bind(card);
    }

    // The header's top in pixels, last captured before a tab switch; cast to int when passed to
    // setSelectionFromTop.
    private float scrollTop;

    // Opens the item's url; an empty url counts as handled
    private boolean openDataUrl(BaseData item, boolean isBigBanner) {
        // Only Banner and RecLecture items yield a URL; any other type keeps the empty string and
        // returns true without routing. A lecture with a log URL also fires that log request,
        // whether or not routing succeeds.
        String urlTemp = "";
        if (item instanceof BannerData.Banner) {
            urlTemp = ((BannerData.Banner) item).getUrl();
        } else if (item instanceof RecLecture) {
            urlTemp = ((RecLecture) item).getUrl();
            if (!EmptyChecker.isEmpty((CharSequence) ((RecLecture) item).getLogUrl())) {
                // The log request runs on the scheduler from eye.b() and is observed through
                // AndroidSchedulers.a(). subscribe() takes no callbacks, so its result is ignored.
                RxRequest.create(() -> logLectureUrl(item))
                        .subscribeOn(eye.b())
                        .observeOn(AndroidSchedulers.a())
                        .subscribe();
            }
        }
        final String url = urlTemp;
        if (EmptyChecker.isEmpty((CharSequence) url)) {
            return true;
        }
        // This is a substring test, so any URL containing the path counts, unlike the exact
        // comparison in showBanner's exposure loop.
        if (url.contains("/miniJam/latest")) {
            StatLogger.log(10012601L);
        }
        boolean jumpResult = false;
        if (card != null && TextUtils.equals("shenlun", card.getCourseSetPrefix()) && TextUtils.equals(url, "tk://jams/latest")) {
            jumpResult = Router.getInstance().openFromFragment(fragment, "/shenlun/jam/list");
        }
        if (!jumpResult) {
            RouteRequest.Builder rb = new RouteRequest.Builder().url(url);
            // fb_source is added only when the URL lacks it: "mb_" for a big banner, "b_"
            // otherwise, plus the current course prefix. For example, prefix "abc" from a normal
            // banner gives "b_abc". This line reads card without a null check.
            if (!url.contains("fb_source")) {
                String prefix = isBigBanner ? "mb_" : "b_";
                rb.param("fb_source", prefix + card.getCurrentCoursePrefix());
            }
            jumpResult = UrlRouter.getInstance().route(fragment, rb.build());
        }
        return jumpResult;
    }


    // Static so the lambda above captures only the item. The item must be a RecLecture, which the
    // caller guarantees by its instanceof branch.
    private static Void logLectureUrl(BaseData item) throws Exception {
        return RxRequest.execute(((RecLecture) item).getLogUrl(), null, Void.class, false);
    }

    // The container is hidden when BannerHelper returns no banners. Each bind logs one exposure
    // stat per banner whose URL equals "/miniJam/latest". The listener closes over this call's
    // banner list, so clicks and page events index into the list from the latest bind.
    private void showBanner(BannerData bannerData) {
        final List<BannerData.Banner> banners = BannerHelper.getBanners(bannerData);
        if (EmptyChecker.isEmpty((Collection) banners)) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        for (BannerData.Banner b : banners) {
            if (TextUtils.equals(b.getUrl(), "/miniJam/latest")) {
                StatLogger.log(10012600L);
            }
        }
        ImageCycleView.ImageCycleViewListener listener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                // Skips loading once the fragment is detached or its activity is finishing, which
                // avoids image loads into a dead screen.
                if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    ImageLoader.with(imageView).load(imageURL).into(imageView);
                }
            }

            @Override
            public void onImageClick(int position, View imageView) {
                // The bounds check protects against a position from a page count that no longer
                // matches the list this listener captured.
                if (EmptyChecker.isNotEmpty(banners) && position < banners.size()) {
                    openDataUrl(banners.get(position), false);
                    StatLogger.log(10010501L, "bannerId", banners.get(position).getId(), "目标考试类别", card.genCardTitle());
                    ViewTracker.setProperty(imageView, "url", banners.get(position).getUrl());
                    Map<String, Object> map = new HashMap<>();
                    map.put("banner_id", banners.get(position).getId());
                    ViewTracker.getInstance().trackClick(imageView, "banner", map);
                    String url = banners.get(position).getUrl();
                    // For member-center URLs, the member state request is chained into the member
                    // type request so the event logs both values together; nothing is logged if
                    // either request fails to reach onSuccess.
                    if (!TextUtils.isEmpty(url) && url.contains("/member/center")) {
                        MemberManager.getInstance().getMemberState(card.getCurrentCoursePrefix()).subscribe(new ApiObserverNew<UserMemberState>() {
                            @Override
                            public void onSuccess(UserMemberState memberState) {
                                MemberManager.getInstance().getMemberType(card.getCurrentCoursePrefix()).subscribe(new ApiObserver<String>() {
                                    @Override
                                    public void onSuccess(String memberType) {
                                        EventLogger.log(10012702L,
                                                "user_type", MemberManager.getInstance().getUserType(memberState),
                                                "member_type", memberType);
                                    }
                                });
                            }
                        });
                    }
                    // The click record is sent after routing, whether or not openDataUrl
                    // succeeded.
                    createBannerLog(position, banners.get(position)).send("fb_banner_click");
                }
            }

            @Override
            public void onPageShow(int position) {
                // Exposure is counted only while the banner is on screen and the fragment is
                // resumed, so automatic cycling in the background produces no exposure events.
                if (bannerView.isShown() && position < banners.size()) {
                    if (fragment != null && fragment.isResumed()) {
                        BannerData.Banner banner = banners.get(position);
                        StatLogger.log(10010500L, "bannerId", banner.getId(), "目标考试类别", card.genCardTitle());
                        createBannerLog(position, banner).send("fb_banner_exposure");
                    }
                }
            }

            // Combines fixed page, area and source values with the banner's content, id and URL;
            // withDefaults then adds the logger's common fields.
            private EventRecord createBannerLog(int position, BannerData.Banner item) {
                return EventRecord.create()
                        .put("current_page", "题库首页")
                        .put("banner_belong_area", "大banner")
                        .put("banner_source", "人工配置")
                        .put("banner_name", item.getContent())
                        .put("banner_id", String.valueOf(item.getId()))
                        .put("jump_url", item.getUrl())
                        .withDefaults();
            }
        };
        // The image URLs are collected in banner order, so a page index from the cycle view maps
        // to the same index in banners.
        List<String> bannerUrls = new LinkedList<>();
        for (BannerData.Banner banner : banners) {
            bannerUrls.add(banner.getImageUrl());
        }
        if (EmptyChecker.isEmpty((Collection) bannerUrls)) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        bannerView.setImageResources(bannerUrls, listener);
    }

    // Writes each bean's index into its position field, so three items get 0, 1 and 2. The list is
    // stored even when null or empty, so a later label click sees the latest value. Losing the
    // data while the barrier tab is open falls back to the card tab.
    public void setBarrierList(List<ZJBarrierBean> data) {
        if (data == null || data.size() == 0) {
            barrierView.setVisibility(View.GONE);
            if (currentTab == tabBarrier) {
                showCardTab(card);
            }
        } else {
            barrierView.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++)
                data.get(i).position = i;
            if (currentTab == tabBarrier) {
                showBarrierList(data);
            }
        }
        barrierList = data;
        updateTabContainer();
    }

    // The adapter is created once with its item click handler. The adapter is swapped and the
    // offset restored only when switching into this tab; when already current, only the data is
    // refreshed. Both footers are removed, since this tab shows none.
    private void showBarrierList(List<ZJBarrierBean> list) {
        if (barrierAdapter == null) {
            barrierAdapter = new ZJBarrierAdapter(context);
            barrierAdapter.itemClickListener = (pos, item, view) -> onBarrierItemClick(pos, item, view);
        }
        if (list == null || list.size() == 0) {
            barrierView.setVisibility(View.GONE);
            return;
        }
        // Read before the adapter swap so the header's current offset is what setSelectionFromTop
        // restores below.
        scrollTop = headerView.getTop();
        barrierView.setVisibility(View.VISIBLE);
        if (currentTab != tabBarrier) {
            listView.setAdapter(barrierAdapter);
        }
        barrierAdapter.setData(list);
        barrierAdapter.notifyDataSetChanged();
        if (currentTab != tabBarrier) {
            listView.setSelectionFromTop(0, (int) scrollTop);
            currentTab = tabBarrier;
            highlightTab(currentTab);
        }
        if (listView.getFooterViewsCount() != 0) {
            if (footerView != null) {
                listView.removeFooterView(footerView);
            }
            if (menuFooter != null)
                listView.removeFooterView(menuFooter.getView());
        }
    }

    // Tags the view for analytics, then builds the route from the course prefix, key point id and
    // quiz id. For example, prefix "abc", point 12 and quiz 3 give
    // "/zjBarrier/home/abc?pointId=12&quizId=3".
    private void onBarrierItemClick(int pos, ZJBarrierBean item, View view) {
        try {
            JSONObject sr = new JSONObject();
            sr.put("$element_content", "tc_home_partpractice_card");
            SensorsDataAPI.sharedInstance().setViewProperties(barrierView, sr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Router.getInstance().open(context, "/zjBarrier/home/" + card.getCurrentCoursePrefix() + "?pointId=" + item.keyPointId + "&quizId=" + card.getQuizId());
    }

    // Shows up to maxReciteCount books and writes each shown book's index into its position field.
    // For example, 8 books show positions 0 to 4. Empty data hides the label and returns before
    // any adapter swap. The "view more" footer is created once, then made the only footer.
    private void showReciteBooks(ReciteBookConfigListBean data) {
        if (studyCardsAdapter == null) {
            studyCardsAdapter = new HomeStudyCardsAdapter(context);
            studyCardsAdapter.itemClickListener = (pos, item, view) -> onReciteBookClick(pos, item, view);
        }
        if (data == null || data.reciteBookExts == null || data.reciteBookExts.size() == 0) {
            reciteLabel.setVisibility(View.GONE);
            return;
        }
        scrollTop = headerView.getTop();
        reciteLabel.setVisibility(View.VISIBLE);
        if (currentTab != tabRecite) {
            listView.setAdapter(studyCardsAdapter);
        }
        List<ReciteBookConfigBean> items = new ArrayList<>();
        for (int i = 0, count = Math.min(data.reciteBookExts.size(), maxReciteCount); i < count; i++) {
            ReciteBookConfigBean tmp = data.reciteBookExts.get(i);
            // This writes into the beans held by the stored config, so the same objects carry
            // these positions afterwards.
            tmp.position = i;
            items.add(tmp);
        }
        studyCardsAdapter.setData(items);
        studyCardsAdapter.notifyDataSetChanged();
        if (currentTab != tabRecite) {
            listView.setSelectionFromTop(0, (int) scrollTop);
            currentTab = tabRecite;
            highlightTab(currentTab);
        }
        // Inflating with listView as parent but attachToRoot false gives the footer correct layout
        // params without adding it; addFooterView below attaches it.
        if (footerView == null) {
            footerView = LayoutInflater.from(context)
                    .inflate(R.layout.app_home_footer, listView, false);
            footerView.findViewById(R.id.viewMore)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLogger.logByKey("60010310");
                            AllStudyCardsActivity.launch(context, courseId);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }
        // Removing both footers first ensures that the recite footer added next is the only one,
        // even when arriving from the card tab with its menu footer.
        if (listView.getFooterViewsCount() != 0) {
            if (footerView != null) {
                listView.removeFooterView(footerView);
            }
            if (menuFooter != null)
                listView.removeFooterView(menuFooter.getView());
        }
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
        }
    }

    // Opens the detail screen for the clicked book's id and logs the same id for analytics.
    private void onReciteBookClick(int pos, ReciteBookConfigBean item, View view) {
        EventLogger.logByKey("60010300", "书籍id", item.reciteBook.id);
        CardDetailActivity.launch(context, item.reciteBook.id);
    }

    // Stores the course id and data before any check, so both the label click and the "view more"
    // footer use these values even when the list is empty.
    public void setReciteBooks(long courseId, ReciteBookConfigListBean data) {
        this.courseId = courseId;
        this.reciteBookConfig = data;
        if (data == null || data.reciteBookExts == null || data.reciteBookExts.size() == 0) {
            reciteLabel.setVisibility(View.GONE);
            if (currentTab == tabRecite) {
                showCardTab(card);
            }
        } else {
            reciteLabel.setVisibility(View.VISIBLE);
            if (currentTab == tabRecite) {
                showReciteBooks(data);
            }
        }
        updateTabContainer();
    }

    // The header is inflated with no parent and added to the list before any tab sets an adapter.
    // tabViews is filled so each tab id indexes its own label. The saved user target config then
    // chooses between two header layouts; without a saved config the layout is left as inflated.
    public HomeCardView(Fragment fragment, HomeCardPresenter cardPresenter, ListView listView, HomeCardListener cardListener) {
        this.fragment = fragment;
        this.cardPresenter = cardPresenter;
        this.cardListener = cardListener;
        context = fragment.getContext();
        this.listView = listView;
        headerView = LayoutInflater.from(listView.getContext())
                .inflate(R.layout.home_card_view, null);
        reciteLabel = headerView.findViewById(R.id.viewCardLabel);
        studyTimeView = headerView.findViewById(R.id.viewStudyTime);
        studyDaysView = headerView.findViewById(R.id.viewStudyDays);
        scorePreView = headerView.findViewById(R.id.viewScorePre);
        preArea = headerView.findViewById(R.id.viewPreArea);
        bannerView = headerView.findViewById(R.id.home_banner);
        bannerContainer =  headerView.findViewById(R.id.homeBannerContainer);
        exerciseView = headerView.findViewById(R.id.viewTiKuExercise);
        mindView = headerView.findViewById(R.id.viewMindContent);
        barrierView = headerView.findViewById(R.id.viewZJBarrier);
        todayArea = headerView.findViewById(R.id.viewTodayArea);
        studyDaysArea = headerView.findViewById(R.id.viewStudyDaysArea);
        tabContainer = headerView.findViewById(R.id.viewTabContainer);
        listView.addHeaderView(headerView);
        tabViews = new TextView[4];
        tabViews[tabCard] = exerciseView;
        tabViews[tabBarrier] = barrierView;
        tabViews[tabRecite] = reciteLabel;
        tabViews[tabMind] = mindView;

        todayGroup = headerView.findViewById(R.id.viewStudyTodayGroup);
        predictGroup = headerView.findViewById(R.id.viewPredictGroup);
        studyDaysGroup = headerView.findViewById(R.id.viewStudyDaysGroup);
        scoreLabel2 = headerView.findViewById(R.id.viewScoreLabel2);

        // examDirect values 1 and 3 keep the score-prediction group and a spread chain with no
        // margins. Any other value hides the prediction views and uses chain style 1 with 61 dp
        // side margins on the remaining two groups.
        UserTargetConfig uc = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config",
                UserTargetConfig.class);
        if (uc != null) {
            if (uc.examDirect != 1 && uc.examDirect != 3) {
                ConstraintLayout.LayoutParams todayLp = (ConstraintLayout.LayoutParams) todayGroup.getLayoutParams();
                todayLp.horizontalChainStyle = 1;
                todayLp.leftMargin = DensityUtils.dp2px(61);
                todayGroup.setLayoutParams(todayLp);
                ConstraintLayout.LayoutParams dayLp = (ConstraintLayout.LayoutParams) studyDaysGroup.getLayoutParams();
                dayLp.rightMargin = DensityUtils.dp2px(61);
                studyDaysGroup.setLayoutParams(dayLp);
                predictGroup.setVisibility(View.GONE);
                scorePreView.setVisibility(View.GONE);
                scoreLabel2.setVisibility(View.GONE);
            } else {
                ConstraintLayout.LayoutParams todayLp = (ConstraintLayout.LayoutParams) todayGroup.getLayoutParams();
                todayLp.horizontalChainStyle = 0;
                todayLp.leftMargin = 0;
                todayGroup.setLayoutParams(todayLp);
                ConstraintLayout.LayoutParams dayLp = (ConstraintLayout.LayoutParams) studyDaysGroup.getLayoutParams();
                dayLp.rightMargin = 0;
                studyDaysGroup.setLayoutParams(dayLp);
                predictGroup.setVisibility(View.VISIBLE);
                scorePreView.setVisibility(View.VISIBLE);
                scoreLabel2.setVisibility(View.VISIBLE);
            }
        }



        // The optional labels start hidden and appear only when their setters supply data; the
        // practice label stays visible as the default tab.
        mindView.setVisibility(View.GONE);
        barrierView.setVisibility(View.GONE);
        reciteLabel.setVisibility(View.GONE);

        // Re-clicking the current tab only records the click. Otherwise the offset is captured
        // before showCardTab, which then sets currentTab because it differs.
        exerciseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == tabCard) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EventLogger.log(60010700L);
                scrollTop = headerView.getTop();
                showCardTab(card);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        barrierView.setOnClickListener(this::onBarrierClick);
        mindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == tabMind) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EventLogger.log(60010800L);
                // Captured here because showMindTree re-reads the offset only when the mind tab is
                // already current. With no tree yet, the click changes nothing on screen.
                scrollTop = headerView.getTop();
                if (mindTree != null)
                    showMindTree(mindTree);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        reciteLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == tabRecite) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                EventLogger.log(60011900L);
                // Uses the stored config so the tab can be opened without a new request; a null
                // config leaves the list unchanged.
                if (reciteBookConfig != null) {
                    showReciteBooks(reciteBookConfig);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        todayArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the forecast score floored to an integer string, for example 72.8 becomes
                // "72", and "0" when there is no card, report or score.
                String nStr = "0";
                if (card != null && card.userReport != null && card.userReport.hasForecastScore()) {
                    nStr = String.valueOf((int) Math.floor(card.userReport.getForecastScore()));
                }
                StudyRecordActivity.launch(context, nStr);
                EventLogger.log(60010500L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        studyDaysArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.log(60010600L);
                StudyCheckActivity.launch(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Registers this view with the fragment's lifecycle so lifecycle callbacks reach it
        // through the LifecycleObserver interface.
        this.fragment.getLifecycle().addObserver(this);
    }

    // Shows the menu pager only when menuInfo has a non-empty cover. An existing
    // HomeMenuPagerAdapter is rebound instead of replaced, and the dots are hidden for a single
    // page. The forecast score text and the prediction click handler are set only on this branch.
    private void bindMenu(View header, final Card card, final HomeCardListener listener,
                          List<FlagItem> flagItems) {
        ViewPager pager = header.findViewById(R.id.home_card_menu_view_pager);
        DotsIndicator indicator = header.findViewById(R.id.home_card_menu_indicator);
        if (card.menuInfo != null && !EmptyChecker.isEmpty(card.menuInfo.cover)) {
            pager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            PagerAdapter adapter = pager.getAdapter();
            if (adapter instanceof HomeMenuPagerAdapter) {
                ((HomeMenuPagerAdapter) adapter).bind(card, listener);
            } else {
                adapter = new HomeMenuPagerAdapter();
                ((HomeMenuPagerAdapter) adapter).bind(card, listener);
                pager.setAdapter(adapter);
            }
            if (adapter.getCount() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setViewPager(pager);
            }
            // The score text is updated only when a forecast exists; otherwise the view keeps its
            // previous text.
            if (card.userReport != null && card.userReport.hasForecastScore()) {
                scorePreView.setText(String.valueOf((int) Math.floor(card.userReport.getForecastScore())));
            }
            preArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests and users who are not logged in both go to the login router. It is
                    // started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // required.
                    if (UserSession.getInstance().isGuest()) {
                        Router.getInstance().openWithFlags(AppHolder.getInstance().getContext(), "/login/router", 0, Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else if (UserSession.getInstance().isLoggedIn()) {
                        ForecastPage.open(context, card.getCurrentCoursePrefix(), card.currentCourse);
                    } else {
                        Router.getInstance().openWithFlags(AppHolder.getInstance().getContext(), "/login/router", 0, Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            pager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }


}
