/*
 * Shows every tag of one lecture as views in a flow layout and lets the user open, create or
 * delete them. TagsRequest loads the tags behind a loading dialog and fills allTagArea; child view
 * i always stands for tagEntity.getDatas().get(i), and the edit-mode loops and deletion rely on
 * that pairing. A long press starts edit mode, which marks each view activated and appends " ×" to
 * it. In edit mode, a tap deletes that tag through DeleteTagRequest; otherwise, a tap opens the
 * tag's episodes. The title bar's right button either creates a new tag or leaves edit mode. A
 * result with request code 0 clears the views and reloads.
 */
package com.vallenix.truman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity;
import com.vallenix.truman.ui.container.FlowLayout;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.DeleteTagApi;
import unnamed.ErrorMessages;
import unnamed.LectureTagsApi;
import unnamed.ToastUtil;

public class LectureTagAllActivity extends BaseActivity {

    /**
     * Read from the "lecture_id" extra, where -1 means absent; all requests and navigation use it.
     */
    int lectureId;
    @ViewId(R.id.tags_container)
    ViewGroup tagsContainer;
    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    @ViewId(R.id.all_tag_area)
    FlowLayout allTagArea;
    @ViewId(R.id.divider)
    View divider;
    @ViewId(R.id.tip)
    TextView tipView;

