/*
 * Sale content fragment for a challenge product that gates purchase on a server flag. newInstance
 * packs into the arguments the guide as JSON, the pay and FAQ URLs, the content type, the product
 * id, the buy flag and the hint. onActivityCreated reads the last four back. A sale-center click
 * either shows the hint or routes to the pay page with a Product. A successful pay result closes
 * the host activity and posts a PaySuccessEvent.
 */
package com.vallenix.android.zjchallenge.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.HintToast;
import unnamed.JsonUtils;
import unnamed.PageSourceProvider;
import unnamed.PaySuccessEvent;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RxBus;

public class ZJContentSPUFragment extends ContentSPUFragment {
    private int contentType;
    private long productId;
    private boolean canBuy;
    private String canBuyHint;

    static ContentSPUFragment newInstance(GuideCenter.SaleGuide saleGuide, String payUrl, String faqUrl,
                                          int contentType, long productId, boolean canBuy, String canBuyHint) {
        Bundle bundle = new Bundle();
        bundle.putString("saleGuide", JsonUtils.toJson(saleGuide));
        bundle.putString("payUrl", payUrl);
        // A null faqUrl leaves the key absent instead of storing null.
        if (faqUrl != null) {
            bundle.putString("faqUrl", faqUrl);
        }
        bundle.putInt("key_contenttype", contentType);
        bundle.putLong("key_productId", productId);
        bundle.putBoolean("key_canbuy", canBuy);
        bundle.putString("key_canbuyhint", canBuyHint);
        ZJContentSPUFragment contentSPUFragment = new ZJContentSPUFragment();
        contentSPUFragment.setArguments(bundle);
        return contentSPUFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contentType = getArguments().getInt("key_contenttype");
        productId = getArguments().getLong("key_productId");
        canBuy = getArguments().getBoolean("key_canbuy");
        canBuyHint = getArguments().getString("key_canbuyhint");
    }

    @Override
    public View.OnClickListener createCenterClickListener(GuideCenter.SaleCenter saleCenter) {
        return v -> handleCenterClick(saleCenter, v);
    }

    private void handleCenterClick(GuideCenter.SaleCenter saleCenter, View v) {
        // When buying is blocked, only the hint is shown, and the click is still tracked.
        if (!canBuy) {
            HintToast.show(canBuyHint);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }


        Product product = new Product();
        product.setContentType(contentType);
        product.setProductId(productId);
        product.setTitle(saleCenter.title);
        // Falls back to /sale/center/pay when the inherited payUrl is null or empty.
        String pay = "/sale/center/pay";
        if (!TextUtils.isEmpty(payUrl)) {
            pay = payUrl;
        }
        // Request code 1129 links this route to the check in onActivityResult.
        Router.getInstance().open(this, new RouteRequest.Builder()
                .path(pay)
                .addParam("productInfo", product)
                .addParam("source", PageSourceProvider.getSource(getActivity()))
                .requestCode(1129)
                .build());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1129) {
            if (resultCode == Activity.RESULT_OK) {
                // Finishes the host before posting, so the event reaches other listeners such as
                // the sale-center listing.
                getActivity().finish();
                RxBus.getInstance().post(new PaySuccessEvent());
            }
        } else {
            // Other request codes go to the base fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
