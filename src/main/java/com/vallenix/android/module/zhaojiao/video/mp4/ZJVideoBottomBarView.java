package com.vallenix.android.module.zhaojiao.video.mp4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.video.play.page.mp4.Mp4BottomBar;
import com.vallenix.android.module.zhaojiao.video.R;

/**
 * The video page's bottom bar: the player's bar with the time since the class began (live, in place
 * of the progress bar) and the chat switch, which shows or hides the chat beside the video.
 */
public class ZJVideoBottomBarView extends Mp4BottomBar {
    public interface OnToggleListener {
        void onToggle(boolean enabled);
    }

    public boolean isLive;
    public ViewGroup rightAreaView;
    public OnToggleListener onToggleListener;
    private TextView timeView;

    public ZJVideoBottomBarView(Context context) {
        super(context);
    }

    @Override
    public void attach(com.vallenix.android.module.video.refact.mp4.Mp4BottomBar bar, ViewGroup container) {
        super.attach(bar, container);
        ViewGroup row = (ViewGroup) bar.progressSeekBar.getParent();
        View extra = LayoutInflater.from(context).inflate(R.layout.zjvideo_bottom_bar_extra, row, false);
        row.addView(extra, row.indexOfChild(bar.progressSeekBar) + 1);
        timeView = extra.findViewById(R.id.zjvideo_live_time);
        View toggle = extra.findViewById(R.id.zjvideo_chat_toggle);
        toggle.setSelected(true);
        toggle.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (onToggleListener != null) {
                onToggleListener.onToggle(v.isSelected());
            }
        });
    }

    /** Live: the time since the class began stands in place of the progress bar, which can't seek. */
    public void applyLiveMode() {
        bar.progressSeekBar.setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
        timeView.setVisibility(isLive ? View.VISIBLE : View.GONE);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }
}
