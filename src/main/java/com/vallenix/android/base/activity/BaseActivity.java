package com.vallenix.android.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

import unnamed.StatusBarHelper;

/**
 * Base of the newer screens: FbActivity plus the title-bar and status-bar hooks and the page id used
 * by tracking.
 */
public abstract class BaseActivity extends FbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !isTitleBarVisible()) {
            actionBar.hide();
        }
        setupWindowStyle();
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * Whether a swipe may take the screen back too; no screen of this build has swipe back.
     */
    public boolean canGoBack() {
        return false;
    }

    /**
     * Tells the user this screen can't be opened as asked.
     */
    public void toastNotSupport() {
        unnamed.ToastUtils.show("当前版本暂不支持");
    }

    /**
     * Logs a step of the screen's flow.
     */
    public void logStep(String step) {
        android.util.Log.i(getClass().getSimpleName(), step);
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Whether the screen is meant for a signed-in user; the login screens answer false.
     */
    public boolean needLogin() {
        return true;
    }

    /**
     * Height of the visible title bar, 0 without one.
     */
    public int getTitleBarHeight() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null && isTitleBarVisible() ? actionBar.getHeight() : 0;
    }

    /**
     * Called when a launch ad shown over this screen has finished.
     */
    public void onAdFinished() {
    }

    public void setupWindowStyle() {
        setupStatusBar();
    }

    /**
     * An immersive or transparent status bar lets the content run under a transparent bar;
     * otherwise a non-zero getStatusBarColor (a colour resource) colours the bar.
     */
    public void setupStatusBar() {
        Window window = getWindow();
        if (isImmersive() || isTransparentStatusBar()) {
            StatusBarHelper.setTranslucent(window);
            StatusBarHelper.setStatusBarColor(window, Color.TRANSPARENT);
        } else if (getStatusBarColor() != 0) {
            StatusBarHelper.setStatusBarColor(window, ContextCompat.getColor(this, getStatusBarColor()));
        }
        if (isLightStatusBar()) {
            StatusBarHelper.setLightMode(window);
        }
    }

    public int getStatusBarColor() {
        return 0;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public String getPageName() {
        return super.getPageName();
    }

    public String getPageId() {
        return null;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public BaseActivity asBaseActivity() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    public BaseActivity getFbActivity() {
        return this;
    }

    /** Before a dialog of the screen is shown: the loading dialog goes. */
    public void beforeShowDialog() {
        getDialogManager().dismissProgress();
    }

    public DialogManager getLoadingDialog() {
        return getDialogManager();
    }

    /** The loading dialog shown while a screen waits for its data. */
    public static class LoadingDataDialog extends com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment {
    }

    /** Shows the screen's dialog fragments by class; the dialog shown is handed back. */
    public final DialogRouter router = new DialogRouter();

    public class DialogRouter {
        @SuppressWarnings("unchecked")
        public <T extends androidx.fragment.app.DialogFragment> T showDialog(Class<T> dialogClass, android.os.Bundle args) {
            T dialog = (T) getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), dialogClass.getName());
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), dialogClass.getName());
            return dialog;
        }
    }
}
