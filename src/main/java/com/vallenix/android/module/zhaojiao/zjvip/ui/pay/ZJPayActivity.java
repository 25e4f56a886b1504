/*
 * Extends the pay screen with an optional promotion banner and obtain button fed by
 * FissionApi.getFissionInfo. onCreate looks up the four promotion views before calling
 * loadFissionData and initObtainClick, since both use those fields. A successful response with
 * data stores the bean, makes all four views visible and shows its title; the click handler later
 * reads the redirect URL from that same stored bean.
 */
package com.vallenix.android.module.zhaojiao.zjvip.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.vip.pay.huabei.PayActivity;
import com.vallenix.android.module.zhaojiao.zjvip.R;
import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.data.ZJFissionBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EventTracker;
import unnamed.Router;
import unnamed.eye;
import unnamed.FissionApi;
import unnamed.jse;
import unnamed.RouteRequest;

public class ZJPayActivity extends PayActivity {

    public TextView bannerContentView;
    public View mockObtainView;
    public View obtainContainer;
    public View obtainView;

    /**
     * Stays null until a response carrying data arrives, and the click handler checks it before
     * navigating.
     */
    public ZJFissionBean fissionBean;

    @Override
    public int getLayoutId() {
        return R.layout.zjvip_pay_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackEvent(60060100L);
        mockObtainView = findViewById(R.id.viewObtainMock);
        obtainContainer = findViewById(R.id.viewObtaionContainer);
        bannerContentView = findViewById(R.id.viewVipBannerContent);
        obtainView = findViewById(R.id.viewObtain);
        loadFissionData();
        initObtainClick();
    }

    public final void loadFissionData() {
        FissionApi.getInstance().getFissionInfo()
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<ZJFissionBean>>(this, 0) {
                    // An empty onFailed leaves the promotion views as the layout declared them and
                    // fissionBean null.
                    @Override
                    public void onFailed(Throwable e) {

                    }
                    @Override
                    public void onSuccess(BaseRsp<ZJFissionBean> rsp) {
                        // A response without data changes nothing, exactly like a failure.
                        if (rsp.getData() != null) {
                            fissionBean = rsp.getData();
                            mockObtainView.setVisibility(View.VISIBLE);
                            obtainContainer.setVisibility(View.VISIBLE);
                            bannerContentView.setVisibility(View.VISIBLE);
                            obtainView.setVisibility(View.VISIBLE);
                            bannerContentView.setText(rsp.getData().title);
                        }
                    }
                });
    }

    public final void initObtainClick() {
        obtainView.setOnClickListener(v -> {
            // Clicks before the data loads, or after a failed load, skip navigation and only reach
            // the auto-track call below.
            if (fissionBean != null) {
                EventTracker.trackEvent(60060200L);
                Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                        .uri("/browser")
                        .addParam("url", fissionBean.redirectUrl)
                        .build());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
