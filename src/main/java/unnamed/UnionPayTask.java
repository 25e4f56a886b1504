package unnamed;

import android.os.Handler;

import com.vallenix.android.uni.feature.pay.activity.PayActivity;
import com.vallenix.truman.data.PayOrder;

/**
 * Pays a lecture by card: places the order and opens its pay page (message 15 with the page);
 * a failed order is message 3.
 */
public class UnionPayTask {
    private final PayActivity activity;

    public UnionPayTask(PayActivity activity) {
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
                    handler.obtainMessage(15, order.getPaySign()).sendToTarget();
                } catch (Exception e) {
                    AppUtils.logError("UnionPayTask", e);
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
}
