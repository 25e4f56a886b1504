/*
 * Builds the home screen's bottom tab bar and swaps the content fragment shown for each tab.
 * create picks a map from tab name to fragment class and a switch guard, then setupTabs inflates
 * five tab views tagged with tab names, wires their clicks and selects the initial tab. Every
 * selection runs through selectTabInGroup: the guard may veto it, a local broadcast reports it,
 * then the selected state, the discovery icon, the fragment under android.R.id.tabcontent and
 * click tracking are updated. The map is shared mutable state, so replacing a class and
 * reselecting that tab rebuilds its fragment in place.
 */
package com.vallenix.android.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.home.moment.noprivacy.DiscoveryNoPrivacyFragment;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zhaojiao.zjmoment.home.discovery.ZJDiscoveryFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjhome.zjhome.fragment.ZJHomeFragment;
import com.vallenix.android.zjhome.zjvideo.ZJLectureHomeFragment;
import com.vallenix.android.zjhome.zjvideo.ZJVideoHomeFragment;
import com.vallenix.android.zjsetting.profile.ZJProfileFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.AppHolder;
import unnamed.BinaryFunction;
import unnamed.CollectionHelper;
import unnamed.DiscoveryModeDialog;
import unnamed.DiscoveryModePrefs;
import unnamed.EventTracker;
import unnamed.FragmentShowHelper;
import unnamed.HomeTabHelper;
import unnamed.LocalBroadcastHelper;
import unnamed.PrivacyPrompt;
import unnamed.RouteRequest;
import unnamed.TipManager;
import unnamed.ViewTracker;

/**
 * 管理首页Tab项, 每个Tab由一个R.layout.tab_item_view描述的View和对应的内容Fragment组成,
 * 内容Fragment以tab名称为tag添加在android.R.id.tabcontent中.
 */
public class HomeTabManager {

    /**
     * Holds one view per tab, each tagged with its tab name; findTabView, click handling and index
     * lookups all depend on these tags.
     */
    public final ViewGroup container;
    public final FragmentManager fragmentManager;
    /**
     * Keys are tab names, which also serve as fragment tags; switchFragment compares an existing
     * fragment's class against this map to decide whether to replace it, and the subclass rewrites
     * entries at runtime.
     */
    public final Map<String, Class<? extends Fragment>> fragmentClasses;
    /**
     * Consulted first on every selection; returning true aborts it before any broadcast or state
     * change.
     */
    public final BinaryFunction<HomeTabManager, String, Boolean> switchGuard;
    /**
     * Starts empty, and a requested name is never empty after defaulting, so the first selection
     * always counts as a change.
     */
    public String currentTab = "";
    /**
     * Value 1 shows the standard discovery icon and text, and any other value shows the to-top
     * resources; the saved copy keeps the value while another tab is selected.
     */
    public int discoveryIconMode = 1;
    public int savedDiscoveryIconMode = 1;

    /**
     * With isZhaojiao the map is the full set and the guard never vetoes; otherwise the no-privacy
     * subclass is used. setupTabs runs before returning, so the caller gets a manager whose
     * initial tab is already selected.
     */
    public static HomeTabManager create(final ViewGroup container, final FragmentManager fragmentManager,
                                        boolean isZhaojiao, String initTab) {
        HomeTabManager tabManager;
        if (isZhaojiao) {
            tabManager = new HomeTabManager(container, fragmentManager, new HashMap<String, Class<? extends Fragment>>() {
                {
                    put("exercise", ZJHomeFragment.class);
                    put("lecture", ZJLectureHomeFragment.class);
                    put("discovery", ZJDiscoveryFragment.class);
                    put("profile", ZJProfileFragment.class);
                    put("tab_zjvideo", ZJVideoHomeFragment.class);
                }
            }, new BinaryFunction<HomeTabManager, String, Boolean>() {
                @Override
                public Boolean apply(HomeTabManager input, String name) {
                    return false;
                }
            });
        } else {
            tabManager = new NoPrivacyHomeTabManager(container, fragmentManager);
        }
        tabManager.setupTabs(LayoutInflater.from(container.getContext()), initTab);
        return tabManager;
    }

