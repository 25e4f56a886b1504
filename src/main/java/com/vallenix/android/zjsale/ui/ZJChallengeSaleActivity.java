/*
 * Sale guide page for one challenge product, reached by a route carrying contentType, productId
 * and type. loadGuideCenter fetches the product, stores it in saleBean, fullGuideCenter and
 * product, and hands the base page a GuideCenter with a single guide. createContentFragment reads
 * those three fields, so it depends on a load that returned code 1. type also picks the FAQ
 * address and what the history icon does, and contentType 5 picks a different page id.
 */
package com.vallenix.android.zjsale.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zjsale.R;
import com.vallenix.android.zjsale.bean.ZJChallengeSaleBean;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;
import unnamed.SaleService;
import unnamed.StatusBarHelper;
import unnamed.ViewBinder;
import unnamed.bte;

@Route("/sale/guide/{contentType}/{productId}/{type}")
public class ZJChallengeSaleActivity extends SaleCentersActivity {

    /**
     * Filled from the productId part of the route; loadGuideCenter sends this value, not its own
     * productId argument.
     */
    @PathVariable
    public long productId;
    @PathVariable
    public int contentType;
    @PathVariable
    public int type;

    private ZJChallengeSaleBean saleBean;

    /**
     * Set inside apply and read by createContentFragment; it stays null until a load returns code
     * 1.
     */
    private FullGuideCenter fullGuideCenter;

    private Product product;

    @Override
    public Fragment createContentFragment(GuideCenter.SaleGuide saleGuide, String payUrl, String faqUrl) {
        FullGuideCenter.SaleGuide fullSaleGuide = null;
        // Finds the full guide with the same id as the shown guide. Both are built from
        // saleBean.id, so with id 42 the single entry matches; if none matched, null would be
        // passed on.
        for (FullGuideCenter.SaleGuide cFullGuide : fullGuideCenter.getSaleGuides()) {
            if (cFullGuide.getId() == saleGuide.getId()) {
                fullSaleGuide = cFullGuide;
                break;
            }
        }
        return ZJContentSPUFragment.newInstance(saleGuide, fullSaleGuide, payUrl, faqUrl,
                saleBean.canBuy, saleBean.canBuyHint, product);
    }

    @Override
    public String getFaqUrl() {
        // Types 6 and 7 get fixed FAQ addresses, and every other type gets an empty string.
        if (type == 6) {
            return "https://www.vallenix.com/depot/vallenix-qa-center/index.html?type=tzs&prefix=jszgzhz";
        } else if (type == 7) {
            return "https://www.vallenix.com/depot/vallenix-qa-center/index.html?type=spkjss";
        }
        return "";
    }

    @Override
    public String getPageId() {
        // contentType 5 reports its own page id; any other value falls back to the base page's id.
        if (contentType == 5) {
            return "tc_home_special_sell";
        }
        return super.getPageId();
    }

