package com.vallenix.truman.activity;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity$DatasEntity;

import unnamed.DeleteTagApi;
import unnamed.ErrorMessages;
import unnamed.ToastUtil;

/**
 * Deletes a tag on the server, then removes its view and list entry locally.
 */
final class LectureTagAllActivity$5 extends DeleteTagApi {
    private LectureTagAllActivity activity;
    private String tagName;

    LectureTagAllActivity$5(LectureTagAllActivity activity, int lectureId, long tagId, long virtualTagId,
            String tagName) {
        super(lectureId, tagId, virtualTagId);
        this.activity = activity;
        this.tagName = tagName;
    }

    @Override
    public final void onSuccess(Object result) {
        super.onSuccess((Boolean) result);
        // Matches by name and removes only the first match. The view and the entry are removed at
        // the same index so child positions stay aligned with getDatas().
        int child = activity.tagEntity.getTotal();
        for (int i = 0; i < child; i++) {
            if (tagName.equals(((TagEntity$DatasEntity) activity.tagEntity.getDatas().get(i)).getName())) {
                activity.allTagArea.removeViewAt(i);
                activity.tagEntity.getDatas().remove(i);
                break;
            }
        }
        ToastUtil.toast(activity.getString(R.string.delete_success));
        // Shows the empty tip once the last tag is gone.
        if (activity.tagEntity.getDatas().size() == 0) {
            ToastUtil.showTip(activity.tagsContainer, activity.getString(R.string.empty_tip_success));
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // The toast text is looked up from the failure code in ErrorMessages.messageIds.
        ToastUtil.toast(activity.getString(ErrorMessages.messageIds.get(code)));
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        // Closes the dialog shown when the delete click started.
        activity.dialogManager.dismiss(LectureTagAllActivity$DeletingDialog.class);
    }
}
