/*
 * Shows a vertical list of speed rows, marks the current speed in blue and hands a tapped row's
 * speed to the caller.
 */
package com.vallenix.android.module.video.play.page.webrtc.normal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Consumer;

/**
 * The landscape speed list: one row a speed, the current one marked; a tapped row is chosen.
 */
public class SpeedListView extends LinearLayout {

    public SpeedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clears the old rows first, so each call rebuilds the list. A row is marked only when its
     * value equals current exactly as a float. A float prints as, for example, "1.5X" or "1.0X".
     * The padding is in pixels.
     */
    public void setData(float[] values, float current, Consumer<Float> onChosen) {
        removeAllViews();
        for (float value : values) {
            TextView row = new TextView(getContext());
            row.setText(value + "X");
            row.setPadding(48, 24, 48, 24);
            row.setTextColor(value == current ? Color.rgb(0x1E, 0x88, 0xE5) : Color.WHITE);
            row.setOnClickListener(v -> onChosen.accept(value));
            addView(row);
        }
    }
}
