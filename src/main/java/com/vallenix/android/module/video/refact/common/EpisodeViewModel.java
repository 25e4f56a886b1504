/*
 * Holds an episode and its favourite state as LiveData. It loads that state from the server off
 * the main thread and changes it with a request whose success updates the LiveData. Observers read
 * favoriteState; isCollected reads it directly.
 */
package com.vallenix.android.module.video.refact.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.truman.data.EpisodeExtractInfo;

import unnamed.EpisodeExtractInfoApi;
import unnamed.FavorEpisodeApi;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.vre;

/**
 * The episode being played and whether it is in the user's favourites, kept with the user's
 * favourites on the server.
 */
public class EpisodeViewModel extends ViewModel {

    /**
     * Passes the course prefix, business id and episode to the view model. The business type is
     * kept but not passed.
     */
    public static class Factory implements unnamed.ViewModelProvider.ViewModelFactory {
        private final String kePrefix;
        private final long bizId;
        private final int bizType;
        private final Episode episode;

        public Factory(String kePrefix, long bizId, int bizType, Episode episode) {
            this.kePrefix = kePrefix;
            this.bizId = bizId;
            this.bizType = bizType;
            this.episode = episode;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EpisodeViewModel(kePrefix, bizId, episode);
        }
    }

    /**
     * Stays null until a load or change succeeds, so observers see nothing before then.
     */
    public final MutableLiveData<Boolean> favoriteState = new MutableLiveData<>();
    public final String course;
    public final long episodeId;
    private final long bizId;
    private final Episode episode;

    public EpisodeViewModel(String course, long bizId, Episode episode) {
        this.course = course;
        this.bizId = bizId;
        this.episode = episode;
        // The episode id is read once here, so the episode must not be null.
        this.episodeId = episode.getId();
    }

    public Episode getEpisode() {
        return episode;
    }

    public boolean isCollected() {
        // Null, meaning not loaded yet, counts as not collected.
        return Boolean.TRUE.equals(favoriteState.getValue());
    }

    /**
     * Runs the blocking extract-info call on the IO scheduler and posts the favourite flag on the
     * main one. An error is swallowed, which leaves favoriteState unchanged. Both ids are narrowed
     * to int for the API.
     */
    public void loadFavorite() {
        vre.w(e -> {
            e.onNext(((EpisodeExtractInfo) new EpisodeExtractInfoApi((int) bizId, (int) episodeId).syncCall(this)).isInFavorites());
            e.onComplete();
        }).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(favorite -> favoriteState.postValue((Boolean) favorite), error -> { });
    }

    public void collect() {
        setFavorite(true);
    }

    public void uncollect() {
        setFavorite(false);
    }

    /**
     * Sends 1 to add the episode to favourites and 0 to remove it. The state changes only in
     * onSuccess, so a failed request leaves the old value.
     */
    private void setFavorite(boolean favorite) {
        new FavorEpisodeApi<Object>((int) bizId, (int) episodeId, favorite ? 1 : 0) {
            @Override
            protected void onSuccess(Object result) {
                favoriteState.postValue(favorite);
            }
        }.call(null);
    }
}
