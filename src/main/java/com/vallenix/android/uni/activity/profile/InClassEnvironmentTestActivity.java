package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

/**
 * Checks whether the device can take a live class: whether it is online, and on which network;
 * its microphone row opens the microphone check (AudioTestActivity) and shows its verdict.
 */
public class InClassEnvironmentTestActivity extends BaseActivity {
    private static final int REQUEST_AUDIO_TEST = 1;

    @ViewId(R.id.text_network_state)
    private TextView networkView;
    @ViewId(R.id.text_audio_state)
    private TextView audioView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        networkView.setText(network != null && network.isConnected()
                ? getString(R.string.in_class_test_network, network.getTypeName())
                : getString(R.string.in_class_test_no_network));
        audioView.setOnClickListener(v -> startActivityForResult(new Intent(this, AudioTestActivity.class), REQUEST_AUDIO_TEST));
    }

    /**
     * The microphone check answers 2 when the user heard the sound, 1 when not, nothing on back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AUDIO_TEST && (resultCode == 1 || resultCode == 2)) {
            audioView.setText(resultCode == 2 ? R.string.in_class_audio_test_normal : R.string.in_class_audio_test_abnormal);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_activity_in_class_test;
    }
}
