package com.vallenix.android.business.moment.auido;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating bar of the article audio player, over a list; hidden while no article audio plays.
 */
public class FloatingAudioView extends FrameLayout {
    public FloatingAudioView(Context context) {
        super(context);
    }

    public FloatingAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
