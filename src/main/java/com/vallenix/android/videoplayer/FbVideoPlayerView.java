package com.vallenix.android.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video player view: plays one video (by its url) in a {@link VideoView}, and can be shown
 * full screen (its height then follows the parent's).
 */
public class FbVideoPlayerView extends FrameLayout {

    /** One video: its title and url. */
    public static class Video {
        public final String title;
        public final String url;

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
        videoView.setVideoURI(Uri.parse(video.url));
        videoView.setOnCompletionListener(callback == null ? null : mp -> callback.onComplete());
    }

    public void setVideo(String title, String url, VideoCallback callback) {
        setVideo(new Video(title, url), callback);
    }

    public void start() {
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
}
