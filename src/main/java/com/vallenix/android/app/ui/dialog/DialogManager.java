package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs of one screen: the progress indicator (showProgress / dismissProgress and their other
 * names), dialog fragments opened by class, and the dialogs that registered with add, which
 * release closes when the screen goes away.
 */
public class DialogManager implements unnamed.LoadingDialogProvider {

    private final FragmentActivity activity;
    private final List<Dialog> dialogs = new ArrayList<>();
    private Dialog progressDialog;
    private TextView progressText;

    public DialogManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the progress indicator over the given screen, or updates its message if it shows
     * already. An empty message shows the indicator alone.
     */
    public void showProgress(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
            dismissProgress();
            progressDialog = createProgressDialog(activity);
        }
        progressText.setText(message);
        progressText.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void show(Activity activity, String message) {
        showProgress(activity, message);
    }

    public void showLoading(Activity activity, String message) {
        showProgress(activity, message);
    }

    public void closeProgress() {
        dismissProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    public void dismiss() {
        dismissProgress();
    }

    private Dialog createProgressDialog(Activity activity) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        progressText = new TextView(activity);
        progressText.setGravity(Gravity.CENTER);
        content.addView(progressText);
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Opens a dialog fragment by class, tagged with the class name, and returns it.
     */
    public <T extends DialogFragment> T showDialog(Class<T> dialogClass, Bundle args) {
        if (activity.isFinishing()) {
            return null;
        }
        T dialog;
        try {
            dialog = dialogClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + dialogClass.getName(), e);
        }
        // Screens that pass no arguments hand their dialogs an empty bundle to read from.
        dialog.setArguments(args == null ? new Bundle() : args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(dialog, dialogClass.getName()).commitAllowingStateLoss();
        return dialog;
    }

    public <T extends DialogFragment> T show(Class<T> dialogClass) {
        return showDialog(dialogClass, null);
    }

    public <T extends DialogFragment> T show(Class<T> dialogClass, Bundle args) {
        return showDialog(dialogClass, args);
    }

    public <T extends DialogFragment> T showDialogFragment(Class<T> dialogClass, Bundle args) {
        return showDialog(dialogClass, args);
    }

    public <T extends DialogFragment> T showFragment(Class<T> dialogClass, Bundle args) {
        return showDialog(dialogClass, args);
    }

    /**
     * Dismisses every shown dialog of the class: a screen may have shown it more than once.
     */
    public void dismissDialog(Class<? extends DialogFragment> dialogClass) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && dialogClass.getName().equals(fragment.getTag())) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    public void dismiss(Class<? extends DialogFragment> dialogClass) {
        dismissDialog(dialogClass);
    }

    /**
     * Keeps a shown dialog so that release closes it; the dialog calls remove when it goes.
     */
    public void add(Dialog dialog) {
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public void remove(Dialog dialog) {
        dialogs.remove(dialog);
    }

    /**
     * Closes the progress indicator and every registered dialog. The screen calls it when it is
     * destroyed, so no dialog outlives its window.
     */
    public void release() {
        dismissProgress();
        progressDialog = null;
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }

    /**
     * Sends a local broadcast on behalf of the screen (see BroadcastHelper).
     */
    public void dispatch(android.content.Intent intent) {
        unnamed.BroadcastHelper.send(intent);
    }

    /**
     * Sends a local broadcast with the given action and extras (may be null).
     */
    public void sendMessage(String action, Bundle extras) {
        android.content.Intent intent = new android.content.Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        dispatch(intent);
    }
}
