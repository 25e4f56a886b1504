package com.vallenix.android.uni.activity.alarm;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

/**
 * Delete confirmation opened by a long press; its positive button leads to removal.
 */
public class AlarmSettingActivity$AlarmDeleteWarningDialog extends FbAlertDialogFragment {
	@Override
	protected final String getTitle() {
		return null;
	}

	@Override
	protected final String getPositiveButtonLabel() {
		return "删除";
	}
}
