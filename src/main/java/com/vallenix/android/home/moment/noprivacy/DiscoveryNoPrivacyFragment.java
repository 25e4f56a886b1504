package com.vallenix.android.home.moment.noprivacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * The discovery tab until the privacy terms are agreed, when the basic mode was not chosen: loads
 * nothing, and offers the basic mode.
 */
public class DiscoveryNoPrivacyFragment extends FbFragment {

    /** Told of the mode the user picks here. */
    public interface OnModeChangedListener {
        void onModeChanged(boolean useBasicMode);
    }

    private OnModeChangedListener onModeChangedListener;

    public void setOnModeChangedListener(OnModeChangedListener listener) {
        onModeChangedListener = listener;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_discovery_no_privacy_fragment, container, false);
        view.findViewById(R.id.discovery_use_basic_mode).setOnClickListener(v -> {
            if (onModeChangedListener != null) {
                onModeChangedListener.onModeChanged(true);
            }
        });
        return view;
    }
}
