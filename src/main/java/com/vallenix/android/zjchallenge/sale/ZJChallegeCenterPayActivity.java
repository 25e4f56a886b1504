/*
 * Pay screen that reuses the sale-center pay flow and adds steps on success. Its PayPresenter
 * callback first runs the base success handling and then routes to /zjChallenge/home. After that
 * it returns RESULT_OK to the caller, finishes, and posts a PaySuccessEvent on RxBus, which
 * ZJChallengeSaleCenterActivity listens for to close itself.
 */
package com.vallenix.android.zjchallenge.sale;

import android.app.Activity;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

import unnamed.PaySuccessEvent;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.RxBus;

public class ZJChallegeCenterPayActivity extends SaleCenterPayActivity {

    @Override
    public PayState createPayState() {
        PayPresenter presenter = new PayPresenter(this, new PayCallback(this, null) {
            @Override
            public void onPaySuccess(String reportUrl) {
                super.onPaySuccess(reportUrl);

                RouteRequest request = new RouteRequest.Builder().path("/zjChallenge/home").build();
                Router.getInstance().open(ZJChallegeCenterPayActivity.this, request);

                setResult(Activity.RESULT_OK);
                finish();
                RxBus.getInstance().post(new PaySuccessEvent());
            }
        });
        return new PayState(presenter);
    }
}
