package unnamed;

import android.os.Handler;

import com.vallenix.android.uni.feature.pay.activity.PayActivity;
import com.vallenix.truman.data.PayOrder;

/**
 * Pays a lecture with Alipay: places the order, then hands it to the Alipay app. That app (and its
 * SDK) is not here, so the order stays unpaid: the checkout ends as failed (message 11); a failed
 * order is message 3.
 */
public class AlipayThread extends Thread {
    private final PayActivity activity;

    public AlipayThread(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Handler handler = PayActivity.getHandler(activity);
        try {
            PayOrder order = PayActivity.createPayOrder(activity);
            PayActivity.setOrderId(activity, order.getOrderId());
            PayActivity.reportPayError(activity, "fb_pay_alipay_fail", "no_alipay");
            handler.sendEmptyMessage(11);
        } catch (Exception e) {
            AppUtils.logError("AlipayThread", e);
            handler.sendEmptyMessage(3);
        }
    }
}
