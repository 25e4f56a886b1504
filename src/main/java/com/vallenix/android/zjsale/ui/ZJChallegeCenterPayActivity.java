/*
 * Pay page for a challenge sale center that keeps the base pay flow. Once an order is paid, it
 * opens the challenge home route, closes itself with RESULT_OK and broadcasts the pay-success
 * action that ZJChallengeSaleCenterActivity listens for to finish itself.
 */
package com.vallenix.android.zjsale.ui;

import android.content.Intent;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.Route;

import unnamed.AppHolder;
import unnamed.LocalBroadcastHelper;
import unnamed.RouteRequest;
import unnamed.Router;

@Route("/zjChallenge/centerPay")
public class ZJChallegeCenterPayActivity extends SaleCenterPayActivity {
    @Override
    public BasePayState newPayState() {
        PayPresenter payPresenter = new PayPresenter(this,
                new BasePayCallback(this, null) {
            @Override
            public void onOrderPaid(String orderNo) {
                // The base handling runs first, before this page routes away and finishes.
                super.onOrderPaid(orderNo);
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/zjChallenge/home");
                RouteRequest entry = builder.build();
                Router.getInstance().route(ZJChallegeCenterPayActivity.this, entry);
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();

                // Lets the sale center page close itself after a successful payment
                LocalBroadcastHelper.getInstance(AppHolder.getInstance().getContext()).sendBroadcast(new Intent("boardcast_pay_success"));
            }
        });
        return new BasePayState(payPresenter);
    }
}
