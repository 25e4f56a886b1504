/*
 * Supplies microphone views for the live player. The factory picks a landscape or portrait view
 * from the player orientation alone. Both views ignore mic-state and countdown updates, and each
 * hides the countdown element after the base class redraws the current speaker.
 */
package com.vallenix.android.module.zhaojiao.video.mp4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.MicLandBaseView;

import unnamed.MicPortBaseView;
import unnamed.MicViewProvider;
import unnamed.MicViews;

public class ZJMicView {

    /**
     * Keeps the context it is given and passes it to every view it creates.
     */
    static class MicViewFactory implements MicViewProvider.Factory {
        private Context context;

        public MicViewFactory(Context context) {
            this.context = context;
        }

        @Override
        public MicViews.MicView createMicView(RoomInfo.MicMode micMode, boolean isPlayerLand, MicBasePresenter presenter, ViewGroup container, int resId) {
            if(isPlayerLand) {
                return new LandMicView(context, presenter, container);
            } else {
                return new PortMicView(context, presenter);
            }
        }
    }

    static class LandMicView extends MicLandBaseView {
        public LandMicView(Context context, MicBasePresenter presenter, ViewGroup container) {
            super(context, presenter, container, 0);
        }

        @Override
        public void onMicStateChanged(int waitCount) {
        }

        @Override
        public void onMicCountdownChanged(int countdown) { /* do nothing */ }

        @Override
        public void onSpeakerChanged(Speaker s, int waitCount) {
            super.onSpeakerChanged(s, waitCount);
            // Runs after the base update so that the countdown element stays hidden in the speaker
            // area the base class has just drawn, matching the empty countdown handler.
            currMicUserArea.findViewById(R.id.mic_user_countdown).setVisibility(View.GONE);
        }
    }

    static class PortMicView extends MicPortBaseView {
        public PortMicView(Context context, MicBasePresenter presenter) {
            super(context, presenter);
        }

        @Override
        public void onMicStateChanged(int micState) {
        }

        @Override
        public void onMicCountdownChanged(int countdown) { }

        @Override
        public void onSpeakerChanged(Speaker currSpeaker, int waitCount) {
            super.onSpeakerChanged(currSpeaker, waitCount);
            // Hidden after the base update for the same reason as in the landscape view, so the
            // countdown never appears in portrait.
            currMicUserArea.findViewById(R.id.mic_user_countdown).setVisibility(View.GONE);
        }
    }
}
