package com.vallenix.android.uni.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.annotation.Injector;

import unnamed.BroadcastFilter;
import unnamed.BroadcastHelper;
import unnamed.LoaderHelper;
import unnamed.ReceiverConfig;

/**
 * Base of the course app's fragments: the view comes from createView (or inflateView), its
 * {@code @ViewId} fields are set, then onViewsInflated runs. While the fragment exists it hears the
 * broadcast actions its filter (buildEventReceiver, or createBroadcastFilter) registers, in
 * handleIntent (or onBroadcast).
 */
public abstract class BaseFragment extends Fragment implements BroadcastHelper.Receiver {

    protected final LoaderHelper loaderHelper = new LoaderHelper(this);
    private final BroadcastHelper broadcastHelper = new BroadcastHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createBroadcastFilter();
        broadcastHelper.start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        Injector.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewsInflated();
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The views are created and their fields set.
     */
    protected void onViewsInflated() {
    }

    public BroadcastFilter createBroadcastFilter() {
        return buildEventReceiver();
    }

    /**
     * The actions this fragment hears; a subclass adds its own to super's filter.
     */
    public BroadcastFilter buildEventReceiver() {
        return new ReceiverConfig(broadcastHelper);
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
}
