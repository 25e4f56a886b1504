/*
 * Inflates the classroom player layout into the given container, calls ButterKnife.bind against
 * it, and handles the cover. showCover fills in the title, teacher and time and then shows the
 * cover, hideCover removes it, and isCoverShown reports whether it is visible. Subclasses use the
 * other fields, such as the keynote and the RGB or YUV video views.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.VideoViewNew;
import com.vallenix.android.module.video.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

/**
 * The classroom's player view: a cover (title, teacher, time) until the class plays, the keynote,
 * the big video (RGB or YUV frames), and the mic's video and switches.
 */
public class BasePlayerView {
    ViewGroup coverContainer;
    TextView coverTitleView;
    TextView coverTeacherNameView;
    TextView coverTimeView;
    protected VideoKeynoteView keynoteView;
    protected VideoViewNew bigRGBVideoView;
    protected YUVVideoView bigYuvVideoView;
    ViewGroup micVideoContainer;
    View micVideoUserContainer;
    ViewGroup freeMicCurrSpeakerContainer;
    ImageView landMineCameraSwitchView;
    ImageView landMineMicSwitchView;
    View landMicCountdownContainer;
    ImageView pptVideoSwitchView;
    protected final View rootView;

    public BasePlayerView(Context context, ViewGroup container) {
        // With attachToRoot false the layout's own root is returned, so rootView holds it and the
        // addView below attaches it; subclasses inflate more views into it.
        rootView = LayoutInflater.from(context).inflate(R.layout.video_webrtc_player_view, container, false);
        container.addView(rootView);
        // Binds against rootView, so it must come after the inflate.
        ButterKnife.bind(this, rootView);
    }

    public void showCover(String title, String teacherName, String time) {
        coverTitleView.setText(title);
        coverTeacherNameView.setText(teacherName);
        coverTimeView.setText(time);
        coverContainer.setVisibility(View.VISIBLE);
    }

    public void hideCover() {
        coverContainer.setVisibility(View.GONE);
    }

    /**
     * Only VISIBLE counts; a cover that hideCover set to GONE reports false.
     */
    public boolean isCoverShown() {
        return coverContainer.getVisibility() == View.VISIBLE;
    }
}
