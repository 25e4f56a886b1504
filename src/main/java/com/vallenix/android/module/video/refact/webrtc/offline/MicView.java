/*
 * Supplies the mic panel views for offline playback. The factory picks a landscape or a portrait
 * view from the lesson's orientation. Both views reuse their base classes' speaker rendering but
 * hide the countdown and ignore timer updates, so no speaking time limit is shown.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.MicLandBaseView;

import unnamed.MicPanel;
import unnamed.MicPortraitBaseView;
import unnamed.MicViews;

class MicView {

    static class MicViewFactory implements MicViews.Creator {
        private Context context;

        public MicViewFactory(Context context) {
            this.context = context;
        }

        @Override
        public MicPanel.PanelView create(RoomInfo.MicMode micMode, boolean lessonIsLandScape, MicBasePresenter micBasePresenter, ViewGroup parent, int topMargin) {
            // The choice rests on lessonIsLandScape alone. True yields a LandMicView placed in
            // parent with topMargin; false yields a PortraitMicView, which takes neither parent
            // nor margin.
            if (lessonIsLandScape) {
                return new LandMicView(context, micBasePresenter, parent, topMargin);
            }
            return new PortraitMicView(context, micBasePresenter);
        }
    }

    static class PortraitMicView extends MicPortraitBaseView {

        public PortraitMicView(Context context, MicBasePresenter micBasePresenter) {
            super(context, micBasePresenter);
        }

        @Override
        public void renderSpeaker(Speaker speaker, int countDownTime) {
            // The base render runs first and the countdown is hidden after it, so whatever
            // visibility the base gives that element is overridden.
            super.renderSpeaker(speaker, countDownTime);
            currMicUserArea.findViewById(R.id.mic_user_countdown).setVisibility(View.GONE);
        }

        /**
         * Empty so that total-time and countdown updates pushed to the panel change nothing on
         * screen, matching the hidden countdown.
         */
        @Override
        public void setTotalTime(int totalTime) {
            //nothing to do
        }

        @Override
        public void updateCountDown(int countDownTime) {
            //nothing to do
        }
    }

    static class LandMicView extends MicLandBaseView {
        public LandMicView(Context context, MicBasePresenter micBasePresenter, ViewGroup parent, int topMargin) {
            super(context, micBasePresenter, parent, topMargin);
        }

        @Override
        public void renderSpeaker(Speaker speaker, int countDownTime) {
            // Same order as the portrait view: the base draws the speaker, then the countdown
            // inside currMicUserArea is hidden.
            super.renderSpeaker(speaker, countDownTime);
            currMicUserArea.findViewById(R.id.mic_user_countdown).setVisibility(View.GONE);
        }

        /**
         * Left empty for the same reason as in the portrait view; updateCountDown below is
         * likewise a no-op.
         */
        @Override
        public void setTotalTime(int totalTime) {
            //nothing to do
        }

        @Override
        public void updateCountDown(int countDownTime) {
            //nothing to do
        }
    }
}
