package com.vallenix.android.uni.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.Injector;

import unnamed.BaseDelegate;
import unnamed.BroadcastFilter;
import unnamed.BroadcastHelper;
import unnamed.ListCallback;
import unnamed.LoaderHelper;
import unnamed.ReceiverConfig;
import unnamed.ToastUtil;

/**
 * Base of the uni fragments: the view comes from createView (or inflateView), its @ViewId fields
 * are bound, then setupViews and onViewInflated (or onViewsInflated) run. contextDelegate is the
 * hosting screen's delegate (dialogs, the screen itself). The empty and tip views are laid over the
 * fragment's root view. While the fragment exists it hears the broadcast actions its filter
 * (buildEventReceiver, or createBroadcastFilter) registers, in handleIntent (or onBroadcast).
 */
public class BaseFragment extends Fragment implements BroadcastHelper.Receiver, ListCallback.Listener {
    protected BaseDelegate contextDelegate;
    protected final LoaderHelper loaderHelper = new LoaderHelper(this);
    private final BroadcastHelper broadcastHelper = new BroadcastHelper();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FbActivity) {
            contextDelegate = ((FbActivity) context).getActivityDelegate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createBroadcastFilter();
        broadcastHelper.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        if (view != null) {
            Injector.inject(this, view);
            if (useButterKnife()) {
                ButterKnife.bind(this, view);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        afterViewsInflate();
        onViewInflated();
        applyTheme();
    }

    /**
     * Colours the views for the current theme (ThemePlugin); runs once the views are set up.
     */
    public void applyTheme() {
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container, savedInstanceState);
    }

    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The views are bound and set up (after setupViews).
     */
    protected void afterViewsInflate() {
        afterViewsInflated();
    }

    protected void afterViewsInflated() {
    }

    protected void setupViews() {
    }

    protected void onViewInflated() {
        onViewsInflated();
    }

    protected void onViewsInflated() {
    }

    public BroadcastFilter createBroadcastFilter() {
        return buildEventReceiver();
    }

    /**
     * The actions this fragment hears; a subclass adds its own to super's filter.
     */
    public BroadcastFilter buildEventReceiver() {
        return createReceiverConfig();
    }

    public ReceiverConfig createReceiverConfig() {
        return new ReceiverConfig(broadcastHelper);
    }

    /**
     * Whether the fragment's {@code _ViewBinding}, if it has one, binds its views too.
     */
    public boolean useButterKnife() {
        return true;
    }

    public FbActivity getFbActivity() {
        return (FbActivity) getActivity();
    }

    public FbActivity getHostActivity() {
        return getFbActivity();
    }

    public DialogManager getDialogManager() {
        return getFbActivity().getDialogManager();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onBroadcast(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        broadcastHelper.stop();
        super.onDestroy();
    }

    private ViewGroup root() {
        return getView() instanceof ViewGroup ? (ViewGroup) getView() : null;
    }

    public void showEmptyView(String tip) {
        if (root() != null) {
            ToastUtil.showEmptyTip(root(), tip);
        }
    }

    public void showEmptyMessage(CharSequence message, boolean hideContent) {
        if (root() != null) {
            ToastUtil.showEmptyView(root(), message, hideContent);
        }
    }

    public void showEmptyTip(String tip) {
        showEmptyView(tip);
    }

    public void hideEmptyView() {
        if (root() != null) {
            ToastUtil.hideEmptyTip(root());
        }
    }

    public void hideEmptyTip() {
        hideEmptyView();
    }

    public void hideTip() {
        hideEmptyView();
    }

    /**
     * A tip over the fragment's view (with a spinning wheel when hasProgress).
     */
    public void showTip(CharSequence text, boolean hasProgress) {
        if (root() != null) {
            ToastUtil.showTip(root(), text, hasProgress);
        }
    }
}