    /**
     * Does nothing here; the subclass overrides it to switch to the full fragment set.
     */
    public void onTabsReady() {

    }

    /**
     * 未同意隐私协议时使用的Tab管理
     */
    public static class NoPrivacyHomeTabManager extends HomeTabManager {

        /**
         * Same instance as fragmentManager, assigned after the attach listener is registered.
         */
        public final FragmentManager subFragmentManager;

        /**
         * Stores mode 2 for basic or 3 otherwise, replaces the discovery class and reselects
         * discovery. Because the name is unchanged but the class now differs, hasTabChanged
         * returns true and switchFragment removes the old fragment. Example:
         * DiscoveryNoPrivacyFragment shown, useBasic true, so the mode becomes 2 and a
         * DiscoveryFragment is added.
         */
        public static void setDiscoveryMode(HomeTabManager tabManager, boolean useBasic) {
            if (useBasic) {
                DiscoveryModePrefs.setMode(2);
                tabManager.fragmentClasses.put("discovery", DiscoveryFragment.class);
            } else {
                DiscoveryModePrefs.setMode(3);
                tabManager.fragmentClasses.put("discovery", DiscoveryNoPrivacyFragment.class);
            }

            tabManager.selectTab("discovery");
        }

        @Override
        public void onTabsReady() {
            // Until privacy is agreed nothing changes; afterwards the map matches the full set and
            // the current tab is reselected, so for example exercise swaps TikuNoPrivacyFragment
            // for ZJHomeFragment.
            if (!PrivacyManager.isAgreed()) {
                return;
            }

            DiscoveryModePrefs.setMode(4);
            fragmentClasses.put("exercise", ZJHomeFragment.class);
            fragmentClasses.put("lecture", ZJLectureHomeFragment.class);
            fragmentClasses.put("discovery", ZJDiscoveryFragment.class);
            fragmentClasses.put("profile", ZJProfileFragment.class);
            fragmentClasses.put("tab_zjvideo", ZJVideoHomeFragment.class);

            selectTab(currentTab);
            // A DiscoveryFragment that is not the current tab stays attached, so its filter button
            // is rebound here to stay hidden.
            Fragment discoveryFragment = subFragmentManager.findFragmentByTag("discovery");
            if (discoveryFragment instanceof DiscoveryFragment) {
                DiscoveryFragment df = (DiscoveryFragment)discoveryFragment;
                df.setModeButtonBinder((launcher, filterBtn) -> filterBtn.setVisibility(View.GONE));
            }
        }

