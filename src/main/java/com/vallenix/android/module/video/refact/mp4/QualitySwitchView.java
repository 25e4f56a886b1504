/*
 * Builds a vertical list of quality choices inside the given container and shows or hides it by
 * toggling the container's visibility. init must run before setQualities, which fills the list
 * that init creates. show reveals the list, and a tap on any item or on the container hides it
 * again. Only an item whose quality differs from the current one is passed to the listener.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

/**
 * The list of the video's qualities over the player; the current one is marked, a tapped one is
 * handed on and the list closes.
 */
public class QualitySwitchView {
    public interface OnQualitySelectedListener {
        void onQualitySelected(MediaMeta meta);
    }

    private final ViewGroup container;
    private LinearLayout list;
    private OnQualitySelectedListener listener;

    public QualitySwitchView(ViewGroup container) {
        this.container = container;
    }

    public void setOnQualitySelectedListener(OnQualitySelectedListener listener) {
        this.listener = listener;
    }

    public void init() {
        list = new LinearLayout(container.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        container.addView(list);
        // A tap that no item takes falls through to the container and closes the list.
        container.setOnClickListener(v -> container.setVisibility(View.GONE));
        // Starts hidden until show is called.
        container.setVisibility(View.GONE);
    }

    /**
     * current is compared with each meta's getQuality(), so it is a quality value, not an index
     * into qualities.
     */
    public void setQualities(List<MediaMeta> qualities, int current) {
        // Clearing first makes a repeated call replace the items instead of appending to them.
        list.removeAllViews();
        for (MediaMeta meta : qualities) {
            TextView item = new TextView(container.getContext());
            item.setText(MediaMeta.MEDIA_QUALITY_DESC.get(meta.getQuality()));
            item.setTextColor(meta.getQuality() == current ? Color.YELLOW : Color.WHITE);
            item.setPadding(48, 24, 48, 24);
            item.setOnClickListener(v -> {
                // Every tap hides the list first, and choosing the current quality does nothing
                // more.
                container.setVisibility(View.GONE);
                if (meta.getQuality() != current) {
                    listener.onQualitySelected(meta);
                }
            });
            list.addView(item);
        }
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }
}
