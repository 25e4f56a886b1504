package com.vallenix.truman.activity;

import android.view.View;

/**
 * Tapping the input unmarks any tag marked for deletion.
 */
final class EpisodeAddTagActivity$7 implements View.OnClickListener {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$7(EpisodeAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearSelection();
    }
}
