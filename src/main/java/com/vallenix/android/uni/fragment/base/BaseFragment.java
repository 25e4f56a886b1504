package com.vallenix.android.uni.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.Injector;

import unnamed.BaseDelegate;
import unnamed.ToastUtil;

/**
 * Base of the uni fragments: the view comes from createView, its @ViewId fields are bound, then
 * setupViews and onViewInflated run. contextDelegate is the hosting screen's delegate (dialogs,
 * the screen itself). The empty and tip views are laid over the fragment's root view.
 */
public class BaseFragment extends Fragment {
    protected BaseDelegate contextDelegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FbActivity) {
            contextDelegate = ((FbActivity) context).getActivityDelegate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        if (view != null) {
            Injector.inject(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        onViewInflated();
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void setupViews() {
    }

    protected void onViewInflated() {
    }

    private ViewGroup root() {
        return getView() instanceof ViewGroup ? (ViewGroup) getView() : null;
    }

    public void showEmptyView(String tip) {
        if (root() != null) {
            ToastUtil.showEmptyTip(root(), tip);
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
}