    /**
     * Latest loaded tag list. DeleteTagRequest removes entries from it, so it stays paired with
     * allTagArea's children.
     */
    TagEntity tagEntity;
    /**
     * True while the tags are shown with " ×" for deletion; the title button and the long-press
     * handler switch on it.
     */
    boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean hasId = false;
        // -1 is the default returned when the extra is missing, so it doubles as the "no lecture"
        // marker.
        lectureId = intent.getIntExtra("lecture_id", -1);
        if (intent != null && lectureId != -1) {
            hasId = true;
        } else {
            Toast.makeText(this, getString(R.string.illegal_call), Toast.LENGTH_SHORT).show();
        }
        if (!hasId) {
            finish();
        } else {
            titleBar.setRightText(getResources().getString(R.string.add_new_tag));
            titleBar.getRightView().setOnClickListener(new TitleRightClickListener(this));
            // The divider and tip stay hidden until TagsRequest finds at least one tag.
            divider.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            allTagArea.removeAllViews();
            divider.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            // The loading dialog is dismissed in TagsRequest.onFinish, whatever the outcome.
            dialogManager.show(LoadingDialog.class, null);
            loadTags();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Views are cleared first because TagsRequest.onSuccess appends one view per tag;
            // without the clear, a reload would duplicate every tag.
            allTagArea.removeAllViews();
            loadTags();
        }
    }

    private void loadTags() {
        new TagsRequest(this, lectureId).call(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lecture_tag_all;
    }

    static final class TitleRightClickListener implements View.OnClickListener {
        private LectureTagAllActivity activity;

        TitleRightClickListener(LectureTagAllActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Outside edit mode, the button creates a tag. Inside it, the button restores the
            // plain names, deactivates every view and resets the button text.
            if (!activity.editing) {
                MobclickAgent.onEvent(activity, "fb_tag_lecture_new");
                ActivityNavigator.toCreateTag(activity, 0, activity.lectureId);
            } else {
                for (int i = 0; i < activity.allTagArea.getChildCount(); i++) {
                    TextView tagView = (TextView) activity.allTagArea.getChildAt(i);
                    tagView.setText(activity.tagEntity.getDatas().get(i).getName());
                    activity.allTagArea.getChildAt(i).setActivated(false);
                }
                activity.editing = false;
                activity.titleBar.setRightText(activity.getResources().getString(R.string.add_new_tag));
                // The divider and tip come back only when tags remain; after the last tag has been
                // deleted they stay hidden.
                if (activity.tagEntity.getDatas().size() > 0) {
                    activity.divider.setVisibility(View.VISIBLE);
                    activity.tipView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    static final class TagsRequest extends LectureTagsApi {
        private LectureTagAllActivity activity;

        TagsRequest(LectureTagAllActivity activity, int lectureId) {
            super(lectureId);
            this.activity = activity;
        }

        @Override
        public final void onSuccess(Object result) {
            TagEntity tagEntity = (TagEntity) result;
            super.onSuccess(tagEntity);
            activity.tagEntity = tagEntity;
            // A total of 0 shows the empty tip and leaves the divider and tip hidden.
            if (tagEntity.getTotal() == 0) {
                ToastUtil.showTip(activity.tagsContainer, activity.getString(R.string.empty_tip_success));
            } else {
                // Views are added in list order, which sets up the index pairing that edit mode
                // and deletion depend on.
                for (int i = 0; i < tagEntity.getTotal(); i++) {
                    TextView tagView = (TextView) LayoutInflater.from(activity)
                            .inflate(R.layout.episode_tag_text, activity.allTagArea, false);
                    TagEntity.DatasEntity tagEntry = tagEntity.getDatas().get(i);
                    tagView.setText(tagEntry.getName());
                    // Each view gets its own click listener bound to its entry, so the tap handler
                    // knows which tag to open or delete.
                    tagView.setOnClickListener(new TagClickListener(activity, tagView, tagEntry));
                    tagView.setOnLongClickListener(new TagLongClickListener(activity));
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
            // Runs after both success and failure, so the loading dialog never stays up.
            activity.dialogManager.dismiss(LoadingDialog.class);
        }
    }

    static final class TagClickListener implements View.OnClickListener {
        private LectureTagAllActivity activity;
        private TextView tagView;
        private TagEntity.DatasEntity tagEntry;

        TagClickListener(LectureTagAllActivity activity, TextView tagView, TagEntity.DatasEntity tagEntry) {
            this.activity = activity;
            this.tagView = tagView;
            this.tagEntry = tagEntry;
        }

        @Override
        public final void onClick(View v) {
            // A view's activated state marks edit mode: activated means delete, otherwise open the
            // tag's episodes.
            if (tagView.isActivated()) {
                MobclickAgent.onEvent(activity, "fb_tag_delete");
                activity.dialogManager.show(DeletingDialog.class, null);
                new DeleteTagRequest(
                        activity,
                        activity.lectureId,
                        tagEntry.getId(),
                        tagEntry.getVirtualTagId(),
                        tagEntry.getName()).call(activity);
            } else {
                MobclickAgent.onEvent(activity, "fb_tag_episode");
                // The long ids are narrowed to int for navigation.
                ActivityNavigator.toTagEpisodes(
                        activity, activity.lectureId, (int) tagEntry.getId(),
                        (int) tagEntry.getVirtualTagId(), tagEntry.getName(), false);
            }
        }
    }

    static final class TagLongClickListener implements View.OnLongClickListener {
        private LectureTagAllActivity activity;

        TagLongClickListener(LectureTagAllActivity activity) {
            this.activity = activity;
        }

        /**
         * Returns true only when this press started edit mode, consuming it. A long press while
         * already editing returns false and changes nothing.
         */
        @Override
        public final boolean onLongClick(View v) {
            boolean started = false;
            if (!activity.editing) {
                for (int i = 0; i < activity.allTagArea.getChildCount(); i++) {
                    TextView tagView = (TextView) activity.allTagArea.getChildAt(i);
                    tagView.setText(activity.tagEntity.getDatas().get(i).getName() + " ×");
                    activity.allTagArea.getChildAt(i).setActivated(true);
                }
                activity.editing = true;
                activity.titleBar.setRightText(activity.getResources().getString(R.string.finish));
                activity.divider.setVisibility(View.GONE);
                activity.tipView.setVisibility(View.GONE);
                started = true;
            }
            return started;
        }
    }

    static final class DeleteTagRequest extends DeleteTagApi {
        private LectureTagAllActivity activity;
        private String tagName;

        DeleteTagRequest(LectureTagAllActivity activity, int lectureId, long tagId, long virtualTagId,
                String tagName) {
            super(lectureId, tagId, virtualTagId);
            this.activity = activity;
            this.tagName = tagName;
        }

        /**
         * Finds the first entry whose name equals the deleted tag's and removes both the view and
         * the entry at the same index, keeping them paired. For example, deleting B from [A, B, C]
         * removes index 1 and leaves [A, C].
         */
        @Override
        public final void onSuccess(Object result) {
            super.onSuccess((Boolean) result);
            int child = activity.tagEntity.getTotal();
            for (int i = 0; i < child; i++) {
                if (tagName.equals(activity.tagEntity.getDatas().get(i).getName())) {
                    activity.allTagArea.removeViewAt(i);
                    activity.tagEntity.getDatas().remove(i);
                    break;
                }
            }
            ToastUtil.toast(activity.getString(R.string.delete_success));
            // After the last tag is removed, the same empty tip as an empty load appears.
            if (activity.tagEntity.getDatas().size() == 0) {
                ToastUtil.showTip(activity.tagsContainer, activity.getString(R.string.empty_tip_success));
            }
        }

        @Override
        public final void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // The error code picks a string resource from ErrorMessages.messageIds for the toast.
            ToastUtil.toast(activity.getString(ErrorMessages.messageIds.get(code)));
        }

        @Override
        protected final void onFinish() {
            super.onFinish();
            activity.dialogManager.dismiss(DeletingDialog.class);
        }
    }

    /**
     * Used as a key to dialogManager; TagClickListener shows it and DeleteTagRequest.onFinish
     * dismisses it.
     */
    public static class DeletingDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.deleting);
        }

    }

    /**
     * Used as a key to dialogManager; onCreate shows it and TagsRequest.onFinish dismisses it.
     */
    public static class LoadingDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.loading);
        }

    }
}
