package com.vallenix.truman.activity;

import com.vallenix.android.zhaojiao.R;

import unnamed.FavorEpisodeApi;
import unnamed.ToastUtil;

/**
 * Adds an episode to favourites and confirms with a toast.
 */
final class LectureEpisodeListActivity$2 extends FavorEpisodeApi {
    LectureEpisodeListActivity$2(LectureEpisodeListActivity activity, int lectureId, int episodeId, int type) {
        super(lectureId, episodeId, 1);
    }

    @Override
    protected final void onSuccess(Object result) {
        super.onSuccess((Boolean) result);
        ToastUtil.toast(R.string.episode_favor_ok);
    }
}
