package com.vallenix.truman.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on an added tag. The first click marks it for deletion with " ×" and the second removes
 * it. clearSelection runs first, so only one tag is marked at a time.
 */
final class EpisodeAddTagActivity$3 implements View.OnClickListener {

    private EpisodeAddTagActivity activity;

    private TextView tagView;
    private String tagName;

    EpisodeAddTagActivity$3(EpisodeAddTagActivity activity, TextView tagView, String tagName) {
        this.activity = activity;
        this.tagView = tagView;
        this.tagName = tagName;
    }

    @Override
    public final void onClick(View v) {
        if (!tagView.isActivated()) {
            activity.clearSelection();
            tagView.setText(tagView.getText() + " \u00d7");
            tagView.setActivated(true);
        } else {
            activity.removeTag(tagName);
        }
    }
}
