/*
 * Builds its layout in code: a push checkbox, an explanation link and a sync entry stacked
 * vertically, each tap forwarded to the listener. A tap never changes the checkbox by itself. The
 * listener is told which state was asked for, and the owner applies the outcome with
 * setPushEnabled, which isPushEnabled then reflects.
 */
package unnamed;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;

/**
 * The member articles' push settings: a switch for the push of new articles (turning it on or
 * off is the listener's to confirm, through setPushEnabled), the page that explains it and a
 * sync of the member's articles.
 */
public class PushDialog extends Dialog {

    public interface Listener {
        void onOpenPush();

        void onClosePush();

        void onSync();
    }

    private Listener listener;
    private final CheckBox pushSwitch;
    private final TextView explain;
    private String explainUrl;

    public PushDialog(FbActivity activity, Listener listener) {
        super(activity);
        this.listener = listener;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(40, 40, 40, 40);
        pushSwitch = new CheckBox(activity);
        pushSwitch.setText(R.string.vip_article_push);
        pushSwitch.setOnClickListener(v -> {
            boolean wanted = pushSwitch.isChecked();
            // The click has already toggled the box, so its new state is the wanted one. Reverting
            // it at once keeps the state set by the last setPushEnabled call; for example, an off
            // box that is clicked calls onOpenPush and stays off.
            pushSwitch.setChecked(!wanted);
            if (this.listener != null) {
                if (wanted) {
                    this.listener.onOpenPush();
                } else {
                    this.listener.onClosePush();
                }
            }
        });
        explain = new TextView(activity);
        explain.setText(R.string.vip_article_push_explain);
        explain.setOnClickListener(v -> {
            // Until a url is set through setExplainUrl, this tap does nothing.
            if (explainUrl != null) {
                Router.getInstance().open(getContext(), explainUrl);
            }
        });
        TextView sync = new TextView(activity);
        sync.setText(R.string.vip_article_sync);
        sync.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onSync();
            }
        });
        content.addView(pushSwitch);
        content.addView(explain);
        content.addView(sync);
        setContentView(content);
    }

    public void setPushEnabled(boolean enabled) {
        pushSwitch.setChecked(enabled);
    }

    public boolean isPushEnabled() {
        return pushSwitch.isChecked();
    }

    public void setExplainUrl(String url) {
        explainUrl = url;
    }

    public void release() {
        // After release, taps on the switch and on sync are ignored, because both handlers check
        // the listener for null.
        listener = null;
    }
}
