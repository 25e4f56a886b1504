/*
 * Shows the lecture's PDF pages stacked vertically in a RecyclerView inside a pull-to-refresh
 * frame, built from the inflated layout.
 */
package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The lecture's PDF pages, one under another in a list that can be pulled to refresh.
 */
public class KeTangPdfView extends FrameLayout {
    ViewGroup contentContainer;
    PtrFrameLayout pullRefreshContainer;
    RecyclerView recyclerView;

    public KeTangPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_ketang_pdf_view, this, true);
        // Binding has to follow the inflate call, since it looks up views among the children just
        // added.
        ButterKnife.bind(this);
        // A RecyclerView lays out nothing without a layout manager; a LinearLayoutManager stacks
        // the pages vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
