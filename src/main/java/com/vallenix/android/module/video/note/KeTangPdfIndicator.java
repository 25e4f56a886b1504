package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;

/**
 * The PDF's page indicator: up and down arrows around the current page and the page count.
 */
public class KeTangPdfIndicator extends LinearLayout {
    ImageView upIconView;
    ImageView downIconView;
    TextView currentPageNumberView;
    TextView totalPageNumberView;

    public KeTangPdfIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.video_ketang_pdf_indicator, this, true);
        ButterKnife.bind(this);
    }
}
