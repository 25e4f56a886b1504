package com.vallenix.truman.activity;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity$DatasEntity;

/**
 * Enters edit mode: appends " ×" to every label and activates every tag view.
 */
final class LectureTagAllActivity$4 implements View.OnLongClickListener {
    private LectureTagAllActivity activity;

    LectureTagAllActivity$4(LectureTagAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean started = false;
        if (!activity.editing) {
            for (int i = 0; i < activity.allTagArea.getChildCount(); i++) {
                TextView tagView = (TextView) activity.allTagArea.getChildAt(i);
                // Relies on child i matching getDatas() entry i.
                tagView.setText(((TagEntity$DatasEntity) activity.tagEntity.getDatas().get(i)).getName() + " ×");
                activity.allTagArea.getChildAt(i).setActivated(true);
            }
            activity.editing = true;
            activity.titleBar.setRightText(activity.getResources().getString(R.string.finish));
            activity.divider.setVisibility(View.GONE);
            activity.tipView.setVisibility(View.GONE);
            started = true;
        }
        // When already editing this returns false. The press is then not consumed, so the view may
        // also treat it as a click.
        return started;
    }
}
