package unnamed;

import android.os.Handler;

import com.vallenix.android.uni.feature.pay.activity.PayActivity;
import com.vallenix.truman.data.PayOrder;

/**
 * Takes a free lecture: places the order (nothing to pay), then asks the checkout to check the
 * pay status (message 17); a failed order is message 3.
 */
public class FreePayTask {
    private final PayActivity activity;

    public FreePayTask(PayActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                Handler handler = PayActivity.getHandler(activity);
                try {
                    PayOrder order = PayActivity.createPayOrder(activity);
                    PayActivity.setOrderId(activity, order.getOrderId());
                    handler.sendEmptyMessage(17);
                } catch (Exception e) {
                    AppUtils.logError("FreePayTask", e);
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
}
