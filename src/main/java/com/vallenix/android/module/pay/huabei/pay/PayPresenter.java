/*
 * pay places an order for the product through SaleService and maps the reply to one of three
 * callback calls: paid, placed but unpaid, or failed. The presenter keeps no state between calls,
 * so each pay starts a new order.
 */
package com.vallenix.android.module.pay.huabei.pay;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.SaleService;

/**
 * Places a product's order and tells the callback whether the order is paid.
 */
public class PayPresenter {

    public interface Callback {
        /** The order is paid. */
        void onOrderPaid(String orderNo);

        /** The order was placed and is not paid. */
        void onOrderUnpaid(String orderNo);

        /** The order could not be placed. */
        void onOrderFailed(Throwable error);
    }

    private final LifecycleOwner owner;
    private final Callback callback;

    public PayPresenter(LifecycleOwner owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * The product must not be null, because its content type and id are read before any request.
     */
    public void pay(Product product) {
        SaleService.a().createOrder(product.getContentType(), product.getProductId())
                .subscribe(new ApiObserverCommon<BaseRsp<SaleService.OrderInfo>>(owner) {
                    @Override
                    public void onSuccess(BaseRsp<SaleService.OrderInfo> rsp) {
                        // A reply marked unsuccessful, or one with no order data, is reported as a
                        // failure carrying the server message.
                        if (!rsp.isSuccess() || rsp.getData() == null) {
                            callback.onOrderFailed(new IllegalStateException(rsp.getMsg()));
                        } else if (rsp.getData().paid) {
                            callback.onOrderPaid(rsp.getData().orderNo);
                        } else {
                            callback.onOrderUnpaid(rsp.getData().orderNo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        callback.onOrderFailed(error);
                    }
                });
    }
}
