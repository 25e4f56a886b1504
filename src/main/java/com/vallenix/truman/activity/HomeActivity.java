package com.vallenix.truman.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.home.HomeTabManager;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;

import unnamed.ReceiverConfig;

/**
 * The home: the tab bar of {@link HomeTabManager} over the tab pages, the question bank's tab
 * first; its consent-free tabs until the privacy terms are agreed, the full ones once they are. It
 * loads the user's courses of the current course set, as the course-tree home does, for the
 * question screens that read them.
 */
public class HomeActivity extends BaseActivity {

    public HomeTabManager tabManager;

    @Override
    public int getLayoutId() {
        return R.layout.truman_activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabManager = HomeTabManager.create((ViewGroup) findViewById(R.id.home_tab_bar), getSupportFragmentManager(),
                PrivacyManager.isAgreed(), "exercise");
        CourseManager.getInstance().reloadCourses();
    }

    @Override
    public ReceiverConfig createReceiverConfig() {
        return super.createReceiverConfig().register("privacy.agreed", intent -> tabManager.onTabsReady());
    }
}
