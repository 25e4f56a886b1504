/*
 * A password-confirmed dialog for clearing practice records. setupDialog fills in a warning that
 * the data cannot be recovered and keeps the password input. confirmClear then either rejects a
 * blank entry or closes the dialog and posts the password on the event bus.
 */
package com.vallenix.android.uni.ui.sikao;

import android.app.Dialog;
import android.widget.TextView;

import com.vallenix.android.ui.RichInputCell;
import com.vallenix.android.uni.fragment.base.BaseCommonDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.DialogResultEvent;
import unnamed.TextHelper;
import unnamed.ToastHelper;

public class ClearDataConfirmDialog extends BaseCommonDialogFragment {
    private RichInputCell inputCell;

    @Override
    public Dialog createDialog() {
        return new Dialog(getHostContext(), android.R.style.Theme_Dialog);
    }

    @Override
    public void setupDialog(Dialog dialog) {
        ((TextView) dialog.findViewById(R.id.clear_data_message)).setText("清空做题记录将会清除全部的做题记录，包括错题本、笔记题目、收藏题目、练习历史，同时预测分和能力评估也会清零。清空之后数据不能恢复，请输入" + getString(R.string.app_name) + "密码以确认此操作。");
        // confirmClear reads this field, so setupDialog must run before the confirm action.
        this.inputCell = (RichInputCell) dialog.findViewById(R.id.clear_data_input);
    }

    @Override
    public void confirmClear() {
        String inputText = this.inputCell.getInputText();
        // On blank input a toast is shown and the dialog stays open for another try.
        if (TextHelper.isBlank(inputText)) {
            ToastHelper.show(R.string.tip_password_empty);
        } else {
            dismiss();
            DialogResultEvent request = new DialogResultEvent(this);
            // The dialog's own arguments go with the result, and the typed password is stored
            // under the "password" extra.
            request.setArguments(getArguments());
            request.getExtras().putString("password", inputText);
            eventBus.post(request);
        }
    }

    @Override
    public String getTitle() {
        return "确认清空";
    }

    @Override
    public String getCancelText() {
        // The full-width spaces (U+3000) pad the cancel label on both sides.
        return "\u3000取消\u3000";
    }

    @Override
    public int getLayoutId() {
        return R.layout.sikao_dialog_clear_data_confirm;
    }
}
