/*
 * Plays a video from a url with an ExoPlayer that the first setVideoPath builds and that draws on
 * a surface filling the view. setVideoPath loads and prepares the media, start or resume and pause
 * switch play-when-ready, and release frees the player so the next setVideoPath builds a new one.
 * The listener is read only when the end or an error arrives, so it can be set before or after the
 * video.
 */
package com.vallenix.android.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import unnamed.AudioPlayerListener;

/**
 * A video by its url, played by ExoPlayer on a surface that fills the view; its listener hears of
 * the end and of errors.
 */
public class FbVideoView extends FrameLayout {

    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;
    private AudioPlayerListener mediaListener;
    /** How the video fills the view (4: cropped to fill it). */
    private int scaleType;

    public FbVideoView(Context context) {
        this(context, null);
    }

    public FbVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the player and attaches its listener only when none exists, so repeated calls reuse
     * one player without stacking listeners; each call then swaps in the new media source and
     * prepares it, but playback waits for start.
     */
    public void setVideoPath(String url, DataSource.Factory dataSourceFactory) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVideoSurfaceView(surfaceView);
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED && mediaListener != null) {
                        mediaListener.onComplete();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (mediaListener != null) {
                        mediaListener.onError(error);
                    }
                }
            });
        }
        player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url)));
        player.prepare();
    }

    /**
     * Null before the first setVideoPath and after release.
     */
    public Player getPlayer() {
        return player;
    }

    public void setMediaListener(AudioPlayerListener listener) {
        this.mediaListener = listener;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Does nothing while no player exists; otherwise playback begins as soon as the prepared media
     * is ready.
     */
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /**
     * Nulling the player turns start, pause and seekTo into no-ops until setVideoPath builds a new
     * one.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
