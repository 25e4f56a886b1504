package unnamed;

import android.text.TextUtils;

import com.vallenix.android.ke.pay.huabei.PayViewModel;

/** Whether a product asks for its agreement to be signed before it is paid. */
public final class PayAgreementHelper {
    private PayAgreementHelper() {
    }

    public static boolean needAgreement(PayViewModel.ProductInfo productInfo) {
        return productInfo != null && !TextUtils.isEmpty(productInfo.agreementUrl);
    }
}
