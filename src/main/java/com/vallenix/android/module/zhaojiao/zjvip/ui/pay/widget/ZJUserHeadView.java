/*
 * User header on the pay screen. It shows the user's nickname and an optional VIP promotion row.
 * The row starts hidden. loadVipBanners stores the container and activity, fetches the banner off
 * the main thread, and reveals the row and its title when data arrives. Clicking the claim view
 * opens the banner's redirect URL in the in-app browser, but only after both the load call and a
 * successful fetch.
 */
package com.vallenix.android.module.zhaojiao.zjvip.ui.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.pay.huabei.UserHeadView;
import com.vallenix.android.module.zhaojiao.zjvip.R;
import com.vallenix.android.module.zhaojiao.zjvip.ZJApi;
import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.data.ZJFissionBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiHost;
import unnamed.EventLogger;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserSession;

public class ZJUserHeadView extends UserHeadView {

    private TextView vipBanner;
    private View obtainVipView;
    private View bottomDivider;
    private ZJFissionBean fissionBean;
    private ViewGroup container;
    private FbActivity activity;

    public ZJUserHeadView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public ZJUserHeadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZJUserHeadView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflates into this view with attachToRoot set to true, so the findViewById calls below
        // search this layout.
        LayoutInflater.from(context).inflate(R.layout.zjvip_pay_user_info_view, this, true);
        final TextView textView = (TextView) findViewById(com.vallenix.android.module.vip.R.id.nick);
        textView.setText(UserSession.getInstance().getNickName());


        vipBanner = (TextView) findViewById(R.id.viewVipBanner);
        obtainVipView = findViewById(R.id.viewObtainVip);
        bottomDivider = findViewById(R.id.viewBottomDivider);
        // All three views stay hidden until onSuccess receives banner data. If the fetch fails or
        // returns nothing, the row never appears.
        vipBanner.setVisibility(View.GONE);
        obtainVipView.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        obtainVipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three fields must be set. container and activity come from loadVipBanners,
                // and fissionBean comes only from a successful load, so earlier clicks do nothing.
                if (fissionBean != null && container != null && activity != null) {
                    //点击领取按钮埋点
                    EventLogger.log(60060200L, new Object[0]);
                    Router.getInstance().open(getContext(), new RouteRequest.Builder()
                            .uri("/browser")
                            .addParam("url", fissionBean.redirectUrl).build());
                }
                // Runs on every click, including clicks ignored by the check above.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void loadVipBanners(final ViewGroup container, FbActivity activity) {
        this.container = container;
        this.activity = activity;
        // Passed to the observer as its host. It is null when the context is not an
        // AppCompatActivity.
        ApiHost apiHost = getContext() instanceof AppCompatActivity ? (ApiHost) getContext() : null;
        // Runs the request on the IO scheduler and delivers the result on the main thread, so
        // onSuccess can change view visibility and text directly.
        ZJApi.getApi().getVipBanners()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ZJFissionBean>>(apiHost, 0) {
                    @Override
                    public void onSuccess(BaseRsp<ZJFissionBean> bannerBeanBaseRsp) {
                        // A null payload leaves the row hidden and keeps any earlier fissionBean.
                        if (bannerBeanBaseRsp.getData() != null) {
                            fissionBean = bannerBeanBaseRsp.getData();
                            vipBanner.setVisibility(View.VISIBLE);
                            obtainVipView.setVisibility(View.VISIBLE);
                            bottomDivider.setVisibility(View.VISIBLE);
                            vipBanner.setText(bannerBeanBaseRsp.getData().title);
                        }
                    }

                    // Failures are ignored, so the row keeps its current visibility.
                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
