/*
 * Sale center page reached with a zcenterId request parameter. It loads that center through the
 * base page, sends its guides to the challenge pay route, and closes itself when the pay-success
 * broadcast arrives.
 */
package com.vallenix.android.zjsale.ui;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zjsale.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BroadcastRegister;
import unnamed.Router;
import unnamed.ViewBinder;

@Route("/sale/guide/center_simply/xunlianying")
public class ZJChallengeSaleCenterActivity extends SaleCentersActivity {

    @RequestParam
    public long zcenterId;

    @Override
    public void loadGuideCenter(String keyPrefix, long productId, RspObserver<GuideCenter> observer) {
        // centerId comes from the request parameter, and the productId argument is not used.
        centerId = zcenterId;
        super.loadGuideCenter(keyPrefix, centerId, observer);
    }

    @Override
    public void onSaleGuidesLoaded(List<GuideCenter.SaleGuide> saleGuideList, String extra) {
        // Whatever extra the base page passes is replaced by the route of
        // ZJChallegeCenterPayActivity.
        super.onSaleGuidesLoaded(saleGuideList, "/zjChallenge/centerPay");
    }

    @Override
    public BroadcastRegister createBroadcastRegister() {
        BroadcastRegister register = super.createBroadcastRegister();
        // Adds the action that ZJChallegeCenterPayActivity sends after a paid order, so
        // onBroadcast receives it.
        register.register("boardcast_pay_success", this);
        return register;
    }

    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("boardcast_pay_success".equals(action)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBinder viewBinder = new ViewBinder(findViewById(R.id.content));
        viewBinder.setVisible(R.id.history_icon, true);
        // Here the history icon is always shown and opens the challenge user page.
        viewBinder.setOnClickListener(R.id.history_icon, v -> {
            Router.getInstance().open(this, "/zjchallenge/user");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
