package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallenix.android.uni.activity.register.MobileVerifyActivity;

/**
 * Message 1 shows the ticker's seconds on its screen and, while some are left, counts one down a
 * second later.
 */
public class TickerHandler extends Handler {
    private final CountdownTicker ticker;

    public TickerHandler(CountdownTicker ticker) {
        super(Looper.getMainLooper());
        this.ticker = ticker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || ticker.activity.isFinishing()) {
            return;
        }
        MobileVerifyActivity.refreshButtonsOf(ticker.activity, ticker.remaining,
                MobileVerifyActivity.getLastInput(ticker.activity).length());
        if (ticker.remaining > 0) {
            ticker.remaining--;
            sendEmptyMessageDelayed(1, 1000);
        }
    }
}
