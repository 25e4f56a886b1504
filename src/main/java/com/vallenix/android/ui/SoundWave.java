/*
 * Draws nine bars whose heights follow the last volume given to updateVolume, clamped to 0..1.
 * Each update stores the volume and asks for a redraw.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of bars whose height follows the last microphone volume (0 to 1).
 */
public class SoundWave extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float volume;

    public SoundWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3C7CFC);
    }

    public void updateVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 9;
        // The width is split into 18 slots. Each bar is one slot wide and starts half a slot into
        // its pair of slots.
        float w = getWidth() / (bars * 2f);
        for (int i = 0; i < bars; i++) {
            // Each bar is at least 20% of the height, plus up to 80% scaled by volume and tapering
            // away from the middle bar (i = 4). At volume 1 the middle bar is full height, and bar
            // 0 is 0.2 + 0.8 × 5/9 ≈ 0.64 of it.
            float h = getHeight() * (0.2f + 0.8f * volume * (1 - Math.abs(i - bars / 2) / (float) bars));
            float left = w * (2 * i + 0.5f);
            canvas.drawRect(left, (getHeight() - h) / 2, left + w, (getHeight() + h) / 2, paint);
        }
    }
}
