package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.vallenix.android.ubb.UbbView;

/**
 * A UBB view of a course's content (see UbbView).
 */
public class UniUbbView extends UbbView {
    public UniUbbView(Context context) {
        super(context);
    }

    public UniUbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUbb(int courseId, String ubb) {
        setUbb(ubb);
    }

    public void setTextColorId(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
