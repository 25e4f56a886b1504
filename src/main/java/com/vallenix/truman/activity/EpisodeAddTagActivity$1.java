package com.vallenix.truman.activity;

import android.view.View;

/**
 * Save button: saves right away, without the confirmation dialog.
 */
final class EpisodeAddTagActivity$1 implements View.OnClickListener {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$1(EpisodeAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.saveTags();
    }
}
