/*
 * Hosts the paper lists named in the configuration in a ViewPager and keeps the pager and the
 * title bar's check state in step both ways. A check on the bar moves the pager through
 * pageListener, and a page change sets the bar's check and logs analytics events.
 */
package com.vallenix.android.uni.activity.paper;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.config.PaperConfig;
import com.vallenix.android.uni.ui.paper.PapersBar;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CheckListener;
import unnamed.ConfigManager;
import unnamed.EventLogger;
import unnamed.PapersPagerAdapter;

public class PapersActivity extends BaseCourseActivity {

    @ViewId(R.id.title_bar)
    PapersBar titleBar;

    @ViewId(R.id.pager)
    ViewPager viewPager;

    private PaperConfig.PaperListType[] paperListTypes;

    @Override
    protected final int getLayoutId() {
        return R.layout.paper_activity_papers;
    }

    public static PaperConfig.PaperListType[] getPaperListTypes(PapersActivity papersActivity) {
        return papersActivity.paperListTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty configured list is rejected with a RuntimeException; with exactly one type, the
        // bar's button is disabled and a fixed title is shown.
        paperListTypes = ConfigManager.getInstance().config.getPaperConfig().getPaperLists();
        if(paperListTypes.length <= 0) {
            throw new RuntimeException();
        }
        if(paperListTypes.length == 1) {
            titleBar.disableButton();
            titleBar.setTitle(R.string.paper_title);
        }
        // pageListener is a field initializer, so it is already built when onCreate passes it
        // here.
        PapersBar.setCheckListener(titleBar, pageListener);
        // paperListTypes is set before the adapter is created; getPaperListTypes exposes it to
        // code that holds this activity.
        viewPager.setAdapter(new PapersPagerAdapter(this));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 sends the recommend event and page 1 the all-papers event; other pages
                // send no Umeng event but are still logged under the "全部真题" label.
                if(i == 0) {
                    MobclickAgent.onEvent(getBaseContext(), "fb_func_paper_test_recommend");
                } else if (i == 1) {
                    MobclickAgent.onEvent(getBaseContext(), "fb_func_paper_test_all");
                }
                EventLogger.getInstance().logEvent("模考页", i == 0 ? "推荐真题" : "全部真题");
                // Only page 0 leaves the right side unchecked, which matches pageListener mapping
                // unchecked to page 0 and checked to page 1.
                titleBar.setRightChecked(i != 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private CheckListener pageListener = new CheckListener() {
        @Override
        public void onCheckChanged(boolean checked) {
            viewPager.setCurrentItem(checked ? 1 : 0);
        }
    };
}
