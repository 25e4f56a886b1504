package com.vallenix.truman.activity;

import com.vallenix.truman.data.TagEntity;

import unnamed.ApiException;
import unnamed.EpisodeTagsApi;

/**
 * Loads the tags already on this episode. onFinish follows both success and failure, so
 * episodeTagsLoaded is always set before showTagsIfReady checks both requests.
 */
final class EpisodeAddTagActivity$9 extends EpisodeTagsApi {

    private EpisodeAddTagActivity activity;

    EpisodeAddTagActivity$9(EpisodeAddTagActivity activity, int lectureId, int episodeId) {
        super(lectureId, episodeId);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(final Object result) {
        super.onSuccess((TagEntity) result);
        activity.episodeTags = (TagEntity) result;
    }

    @Override
    protected final void onFailed(ApiException e) {
        super.onFailed(e);
        activity.episodeTagsFailed = true;
    }

    @Override
    protected final void onFinish() {
        super.onFinish();

        activity.episodeTagsLoaded = true;
        activity.showTagsIfReady();
    }
}
