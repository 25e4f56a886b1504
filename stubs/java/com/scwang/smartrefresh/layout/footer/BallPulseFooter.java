package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the SmartRefreshLayout library's ball footer (the library is not usable here; see
 * SmartRefreshLayout): three dots shown while more is loading.
 */
public class BallPulseFooter extends TextView {

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("• • •");
    }
}
