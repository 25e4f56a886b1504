package com.vallenix.truman.activity;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity$DatasEntity;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator2;

/**
 * Right title button. Outside edit mode it opens tag creation. In edit mode it restores plain
 * names, deactivates the views and leaves edit mode.
 */
final class LectureTagAllActivity$1 implements View.OnClickListener {
    private LectureTagAllActivity activity;

    LectureTagAllActivity$1(LectureTagAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.editing) {
            MobclickAgent.onEvent(activity, "fb_tag_lecture_new");
            ActivityNavigator2.toCreateTag(activity, 0, activity.lectureId);
        } else {
            // Child i must match getDatas() entry i. Deletion removes both at the same index to
            // keep this true.
            for (int i = 0; i < activity.allTagArea.getChildCount(); i++) {
                TextView tagView = (TextView) activity.allTagArea.getChildAt(i);
                tagView.setText(((TagEntity$DatasEntity) activity.tagEntity.getDatas().get(i)).getName());
                activity.allTagArea.getChildAt(i).setActivated(false);
            }
            activity.editing = false;
            activity.titleBar.setRightText(activity.getResources().getString(R.string.add_new_tag));
            // The divider and tip return only if tags remain.
            if (activity.tagEntity.getDatas().size() > 0) {
                activity.divider.setVisibility(View.VISIBLE);
                activity.tipView.setVisibility(View.VISIBLE);
            }
        }
    }
}
