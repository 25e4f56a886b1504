/*
 * Shows a tabbed pager of video-home pages whose tabs come from JSON stored in preferences,
 * filtered by the user's stored exam direction and school section. onActivityCreated pads the app
 * bar for the status bar, builds the tabs and adapter in loadTabConfig, then registers listeners;
 * a ZJVideoRefreshEvent from the event bus runs loadTabConfig again. Header colors and backgrounds
 * come from applyTabStyle, which depends on the shared darkTheme flag and on the type of the
 * current page. It runs again after each page selection and each sticky-state change of the
 * floating view.
 */
package com.vallenix.android.zjhome.zjvideo;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zhaojiao.common.user.BannerConfig;
import com.vallenix.android.zhaojiao.common.user.ExamPositionBean;
import com.vallenix.android.zhaojiao.common.user.TabConfigBean;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.user.ZJVideoSubjectBean;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjvideo.ebook.ZJEbooklistFragment;
import com.vallenix.android.zjhome.zjvideo.material.ZJMaterialFragment;
import com.vallenix.android.zjhome.zjvideo.morning.ZJMorningFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Disposable;
import unnamed.EventBus;
import unnamed.PrefUtils;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ThemeResources;
import unnamed.ZJVideoPagerAdapter;
import unnamed.ZJVideoRefreshEvent;

public class ZJVideoHomeFragment extends FbFragment {

    @BindView(R.id.course_tabs)
    public TabLayout viewCourseTabs;
    @BindView(R.id.viewZJVideoContainer)
    public ViewPager viewContentContainer;
    @BindView(R.id.empty_view)
    public View viewNoData;
    @BindView(R.id.appbar_layout)
    public AppBarLayout barLayout;
    @BindView(R.id.viewFloat)
    public View viewFloat;
    @BindView(com.vallenix.android.zhaojiao.R.id.viewSubjectChooseArea)
    public View viewSubjectChooseArea;
    @BindView(R.id.viewDivider)
    public View viewDivider;
    @BindView(com.vallenix.android.zhaojiao.R.id.viewSubjectName)
    public TextView viewSubjectName;
    @BindView(R.id.view_SubjectChoose)
    public TextView view_SubjectChoose;
    @BindView(R.id.viewTopContainer)
    public View viewTopContainer;
    @BindView(R.id.viewBgBottom)
    public View viewBgBottom;

