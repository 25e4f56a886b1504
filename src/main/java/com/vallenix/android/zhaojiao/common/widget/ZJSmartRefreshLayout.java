/*
 * Passes both constructors straight to SmartRefreshLayout, so it can be built in code or inflated
 * from a layout with its attributes.
 */
package com.vallenix.android.zhaojiao.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The zhaojiao screens' refresh layout.
 */
public class ZJSmartRefreshLayout extends SmartRefreshLayout {

    public ZJSmartRefreshLayout(Context context) {
        super(context);
    }

    public ZJSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
