/*
 * Lecture checkout screen built on the shared PayActivity, using the zjke_lecture_pay_activity
 * layout. initData observes the view model's pay data and renders the order and product on each
 * value. It also opens the agreement when the product needs one and it is not yet accepted, at
 * most once per activity instance. Agreement pages report back through handleActivityResult, where
 * acceptance updates the view model and any other result closes the screen; an optional assist
 * link controls the assist container.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.ke.pay.huabei.PayActivity;
import com.vallenix.android.module.zhaojiao.zjke.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PayAgreementHelper;
import unnamed.Router;

@Route(value = "/{keCourse}/lecture/pay/{lectureId}", priority = 1)
public class ZJPayActivity extends PayActivity {
    /**
     * Marked as a request parameter of the route; a null or empty value hides the assist entry.
     */
    @RequestParam
    public String assistLink;

    /**
     * An ordinary field, so it starts as false in each new activity instance; it stops repeated
     * pay data emissions from reopening the agreement.
     */
    public boolean agreementShown = false;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is first offered to each render that exists, in this order, whatever its
        // request code.
        if (this.addressRender != null) {
            this.addressRender.onActivityResult(requestCode, resultCode, data);
        }
        if (this.userInfoRender != null) {
            this.userInfoRender.onActivityResult(requestCode, resultCode, data);
        }
        if (this.extraInfoRender != null) {
            this.extraInfoRender.onActivityResult(requestCode, resultCode, data);
        }
        // Results of the agreement pages
        if (requestCode == 1416 || requestCode == 1417) {
            // Any result other than RESULT_OK, such as RESULT_CANCELED, finishes the payment
            // screen.
            if (resultCode == RESULT_OK) {
                // Reads the current pay data at this moment; the callback passes true and its
                // agree value to updateAgreement.
                AgreementUtils.onAgreementResult(this, requestCode, resultCode, keCourse, payViewModel.getPayData().getValue(), agree -> {
                    payViewModel.updateAgreement(true, agree);
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void initData() {
        payViewModel.getPayData().observe(this, result -> {
            renderPayContent(result.getOrderInfo(), result.getProductInfo());
            if (!agreementShown) {
                if (PayAgreementHelper.needAgreement(result.getProductInfo())) {
                    if (!payViewModel.isAgreementAccepted()) {
                        AgreementUtils.showAgreement(this, keCourse, result);
                        // Set only after the agreement is opened, so for a product that needs no
                        // agreement the flag stays false and later emissions check again.
                        agreementShown = true;
                    }
                }
            }


        });

        // Runs once, right after the observer is registered, whether or not any pay data has
        // arrived.
        initAssistView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjke_lecture_pay_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void initAssistView() {
        View vice = findViewById(R.id.assistContainer);

        if (TextUtils.isEmpty(assistLink)) {
            vice.setVisibility(View.GONE);
        } else {
            vice.setVisibility(View.VISIBLE);
            vice.setOnClickListener(v -> {
                // The link is read when the click happens, and the click is then reported to the
                // analytics helper.
                Router.getInstance().open(this, assistLink);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