    /**
     * Kept so initListeners can dispose an earlier subscription before subscribing again, and so
     * onDestroy can end it.
     */
    public Disposable eventSubscription;
    /**
     * Set by loadTabConfig from preferences; while null, no tabs are built and buildSubjectBean
     * returns null.
     */
    public UserTargetConfig userConfig;
    /**
     * Stays null until loadTabConfig gets past both early returns; applyTabStyle, the offset
     * listener, onResume and onHiddenChanged all check for that.
     */
    public ZJVideoPagerAdapter pagerAdapter;
    /**
     * True while the floating view's behavior reports it stuck; in that state applyTabStyle uses
     * the index-0 theme resources for every page type.
     */
    public boolean darkTheme = false;
    /**
     * The same list instance is cleared, refilled and handed to each new adapter.
     */
    public List<TabConfigBean> tabConfigs = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjhome_video_fragment, container, false);
    }

    /**
     * Adds the status bar height to the existing top padding on API 19 and above, so each call
     * adds it again; only initTopPadding calls it here.
     */
    public void adjustPaddingForStatusBar(View topContainer) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(topContainer.getContext());
        topContainer.measure(0, 0);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            topContainer.getLayoutParams();
            topContainer.setPadding(topContainer.getPaddingLeft(), topContainer.getPaddingTop() + statusBarHeight,
                    topContainer.getPaddingRight(), topContainer.getPaddingBottom());
        }
    }

    /**
     * Rebuilds the tab list and a new adapter from stored config, then restores labels and
     * styling. If no user config is stored it returns before touching tabs. If no tab config is
     * stored it returns after clearing tabConfigs.
     */
    public final void loadTabConfig() {
        userConfig = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        if (userConfig == null) {
            return;
        }
        tabConfigs.clear();
        List<TabConfigBean> allTabConfigs = (List<TabConfigBean>) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_tab_config", new TypeToken<List<TabConfigBean>>() {
        }.getType());
        if (allTabConfigs == null) {
            return;
        }
        for (TabConfigBean configBean : allTabConfigs) {
            // Only tabs whose exam direction matches the user's are considered.
            if (configBean.examDirect == userConfig.examDirect) {
                if (configBean.examPositionSubs != null && configBean.examPositionSubs.size() > 0) {
                    List<ExamPositionBean> examPositionBeans = new ArrayList<>();
                    for (ExamPositionBean examPositionBean : configBean.examPositionSubs) {
                        // A school section of 0 matches any user. Example: the user's section is 2
                        // and the subs have sections [3, 0, 2]. The loop keeps only the section-0
                        // entry, because it stops at the first match.
                        if (examPositionBean.schoolSection == userConfig.schoolSection ||
                                examPositionBean.schoolSection == 0) {
                            examPositionBeans.add(examPositionBean);
                            // So each kept tab ends up with at most one exam position.
                            break;
                        }
                    }
                    // A tab that has positions, none of which match, is dropped. Kept tabs have
                    // their config object's examPositionSubs replaced in place.
                    if (examPositionBeans.size() > 0) {
                        configBean.examPositionSubs = examPositionBeans;
                        tabConfigs.add(configBean);
                    }
                } else {
                    tabConfigs.add(configBean);
                }
            }
        }
        pagerAdapter = new ZJVideoPagerAdapter(getChildFragmentManager(), tabConfigs, buildSubjectBean());
        viewContentContainer.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive while it is off screen.
        viewContentContainer.setOffscreenPageLimit(tabConfigs.size());
        viewCourseTabs.setupWithViewPager(viewContentContainer);

        // Every rebuild, including one triggered by a refresh event, returns the pager to the
        // first tab.
        viewContentContainer.setCurrentItem(0);
        // An empty default leaves the label blank when nothing is stored.
        String subjectName = PrefUtils.getString("sp_name_zhaojiao", "sp_zj_key_examdirection_name", "");
        viewSubjectName.setText(subjectName);

        String schoolSection = PrefUtils.getString("sp_name_zhaojiao", "sp_zj_key_schoolsection_name", "");
        view_SubjectChoose.setText(schoolSection);
        // Must run after the adapter is set, because applyTabStyle looks up the current page
        // through it.
        applyTabStyle();
    }

    public static void refreshTabStyle(ZJVideoHomeFragment videoHomeFragment) {
        videoHomeFragment.applyTabStyle();
    }

    /**
     * The light branch picks the background set by page type: ebook pages use index 2, video
     * content 0, morning 3 and material 1. Other types keep the previous backgrounds. Video
     * content pages then get foreground set 0 with the black switch icon, and every other page
     * gets set 1 with the orange arrow. The dark branch leaves the divider and subject label
     * colors as the last light pass set them.
     */
    public final void applyTabStyle() {
        int curPos = viewContentContainer.getCurrentItem();
        if (darkTheme) {
            barLayout.setBackgroundResource(ThemeResources.topBackgrounds[0]);
            viewCourseTabs.setSelectedTabIndicatorColor(getResources().getColor(ThemeResources.indicatorColors[0]));
            viewCourseTabs.setTabTextColors(getResources().getColor(ThemeResources.tabTextNormalColors[0]),
                    getResources().getColor(ThemeResources.tabTextSelectedColors[0]));
            viewBgBottom.setBackgroundResource(ThemeResources.bottomBackgrounds[0]);
        } else {
            // Without an adapter there is no current page to pick a style from, so light mode does
            // nothing.
            if (pagerAdapter == null) {
                return;
            }
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewContentContainer, curPos);
            if (fragment instanceof ZJEbooklistFragment) {
                barLayout.setBackgroundResource(ThemeResources.topBackgrounds[2]);
                viewBgBottom.setBackgroundResource(ThemeResources.bottomBackgrounds[2]);
            } else if (fragment instanceof ZJVideoContentFragment) {
                barLayout.setBackgroundResource(ThemeResources.topBackgrounds[0]);
                viewBgBottom.setBackgroundResource(ThemeResources.bottomBackgrounds[0]);
            } else if (fragment instanceof ZJMorningFragment) {
                barLayout.setBackgroundResource(ThemeResources.topBackgrounds[3]);
                viewBgBottom.setBackgroundResource(ThemeResources.bottomBackgrounds[3]);
            } else if (fragment instanceof ZJMaterialFragment) {
                barLayout.setBackgroundResource(ThemeResources.topBackgrounds[1]);
                viewBgBottom.setBackgroundResource(ThemeResources.bottomBackgrounds[1]);
            }
            if (fragment instanceof ZJVideoContentFragment) {
                viewCourseTabs.setSelectedTabIndicatorColor(getResources().getColor(ThemeResources.indicatorColors[0]));
                viewCourseTabs.setTabTextColors(getResources().getColor(ThemeResources.tabTextNormalColors[0]),
                        getResources().getColor(ThemeResources.tabTextSelectedColors[0]));
                viewDivider.setBackgroundResource(ThemeResources.dividerBackgrounds[0]);
                viewSubjectName.setTextColor(getResources().getColor(ThemeResources.subjectTextColors[0]));
                view_SubjectChoose.setTextColor(getResources().getColor(ThemeResources.subjectTextColors[0]));
                view_SubjectChoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_switch_black, 0);
            } else {
                viewCourseTabs.setSelectedTabIndicatorColor(getResources().getColor(ThemeResources.indicatorColors[1]));
                viewCourseTabs.setTabTextColors(getResources().getColor(ThemeResources.tabTextNormalColors[1]),
                        getResources().getColor(ThemeResources.tabTextSelectedColors[1]));
                viewDivider.setBackgroundResource(ThemeResources.dividerBackgrounds[1]);
                viewSubjectName.setTextColor(getResources().getColor(ThemeResources.subjectTextColors[1]));
                view_SubjectChoose.setTextColor(getResources().getColor(ThemeResources.subjectTextColors[1]));
                view_SubjectChoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zjhome_icon_arrow_orange, 0);
            }
        }
    }

    /**
     * Only the app bar gets the status-bar padding; viewTopContainer is left unchanged.
     */
    public final void initTopPadding() {
        adjustPaddingForStatusBar(barLayout);
    }

    /**
     * Finds the index of the stored exam direction whose key equals the user's, and takes the
     * banner at that same index. Example: the user's direction is 5 and the keys are [3, 5]. That
     * gives index 1, and the second banner is used only if the banner list has at least two
     * entries. If nothing matches or the directions are missing, an empty bean is returned rather
     * than null.
     */
    public final ZJVideoSubjectBean buildSubjectBean() {
        if (userConfig == null) {
            return null;
        }
        List<BannerConfig> banners = (List<BannerConfig>) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_banner_config", new TypeToken<List<BannerConfig>>() {
        }.getType());
        List<TargetType> targetTypes = (List<TargetType>) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_exam_directions", new TypeToken<List<TargetType>>() {
        }.getType());
        ZJVideoSubjectBean subjectBean = new ZJVideoSubjectBean();
        for (int i = 0; targetTypes != null && i < targetTypes.size(); i++) {
            if (targetTypes.get(i).key == userConfig.examDirect) {
                if (banners != null && banners.size() > i) {
                    subjectBean.bannerConfig = banners.get(i);
                }
                subjectBean.name = targetTypes.get(i).value;
                // The key is narrowed to int for the bean's id.
                subjectBean.id = (int) targetTypes.get(i).key;
                break;
            }
        }
        return subjectBean;
    }

    /**
     * Collapsing makes the offset listener report a negative offset, which the adapter receives as
     * not expanded.
     */
    public void collapseAppBar() {
        barLayout.setExpanded(false);
    }

    public final void initListeners() {
        // Disposing first means repeated calls do not leave several subscriptions each rebuilding
        // the tabs.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        eventSubscription = EventBus
                .getInstance()
                .toObservable(ZJVideoRefreshEvent.class)
                .subscribe(event -> {
                    loadTabConfig();
                }, throwable -> throwable.printStackTrace());

        viewContentContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The header style depends on the page type, so each page selection restyles it.
                refreshTabStyle(ZJVideoHomeFragment.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The offset is 0 when the bar is fully expanded and negative while it collapses, so the
        // adapter hears "expanded" only at offset 0.
        barLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (pagerAdapter != null) {
                pagerAdapter.setAppBarExpanded(verticalOffset >= 0);
            }
        });
        // The sticky listener is attached only when the floating view's CoordinatorLayout behavior
        // is a VideoHomeTrackerBehavior; otherwise darkTheme never changes.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) viewFloat.getLayoutParams()).getBehavior();
        if (behavior instanceof VideoHomeTrackerBehavior) {
            ((VideoHomeTrackerBehavior) behavior).listener = new VideoHomeTrackerBehavior.OnStickyChangeListener() {
                @Override
                public void onUnstuck() {
                    // The flag check restyles only on a real change, not on repeated unstuck
                    // reports.
                    if (isDarkTheme(ZJVideoHomeFragment.this)) {
                        setDarkTheme(ZJVideoHomeFragment.this, false);
                        refreshTabStyle(ZJVideoHomeFragment.this);
                    }
                }

                @Override
                public void onStuck() {
                    if (!isDarkTheme(ZJVideoHomeFragment.this)) {
                        setDarkTheme(ZJVideoHomeFragment.this, true);
                        refreshTabStyle(ZJVideoHomeFragment.this);
                    }
                }
            };
        }

        // Opens the study-target settings route and records the click for analytics.
        viewSubjectChooseArea.setOnClickListener(v -> {
            Router.getInstance().open(getContext(), "/zjAccount/studyTargeSet");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    public static boolean isDarkTheme(ZJVideoHomeFragment videoHomeFragment) {
        return videoHomeFragment.darkTheme;
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setDarkTheme(ZJVideoHomeFragment videoHomeFragment, boolean theme) {
        videoHomeFragment.darkTheme = theme;
        return theme;
    }
    /**
     * Order matters: padding is set, then tabs are built, which also applies the first style.
     * Listeners come after, so the initial setCurrentItem(0) does not go through them, and later
     * refresh events can find the bound views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTopPadding();
        loadTabConfig();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops refresh events from running loadTabConfig on a destroyed
        // fragment.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
    }

    /**
     * Becoming visible again calls reloadEpisodes on the current page, but only when that page is
     * a ZJVideoContentFragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (pagerAdapter == null) {
                return;
            }
            Fragment curFragment = pagerAdapter.getFragment(viewContentContainer.getCurrentItem());
            if (curFragment instanceof ZJVideoContentFragment) {
                ((ZJVideoContentFragment) curFragment).reloadEpisodes();
            }
        }
    }

    /**
     * The isHidden check stops a hidden fragment from calling reloadEpisodes on resume.
     * onHiddenChanged covers the moment it is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null when preferences held no user or tab config.
        if (pagerAdapter == null) {
            return;
        }
        Fragment curFragment = pagerAdapter.getFragment(viewContentContainer.getCurrentItem());
        if (curFragment instanceof ZJVideoContentFragment) {
            if (!isHidden()) {
                ((ZJVideoContentFragment) curFragment).reloadEpisodes();
            }
        }
    }
}
