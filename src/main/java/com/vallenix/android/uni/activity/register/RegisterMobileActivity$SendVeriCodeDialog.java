package com.vallenix.android.uni.activity.register;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * Progress dialog shown while the phone check and the code send run. dialogManager opens and
 * closes it by class.
 */
public class RegisterMobileActivity$SendVeriCodeDialog
extends ProgressDialogFragment {
	
	@Override
	protected final String getLoadingText() {
		return "正在发送";
	}
}
