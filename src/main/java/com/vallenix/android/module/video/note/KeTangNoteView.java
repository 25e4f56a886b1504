package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;

/**
 * The classroom's note panel: the lecture's PDF with its page indicator, a close button and a
 * slide bar at its edge to drag its width by.
 */
public class KeTangNoteView extends FrameLayout {
    ViewGroup pdfContainer;
    ImageView pdfCloseView;
    KeTangPdfView keTangPdfView;
    KeTangPdfIndicator keTangPdfIndicator;
    View pdfSlideBar;

    public KeTangNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_ketang_note_view, this, true);
        ButterKnife.bind(this);
        pdfCloseView.setOnClickListener(v -> setVisibility(GONE));
    }

    public ViewGroup getPdfContainer() {
        return pdfContainer;
    }

    public View getPdfSlideBar() {
        return pdfSlideBar;
    }
}
