package com.vallenix.android.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.PageContext;
import unnamed.BroadcastHelper;

/**
 * Root of the app's screens. onCreate sets the content view from getLayoutId (or
 * getLayoutResId) and binds the screen's {@code _ViewBinding}; the screen gets a DialogManager, a
 * local broadcast helper that lives from onCreate to onDestroy, and back-press listeners.
 */
public abstract class FbActivity extends AppCompatActivity implements BroadcastHelper.Receiver, PageContext {

    /**
     * Answers a back press; true means it was handled and the screen stays.
     */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    public DialogManager dialogManager;
    public BroadcastHelper broadcastHelper;
    private Unbinder unbinder;
    private boolean paused;
    private final List<OnBackPressedListener> backPressedListeners = new ArrayList<>();
    private OnBackPressedListener backPressedListener;
    /**
     * The delegate made by newActivityDelegate and the dialog manager it owns (the course screens
     * show their dialogs through these).
     */
    public unnamed.FbActivityDelegate delegate;
    public unnamed.DialogManager dialogNavigator;
    /**
     * The same dialog manager, under the name the lecture screens use.
     */
    public unnamed.DialogManager dialogs;
    /**
     * The same dialog manager, under the name the account screens use.
     */
    public unnamed.DialogManager dialogHelper;
    /**
     * The delegate again, under the name the lecture screens use.
     */
    public unnamed.BaseDelegate contextDelegate;
    public unnamed.BaseDelegate dialogDelegate;
    /**
     * The delegate again, under the name the sign-in screens use.
     */
    public unnamed.BaseDelegate helper;
    /**
     * The delegate again, under the name the scan screens use.
     */
    public unnamed.BaseDelegate dialogHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dialogManager = new DialogManager(this);
        delegate = (unnamed.FbActivityDelegate) newActivityDelegate();
        dialogNavigator = delegate.getDialogManager();
        dialogs = dialogNavigator;
        dialogHelper = dialogNavigator;
        contextDelegate = delegate;
        dialogDelegate = delegate;
        helper = delegate;
        dialogHost = delegate;
        super.onCreate(savedInstanceState);
        int backgroundId = getBackgroundColorId();
        if (backgroundId != 0) {
            getWindow().setBackgroundDrawableResource(backgroundId);
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
            com.vallenix.android.common.annotation.Injector.inject(this, this);
        } else {
            prepareContentView();
        }
        broadcastHelper = createBroadcastHelper();
        createBroadcastFilter();
        broadcastHelper.start();
        delegate.onCreate(savedInstanceState);
    }

    /**
     * The screen's layout; 0 means the screen sets its content itself.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Colour resource for the window background; 0 keeps the theme's.
     */
    protected int getBackgroundColorId() {
        int id = getWindowBackgroundId();
        return id != 0 ? id : getBackgroundColorRes();
    }

    protected int getWindowBackgroundId() {
        return 0;
    }

    protected int getBackgroundColorRes() {
        return 0;
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    private unnamed.ResultLauncher resultLauncher;

    /**
     * Starts screens for a result; their results come back to the callbacks given with them.
     */
    public unnamed.ResultLauncher getResultLauncher() {
        if (resultLauncher == null) {
            resultLauncher = new unnamed.ResultLauncher(this);
        }
        return resultLauncher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (resultLauncher == null || !resultLauncher.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public DialogManager getFragmentHelper() {
        return dialogManager;
    }

    public DialogManager getDialogLauncher() {
        return dialogManager;
    }

    public FbActivity getActivity() {
        return this;
    }

    public FbActivity getBaseActivity() {
        return this;
    }

    /**
     * The helper started in onCreate. Subclasses register their actions on super's helper, with
     * this screen as the receiver.
     */
    public BroadcastHelper createBroadcastHelper() {
        return new BroadcastHelper();
    }

    @Override
    public void onBroadcast(Intent intent) {
        onBroadcastIntent(intent);
    }

    // Like the filter hooks: the receiving callback under its other names, each handing on.
    public void onBroadcastIntent(Intent intent) {
        onBroadcastReceived(intent);
    }

    public void onBroadcastReceived(Intent intent) {
        onActionReceived(intent);
    }

    public void onActionReceived(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        handleDialogIntent(intent);
    }

    public void handleDialogIntent(Intent intent) {
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public void addOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListeners.add(listener);
    }

    public void removeOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListeners.remove(listener);
    }

    /**
     * Sets the one listener asked after those added with addOnBackPressedListener.
     */
    public void setOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListener = listener;
    }

    @Override
    public void onBackPressed() {
        // The listener added last is asked first.
        for (int i = backPressedListeners.size() - 1; i >= 0; i--) {
            if (backPressedListeners.get(i).onBackPressed()) {
                return;
            }
        }
        if (backPressedListener != null && backPressedListener.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        delegate.onDestroy();
        if (broadcastHelper != null) {
            broadcastHelper.stop();
        }
        dialogManager.release();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public unnamed.BaseDelegate newActivityDelegate() {
        return createBaseDelegate();
    }

    protected unnamed.FbActivityDelegate createBaseDelegate() {
        return new unnamed.FbActivityDelegate(this);
    }

    public unnamed.ContextDelegate getContextDelegate() {
        return new unnamed.ContextDelegate(this);
    }

    public unnamed.BaseDelegate getActivityDelegate() {
        return delegate;
    }

    /**
     * The actions this screen hears, registered on its broadcast helper; a subclass adds its own
     * to super's filter.
     */
    public unnamed.BroadcastFilter createBroadcastFilter() {
        return getBroadcastFilter();
    }

    // The screens name this hook differently; each name's default hands on to the next, so an
    // override under any of them is reached from onCreate.
    public unnamed.BroadcastFilter getBroadcastFilter() {
        return createBroadcastConfig();
    }

    public unnamed.BroadcastFilter createBroadcastConfig() {
        return getBroadcastConfig();
    }

    public unnamed.BroadcastFilter getBroadcastConfig() {
        return createActionFilter();
    }

    public unnamed.BroadcastFilter createActionFilter() {
        return createReceiverFilter();
    }

    public unnamed.BroadcastFilter createReceiverFilter() {
        return buildEventReceiver();
    }

    public unnamed.BroadcastFilter buildEventReceiver() {
        return getReceiverConfig();
    }

    public unnamed.ReceiverConfig getReceiverConfig() {
        return createReceiverConfig();
    }

    public unnamed.ReceiverConfig createReceiverConfig() {
        return createBroadcastRegister();
    }

    public unnamed.BroadcastRegister createBroadcastRegister() {
        return new unnamed.BroadcastRegister(broadcastHelper);
    }

    /**
     * A screen without a layout id shows its {@code @ViewBinding} field: the field's binding class
     * is inflated once and its root becomes the content view.
     */
    public void prepareContentView() {
        for (Class<?> c = getClass(); c != FbActivity.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(com.vallenix.android.viewbinding.ViewBinding.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(this) == null) {
                        Object binding = field.getType().getMethod("inflate", android.view.LayoutInflater.class)
                                .invoke(null, getLayoutInflater());
                        field.set(this, binding);
                        setContentView(((androidx.viewbinding.ViewBinding) binding).getRoot());
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot inflate " + field, e);
                }
                return;
            }
        }
    }

    /**
     * Makes sure the app-wide preferences are open before a screen reads them.
     */
    protected void initPrefs() {
        unnamed.AppPrefs.init(getApplicationContext());
    }

    /**
     * True for the screens where a question is being answered or read.
     */
    public boolean isQuestionActivity() {
        return false;
    }

    /**
     * A fragment of this screen was created (also when restored); the screen may hand it what it
     * needs.
     */
    public void onFragmentCreated(androidx.fragment.app.Fragment fragment, Bundle savedInstanceState) {
    }
}
