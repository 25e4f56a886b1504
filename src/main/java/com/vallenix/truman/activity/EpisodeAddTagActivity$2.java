package com.vallenix.truman.activity;

import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Click handler for a tag in the full list. tagIndex is its position in allTags and in
 * existingTagArea.
 */
final class EpisodeAddTagActivity$2 implements View.OnClickListener {

    private EpisodeAddTagActivity activity;

    private TextView tagView;
    private int tagIndex;

    EpisodeAddTagActivity$2(EpisodeAddTagActivity activity, TextView tagView, int tagIndex) {
        this.activity = activity;
        this.tagView = tagView;
        this.tagIndex = tagIndex;
    }

    @Override
    public final void onClick(View v) {
        // this is an existing tag, state_activated means 'selected'
        tagView.setActivated(!tagView.isActivated());
        activity.clearSelection();

        // After toggling on, the view stays activated only if addTag accepted the name. Hitting
        // the five-tag or length limit reverts it. Toggling off removes the matching added tag.
        if (tagView.isActivated()) {
            MobclickAgent.onEvent(activity, "fb_tag_episode_select");
            tagView.setActivated(activity.addTag(
                    activity.allTags.getDatas().get(tagIndex).getName(), false, tagIndex));
        } else {
            activity.removeTag(
                    activity.allTags.getDatas().get(tagIndex).getName());
        }
    }
}
