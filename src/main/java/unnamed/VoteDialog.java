/*
 * A dialog that cannot be cancelled and whose content is built in code in onCreate. It adds itself
 * to DialogManager on show and removes itself on dismiss. The state lives in voted and users, and
 * render() copies both into the count text and the button. vote() sets voted before the request
 * goes out and an error clears it. With initiated true, vote() runs in the constructor, before any
 * view exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.List;

/**
 * The vote to start a class early: how many of the users on the mic agreed, and a button to agree
 * that sends the vote. The one who starts the vote agrees as it shows.
 */
public class VoteDialog<T> extends AppCompatDialog {

    /** Told once this user's vote went through. */
    public interface Listener {
        void onVoted();
    }

    private final DialogManager dialogManager;
    private final Listener listener;
    /**
     * The total after the slash: 2 users who agreed and a micCount of 5 show "已同意 2/5".
     */
    private final int micCount;
    private final vre<?> voteRequest;
    /**
     * Set when the request goes out and cleared only if it fails. While it is true, the button is
     * disabled.
     */
    private boolean voted;
    private List<T> users;
    private TextView countView;
    private Button agreeButton;

    public VoteDialog(Context context, DialogManager dialogManager, Listener listener, int micCount, vre<?> voteRequest, boolean initiated) {
        super(context);
        this.dialogManager = dialogManager;
        this.listener = listener;
        this.micCount = micCount;
        this.voteRequest = voteRequest;
        setCancelable(false);
        // Removal is tied to dismiss and addition to show, so the manager holds the dialog only
        // while it is shown.
        setOnDismissListener(dialog -> {
            if (dialogManager != null) {
                dialogManager.remove(this);
            }
        });
        if (initiated) {
            // Runs before onCreate, so render() returns early here. The agreed state reaches the
            // button when onCreate calls render().
            vote();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        TextView title = new TextView(getContext());
        title.setText("是否同意提前开始自习？");
        content.addView(title);
        countView = new TextView(getContext());
        content.addView(countView);
        agreeButton = new Button(getContext());
        agreeButton.setText("同意");
        agreeButton.setOnClickListener(v -> vote());
        content.addView(agreeButton);
        setContentView(content);
        // Draws any state that vote() or setUsers() set before the views existed.
        render();
    }

    @Override
    public void show() {
        super.show();
        if (dialogManager != null) {
            dialogManager.add(this);
        }
    }

    /** The users who agreed so far. */
    public void setUsers(List<T> users) {
        // Keeps the caller's list itself, so later changes to it show only on the next render().
        this.users = users;
        render();
    }

    private void vote() {
        // Ignores a second tap, including a tap after the constructor's own vote.
        if (voted) {
            return;
        }
        voted = true;
        render();
        // The first lambda receives the reply and tells the listener. The second receives the
        // error.
        voteRequest.y0(rsp -> {
            if (listener != null) {
                listener.onVoted();
            }
        }, e -> {
            // On failure the button is re-enabled so the user can vote again.
            voted = false;
            render();
            ToastUtils.show("投票失败，请重试");
        });
    }

    private void render() {
        // countView stays null until onCreate, so earlier calls only update the fields.
        if (countView == null) {
            return;
        }
        // A null list counts as 0 agreed.
        countView.setText(String.format("已同意 %d/%d", users == null ? 0 : users.size(), micCount));
        agreeButton.setEnabled(!voted);
        agreeButton.setText(voted ? "已同意" : "同意");
    }
}