        /**
         * The initial discovery class is DiscoveryFragment only when the stored initial mode is 2.
         */
        private NoPrivacyHomeTabManager(ViewGroup container, FragmentManager fragmentManager) {
            super(container, fragmentManager, new HashMap<String, Class<? extends Fragment>>() {
                {
                    put("exercise", TikuNoPrivacyFragment.class);
                    put("lecture", ZJLectureHomeFragment.class);
                    put("discovery", DiscoveryModePrefs.getInitialMode() == 2 ? DiscoveryFragment.class : DiscoveryNoPrivacyFragment.class);
                    put("profile", ZJProfileFragment.class);
                    // A plain Fragment placeholder; before agreement the guard vetoes this tab, so
                    // it is not shown then.
                    put("tab_zjvideo", Fragment.class);
                }
            }, new BinaryFunction<HomeTabManager, String, Boolean>() {
                @Override
                public Boolean apply(HomeTabManager input, String tab) {
                    // After agreement the guard never vetoes. Before it, discovery in mode 1 opens
                    // the mode dialog while the switch still proceeds with the current class, and
                    // tab_zjvideo shows the privacy prompt and is vetoed.
                    if (PrivacyManager.isAgreed()) {
                        return false;
                    }

                    if (TextUtils.equals(tab, "discovery")) {
                        if (DiscoveryModePrefs.getMode() == 1) {
                            new DiscoveryModeDialog((BaseActivity) container.getContext(), isBasic -> {
                                if (isBasic) {
                                    setDiscoveryMode(input, true);
                                } else {
                                    setDiscoveryMode(input, false);
                                }
                            }).show();
                        }
                    }
                    if (TextUtils.equals("tab_zjvideo", tab)) {
                        PrivacyPrompt.show((FbActivity) ActivityUtils.findActivity(container), false);
                        return true;
                    }
                    return false;
                }
            });

            // Every discovery fragment attached to this manager gets its mode callbacks here, so a
            // fragment rebuilt by setDiscoveryMode is wired too.
            fragmentManager.addFragmentOnAttachListener((manager, fragment) -> {
                if (fragment instanceof DiscoveryNoPrivacyFragment) {
                    DiscoveryNoPrivacyFragment dnf = (DiscoveryNoPrivacyFragment) fragment;
                    dnf.setOnModeChangedListener(discoveryMode -> {
                        setDiscoveryMode(NoPrivacyHomeTabManager.this, discoveryMode);
                    });
                } else if (fragment instanceof DiscoveryFragment) {
                    DiscoveryFragment df = (DiscoveryFragment) fragment;
                    df.setModeButtonBinder((launcher, filterBtn) -> {
                        // The button appears only in modes 1 and 2; in mode 3 or 4 it is hidden.
                        int type = DiscoveryModePrefs.getMode();
                        boolean disp = type == 2
                                || type == 1;
                        if (!disp) {
                            filterBtn.setVisibility(View.GONE);
                        } else {
                            filterBtn.setVisibility(View.VISIBLE);
                            filterBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Context ctx = v.getContext();
                                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                                    builder.path("/discovery/basic/mode");
                                    builder.param("useBasicMode", true);

                                    launcher.launch(ctx, builder.build(), result -> {
                                        // -1 is the value of Activity.RESULT_OK; any other result,
                                        // including a cancel, selects the non-basic mode.
                                        final int resultOK = -1;
                                        if (result.getResultCode() == resultOK) {
                                            setDiscoveryMode(NoPrivacyHomeTabManager.this, true);
                                        } else {
                                            setDiscoveryMode(NoPrivacyHomeTabManager.this, false);
                                        }
                                    });
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    });
                }
            });
            this.subFragmentManager = fragmentManager;
        }


    }

    /**
     * The map is stored as given, so later puts by the subclass change what getFragmentClass
     * returns.
     */
    private HomeTabManager(ViewGroup container, final FragmentManager fragmentManager,
                           Map<String, Class<? extends Fragment>> fragmentClazzes,
                           BinaryFunction<HomeTabManager, String, Boolean> switchGuard) {
        this.container = container;
        this.fragmentManager = fragmentManager;
        this.fragmentClasses = fragmentClazzes;
        this.switchGuard = switchGuard;
    }

    public String getCurrentTab() {
        return currentTab;
    }

    /**
     * Falls back to "home" when the current fragment is missing or not a BaseFragment.
     */
    public String getCurrentPageName() {
        Fragment fragment = fragmentManager.findFragmentByTag(currentTab);
        if (fragment instanceof BaseFragment) {
            BaseFragment keypointBuriable = (BaseFragment) fragment;
            return keypointBuriable.getPageName();
        }

        return "home";
    }

    public Class<? extends Fragment> getFragmentClass(String tab) {
        return fragmentClasses.get(tab);
    }

