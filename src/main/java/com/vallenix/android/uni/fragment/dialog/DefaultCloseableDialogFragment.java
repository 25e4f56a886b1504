package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * A titled dialog with a close button, a count line, a second line and an action button, which
 * subclasses fill in initDialog.
 */
public class DefaultCloseableDialogFragment extends FbDialogFragment {
    protected String getTitle() {
        return null;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_default_closeable);
        return dialog;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        ((TextView) dialog.findViewById(R.id.title)).setText(getTitle());
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
