package com.vallenix.truman.activity;

import android.view.View;
import android.widget.TextView;

import com.vallenix.truman.data.TagEntity$DatasEntity;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator2;

/**
 * A tag click in edit mode shows the deleting dialog and deletes that tag. Otherwise it opens the
 * tag's episode list.
 */
final class LectureTagAllActivity$3 implements View.OnClickListener {
    private LectureTagAllActivity activity;
    private TextView tagView;
    private TagEntity$DatasEntity tagEntry;

    LectureTagAllActivity$3(LectureTagAllActivity activity, TextView tagView, TagEntity$DatasEntity tagEntry) {
        this.activity = activity;
        this.tagView = tagView;
        this.tagEntry = tagEntry;
    }

    @Override
    public final void onClick(View v) {
        // Each view's activated state is the edit-mode marker. A long press sets it and the title
        // button clears it.
        if (tagView.isActivated()) {
            MobclickAgent.onEvent(activity, "fb_tag_delete");
            activity.dialogManager.show(LectureTagAllActivity$DeletingDialog.class, null);
            // The name is passed so that on success the local view and entry can be found again.
            new LectureTagAllActivity$5(
                    activity,
                    activity.lectureId,
                    tagEntry.getId(),
                    tagEntry.getVirtualTagId(),
                    tagEntry.getName()).call(activity);
        } else {
            MobclickAgent.onEvent(activity, "fb_tag_episode");
            ActivityNavigator2.toTagEpisodes(
                    activity, activity.lectureId, (int) tagEntry.getId(),
                    (int) tagEntry.getVirtualTagId(), tagEntry.getName(), false);
        }
    }
}
