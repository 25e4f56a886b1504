package com.vallenix.android.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseFragment;

/**
 * Base of the app's fragments: the view comes from createView, bound with the fragment's
 * {@code _ViewBinding}; dialogs go through the hosting screen's DialogManager.
 */
public class FbFragment extends BaseFragment {

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public DialogManager getDialogManager() {
        return getFbActivity().getDialogManager();
    }
}
