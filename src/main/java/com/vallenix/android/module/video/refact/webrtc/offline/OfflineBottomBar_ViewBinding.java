/*
 * Connects OfflineBottomBar's seven view fields to views inside a source view by resource id, and
 * disconnects them again. The constructor looks up each id through
 * ViewUtils.findRequiredViewAsType, passing a description of the field and the class that field
 * expects. unbind nulls the same seven fields.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;

import unnamed.ViewUtils;

public class OfflineBottomBar_ViewBinding implements Unbinder {
    private OfflineBottomBar target;

    public OfflineBottomBar_ViewBinding(OfflineBottomBar target, View source) {
        // The target is kept so that unbind can later clear exactly the fields set below.
        this.target = target;

        target.playView = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
        target.progressSeekBar = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'", TickSeekBar.class);
        target.progressTextView = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_progress_text, "field 'progressTextView'", TextView.class);
        target.speedView = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
        target.videoSwitchView = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_video_switch, "field 'videoSwitchView'", ImageView.class);
        target.orientationSwitchView = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_orientation_switch, "field 'orientationSwitchView'", ImageView.class);
        target.fullScreenSwitchView = ViewUtils.findRequiredViewAsType(source, R.id.bottom_bar_full_screen_switch, "field 'fullScreenSwitchView'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfflineBottomBar target = this.target;
        // unbind may run only once: the first call clears target, so a second call finds it empty
        // and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playView = null;
        target.progressSeekBar = null;
        target.progressTextView = null;
        target.speedView = null;
        target.videoSwitchView = null;
        target.orientationSwitchView = null;
        target.fullScreenSwitchView = null;
    }
}
