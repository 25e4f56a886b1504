/*
 * Sale page for a single challenge product, shown through the generic sale-center screen.
 * loadGuideCenter fetches the product's sale detail by content type and product id. It reshapes
 * that detail into a GuideCenter with one guide holding one sale center, so the base activity can
 * render it. The fetched detail is also kept so that createContentFragment can pass the product's
 * buy permission and hint to the content fragment.
 */
package com.vallenix.android.zjchallenge.sale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.zjchallenge.KeApi;
import com.vallenix.android.zjchallenge.sale.bean.ZJChallengeSaleBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarHelper;

public class ZJChallengeSaleActivity extends SaleCentersActivity {
    /**
     * Filled from the route path together with productId; the two together select the product to
     * load.
     */
    @PathVariable
    private int contentType;
    @PathVariable
    private long productId;
    /**
     * Set only inside the load mapping, when the response code is 1.
     */
    private ZJChallengeSaleBean saleBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(getWindow());
    }

    @Override
    public void loadGuideCenter(String URI, long requestId, RspObserver<GuideCenter> rspObserver) {
        // 将商品详情转换为销售中心数据
        KeApi.getInstance().getSaleDetail(contentType, productId)
                .map(rsp -> {
                    BaseRsp<GuideCenter> guideCenterRsp =  new BaseRsp<>();
                    guideCenterRsp.setCode(rsp.getCode());
                    // Any code other than 1, for example 0, yields a response carrying that code
                    // and no data, and saleBean is left unchanged.
                    if (guideCenterRsp.getCode() != 1) {
                        return guideCenterRsp;
                    }
                    saleBean = rsp.getData();

                    GuideCenter guideCenter = new GuideCenter();
                    List<GuideCenter.SaleGuide> saleGuides = new ArrayList<>();
                    guideCenter.setSaleGuides(saleGuides);

                    // Each successful load yields exactly one guide with one center, and both
                    // carry the product's id and title.
                    GuideCenter.SaleGuide saleGuide = new GuideCenter.SaleGuide();
                    saleGuides.add(saleGuide);
                    saleGuide.setContentDescription(rsp.getData().contentDescription);
                    saleGuide.setId(rsp.getData().id);
                    saleGuide.setSaleFAQUrl(rsp.getData().saleFAQUrl);
                    saleGuide.setTitle(rsp.getData().title);

                    List<GuideCenter.SaleCenter> saleCenters = new ArrayList<>();
                    saleGuide.setSaleCenters(saleCenters);


                    // Copies the product's prices, sale window, sales counts, status and
                    // customer-service config onto the center.
                    GuideCenter.SaleCenter saleCenter = new GuideCenter.SaleCenter();
                    saleCenter.id = rsp.getData().id;
                    saleCenter.priceDisplayType = rsp.getData().priceDisplayType;
                    saleCenter.floorPrice = rsp.getData().floorPrice;
                    saleCenter.topPrice = rsp.getData().topPrice;
                    saleCenter.saleMode = rsp.getData().saleMode;
                    saleCenter.status = rsp.getData().status;
                    saleCenter.sales = rsp.getData().sales;
                    saleCenter.salesLimit = rsp.getData().salesLimit;
                    saleCenter.startSaleTime = rsp.getData().startSaleTime;
                    saleCenter.stopSaleTime = rsp.getData().stopSaleTime;
                    saleCenter.title = rsp.getData().title;
                    saleCenter.price = rsp.getData().price;
                    saleCenter.payPrice = rsp.getData().payPrice;
                    saleCenter.promotionSlogan = rsp.getData().promotionSlogan;
                    saleCenter.keFuConfig = rsp.getData().keFuConfig;

                    saleCenters.add(saleCenter);


                    guideCenterRsp.setData(guideCenter);
                    return guideCenterRsp;
                }).subscribe(rspObserver);
    }


    @Override
    public Fragment createContentFragment(GuideCenter.SaleGuide saleGuide, String payUrl, String faqUrl) {
        // Reads saleBean, which is set only by a load that returned code 1.
        return ZJContentSPUFragment.newInstance(saleGuide, payUrl, faqUrl,
                contentType, productId, saleBean.canBuy, saleBean.canBuyHint);
    }

    @Override
    public String getFaqUrl() {
        // Fixed FAQ page used for every product shown here.
        return "https://www.service.example/depot/qa-center/index.html?type=tzs&prefix=jszgzhz";
    }
}
