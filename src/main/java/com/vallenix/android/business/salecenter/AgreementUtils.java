package com.vallenix.android.business.salecenter;

import android.app.Activity;

import com.vallenix.android.ke.pay.huabei.PayViewModel;

import unnamed.RouteRequest;
import unnamed.Router;

/** The sale agreement of a product: opens its page for a result and reads that result. */
public final class AgreementUtils {
    public static final int REQUEST_AGREEMENT = 1416;

    public interface Callback {
        void onResult(boolean agree);
    }

    private AgreementUtils() {
    }

    public static void showAgreement(Activity activity, String keCourse, PayViewModel.PayData payData) {
        Router.getInstance().open(activity, new RouteRequest.Builder()
                .url(payData.getProductInfo().agreementUrl).requestCode(REQUEST_AGREEMENT).build());
    }

    /** Only an OK from the agreement page counts as agreed. */
    public static void onAgreementResult(Activity activity, int requestCode, int resultCode, String keCourse,
                                         PayViewModel.PayData payData, Callback callback) {
        callback.onResult(resultCode == Activity.RESULT_OK);
    }
}
