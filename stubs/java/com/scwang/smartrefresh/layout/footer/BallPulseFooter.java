// Stand-in for the SmartRefreshLayout library (not on Maven Central): a loading footer, shown while a page loads.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class BallPulseFooter extends ClassicsFooter {

    public BallPulseFooter(Context context) {
        super(context);
    }

    @Override
    public void onStateChanged(boolean loading, boolean noMoreData) {
        setText(loading ? "..." : "");
    }
}
