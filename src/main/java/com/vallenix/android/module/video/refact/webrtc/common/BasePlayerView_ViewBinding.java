/*
 * Connects a BasePlayerView instance to the widgets of an inflated layout, and later cuts those
 * links, through the Butterknife Unbinder contract. The constructor fills fourteen fields of the
 * target, each from a lookup in the source view by layout id, with the field's name passed as a
 * descriptive label. unbind nulls the same fourteen fields. The binder holds the target only
 * between these two calls, so unbind can follow construction only once.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.VideoViewNew;
import com.vallenix.android.module.video.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import unnamed.ViewUtils;

public class BasePlayerView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private BasePlayerView target;

  public BasePlayerView_ViewBinding(BasePlayerView target, View source) {
    this.target = target;

    // Each assignment writes straight into the target's field, so those fields must stay reachable
    // from this package and keep the names and types used here. Renaming one in BasePlayerView
    // means changing both this constructor and unbind.
    target.coverContainer = ViewUtils.findRequiredViewAsType(source, R.id.player_cover_container, "field 'coverContainer'", ViewGroup.class);
    target.coverTitleView = ViewUtils.findRequiredViewAsType(source, R.id.player_cover_title, "field 'coverTitleView'", TextView.class);
    target.coverTeacherNameView = ViewUtils.findRequiredViewAsType(source, R.id.player_cover_teacher_name, "field 'coverTeacherNameView'", TextView.class);
    target.coverTimeView = ViewUtils.findRequiredViewAsType(source, R.id.player_cover_time, "field 'coverTimeView'", TextView.class);
    target.keynoteView = ViewUtils.findRequiredViewAsType(source, R.id.keynote, "field 'keynoteView'", VideoKeynoteView.class);
    target.bigRGBVideoView = ViewUtils.findRequiredViewAsType(source, R.id.player_big_rgb_video, "field 'bigRGBVideoView'", VideoViewNew.class);
    target.bigYuvVideoView = ViewUtils.findRequiredViewAsType(source, R.id.player_big_yuv_video, "field 'bigYuvVideoView'", YUVVideoView.class);
    target.micVideoContainer = ViewUtils.findRequiredViewAsType(source, R.id.player_mic_video_container, "field 'micVideoContainer'", ViewGroup.class);
    // Unlike its neighbours, this lookup passes no class, so the field takes the plain lookup
    // result; the same holds for landMicCountdownContainer below.
    target.micVideoUserContainer = ViewUtils.findRequiredView(source, R.id.player_mic_video_user, "field 'micVideoUserContainer'");
    target.freeMicCurrSpeakerContainer = ViewUtils.findRequiredViewAsType(source, R.id.player_free_mic_curr_speaker, "field 'freeMicCurrSpeakerContainer'", ViewGroup.class);
    target.landMineCameraSwitchView = ViewUtils.findRequiredViewAsType(source, R.id.player_land_mine_mic_video_state, "field 'landMineCameraSwitchView'", ImageView.class);
    target.landMineMicSwitchView = ViewUtils.findRequiredViewAsType(source, R.id.player_land_mine_mic_state, "field 'landMineMicSwitchView'", ImageView.class);
    target.landMicCountdownContainer = ViewUtils.findRequiredView(source, R.id.player_land_mine_mic_countdown, "field 'landMicCountdownContainer'");
    target.pptVideoSwitchView = ViewUtils.findRequiredViewAsType(source, R.id.player_ppt_video_switch, "field 'pptVideoSwitchView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasePlayerView target = this.target;
    // A second unbind finds the target already cleared and throws, so each binder instance clears
    // its target at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer holds the
    // target while the clearing runs.
    this.target = null;

    // This list must mirror the constructor's assignments; a field bound there but left out here
    // would keep its widget referenced from the target.
    target.coverContainer = null;
    target.coverTitleView = null;
    target.coverTeacherNameView = null;
    target.coverTimeView = null;
    target.keynoteView = null;
    target.bigRGBVideoView = null;
    target.bigYuvVideoView = null;
    target.micVideoContainer = null;
    target.micVideoUserContainer = null;
    target.freeMicCurrSpeakerContainer = null;
    target.landMineCameraSwitchView = null;
    target.landMineMicSwitchView = null;
    target.landMicCountdownContainer = null;
    target.pptVideoSwitchView = null;
  }
}
