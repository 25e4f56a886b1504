/*
 * Plays an episode's mp4 files on Android's MediaPlayer. prepare fetches the episode and its files
 * by quality, then opens the first file. switchQuality replaces the player and prepares the new
 * file asynchronously, keeping the position. play, pause and seekTo drive the prepared player.
 * While it plays, a main-thread ticker reports the position every second. The pause, detach and
 * completion handlers save the watched second.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.DebugLoggable;
import unnamed.EpisodeSource;
import unnamed.PlaybackContract;
import unnamed.PlayerContext;
import unnamed.WatchProgress;

/**
 * Plays an episode's mp4 on the system's media player: loads the episode and its video files (one
 * per quality), plays, pauses, seeks (in seconds), changes speed and quality, shows the position
 * every second and keeps where the user stopped.
 */
public class PlayerPresenter implements PlaybackContract.PlaybackListener, DebugLoggable {
    public interface OverlayView {
        void setLoading(boolean loading);
    }

    public interface PlayerCallback extends PlayerContext {
        void onPlayerIdle();

        void onPlayerReady();

        void onPlayerRelease();

        void onPlayError();

        void onNetworkError();

        void onSeekProgress(long total, long curr, boolean forward);

        void onSeekFinished();
    }

    public static class EpisodeMedia {
        public Episode episode;
        public List<MediaMeta> medias;
    }

    public interface Api {
        static Api create() {
            return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", Api.class);
        }

        @GET("{keCourse}/episodes/{episodeId}/mediafile")
        Call<BaseRsp<EpisodeMedia>> media(@Path("keCourse") String keCourse, @Path("episodeId") long episodeId,
                @Query("biz_id") long bizId, @Query("biz_type") int bizType);
    }

    /**
     * Set from the media response, before the first quality is opened.
     */
    public final EpisodeSource<Episode> episodeSource = new EpisodeSource<>();
    private final FbActivity host;
    private final PlayerCallback callback;
    private final OverlayView overlayView;
    private final PlaybackContract.PlaybackView playbackView;
    private final long episodeId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private MediaPlayer player;
    /**
     * Replaced by the response's media list, whose first entry is opened first.
     */
    private List<MediaMeta> qualities = new ArrayList<>();
    private int currentQuality;
    private float speed = 1f;
    private boolean prepared;
    /**
     * Records a request to play, so a play issued before preparation finishes is carried out by
     * the prepared listener.
     */
    private boolean playWhenReady;
    /**
     * True between onSeekStart and onSeekEnd; while set, ticks do not move the bar.
     */
    private boolean seeking;
    /**
     * Set by release, so a media response that arrives afterwards is ignored.
     */
    private boolean released;
    private SurfaceHolder.Callback surfaceCallback;

    public PlayerPresenter(FbActivity host, PlayerContext playerContext, PlayerCallback callback, OverlayView overlayView,
            PlaybackContract.PlaybackView playbackView, long episodeId) {
        this.host = host;
        this.callback = callback;
        this.overlayView = overlayView;
        this.playbackView = playbackView;
        this.episodeId = episodeId;
    }

    /**
     * Resets released so a presenter can be prepared again after release. It shows loading until
     * the player is prepared.
     */
    public void prepare(String keCourse, long episodeId, long bizId, int bizType) {
        released = false;
        callback.onPlayerIdle();
        overlayView.setLoading(true);
        Api.create().media(keCourse, episodeId, bizId, bizType).enqueue(new Callback<BaseRsp<EpisodeMedia>>() {
            @Override
            public void onResponse(Call<BaseRsp<EpisodeMedia>> call, Response<BaseRsp<EpisodeMedia>> response) {
                if (released) {
                    return;
                }
                BaseRsp<EpisodeMedia> rsp = response.body();
                // An empty body, a failed result, or an empty or missing media list all end in
                // onPlayError without opening a player.
                if (rsp == null || !rsp.isSuccess() || rsp.getData().medias == null || rsp.getData().medias.isEmpty()) {
                    callback.onPlayError();
                    return;
                }
                episodeSource.set(rsp.getData().episode);
                qualities = rsp.getData().medias;
                switchQuality(qualities.get(0));
            }

            @Override
            public void onFailure(Call<BaseRsp<EpisodeMedia>> call, Throwable t) {
                callback.onNetworkError();
            }
        });
    }

