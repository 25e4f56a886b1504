package com.vallenix.truman.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.umeng.analytics.MobclickAgent;

/**
 * Keeps pendingTagText in step with the trimmed input, so Save can add text typed without pressing
 * Done. Any edit enables Save, which counts as unsaved changes.
 */
final class EpisodeAddTagActivity$8 implements TextWatcher {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$8(EpisodeAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.pendingTagText = activity.tagEditView.getEditableText().toString().trim();
        if (!activity.titleBar.getSaveButton().isEnabled()) {
            activity.titleBar.getSaveButton().setEnabled(true);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        MobclickAgent.onEvent(activity, "fb_tag_episode_imput");
    }
}
