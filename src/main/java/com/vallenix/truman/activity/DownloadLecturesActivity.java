/*
 * Manages offline downloads with two pager tabs, finished (index 0) and in progress (index 1),
 * plus an edit mode laid over them. Tapping the title bar's edit text builds a fresh fragment of
 * the current tab's type with its edit flag set, adds it to the edit container and shows the edit
 * wrapper. Cancel, back, or that fragment reporting an empty list all end in exitEditMode, which
 * hides the wrapper and removes the fragment. The editFragment field is the shared state: non-null
 * means edit mode is active.
 */
package com.vallenix.truman.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.fragment.DownloadActiveFragment;
import com.vallenix.truman.fragment.DownloadEndFragment;
import com.vallenix.truman.ui.bar.BackAndFinishBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.analytics.MobclickAgent;

import unnamed.EmptyListListener;
import unnamed.PageChangeListener;
import unnamed.TabConfigBuilder;
import unnamed.TabPagerAdapter;

/**
 * 离线下载的管理界面，包括（进行中的下载）和（已完成的下载）
 */
public class DownloadLecturesActivity extends BaseActivity {
    @ViewId(R.id.titleBar)
    private BackAndFinishBar titleBar;

    @ViewId(R.id.tabs)
    private SmartTabLayout tabsView;
    @ViewId(R.id.viewPager)
    ViewPager viewPager;
    @ViewId(R.id.download_edit_container)
    private ViewGroup editContainer;
    @ViewId(R.id.download_edit_wrapper)
    ViewGroup editWrapper;
    @ViewId(R.id.download_edit_title_bar)
    BackAndFinishBar editTitleBar;
    /**
     * Edit-mode fragment currently shown over the pager, or null when not editing; it is a
     * separate instance from the pager's own tab fragments.
     */
    Fragment editFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edit mode starts hidden; this needs the annotated view fields to be set by the time
        // super.onCreate returns, or these calls would throw.
        editWrapper.setVisibility(View.GONE);
        titleBar.setRightText(getString(R.string.edit));
        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the edit fragment close edit mode itself once its list becomes empty.
                final EmptyListListener listener = new EmptyListListener() {
                    @Override
                    public void onFinish() {
                        // onFinish may be called from any thread, so the view and fragment changes
                        // are posted to the UI thread.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                exitEditMode();
                            }
                        });
                    }
                };
                // Page 0 is the finished-downloads tab because of the order the pages are added
                // below; any other index gets the in-progress fragment.
                if (viewPager.getCurrentItem() == 0) {
                    editTitleBar.setTitle(R.string.download_tab_end);
                    editFragment = new DownloadEndFragment();
                    ((DownloadEndFragment) editFragment).editMode = true;
                    ((DownloadEndFragment) editFragment).emptyListener = listener;
                    MobclickAgent.onEvent(DownloadLecturesActivity.this, "fb_offline_downloaded_edit");
                } else {
                    editTitleBar.setTitle(R.string.download_tab_active);
                    editFragment = new DownloadActiveFragment();
                    ((DownloadActiveFragment) editFragment).editMode = true;
                    ((DownloadActiveFragment) editFragment).emptyListener = listener;
                    MobclickAgent.onEvent(DownloadLecturesActivity.this, "fb_offline_downloading_edit");
                }
                // A new instance is added on each entry into edit mode; exitEditMode removes it
                // and clears the field.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.download_edit_container, editFragment);
                transaction.commit();
                editWrapper.setVisibility(View.VISIBLE);
            }
        });

        // The edit bar hides its left view, so its cancel text and the back key are the ways out
        // of edit mode.
        this.editTitleBar.getLeftView().setVisibility(View.GONE);
        this.editTitleBar.setRightText(getString(R.string.cancel));
        this.editTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
            }
        });

        // setup view-pager
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
                TabConfigBuilder.with(this)
                        .add(R.string.download_tab_end, DownloadEndFragment.class)
                        .add(R.string.download_tab_active, DownloadActiveFragment.class).pages);
        // This tab order fixes the index checks in the edit click handler and in onPageSelected: 0
        // is finished, 1 is in progress.
        viewPager.setAdapter(adapter);
        tabsView.setViewPager(viewPager);
        tabsView.setOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v1, int v2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only indices 0 and 1 exist, and each logs the event for its own tab.
                if (i == 0) {
                    MobclickAgent.onEvent(DownloadLecturesActivity.this, "fb_offline_downloaded");
                } else if (i == 1) {
                    MobclickAgent.onEvent(DownloadLecturesActivity.this, "fb_offline_downloading");
                }
            }
        });
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_download;
    }

    /**
     * Hides the wrapper, then removes and clears the edit fragment; because of the null check, a
     * second call (such as cancel followed by the empty-list callback) only hides the wrapper
     * again.
     */
    final void exitEditMode() {
        editWrapper.setVisibility(View.GONE);
        if (editFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(editFragment).commit();
            editFragment = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "download");
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode if it is active; the activity closes only when editFragment
        // is null.
        if (editFragment != null) {
            exitEditMode();
        } else{
            super.onBackPressed();
        }
    }
}
