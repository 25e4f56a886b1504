package com.vallenix.android.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.base.activity.BaseFragment;

import unnamed.BroadcastHelper;
import unnamed.BroadcastRegistry;
import unnamed.RouteLauncher;

/**
 * Base of the app's fragments: the view comes from createView (or createContentView), bound with
 * the fragment's {@code _ViewBinding}; dialogs go through the hosting screen's DialogManager, and
 * routes opened through getRouteLauncher report their results back here.
 */
public class FbFragment extends BaseFragment implements BroadcastHelper.Receiver, unnamed.PageContext {

    private RouteLauncher routeLauncher;
    private BroadcastHelper broadcastHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastHelper = new BroadcastHelper();
        createBroadcastRegistry();
        broadcastHelper.start();
    }

    @Override
    public void onDestroy() {
        broadcastHelper.stop();
        super.onDestroy();
    }

    /**
     * The local broadcasts this page hears, registered while it lives; a page adds its own to
     * super's registry.
     */
    public BroadcastRegistry createBroadcastRegistry() {
        return new BroadcastRegistry(broadcastHelper);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        if (view != null) {
            Injector.inject(this, view);
        }
        return view;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public DialogManager getDialogManager() {
        return getFbActivity().getDialogManager();
    }

    public RouteLauncher getRouteLauncher() {
        if (routeLauncher == null) {
            routeLauncher = new RouteLauncher(this);
        }
        return routeLauncher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (routeLauncher == null || !routeLauncher.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The page's name for tracking. */
    public String getPageName() {
        return getPageId();
    }

    /** The page's id for tracking: its name, unless a page gives its own. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    /**
     * A local broadcast that this page registered for; by default it changes nothing.
     */
    @Override
    public void onBroadcast(android.content.Intent intent) {
    }
}
