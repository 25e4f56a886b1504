/*
 * Sale-center listing for the challenge that sends purchases to the /zjChallenge/centerPay route.
 * It closes itself when any PaySuccessEvent is posted on RxBus, such as by the center pay screen
 * or by the content fragment after payment.
 */
package com.vallenix.android.zjchallenge.sale;

import android.os.Bundle;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;

import java.util.List;

import unnamed.PaySuccessEvent;
import unnamed.RxBus;
import unnamed.RxDisposable;

public class ZJChallengeSaleCenterActivity extends SaleCentersActivity {
    private RxDisposable rxSubscription;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxSubscription = RxBus.getInstance().toObservable(PaySuccessEvent.class)
                .subscribe(this::onPaySuccess);

    }

    private void onPaySuccess(PaySuccessEvent paySuccessEvent) throws Exception {
        finish();
    }


    @Override
    public void onSaleGuidesLoaded(List<GuideCenter.SaleGuide> saleGuides, String contactUrl) {
        // The second argument is always replaced by the center-pay route, whatever contactUrl was
        // loaded.
        super.onSaleGuidesLoaded(saleGuides, "/zjChallenge/centerPay");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
