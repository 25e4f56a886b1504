package com.vallenix.android.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A video player view: plays one video (by its url) in a {@link VideoView}, and can be shown
 * full screen (its height then follows the parent's).
 */
public class FbVideoPlayerView extends FrameLayout {

    /** One video: its title and url. */
    public static class Video {
        public final String title;
        public final String url;

        public int startPosition;
        public int width;
        public int height;

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        /** The video's own size, in pixels. */
        public void setVideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Video(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    /** Hears of the end of playback. */
    public interface VideoCallback {
        void onComplete();
    }

    private final VideoView videoView;
    private boolean fullScreen;
    private int normalHeight;

    public FbVideoPlayerView(Context context) {
        this(context, null);
    }

    public FbVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideo(Video video, VideoCallback callback) {
        this.callback = callback;
        PlayerManager.getInstance().add(this);
        videoView.setVideoURI(Uri.parse(video.url));
        if (video.startPosition > 0) {
            videoView.seekTo(video.startPosition);
        }
        videoView.setOnCompletionListener(mp -> {
            if (this.callback != null) {
                this.callback.onComplete();
            }
        });
    }

    public void setVideo(String title, String url, VideoCallback callback) {
        setVideo(new Video(title, url), callback);
    }

    public void start() {
        if (coverView != null) {
            coverView.setVisibility(GONE);
        }
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        videoView.stopPlayback();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            normalHeight = getLayoutParams().height;
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            getLayoutParams().height = normalHeight;
            requestLayout();
        }
    }

    private VideoCallback callback;
    private ImageView coverView;

    /** The image shown over the video until it plays. */
    public ImageView getCoverView() {
        if (coverView == null) {
            coverView = new ImageView(getContext());
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverView.setOnClickListener(v -> start());
            addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return coverView;
    }

    /** How the cover fills the view: 0 fits it inside, 1 stretches it, 2 crops it to fill. */
    public void setScaleType(int scaleType) {
        getCoverView().setScaleType(scaleType == 0 ? ImageView.ScaleType.FIT_CENTER
                : scaleType == 1 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
    }

    /** Stops hearing of the end of playback when the callback is this player's. */
    public void removeCallback(VideoCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /** The players given a video, to stop them all at once (when a report closes, for one). */
    public static final class PlayerManager {
        private static final PlayerManager INSTANCE = new PlayerManager();
        private final List<FbVideoPlayerView> players = new ArrayList<>();

        public static PlayerManager getInstance() {
            return INSTANCE;
        }

        void add(FbVideoPlayerView player) {
            if (!players.contains(player)) {
                players.add(player);
            }
        }

        public List<FbVideoPlayerView> getPlayers() {
            return players;
        }

        /** Stops every player and forgets them. */
        public void release() {
            for (FbVideoPlayerView player : players) {
                player.release();
            }
            players.clear();
        }
    }
}
