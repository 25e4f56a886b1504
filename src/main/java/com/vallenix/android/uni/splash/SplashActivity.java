/*
 * Shows a four-page introduction: a ViewPager with one dot per page, a skip button and, on the
 * last page only, a begin button. onCreate makes the status bar translucent in light mode with
 * color 0. setupViews then places the skip button below the status bar, attaches the pager adapter
 * and highlights the first dot, and bindListeners wires the page and click handlers. Both buttons
 * send a logged-in user to the main screen and anyone else to the login route, which also finishes
 * this activity.
 */
package com.vallenix.android.uni.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.uni.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Router;
import unnamed.Navigator;
import unnamed.SplashPagerAdapter;
import unnamed.StatusBarHelper;
import unnamed.DimenConverter;
import unnamed.ScreenUtils;
import unnamed.UserManager;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.viewContent)
    ViewPager viewContent;
    @BindView(R.id.viewSkip)
    View viewSkip;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.viewBegin)
    View viewBegin;
    @BindView(R.id.viewBottom)
    View viewBottom;

    /**
     * Dots in page order, so index i belongs to page i; setupViews fills the array before its
     * first updateIndicator call, which reads it.
     */
    private View[] indicatorViews;

    /**
     * Starts at 0, so the first dot is highlighted before any page is selected.
     */
    private int currentPage;
    
    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_splash_activity;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setLightMode(getWindow());
        StatusBarHelper.setColor(getWindow(), 0);
        setupViews();
        bindListeners();
    }

    private void setupViews() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewSkip.getLayoutParams();
        // The window is translucent, so content draws under the status bar and the margin adds its
        // height to 15dp. Example: at 3x density with a 72px status bar, 45 + 72 = 117px.
        layoutParams.topMargin = DimenConverter.dpToPx(15) + statusBarHeight;
        viewSkip.setLayoutParams(layoutParams);

        viewContent.setAdapter(new SplashPagerAdapter());

        indicatorViews = new View[]{
                view1,
                view2,
                view3,
                view4
        };
        updateIndicator(currentPage);
    }

    private void bindListeners() {
        viewContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateIndicator(currentPage);
                // Page 3 is the last of the four; there the begin button replaces the bottom area
                // and the skip button, and swiping back restores them.
                if (position == 3) {
                    viewBottom.setVisibility(View.GONE);
                    viewBegin.setVisibility(View.VISIBLE);
                    viewSkip.setVisibility(View.GONE);
                } else {
                    viewBottom.setVisibility(View.VISIBLE);
                    viewBegin.setVisibility(View.GONE);
                    viewSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLoggedIn()) {
                    Navigator.openMain(getActivity());
                } else {
                    goToLogin();
                }
                // The analytics click event is recorded after navigation has started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLoggedIn()) {
                    Navigator.openMain(getActivity());
                } else {
                    goToLogin();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * finish removes the intro from the back stack, so pressing back on the login screen does not
     * return here.
     */
    private void goToLogin() {
        Router.getInstance().open(getActivity(), "/login/router");
        finish();
    }

    /**
     * Exactly one dot gets the highlighted drawable; a position outside 0..3 leaves all four with
     * the plain one.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorViews.length; i++) {
            if (position == i) {
                indicatorViews[i].setBackgroundResource(R.drawable.app_circle_3c7cfc);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.app_circle_dee2ea);
            }
        }
    }
}
