package com.vallenix.android.ke.pay.huabei;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.ke.KeApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.eye;
import unnamed.jse;

/** The order of a lecture being bought, as the backend computes it, and whether its agreement is signed. */
public class PayViewModel extends ViewModel {

    /** The order: the lecture, its price and whether it is paid. */
    public static class OrderInfo {
        public long lectureId;
        public String title;
        public float price;
        public boolean paid;
    }

    /** What is sold, and the agreement page it needs (none when empty). */
    public static class ProductInfo {
        public String title;
        public float price;
        public String agreementUrl;
    }

    public static class PayData {
        public OrderInfo orderInfo;
        public ProductInfo productInfo;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public ProductInfo getProductInfo() {
            return productInfo;
        }
    }

    public static class PayLiveData extends MutableLiveData<PayData> {
    }

    private final PayLiveData payData = new PayLiveData();
    private boolean agreementAccepted;

    public PayLiveData getPayData() {
        return payData;
    }

    public void load(String keCourse, long lectureId) {
        KeApi.create().getOrder(keCourse, lectureId).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<PayData>>(0) {
                    @Override
                    public void onSuccess(BaseRsp<PayData> rsp) {
                        if (rsp.getData() != null) {
                            payData.setValue(rsp.getData());
                        }
                    }
                });
    }

    /** The agreement counts as accepted once its page was shown and agreed to. */
    public void updateAgreement(boolean shown, boolean agree) {
        agreementAccepted = shown && agree;
    }

    public boolean isAgreementAccepted() {
        return agreementAccepted;
    }
}
