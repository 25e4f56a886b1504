package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

/**
 * Checks whether the device can take a live class: whether it is online, and on which network.
 */
public class InClassEnvironmentTestActivity extends BaseActivity {
    @ViewId(R.id.text_network_state)
    private TextView networkView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        networkView.setText(network != null && network.isConnected()
                ? getString(R.string.in_class_test_network, network.getTypeName())
                : getString(R.string.in_class_test_no_network));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_activity_in_class_test;
    }
}
