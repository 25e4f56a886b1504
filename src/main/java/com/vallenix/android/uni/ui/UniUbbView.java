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

    /**
     * Marks the first progress characters as read (the accent colour), as the audio of the text
     * plays; 0 marks none.
     */
    public void setProgress(int progress) {
        android.text.SpannableString text = new android.text.SpannableString(getText().toString());
        text.setSpan(new android.text.style.ForegroundColorSpan(ContextCompat.getColor(getContext(), com.vallenix.android.zhaojiao.R.color.uni_rest_accent)),
                0, Math.max(0, Math.min(progress, text.length())), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    public void setTextColorId(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
