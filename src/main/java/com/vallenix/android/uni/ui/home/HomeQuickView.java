package com.vallenix.android.uni.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

/**
 * The home row that starts a quick practice; the home screen handles its tap.
 */
public class HomeQuickView extends FbLinearLayout {

    public HomeQuickView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_home_quick, this, true);
    }
}
