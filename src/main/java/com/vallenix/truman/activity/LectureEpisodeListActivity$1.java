package com.vallenix.truman.activity;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.EpisodeQQGroup;

import unnamed.ApiException;
import unnamed.EpisodeQQGroupApi;
import unnamed.ToastUtil;

/**
 * Fetches the lecture's QQ group, which the episode list waits for while polling.
 */
final class LectureEpisodeListActivity$1 extends EpisodeQQGroupApi {
    private LectureEpisodeListActivity activity;

    LectureEpisodeListActivity$1(LectureEpisodeListActivity activity, int lectureId) {
        super(lectureId);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object content) {
        EpisodeQQGroup qqGroup = (EpisodeQQGroup) content;
        super.onSuccess(qqGroup);
        activity.qqGroup = qqGroup;
    }

    @Override
    protected final void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtil.showTip(activity.mainContainer, activity.getString(R.string.empty_tip_failed));
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        // Set here rather than in onSuccess, so the refreshContent gate opens whether or not the
        // request succeeded.
        activity.episodeLoaded = true;
        activity.refreshContent();
    }
}
