/*
 * Builds, through Builder, a dialog that shows an optional title over a message in a vertical
 * layout. show registers it with the DialogManager and, when the duration is positive, schedules
 * its own dismiss. startCountdown rewrites the title each second. All delayed tasks go through one
 * main-thread handler, and the dismiss listener clears that handler, unregisters the dialog and
 * calls the listener, so nothing keeps ticking after it closes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.concurrent.TimeUnit;

/**
 * A short notice that closes by itself once its time is up; its title can count the seconds
 * down ("5s", "4s", ...).
 */
public class CountdownDialog extends AppCompatDialog {

    /**
     * Main-looper handler for both the auto-dismiss and the countdown ticks, so one
     * removeCallbacksAndMessages(null) cancels all of them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DialogManager dialogManager;
    private final CharSequence message;
    private final float widthRatio;
    private final long durationMillis;
    private CharSequence title;
    private TextView titleView;

    CountdownDialog(Builder builder) {
        super(builder.context);
        this.dialogManager = builder.dialogManager;
        this.title = builder.title;
        this.message = builder.message;
        this.widthRatio = builder.widthRatio;
        this.durationMillis = builder.durationMillis;
        setCancelable(builder.cancelable);
        // Runs on dismissal by timeout, cancel or code, so pending ticks stop and the manager
        // drops the dialog.
        setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            if (dialogManager != null) {
                dialogManager.remove(this);
            }
            if (builder.listener != null) {
                builder.listener.onDismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(40, 40, 40, 40);
        content.setBackgroundColor(0xCC000000);
        titleView = new TextView(getContext());
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(24);
        titleView.setText(title);
        // An empty title hides the view. A title set earlier by startCountdown still shows here,
        // because it was kept in the title field.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        content.addView(titleView);
        TextView messageView = new TextView(getContext());
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setText(message);
        content.addView(messageView);
        setContentView(content);
        // A ratio of 0.8 on a screen 1080 pixels wide gives 864 pixels; the Builder default of 0
        // falls back to wrapping the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        getWindow().setLayout(widthRatio > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        if (dialogManager != null) {
            dialogManager.add(this);
        }
        // The default duration of 0 leaves the dialog open until something else dismisses it.
        if (durationMillis > 0) {
            handler.postDelayed(this::dismiss, durationMillis);
        }
    }

    /** Counts the title down from the seconds given, one a second, to 1s. */
    public void startCountdown(int seconds) {
        // Starting at 3 shows 3s, then 2s and 1s one second apart, then stops without closing the
        // dialog.
        title = seconds + "s";
        // Before onCreate there is no view yet; the stored title is applied when the view is
        // built.
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (seconds > 1) {
            handler.postDelayed(() -> startCountdown(seconds - 1), 1000);
        }
    }

    public static class Builder {
        private final Context context;
        private final DialogManager dialogManager;
        private CharSequence title;
        private CharSequence message;
        private float widthRatio;
        private boolean cancelable = true;
        private long durationMillis;
        private ConfirmDialog.DialogListener listener;

        public Builder(Context context, DialogManager dialogManager) {
            this.context = context;
            this.dialogManager = dialogManager;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** The dialog's width as a part of the screen's. */
        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The dismiss listener reads this field from the builder at the moment the dialog closes.
         */
        public Builder setListener(ConfirmDialog.DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /** How long it shows before it closes by itself. */
        public Builder setDuration(long duration, TimeUnit unit) {
            // 5 with TimeUnit.SECONDS stores 5000; a zero or negative value never schedules a
            // dismiss.
            this.durationMillis = unit.toMillis(duration);
            return this;
        }

        public CountdownDialog build() {
            return new CountdownDialog(this);
        }
    }
}
