package com.vallenix.android.uni.fragment.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * A dialog on the app's own layout (getLayoutRes) with a close button and, when getActionText
 * gives a text, an action button. The action sends the dialog's "DIALOG_BUTTON_CLICKED"
 * broadcast and closes it; closing cancels it.
 */
public abstract class BaseCommonDialogFragment extends FbAlertDialogFragment {

    protected int getLayoutRes() {
        return getLayoutId();
    }

    /**
     * The layout under the name some dialogs use.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initDialogViews(Dialog dialog) {
    }

    /**
     * The step of a dialog with a confirm button (common_dialog_confirm in its layout), before it
     * closes.
     */
    protected void saveAlarm() {
    }

    @Override
    protected void onConfirmClicked() {
        confirmClear();
    }

    /**
     * What the confirm button does; by default saveAlarm, then the dialog's
     * "DIALOG_BUTTON_CLICKED" broadcast, and it closes.
     */
    protected void confirmClear() {
        saveAlarm();
        super.onConfirmClicked();
    }

    /**
     * The dialog that the layout is set on.
     */
    protected Dialog createDialog() {
        return new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
    }

    protected String getActionText() {
        return null;
    }

    protected void onActionClicked() {
        onPositiveButtonClick();
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        dialog.setContentView(getLayoutRes());
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        initDialogViews(dialog);
        // A layout with its own title shows getTitle there, and getCancelText on its close button.
        TextView title = dialog.findViewById(R.id.common_dialog_title);
        if (title != null) {
            title.setText(getTitle());
            ((TextView) dialog.findViewById(R.id.common_dialog_close)).setText(getCancelText());
        }
        TextView action = dialog.findViewById(R.id.common_dialog_action);
        if (getActionText() == null) {
            action.setVisibility(View.GONE);
        } else {
            action.setText(getActionText());
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClicked();
                }
            });
        }
        View confirm = dialog.findViewById(R.id.common_dialog_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmClicked();
                }
            });
        }
        dialog.findViewById(R.id.common_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeButtonClick();
            }
        });
        return dialog;
    }
}
