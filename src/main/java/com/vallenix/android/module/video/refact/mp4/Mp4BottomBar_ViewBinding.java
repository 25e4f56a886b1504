/*
 * Binds the six @BindView views of Mp4BottomBar by looking up each id in the source view and
 * assigning it straight to the bar's field with the expected class. unbind does nothing, so the
 * bar keeps its view references afterwards.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;

import unnamed.ViewFinder;

public class Mp4BottomBar_ViewBinding implements Unbinder {
	private Mp4BottomBar target;

	public Mp4BottomBar_ViewBinding(Mp4BottomBar target, View source) {
		this.target = target;
		target.playView = ViewFinder.findRequiredView(source, R.id.bottom_bar_play, "field 'playView'", ImageView.class);
		target.progressSeekBar = ViewFinder.findRequiredView(source, R.id.bottom_bar_seek_bar, "field 'progressSeekBar'", TickSeekBar.class);
		target.progressTextView = ViewFinder.findRequiredView(source, R.id.bottom_bar_progress_text, "field 'progressTextView'", TextView.class);
		target.speedView = ViewFinder.findRequiredView(source, R.id.bottom_bar_speed, "field 'speedView'", TextView.class);
		target.qualityView = ViewFinder.findRequiredView(source, R.id.bottom_bar_quality, "field 'qualityView'", TextView.class);
		target.orientationView = ViewFinder.findRequiredView(source, R.id.bottom_bar_orientation_switch, "field 'orientationView'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
