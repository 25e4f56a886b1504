/*
 * Binds the seven @BindView views of Mp4Activity by looking up each id in the source view and
 * assigning the result straight to the activity's field. findRequiredView receives a field
 * description alongside each id and the expected view class. unbind does nothing, so the activity
 * keeps its view references after unbinding.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import unnamed.ViewFinder;

public class Mp4Activity_ViewBinding implements Unbinder {
	private Mp4Activity activity;

	public Mp4Activity_ViewBinding(Mp4Activity activity, View source) {
		this.activity = activity;
		this.activity.rootContainer = ViewFinder.findRequiredView(source, R.id.root_container, "field 'rootContainer'", ConstraintLayout.class);
		this.activity.videoArea = ViewFinder.findRequiredView(source, R.id.video_area, "field 'videoArea'", ConstraintLayout.class);
		this.activity.teacherArea = ViewFinder.findRequiredView(source, R.id.teacher_area, "field 'teacherArea'", ViewGroup.class);
		this.activity.videoTopBarContainer = ViewFinder.findRequiredView(source, R.id.video_top_bar_container, "field 'videoTopBarContainer'", ViewGroup.class);
		this.activity.bottomBarContainer = ViewFinder.findRequiredView(source, R.id.video_bottom_bar_container, "field 'bottomBarContainer'", ViewGroup.class);
		this.activity.moreMenuContainer = ViewFinder.findRequiredView(source, R.id.video_more_menu_container, "field 'moreMenuContainer'", ViewGroup.class);
		this.activity.qualitySwitchContainer = ViewFinder.findRequiredView(source, R.id.video_quality_switch_container, "field 'qualitySwitchContainer'", ViewGroup.class);
	}

	@Override
	public void unbind() {
	}
}
