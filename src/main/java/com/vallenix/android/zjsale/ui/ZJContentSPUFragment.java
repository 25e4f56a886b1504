/*
 * Builds a challenge product page whose arguments carry a buy flag, a hint and the product as
 * JSON, alongside the base page's guide, pay and FAQ links. The centre button's listener reads
 * those arguments back at click time, so the fragment needs no fields of its own.
 */
package com.vallenix.android.zjsale.ui;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;

import unnamed.JsonUtils;
import unnamed.ToastUtil;

/**
 * The page of a challenge product: while the product cannot be bought, buying shows the reason
 * (canBuyHint) instead of opening the pay page; else the pay page opens for the product.
 */
public class ZJContentSPUFragment extends ContentSPUFragment {

    static ZJContentSPUFragment newInstance(GuideCenter.SaleGuide saleGuide, FullGuideCenter.SaleGuide fullSaleGuide, String payUrl,
                                            String faqUrl, boolean canBuy, String canBuyHint, Product product) {
        // The full sale guide wins; the plain one is used only when fullSaleGuide is null.
        Bundle bundle = arguments(fullSaleGuide != null ? fullSaleGuide : saleGuide, payUrl, faqUrl);
        bundle.putBoolean("key_canbuy", canBuy);
        bundle.putString("key_canbuyhint", canBuyHint);
        // The product goes in as JSON so it fits the Bundle; each click parses a fresh copy, so
        // the title set there never changes the stored text.
        bundle.putString("key_product", JsonUtils.toJson(product));
        ZJContentSPUFragment fragment = new ZJContentSPUFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View.OnClickListener createCenterClickListener(GuideCenter.SaleCenter saleCenter) {
        return v -> {
            // A missing key reads as false, so a page built without newInstance always shows the
            // hint.
            if (!getArguments().getBoolean("key_canbuy")) {
                ToastUtil.show(getArguments().getString("key_canbuyhint"));
                return;
            }
            Product product = JsonUtils.fromJson(getArguments().getString("key_product"), Product.class);
            // The sale center this listener was made for supplies the title, replacing the
            // product's own.
            product.setTitle(saleCenter.title);
            openPay(product);
        };
    }
}
