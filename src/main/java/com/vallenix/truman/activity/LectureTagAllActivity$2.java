package com.vallenix.truman.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity;
import com.vallenix.truman.data.TagEntity$DatasEntity;

import unnamed.ApiException;
import unnamed.LectureTagsApi;
import unnamed.ToastUtil;

/**
 * Loads the lecture's tags and adds one TextView per tag to allTagArea.
 */
final class LectureTagAllActivity$2 extends LectureTagsApi {
    private LectureTagAllActivity activity;

    LectureTagAllActivity$2(LectureTagAllActivity activity, int lectureId) {
        super(lectureId);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        TagEntity tagEntity = (TagEntity) result;
        super.onSuccess(tagEntity);
        // Stored before the views are built. The long-press, title-button and delete handlers
        // index into this list by child position.
        activity.tagEntity = tagEntity;
        // A total of 0 shows the empty tip, and the divider and tip stay hidden.
        if (tagEntity.getTotal() == 0) {
            ToastUtil.showTip(activity.tagsContainer, activity.getString(R.string.empty_tip_success));
        } else {
            // Loops to getTotal(), so getDatas() must hold at least that many entries.
            for (int i = 0; i < tagEntity.getTotal(); i++) {
                // Inflated unattached so the layout params come from the container; the view is
                // added explicitly below.
                TextView tagView = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.episode_tag_text, activity.allTagArea, false);
                TagEntity$DatasEntity tagEntry = (TagEntity$DatasEntity) tagEntity.getDatas().get(i);
                tagView.setText(tagEntry.getName());
                tagView.setOnClickListener(new LectureTagAllActivity$3(activity, tagView, tagEntry));
                // A long press on any tag switches every tag into edit mode.
                tagView.setOnLongClickListener(new LectureTagAllActivity$4(activity));
                activity.allTagArea.addView(tagView);
            }
            activity.divider.setVisibility(View.VISIBLE);
            activity.tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtil.showTip(activity.tagsContainer, activity.getString(R.string.empty_tip_failed));
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Closes the loading dialog shown in onCreate.
        activity.dialogManager.dismiss(LectureTagAllActivity$LoadingDialog.class);
    }
}