    /** Opens the file of the quality, going on from the current position. */
    public void switchQuality(MediaMeta meta) {
        // Reads the second before releasePlayer, which clears prepared and would make
        // getCurrentSecond return 0. A player at 125.4 s gives 125, and the prepared listener then
        // seeks to 125000 ms.
        int position = getCurrentSecond();
        currentQuality = meta.getQuality();
        playbackView.onQualityChanged(qualities, currentQuality);
        releasePlayer();
        overlayView.setLoading(true);
        player = new MediaPlayer();
        try {
            player.setDataSource(meta.getUrl());
        } catch (Exception e) {
            callback.onPlayError();
            return;
        }
        SurfaceView surface = host.findViewById(R.id.video_surface);
        // Removes the previous callback before adding a new one, so a surface holds only one
        // callback after repeated quality switches.
        surface.getHolder().removeCallback(surfaceCallback);
        surface.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // If the surface already exists, it is attached now. Otherwise surfaceCreated attaches it
        // later.
        if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            player.setDisplay(surface.getHolder());
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            overlayView.setLoading(false);
            // Position 0 means starting fresh, so no seek is needed.
            if (position > 0) {
                mp.seekTo(position * 1000);
            }
            // Reports the position once, at once, so the bar shows the resumed point before any
            // playback tick.
            tick();
            callback.onPlayerReady();
            if (playWhenReady) {
                play();
            }
        });
        // Clears playWhenReady, so the next toggle plays. Saving 0 makes the next visit start at
        // the beginning.
        player.setOnCompletionListener(mp -> {
            playWhenReady = false;
            playbackView.setPlayVisible(false);
            WatchProgress.save(episodeId, 0);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            callback.onPlayError();
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            // Shows loading between buffering start and buffering end. Returning false leaves the
            // info unhandled.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                overlayView.setLoading(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
            }
            return false;
        });
        player.prepareAsync();
    }

    public List<MediaMeta> getVideoQualities() {
        return qualities;
    }

    public int getCurrentQuality() {
        return currentQuality;
    }

    public void play() {
        // Set before the prepared check, so a play issued while preparing is performed by the
        // prepared listener.
        playWhenReady = true;
        if (prepared && !player.isPlaying()) {
            player.start();
            // The speed is applied after start, because setSpeed skips applying it to a paused
            // player.
            applySpeed();
        }
        playbackView.setPlayVisible(true);
        // Removes a pending tick first, so repeated plays keep only one ticker.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        playbackView.setPlayVisible(false);
        if (prepared) {
            // Saves only when prepared, since getCurrentSecond would otherwise report 0.
            WatchProgress.save(episodeId, getCurrentSecond());
        }
    }

    @Override
    public void togglePlay() {
        // Decides from playWhenReady, not from the player, so a toggle while preparing cancels the
        // pending play.
        if (playWhenReady) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        // Only stored while paused or unprepared; play applies it on the next start.
        if (prepared && player.isPlaying()) {
            applySpeed();
        }
        playbackView.onSpeedChanged(speed);
    }

    private void applySpeed() {
        // Speed needs PlaybackParams, available from API 23. Below that the stored speed is
        // reported but never applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void onSeekStart() {
        seeking = true;
    }

    @Override
    public void seekTo(int seconds) {
        if (prepared) {
            // Takes seconds and seeks in milliseconds, so 90 becomes 90000. The bar is updated
            // straight away, without waiting for a tick. Before preparation the call is ignored.
            player.seekTo(seconds * 1000);
            playbackView.onProgressChanged(seconds, player.getDuration() / 1000);
        }
    }

    @Override
    public void onSeekEnd() {
        seeking = false;
    }

    public int getCurrentSecond() {
        return prepared ? player.getCurrentPosition() / 1000 : 0;
    }

    /** Whether to offer to go on from a saved second: one inside the video, not at its start. */
    public boolean shouldResume(int watchedProgress) {
        // For a 600 s video, 0 and 600 give false and 300 gives true. Before preparation the
        // result is always false.
        return prepared && watchedProgress > 0 && watchedProgress < player.getDuration() / 1000;
    }

    private void tick() {
        // Removes the pending tick, so a tick called directly from the prepared listener does not
        // leave a second ticker queued.
        handler.removeCallbacks(ticker);
        if (!prepared) {
            return;
        }
        onProgressChanged(player.getDuration(), player.getCurrentPosition());
        // Reschedules only while playing, so after a pause the ticker stops at the next tick until
        // play posts it again.
        if (player != null && player.isPlaying()) {
            handler.postDelayed(ticker, 1000);
        }
    }

    /** Each second of playback (and once it is ready): the bar shows the position. */
    protected void onProgressChanged(int durationMs, int positionMs) {
        // Skipped during a seek, so ticks don't move the bar while the user drags it. Durations
        // and positions are truncated to seconds: 600500 ms and 125400 ms show as 125 of 600.
        if (!seeking) {
            playbackView.onProgressChanged(positionMs / 1000, durationMs / 1000);
        }
    }

    /** The screen closes: keeps where the user stopped. */
    public void detach(PlayerContext view) {
        if (prepared) {
            WatchProgress.save(episodeId, getCurrentSecond());
        }
    }

    /**
     * Stops the ticker and clears prepared before releasing. Afterwards, getCurrentSecond returns
     * 0 and play, pause and seekTo no longer touch a player.
     */
    private void releasePlayer() {
        handler.removeCallbacks(ticker);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Marks the presenter released, so a media response that arrives later is dropped, then frees
     * the player and tells the callback.
     */
    public void release() {
        released = true;
        releasePlayer();
        callback.onPlayerRelease();
    }
}
