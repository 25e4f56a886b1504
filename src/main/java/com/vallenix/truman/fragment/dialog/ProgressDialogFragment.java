package com.vallenix.truman.fragment.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * The waiting dialog of the player screens; each names what it waits for in getMessage.
 */
public class ProgressDialogFragment extends FbProgressDialogFragment {
}
