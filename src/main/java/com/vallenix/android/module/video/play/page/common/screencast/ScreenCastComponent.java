package com.vallenix.android.module.video.play.page.common.screencast;

import android.content.Intent;
import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Casting the replay to a screen nearby (DLNA): no casting service answers here, so no screen is
 * found and the replay stays on the device.
 */
public class ScreenCastComponent {
    private final Runnable onCast;

    public ScreenCastComponent(FbActivity activity, Object owner, ViewGroup container, Runnable onCast) {
        this.onCast = onCast;
    }

    public void onResume() {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
