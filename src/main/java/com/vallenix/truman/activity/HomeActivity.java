package com.vallenix.truman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.home.HomeTabManager;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.ReceiverConfig;
import unnamed.UserLogic;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

/**
 * The home: the tab bar of {@link HomeTabManager} over the tab pages, the question bank's tab
 * first; its consent-free tabs until the privacy terms are agreed, the full ones once they are. It
 * loads the user's courses of the current course set, as the course-tree home does, for the
 * question screens that read them, and loads them again when the courses, the quiz or the course
 * set change, or when it is opened again with reload_flag.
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("reload_flag", false)) {
            try {
                UserLogic.getInstance().reload(UserPrefs.getInstance().getUserId());
                CourseManager.getInstance().reloadCourses();
            } catch (UserNotLoggedInException e) {
                AppUtils.handleNotLoggedIn(this, e);
            }
        }
    }

    @Override
    public ReceiverConfig createReceiverConfig() {
        ReceiverConfig.Listener reload = intent -> CourseManager.getInstance().reloadCourses();
        return super.createReceiverConfig().register("privacy.agreed", intent -> tabManager.onTabsReady())
                .register("reload.course", reload).register("update.quiz", reload).register("course.set.selected", reload);
    }
}
