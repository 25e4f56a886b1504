/*
 * Builds an alert dialog from the text getters, hiding each piece that has no text. Title, message
 * and each button appear only when their text is non-empty, and the whole button area disappears
 * when both button texts are empty. Button clicks go to onConfirmClicked and onCancelClicked. The
 * message is read through getAlertMessage, which falls back to getMessage.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.StringUtil;

public class DefaultAlertDialogFragment extends FbAlertDialogFragment {
    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View rootView = LayoutInflater.from((FbActivity) getActivity()).inflate(R.layout.alert_dialog_default, null);
        dialog.setContentView(rootView);
        // Cancelability is applied to both the dialog and the fragment from isCancelable(). That
        // is true here unless a subclass overrides it.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView messageView = (TextView) rootView.findViewById(R.id.message);
        if (StringUtil.isEmpty(getTitleText())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(getTitleText());
        }
        if (StringUtil.isEmpty(getMessageText())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(getMessageText());
        }
        if (StringUtil.isEmpty(getConfirmText()) && StringUtil.isEmpty(getCancelText())) {
            rootView.findViewById(R.id.dialog_btn_area).setVisibility(View.GONE);
        } else {
            TextView cancelView = (TextView) rootView.findViewById(R.id.cancel);
            TextView okView = (TextView) rootView.findViewById(R.id.ok);
            View btnDivider = rootView.findViewById(R.id.dialog_btn_divider);
            // The single divider is hidden if either button is missing. For example, confirm text
            // "OK" with no cancel text shows only OK, without the divider.
            if (StringUtil.isEmpty(getConfirmText())) {
                okView.setVisibility(View.GONE);
                btnDivider.setVisibility(View.GONE);
            } else {
                okView.setText(getConfirmText());
            }
            if (StringUtil.isEmpty(getCancelText())) {
                cancelView.setVisibility(View.GONE);
                btnDivider.setVisibility(View.GONE);
            } else {
                cancelView.setText(getCancelText());
            }
            // Listeners are attached even to a button that was hidden.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onCancelClicked();
                }
            });
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onConfirmClicked();
                }
            });
        }
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * The alert's text; by default the dialog's message.
     */
    protected String getAlertMessage() {
        return getMessage();
    }

    @Override
    protected String getMessageText() {
        return getAlertMessage();
    }
}
