package com.vallenix.android.uni.webapp;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * The progress shown while a request of the app's web pages runs.
 */
public class WebAppApi$LoadingDialog extends ProgressDialogFragment {
}
