package com.vallenix.truman.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Cancel button: with unsaved changes it asks first, otherwise it closes at once.
 */
final class EpisodeAddTagActivity$4 implements View.OnClickListener {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$4(EpisodeAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.showUnsavedDialog()) {
            activity.finish();
            MobclickAgent.onEvent(activity, "tag_episode_cancel");
        }
    }
}
