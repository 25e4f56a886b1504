package com.vallenix.truman.activity;

import com.vallenix.truman.data.TagEntity;

import unnamed.ApiException;
import unnamed.LectureTagsApi;

/**
 * Loads the lecture's full tag list. onFinish follows both success and failure, so allTagsLoaded
 * is always set and the loading dialog can close.
 */
final class EpisodeAddTagActivity$10 extends LectureTagsApi {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$10(EpisodeAddTagActivity activity, int lectureId) {
        super(lectureId);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(final Object result) {
        super.onSuccess((TagEntity) result);
        activity.allTags = (TagEntity) result;
    }

    @Override
    protected final void onFailed(ApiException e) {
        super.onFailed(e);
        activity.allTagsFailed = true;
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        activity.allTagsLoaded = true;
        activity.showTagsIfReady();
    }
}
