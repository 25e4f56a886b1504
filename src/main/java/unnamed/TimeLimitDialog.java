package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.Locale;

/**
 * An alert telling how long the user is still kept out: the time left until finishTime (epoch ms),
 * after the given message.
 */
public class TimeLimitDialog {

    public static class Builder {
        private final AlertDialog.Builder alert;
        private long finishTime;
        private CharSequence message = "";

        public Builder(Context context) {
            alert = new AlertDialog.Builder(context).setTitle("你已被禁止进入自习室");
        }

        public Builder finishTime(long finishTime) {
            this.finishTime = finishTime;
            return this;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder dialogManager(DialogManager dialogManager) {
            alert.dialogManager(dialogManager);
            return this;
        }

        public Builder positiveButton(CharSequence text) {
            alert.positiveButton(text);
            return this;
        }

        public Builder negativeButton(CharSequence text) {
            alert.negativeButton(text);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            alert.cancelable(cancelable);
            return this;
        }

        public AlertDialog create() {
            long minutes = Math.max(0, (finishTime - System.currentTimeMillis() + 59_999) / 60_000);
            return alert.message(String.format(Locale.CHINESE, "%s剩余 %d 小时 %d 分钟", message, minutes / 60, minutes % 60)).create();
        }
    }
}
