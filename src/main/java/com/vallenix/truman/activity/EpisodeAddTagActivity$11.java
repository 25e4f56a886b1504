package com.vallenix.truman.activity;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity$DatasEntity;

import unnamed.SaveEpisodeTagsApi;
import unnamed.TagErrorCodes;
import unnamed.ToastUtil;

/**
 * Sends the final tag array for the episode.
 */
final class EpisodeAddTagActivity$11 extends SaveEpisodeTagsApi {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$11(EpisodeAddTagActivity activity, int lectureId,
            int episodeId, TagEntity$DatasEntity[] savedTags) {
        super(lectureId, episodeId, savedTags);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(final Object result) {
        super.onSuccess((Boolean) result);
        ToastUtil.show(activity.getString(R.string.save_succ));
    }

    @Override
    public final void onError(final int errno, final String msg) {
        super.onError(errno, msg);
        // Shows the message mapped from the server's error number.
        ToastUtil.show(TagErrorCodes.messageIds.get(errno).intValue());
    }

    /**
     * Runs after success and error alike. The saving dialog closes and the screen leaves, even
     * when the save failed.
     */
    @Override
    protected final void onFinish() {
        super.onFinish();
        activity.dialogManager.dismissDialog(EpisodeAddTagActivity$SavingDialog.class);
        activity.finish();
    }
}
