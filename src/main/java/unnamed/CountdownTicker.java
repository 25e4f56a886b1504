package unnamed;

import com.vallenix.android.uni.activity.register.MobileVerifyActivity;

/**
 * The seconds left before a code screen may ask for another code; its handler counts them down
 * and refreshes the screen's buttons each second.
 */
public class CountdownTicker {
    final MobileVerifyActivity activity;
    public int remaining;
    public TickerHandler handler;

    public CountdownTicker(MobileVerifyActivity activity) {
        this.activity = activity;
    }
}
