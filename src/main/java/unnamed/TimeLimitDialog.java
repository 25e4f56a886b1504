/*
 * Builds a lockout alert whose message is composed only in create, so the time left is measured
 * when the dialog is made rather than when finishTime is set.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;

import java.util.Locale;

/**
 * An alert telling how long the user is still kept out: the time left until finishTime (epoch ms),
 * after the given message.
 */
public class TimeLimitDialog {

    public static class Builder extends VerticalAlertDialog.Builder {
        private long finishTime;
        private CharSequence message = "";

        public Builder(Context context) {
            super(context);
            title("你已被禁止进入自习室");
        }

        public Builder finishTime(long finishTime) {
            this.finishTime = finishTime;
            return this;
        }

        @Override
        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        public AlertDialog create() {
            // Rounds up to whole minutes and floors at zero: 61 000 ms left gives (61 000 + 59
            // 999) / 60 000 = 2, shown as 0 hours 2 minutes; a finishTime already past, or left at
            // 0, gives 0.
            long minutes = Math.max(0, (finishTime - System.currentTimeMillis() + 59_999) / 60_000);
            super.message(String.format(Locale.CHINESE, "%s剩余 %d 小时 %d 分钟", message, minutes / 60, minutes % 60));
            return super.create();
        }
    }
}
