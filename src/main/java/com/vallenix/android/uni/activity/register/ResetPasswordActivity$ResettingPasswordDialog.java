package com.vallenix.android.uni.activity.register;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * Progress dialog for the reset request. It keeps the base loading text, since getLoadingText is
 * not overridden.
 */
public class ResetPasswordActivity$ResettingPasswordDialog
extends ProgressDialogFragment {
}
