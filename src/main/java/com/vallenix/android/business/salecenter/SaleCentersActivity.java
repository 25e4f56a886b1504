package com.vallenix.android.business.salecenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SaleService;
import unnamed.ToastUtil;

/**
 * A sale center page: loadGuideCenter loads the center's guides, onSaleGuidesLoaded shows one page
 * per guide (made by createContentFragment) with the offers that can be bought there; buying opens
 * the pay page given to onSaleGuidesLoaded.
 */
public class SaleCentersActivity extends BaseActivity {
    @RequestParam
    public long centerId;
    @RequestParam
    public String tiCourse;

    @Override
    public int getLayoutId() {
        return R.layout.sale_centers_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.history_icon).setVisibility(View.GONE);
        loadGuideCenter(tiCourse, centerId, new RspObserver<GuideCenter>() {
            @Override
            public void onSuccess(GuideCenter guideCenter) {
                ((TextView) findViewById(R.id.title)).setText(guideCenter.title);
                onSaleGuidesLoaded(guideCenter.getSaleGuides(), "/sale/center/pay");
            }

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                ToastUtil.show(R.string.sale_load_failed);
            }
        });
    }

    /** Loads the guides of the center. */
    public void loadGuideCenter(String keyPrefix, long productId, RspObserver<GuideCenter> observer) {
        SaleService.a().guideCenter(keyPrefix, productId).subscribe(observer);
    }

    /** Shows a page for each guide; the offers there are bought on the pay page payUrl. */
    public void onSaleGuidesLoaded(List<GuideCenter.SaleGuide> saleGuideList, String payUrl) {
        if (isFinishing() || saleGuideList == null) {
            return;
        }
        List<Fragment> pages = new ArrayList<>();
        for (GuideCenter.SaleGuide saleGuide : saleGuideList) {
            pages.add(createContentFragment(saleGuide, payUrl, getFaqUrl()));
        }
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return saleGuideList.get(position).getTitle();
            }
        });
        findViewById(R.id.tab_layout).setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The page of one guide. */
    public Fragment createContentFragment(GuideCenter.SaleGuide saleGuide, String payUrl, String faqUrl) {
        return ContentSPUFragment.newInstance(saleGuide, payUrl, faqUrl);
    }

    /** The questions-and-answers page of this sale; null for the guide's own. */
    public String getFaqUrl() {
        return null;
    }
}