    // Wraps the single product of this page into the guide center structures the base page expects.
    @Override
    public void loadGuideCenter(String keyPrefix, long productId, RspObserver<GuideCenter> observer) {
        // The apply below builds a GuideCenter response from the sale bean response, and observer
        // receives the result.
        SaleService.a().a(contentType, this.productId)
                .g0(new bte<BaseRsp<ZJChallengeSaleBean>, BaseRsp<GuideCenter>>() {
                    @Override
                    public BaseRsp<GuideCenter> apply(BaseRsp<ZJChallengeSaleBean> bean) throws Exception {
                        BaseRsp<GuideCenter> retVal = new BaseRsp<>();
                        retVal.setCode(bean.getCode());
                        // Any code other than 1 passes through with no data, and saleBean,
                        // fullGuideCenter and product keep their earlier values.
                        if (retVal.getCode() != 1) {
                            return retVal;
                        }
                        // Stored for createContentFragment, which reads canBuy and canBuyHint from
                        // it.
                        ZJChallengeSaleActivity.this.saleBean = bean.getData();
                        FullGuideCenter fullGuideCenter = new FullGuideCenter();
                        List<FullGuideCenter.SaleGuide> saleGuideList = new ArrayList<>();
                        fullGuideCenter.setSaleGuides(saleGuideList);
                        FullGuideCenter.SaleGuide saleGuide = new FullGuideCenter.SaleGuide();
                        saleGuideList.add(saleGuide);
                        ZJChallengeSaleBean saleBean = bean.getData();
                        // The full guide carries the content description and FAQ URL, which the
                        // plain guide built below does not get.
                        saleGuide.setContentDescription(saleBean.contentDescription);
                        saleGuide.setId(saleBean.id);
                        saleGuide.setSaleFAQUrl(saleBean.saleFAQUrl);
                        saleGuide.setTitle(saleBean.title);

                        // Exactly one sale center inside one guide. Every id here is saleBean.id,
                        // which is what lets createContentFragment find the matching guide.
                        List<GuideCenter.SaleCenter> saleCenterList = new ArrayList<>();
                        saleGuide.setSaleCenters(saleCenterList);
                        GuideCenter.SaleCenter saleCenter = new GuideCenter.SaleCenter();
                        saleCenter.id = saleBean.id;
                        saleCenter.priceDisplayType = saleBean.priceDisplayType;
                        saleCenter.floorPrice = saleBean.floorPrice;
                        saleCenter.topPrice = saleBean.topPrice;
                        saleCenter.saleMode = saleBean.saleMode;
                        saleCenter.status = saleBean.status;
                        saleCenter.sales = saleBean.sales;
                        saleCenter.salesLimit = saleBean.salesLimit;
                        saleCenter.startSaleTime = saleBean.startSaleTime;
                        saleCenter.stopSaleTime = saleBean.stopSaleTime;
                        saleCenter.title = saleBean.title;
                        saleCenter.price = saleBean.price;
                        saleCenter.payPrice = saleBean.payPrice;
                        saleCenter.promotionSlogan = saleBean.promotionSlogan;
                        saleCenter.keFuConfig = saleBean.keFuConfig;
                        saleCenterList.add(saleCenter);


                        // Read later by createContentFragment to look up the full guide by id.
                        ZJChallengeSaleActivity.this.fullGuideCenter = fullGuideCenter;

                        // The plain GuideCenter returned to the observer holds one guide with the
                        // same id and title, both given the prefix "zj".
                        GuideCenter guideCenter = new GuideCenter();
                        List<GuideCenter.SaleGuide> saleGuideList2 = new ArrayList<>();
                        guideCenter.id = saleBean.id;
                        guideCenter.kePrefix = "zj";
                        guideCenter.title = saleBean.title;
                        guideCenter.setSaleGuides(saleGuideList2);
                        GuideCenter.SaleGuide saleGuide2 = new GuideCenter.SaleGuide();
                        saleGuideList2.add(saleGuide2);

                        saleGuide2.setId(saleBean.id);
                        saleGuide2.setKePrefix("zj");
                        saleGuide2.setTitle(saleBean.title);
                        retVal.setData(guideCenter);

                        // Serializing the sale bean and parsing it as Product copies each field
                        // whose JSON name matches; Product fields with no counterpart keep their
                        // defaults.
                        String productString = new Gson().toJson(saleBean);
                        product = new Gson().fromJson(productString, Product.class);

                        return retVal;
                    }
                })
                .subscribe(observer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightMode(getWindow());
        ViewBinder viewBinder = new ViewBinder(findViewById(R.id.content));
        // Type 7 hides the history icon. Other types show it, and a tap opens a route only for
        // types 5 and 6, though every tap is still tracked.
        if (type == 7) {
            viewBinder.setVisible(R.id.history_icon, false);
        } else {
            viewBinder.setVisible(R.id.history_icon, true);
            viewBinder.setOnClickListener(R.id.history_icon, v -> {
                if (type == 5) {
                    Router.getInstance().open(this, "/zjtrain/mine");
                } else if (type == 6) {
                    Router.getInstance().open(this, "/zjchallenge/user");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