    /**
     * Sent before the fragment switch; the index comes from the tab's position in container.
     */
    public final void broadcastTabClick(String tabName, boolean changeFragment) {

        Intent intent = new Intent("home.tab.click");
        intent.putExtra("home.tab.name", tabName);
        intent.putExtra("home.is.switch.tab", changeFragment);
        intent.putExtra("home.tab.index", HomeTabHelper.indexOfTab(tabName, container));

        LocalBroadcastHelper.getInstance(AppHolder.get().getContext()).send(intent);
    }

    /**
     * Same names still count as changed when no fragment has that tag yet or its class differs
     * from the map. Example: both "discovery", the attached DiscoveryNoPrivacyFragment differs
     * from a mapped DiscoveryFragment, so the result is true.
     */
    public final boolean hasTabChanged(String nameA, String nameB) {
        if (!TextUtils.equals(nameA, nameB)) {
            return true;
        } else {
            Fragment fragment = fragmentManager.findFragmentByTag(nameA);
            return fragment == null || fragment.getClass() != getFragmentClass(nameB);
        }
    }

    /**
     * A null or empty name means "exercise", the same default used by selectTabInGroup; returns
     * null when the container is empty or no tag matches.
     */
    public View findTabView(String name) {

        if (container == null || container.getChildCount() == 0) {
            return null;
        }

        final String need = TextUtils.isEmpty(name) ? "exercise" : name;

        for (int i = 0; i < container.getChildCount(); ++i) {
            View v = container.getChildAt(i);
            if (v.getTag().equals(need)) {
                return v;
            }
        }
        return null;
    }

