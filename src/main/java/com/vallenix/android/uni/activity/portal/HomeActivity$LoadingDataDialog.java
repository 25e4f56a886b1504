package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * Progress dialog with the base class's defaults, including its cancel behaviour.
 */
public class HomeActivity$LoadingDataDialog extends ProgressDialogFragment {}
