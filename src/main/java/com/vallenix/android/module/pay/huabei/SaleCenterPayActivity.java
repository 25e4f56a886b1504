package com.vallenix.android.module.pay.huabei;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjsale.bean.ZJChallengeSaleBean;

import unnamed.SaleService;
import unnamed.ToastUtil;

/**
 * The pay page of a sale: shows the product (productInfo) and places its order through the pay
 * state that newPayState makes; the payment itself is not made here, so an order stays unpaid.
 */
@Route("/sale/center/pay")
public class SaleCenterPayActivity extends BaseActivity {
    @RequestParam
    public Product productInfo;
    private BasePayState payState;

    @Override
    public int getLayoutId() {
        return R.layout.sale_center_pay_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.sale_pay_title)).setText(productInfo == null ? "" : productInfo.getTitle());
        if (productInfo != null) {
            // The callers hand no price: the product's sale detail tells it.
            SaleService.a().a(productInfo.getContentType(), productInfo.getProductId())
                    .subscribe(new ApiObserverCommon<BaseRsp<ZJChallengeSaleBean>>(this) {
                        @Override
                        public void onSuccess(BaseRsp<ZJChallengeSaleBean> rsp) {
                            ((TextView) findViewById(R.id.sale_pay_price)).setText(getString(R.string.sale_price,
                                    rsp.getData() == null ? productInfo.getPayPrice() : rsp.getData().payPrice));
                        }
                    });
        }
        payState = newPayState();
        findViewById(R.id.sale_pay_submit).setOnClickListener(v -> payState.presenter.pay(productInfo));
    }

    /** The pay state of this page, with the presenter that pays and what it tells. */
    public BasePayState newPayState() {
        return createPayState();
    }

    public PayState createPayState() {
        return new PayState(new PayPresenter(this, new PayCallback(this, null)));
    }

    /** The page's pay state. */
    public static class BasePayState {
        public final PayPresenter presenter;

        public BasePayState(PayPresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static class PayState extends BasePayState {
        public PayState(PayPresenter presenter) {
            super(presenter);
        }
    }

    /** The pay callback under its long name: onPaySuccess follows a paid order. */
    public static class PayCallback extends BasePayCallback {
        public PayCallback(Activity activity, Runnable onUnpaid) {
            super(activity, onUnpaid);
        }

        @Override
        public void onOrderPaid(String orderNo) {
            super.onOrderPaid(orderNo);
            onPaySuccess(orderNo);
        }

        public void onPaySuccess(String orderNo) {
        }
    }

    /** What the presenter tells the page: an order paid or left unpaid, or a failure. */
    public static class BasePayCallback implements PayPresenter.Callback {
        private final Activity activity;
        private final Runnable onUnpaid;

        public BasePayCallback(Activity activity, Runnable onUnpaid) {
            this.activity = activity;
            this.onUnpaid = onUnpaid;
        }

        @Override
        public void onOrderPaid(String orderNo) {
            ((TextView) activity.findViewById(R.id.sale_pay_state)).setText(R.string.sale_paid);
        }

        @Override
        public void onOrderUnpaid(String orderNo) {
            ((TextView) activity.findViewById(R.id.sale_pay_state)).setText(activity.getString(R.string.sale_unpaid, orderNo));
            if (onUnpaid != null) {
                onUnpaid.run();
            }
        }

        @Override
        public void onOrderFailed(Throwable error) {
            ToastUtil.show(R.string.sale_pay_failed);
        }
    }
}