    /**
     * @param initTab 默认选择的tab
     */
    public void setupTabs(LayoutInflater inflater, String initTab) {
        //添加tab
        View tab = inflater.inflate(R.layout.tab_item_view, null);
        // Tabs are added in the order exercise, tab_zjvideo, lecture, discovery, profile, and this
        // order determines the indexes HomeTabHelper reports.
        HomeTabHelper.bindTabItem(tab, R.string.home_tab_question, R.drawable.tab_home);
        tab.setTag("exercise");
        container.addView(tab);

        View zjTab = inflater.inflate(R.layout.tab_item_view, null);
        HomeTabHelper.bindTabItem(zjTab, R.string.home_tab_zjvideo, R.drawable.tab_zjvideo);
        zjTab.setTag("tab_zjvideo");
        container.addView(zjTab);

        View zjlecture = inflater.inflate(R.layout.tab_item_view, null);
        HomeTabHelper.bindTabItem(zjlecture, R.string.home_tab_live, R.drawable.tab_lecture);
        zjlecture.setTag("lecture");
        container.addView(zjlecture);

        View discovery = inflater.inflate(R.layout.tab_item_view, null);
        HomeTabHelper.bindTabItem(discovery, R.string.home_tab_discovery, R.drawable.tab_discovery);
        discovery.setTag("discovery");
        container.addView(discovery);

        View settings = inflater.inflate(R.layout.tab_item_view, null);
        HomeTabHelper.bindTabItem(settings, R.string.home_tab_self, R.drawable.tab_settings);
        settings.setTag("profile");
        container.addView(settings);

        //设置每个tab点击

        for (int i = 0; i < container.getChildCount(); ++i) {
            View v = container.getChildAt(i);
            // The tag is read at click time, so the listener selects whichever tab name the view
            // carries.
            v.setOnClickListener(v1 -> {
                selectTabInGroup((String) v1.getTag(), container);
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
        }

        // The initial selection passes through the guard, broadcast and tracking exactly like a
        // click.
        selectTabInGroup(initTab, container);
    }

    public boolean isDiscoveryTab() {
        return "discovery".equals(currentTab);
    }

    public boolean isExerciseTab() {
        return "exercise".equals(currentTab);
    }

    public final boolean isTabFragment(Fragment fragment) {
        // Depends on the map's current values, so a fragment whose class has been replaced in the
        // map no longer matches.
        return fragment != null && fragmentClasses.containsValue(fragment.getClass());
    }

    public final boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public final void trackTabClick(String tab) {
        // Each tab sends its own event and channel property; tab_zjvideo sends no channel.
        // Discovery also records which badges were visible at click time, and profile marks its
        // tip as read.
        Map<String, Object> props = new HashMap<>();
        if ("exercise".equals(tab)) {
            EventTracker.track(10010100L, "目标考试类别", HomeTabHelper.getTargetExamCategory());
            props.put("channel", "练习");
        } else if ("lecture".equals(tab)) {
            EventTracker.track(20010001L);
            props.put("channel", "课程");
        } else if ("discovery".equals(tab)) {
            EventTracker.track(30010001L);
            props.put("channel", "发现");

            View tabView = findTabView(tab);
            if (tabView != null) {
                TextView notification = tabView.findViewById(R.id.tab_item_notification);
                if (isViewVisible(notification)) {
                    EventTracker.track(30030013L);
                }
                View reddot = tabView.findViewById(R.id.tab_item_red_dot);
                if (isViewVisible(reddot)) {
                    EventTracker.track(30030014L);
                }
            }
        } else if("profile".equals(tab)) {
            EventTracker.track(40010100L);
            props.put("channel", "我");
            TipManager.getInstance().markRead("tip.mine.new.red");
        } else if ("tab_zjvideo".equals(tab)) {
            EventTracker.track(60020000L);
        }
        ViewTracker.getInstance().trackClick(findTabView(tab), "bar.click", props);
    }

    public final void trackDiscoveryExposure(String tab, boolean notification, boolean reddot) {
        // Only the discovery tab reports badge exposure; any other tab name is ignored.
        if ("discovery".equals(tab)) {
            if (reddot) {
                EventTracker.track(30030011L);
            }

            if (notification) {
                EventTracker.track(30030012L);
            }
        }
    }

    public void setDiscoveryIconMode(int mode) {
        // Unchanged modes return early, so the icon is not reset needlessly.
        if (mode == discoveryIconMode) {
            return;
        }

        discoveryIconMode = mode;
        View v = findTabView("discovery");
        ImageView img = v.findViewById(R.id.tab_item_icon);
        TextView txt = v.findViewById(R.id.tab_item_text);
        if (mode == 1) {
            img.setImageResource(R.drawable.tab_discovery);
            txt.setText(R.string.home_tab_discovery);
        } else {
            img.setImageResource(R.drawable.tab_discovery_to_top);
            txt.setText(R.string.home_tab_to_top);
        }
    }

    public void setSavedDiscoveryIconMode(int mode) {
        savedDiscoveryIconMode = mode;
    }

    /**
     * 切换Fragment
     *
     * @param name tab名称, 同时作为Fragment的tag
     */
    public final void switchFragment(FragmentManager fragmentManager, String name) {

        // An unmapped tab name leaves the current fragment untouched.
        Class<? extends Fragment> fragmentClass = getFragmentClass(name);
        if (fragmentClass == null) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag(name);

        // tag相同但class不同时, 移除旧的Fragment
        if (fragment != null && fragment.getClass() != fragmentClass) {
            // The stale fragment with the same tag is removed in its own transaction, before the
            // new one is added under that tag.
            FragmentTransaction t = fragmentManager.beginTransaction();
            t.remove(fragment);
            t.commit();
            fragment = null;
        }

        if (fragment == null) {
            try {
                // Requires a public no-argument constructor; on failure the trace is printed and
                // the switch is abandoned.
                fragment = fragmentClass.newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (fragment == null) {
            return;
        }

        // One pass hides every other tab fragment and detects whether the target is already
        // attached, so it is added only once, under the tab name as tag.
        List<Fragment> fragments = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean added = false;
        if (!CollectionHelper.isEmpty(fragments)) {
            for (Fragment f : fragments) {
                // Only fragments whose class is in the map are hidden. Other fragments in this
                // manager are left alone.
                if (isTabFragment(f) && f != fragment) {
                    transaction.hide(f);
                }

                if (f == fragment) {
                    added = true;
                }
            }
        }

        if (!added) {
            transaction.add(android.R.id.tabcontent, fragment, name);
        }

        transaction.show(fragment);
        transaction.commit();
        FragmentShowHelper.onShown(fragment);
    }

    public void selectTab(String tab) {
        selectTabInGroup(tab, container);
    }

    public final void selectTabInGroup(String tab, ViewGroup group) {
        // Order matters: guard, default to "exercise", change check, broadcast, reselect handling,
        // icon swap, state, fragment switch, tracking.
        if (switchGuard.apply(this, tab)) {
            return;
        }

        final String need = TextUtils.isEmpty(tab) ? "exercise" : tab;

        boolean changeFragment = hasTabChanged(currentTab, need);
        //广播点击事件
        broadcastTabClick(need, changeFragment);

        if (!changeFragment) {
            // Reselecting an unchanged tab only notifies the helper; the fragment and tracking are
            // left as is.
            HomeTabHelper.onTabReselected(group, need);
            return;
        }

        // Leaving discovery saves its icon mode and resets it to 1, and returning restores it.
        // Example: mode 2 on discovery, switch to profile, the saved value is 2 and the icon shows
        // standard; back to discovery, it shows mode 2 again.
        if ("discovery".equals(currentTab)) {
            savedDiscoveryIconMode = discoveryIconMode;
            setDiscoveryIconMode(1);
        } else if ("discovery".equals(need)){
            setDiscoveryIconMode(savedDiscoveryIconMode);
        }

        // Updated before switchFragment, so tracking and getCurrentPageName already see the new
        // tab.
        currentTab = need;
        HomeTabHelper.onTabSelected(group, need);

        //选中TAB
        for (int i = 0; i < group.getChildCount(); ++i) {
            View v = group.getChildAt(i);
            v.setSelected(i == HomeTabHelper.indexOfTab(need, group));
        }

        //选中Fragment
        switchFragment(fragmentManager, need);
        //track tab
        trackTabClick(need);
    }

    /**
     * Returns false only when no tab view has that name. changed ends up true exactly when
     * notification is above zero. Example: 5 gives the red-dot background and text "5"; 150 gives
     * the notification background and "99+"; 0 hides the count.
     */
    public boolean updateTabBadge(String tab, int notification, boolean redDot) {
        View tabView = findTabView(tab);
        if (tabView == null) {
            return false;
        }

        boolean changed = false;
        TextView notificationTextView = tabView.findViewById(R.id.tab_item_notification);
        if (notification > 0 != changed) {
            changed = notification > 0;
        }

        if (notificationTextView != null) {
            Drawable notificationDrawable = notification >= 10 ?
                    tabView.getContext().getResources().getDrawable(R.drawable.tab_item_notification) :
                    tabView.getContext().getResources().getDrawable(R.drawable.tab_item_red_dot);
            notificationTextView.setBackground(notificationDrawable);
            notificationTextView.setText(notification > 99 ? "99+" : String.valueOf(notification));
            notificationTextView.setVisibility(changed ? View.VISIBLE : View.GONE);
        }

        View redDotView = tabView.findViewById(R.id.tab_item_red_dot);
        if (redDotView != null) {
            // The plain red dot is suppressed whenever a count is shown.
            redDotView.setVisibility(redDot && !changed ? View.VISIBLE : View.GONE);
        }

        // Exposure is derived from the views' actual visibility, so a missing view counts as not
        // shown.
        boolean bNotificationShown = notificationTextView != null && notificationTextView.getVisibility() == View.VISIBLE;
        boolean bRedDotShown= redDotView != null && redDotView.getVisibility() == View.VISIBLE;
        trackDiscoveryExposure(tab, bNotificationShown, bRedDotShown);

        return true;
    }

}
