package unnamed;

import android.os.Handler;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.uni.feature.pay.activity.PayActivity;
import com.vallenix.truman.data.PayOrder;

/**
 * Pays a lecture with WeChat: places the order and sends it to WeChat, whose answer comes as the
 * "pay.weixin" broadcast. Without WeChat the order stays unpaid and the checkout ends as failed
 * (message 11); a failed order is message 3.
 */
public class WeixinPayThread extends Thread {
    private final PayActivity activity;

    public WeixinPayThread(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Handler handler = PayActivity.getHandler(activity);
        try {
            PayOrder order = PayActivity.createPayOrder(activity);
            PayActivity.setOrderId(activity, order.getOrderId());
            IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
            if (!wxapi.isWXAppInstalled()) {
                handler.sendEmptyMessage(11);
                return;
            }
            PayActivity.setPrepayId(activity, String.valueOf(order.getOrderId()));
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            AppUtils.logError("WeixinPayThread", e);
            handler.sendEmptyMessage(3);
        }
    }
}
