package com.vallenix.android.uni.fragment.dialog;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

/**
 * The alert dialog of the course screens.
 */
public class AlertDialogFragment extends FbAlertDialogFragment {
}
