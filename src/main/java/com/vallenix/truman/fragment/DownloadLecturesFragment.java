/*
 * Shows two tabbed pages in a ViewPager: the finished-download list first and the active-download
 * list second. The pages are built after the views are injected, using the child fragment manager
 * because they live inside this fragment. The tab strip is bound to the pager only after the
 * adapter is set.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import unnamed.StatsLifecycle;
import unnamed.TabConfigBuilder;
import unnamed.TabPagerAdapter;

public class DownloadLecturesFragment extends BaseFragment {

    @ViewId(R.id.viewPager)
    private ViewPager viewPager;
    @ViewId(R.id.tabs)
    private SmartTabLayout tabsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    @Override
    protected final void afterViewsInflate() {
        super.afterViewsInflate();
        StatsLifecycle.log();

        // The order of the add calls sets the tab order; each call pairs a title string with the
        // fragment class shown under it.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                TabConfigBuilder.with(getActivity())
                        .add(R.string.download_tab_end,
                                DownloadEndFragment.class)
                        .add(R.string.download_tab_active,
                                DownloadActiveFragment.class)
                        .items);
        viewPager.setAdapter(pagerAdapter);
        tabsView.setViewPager(viewPager);
    }
}
