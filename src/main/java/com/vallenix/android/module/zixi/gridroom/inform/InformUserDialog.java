/*
 * Builds a report dialog entirely in code: a title with the nickname, one radio button per reason
 * with the first one checked, and confirm and cancel buttons. show registers the dialog with the
 * dialog manager, and the dismiss listener set in the constructor removes it again, so the manager
 * holds the dialog only while it is shown. Both buttons dismiss first and then call the listener.
 * Confirm passes the user id and the text of the checked reason.
 */
package com.vallenix.android.module.zixi.gridroom.inform;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Reports a user of a study room: one of the reasons given is chosen, then confirmed.
 */
public class InformUserDialog extends AppCompatDialog {

    public interface Listener {
        void onConfirm(long reportedUserId, String reason);

        void onCancel();
    }

    private final DialogManager dialogManager;
    private final long userId;
    private final String nickName;
    private final String[] reasons;
    private final Listener listener;

    public InformUserDialog(Context context, DialogManager dialogManager, long userId, String avatarUrl, String nickName, String[] reasons, Listener listener) {
        super(context);
        this.dialogManager = dialogManager;
        this.userId = userId;
        this.nickName = nickName;
        this.reasons = reasons;
        this.listener = listener;
        // Runs on every dismissal, whether from a button, back or an outside touch, and undoes the
        // add in show. With a null manager, neither side tracks the dialog.
        setOnDismissListener(dialog -> {
            if (dialogManager != null) {
                dialogManager.remove(this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        TextView title = new TextView(getContext());
        title.setText("举报 " + (nickName == null ? "" : nickName));
        content.addView(title);
        RadioGroup group = new RadioGroup(getContext());
        for (int i = 0; i < reasons.length; i++) {
            RadioButton reason = new RadioButton(getContext());
            // Ids start at 1 so that the checked id minus one indexes reasons. For example, the
            // third button gets id 3 and confirm maps it back to reasons[2].
            reason.setId(i + 1);
            reason.setText(reasons[i]);
            group.addView(reason);
        }
        // Starts with the first reason checked. A radio group cannot be unchecked by tapping, so
        // with at least one reason confirm always finds a selection.
        group.check(1);
        content.addView(group);
        Button confirm = new Button(getContext());
        confirm.setText("确认");
        confirm.setOnClickListener(v -> {
            dismiss();
            // Reads the group after dismiss(), which works because the views and the selection
            // still exist at that point.
            listener.onConfirm(userId, reasons[group.getCheckedRadioButtonId() - 1]);
        });
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        content.addView(confirm);
        content.addView(cancel);
        setContentView(content);
    }

    @Override
    public void show() {
        // The manager learns of the dialog only after super.show() returns.
        super.show();
        if (dialogManager != null) {
            dialogManager.add(this);
        }
    }
}
