/*
 * Dialog that lets the user type a host, previews the resolved host while they type, and applies
 * it on confirm. The text watcher resolves the input using hostAliases and HostConfig.baseDomain
 * and writes the result to hostView. The confirm click reads hostView back, so the value applied
 * is the one the preview shows. It then resets HostConfig or sets it to that host.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.HostConfig;

public class ChangeHostDialog extends FbDialogFragment {
    @ViewId(R.id.input)
    private RichInputCell inputCell;
    @ViewId(R.id.text_confirm)
    private View confirmView;

    @ViewId(R.id.text_host)
    TextView hostView;
    /**
     * Whole-word shortcuts. "online" maps to the .com host, which the confirm handler treats as a
     * reset.
     */
    static final Map<String, String> hostAliases = new HashMap<>();

    static {
        hostAliases.put("ws", "www." + HostConfig.baseDomain + ".ws");
        hostAliases.put("online", HostConfig.baseDomain + ".com");
    }

    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Dialog);
        dialog.setContentView(LayoutInflater.from((FbActivity) getActivity()).inflate(R.layout.dialog_change_host,
                null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected final void onDialogShown(final Dialog dialog) {
        super.onDialogShown(dialog);
        this.inputCell.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public final void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Resolution order is an alias first, then any text containing a dot taken as a
                // full host, otherwise a subdomain of the base domain's .ws host. For example,
                // "dev" previews as "dev." + baseDomain + ".ws". Empty input yields a host that
                // starts with a dot.
                if (hostAliases.containsKey(text)) {
                    hostView.setText(hostAliases.get(text));
                } else if (text.contains(".")) {
                    hostView.setText(text);
                } else {
                    hostView.setText(text + "." + HostConfig.baseDomain + ".ws");
                }
            }
        });
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String host = hostView.getText().toString();
                // Typing "online" or the full .com host calls resetHost instead of storing it
                // through setHost.
                if ((HostConfig.baseDomain + ".com").equals(host)) {
                    HostConfig.resetHost();
                } else {
                    HostConfig.setHost(hostView.getText().toString());
                }
                dialog.dismiss();
            }
        });
    }
}
