package com.vallenix.android.uni.fragment.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * The loading dialog of the course screens.
 */
public class ProgressDialogFragment extends FbProgressDialogFragment {
}
