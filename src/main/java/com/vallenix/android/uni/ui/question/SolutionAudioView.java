/*
 * Plays one solution's audio through a shared MediaPlayControl and mirrors its state on an
 * AudioPlayerView and two time labels. User actions on the player view come in through an
 * AudioPlayerListener, which calls play, pause or seek on the media player. Player callbacks come
 * back through playerListener, which keeps a 100 ms progressUpdater loop running on the handler
 * only while audio is playing. audioUrl and the media player must be set before play can load
 * anything. The AudioDelegate must be set before the first play tap, since onPlay reads it without
 * a null check.
 */
package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.ui.AudioPlayerView;
import com.vallenix.android.uni.ui.UniUbbView;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.AudioDelegate;
import unnamed.AudioPlayerListener;
import unnamed.MediaAware;
import unnamed.MediaPlayControl;
import unnamed.MediaPlayerListener;
import unnamed.ToastUtil;

public class SolutionAudioView extends FbLinearLayout implements MediaAware {

    @ViewId(R.id.audio_player) AudioPlayerView audioPlayerView;

    @ViewId(R.id.text_current) private TextView currentView;
    @ViewId(R.id.text_total) private TextView totalView;
    @ViewId(R.id.ubb_title) public UniUbbView titleView;

    public String audioUrl;
    MediaPlayControl mediaPlayer;
    AudioDelegate delegate;
    Handler handler = new Handler();

    public SolutionAudioView(Context context) {
        super(context);
    }

    public SolutionAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.view_solution_audio, this, true);
        Injector.inject(this, this);

        // Seeking stays disabled until the player is prepared or syncPlayerState finds this view's
        // URL current.
        audioPlayerView.touchEnabled = false;
        audioPlayerView.setDelegate(new AudioPlayerListener() {
            @Override
            public final void onPlay() {
                // When the delegate refuses, the play icon is reset so the button does not stay in
                // the playing state.
                if (delegate.isPlayable()) {
                    play();
                } else {
                    audioPlayerView.setPlaying(false);
                }
            }

            @Override
            public final void onPause() {
                audioPlayerView.setPlaying(false);
                mediaPlayer.pause();
            }

            @Override
            public final void onSeek(float pr, boolean fromUser) {
                // The tiny offset keeps a seek at the very end just short of the duration. For
                // example, pr 0.5 with a 200000 ms track gives 0.4999, or 99980 ms. A programmatic
                // seek only pauses the progress loop instead of moving the player.
                float percent = pr > 0.0001F ? pr - 0.0001F : 0.0F;
                int msec = (int) (percent * mediaPlayer.getDuration());
                setCurrentTime(msec);
                if (fromUser)
                    mediaPlayer.seekTo(msec);
                else
                    playerListener.onSeekStart();
            }
        });
    }

    public void setDelegate(AudioDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * If the URL is not yet loaded into the player, it is loaded and then resumed at the progress
     * bar's position, which is in milliseconds because setDuration makes the bar's max the
     * duration. start is called whenever a player is set, even if audioUrl is null.
     */
    public final void play() {
        audioPlayerView.setPlaying(true);
        String url = audioUrl;
        if (url != null && mediaPlayer != null) {
            syncPlayerState();
            mediaPlayer.addListener(playerListener);
            if (!mediaPlayer.isLoaded(url)) {
                mediaPlayer.load(url);
                int progress = audioPlayerView.getProgress();
                if (progress > 0) {
                    mediaPlayer.seekTo(progress);
                }
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.addListener(playerListener);
            mediaPlayer.start();
        }
    }

    public void setMediaPlayControl(MediaPlayControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // State is copied only when the shared player already holds this URL, so a view rebound to
        // a player with other audio keeps its own display.
        if (mediaPlayer != null && mediaPlayer.isLoaded(audioUrl)) {
            syncPlayerState();
        }
    }

    /**
     * Needs mediaPlayer to be non-null. Only the view whose URL is current gets touch and real
     * times; any other view just clears its buffer bar.
     */
    public void syncPlayerState() {
        boolean playable = mediaPlayer.isCurrent(audioUrl);
        audioPlayerView.touchEnabled = playable;
        if (playable) {
            setDuration(mediaPlayer.getDuration());
            setCurrentTime(mediaPlayer.getCurrentPosition());
            setBufferProgress(mediaPlayer.getBufferPercentage());
        } else {
            setBufferProgress(0);
        }
    }

    public final void setBufferProgress(int percent) {
        // Scales the percentage to the millisecond range of the bar. For example, 50 percent of
        // 180000 ms is 90000. The int product stays in range up to 21474836 ms at 100 percent.
        audioPlayerView.progressBar.setSecondaryProgress(mediaPlayer.getDuration() * percent / 100);
    }

    public final void setCurrentTime(int currentTime) {
        audioPlayerView.setProgress(currentTime, false);
        currentView.setText(formatTime(currentTime));
    }

    public final void setDuration(int duration) {
        audioPlayerView.progressBar.setMax(duration);
        totalView.setText(formatTime(duration));
    }

    /**
     * Negative input shows 00:00. For example, 125400 ms gives 125 s, shown as "02:05". Minutes
     * past 99 simply widen, as in "100:00".
     */
    private static String formatTime(int milli) {
        milli = milli < 0 ? 0 : milli;
        int totalSeconds = milli / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();

        getThemePlugin().setTextColor(currentView, R.color.text_question_desc);
        getThemePlugin().setTextColor(totalView, R.color.text_solution_audio_duration);
        getThemePlugin().setChildTextColor(this, R.id.text_sep, R.color.text_question_desc);
    }

    Runnable progressUpdater = new Runnable() {

        @Override
        public final void run() {
            int currentPosition = mediaPlayer.getCurrentPosition();
            // Rescheduling before the UI updates keeps the loop alive until stopProgressUpdates
            // removes it. The duration is re-read each time in case it was not known at prepare.
            handler.postDelayed(this, 100);
            setDuration(mediaPlayer.getDuration());
            setCurrentTime(currentPosition);
        }
    };

    MediaPlayerListener playerListener = new MediaPlayerListener() {

        // Any earlier loop is removed first so two never run at once. The loop restarts here on
        // every start, including a resume.
        @Override
        public final void onStart(boolean fromStart) {
            audioPlayerView.setPlaying(true);
            stopProgressUpdates();
            startProgressUpdates();
        }

        @Override
        public final void onPrepared(int bufferSize) {
            audioPlayerView.touchEnabled = true;
            setDuration(mediaPlayer.getDuration());
            // Shows bufferSize as the starting position on the bar and label.
            setCurrentTime(bufferSize);
            startProgressUpdates();
        }

        @Override
        public final void onCompletion() {
            // Calls this listener's own onPause, which stops the progress loop before position and
            // buffer are reset to zero.
            onPause();
            setCurrentTime(0);
            setBufferProgress(0);
        }

        @Override
        public final void onBufferUpdate(int percent) {
            setBufferProgress(percent);
        }

        @Override
        public final void onSeekComplete() {
            startProgressUpdates();
        }

        @Override
        public final void onSeekStart() {
            stopProgressUpdates();
        }

        @Override
        public final void onError() {

            // may be network inavailable
            if (AppUtils.isNetworkConnected(UniApplication.getInstance())) {
                AppUtils.logError(SolutionAudioView.this, "audio error");
                ToastUtil.showToast(getContext(), "音频出错啦");
            } else {
                ToastUtil.showToast(getContext(), R.string.network_not_available);
            }
            onPause();
        }

        @Override
        public final void onPause() {
            audioPlayerView.setPlaying(false);
            stopProgressUpdates();
        }

        private void stopProgressUpdates() {
            handler.removeCallbacks(progressUpdater);
        }

        // Removing first makes repeated starts safe: only one pending progressUpdater exists at a
        // time.
        private void startProgressUpdates() {
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 100);
        }
    };

    @Override
    public final void setProgress(int progress) {
        // Progress from MediaAware goes to the title view, not the audio progress bar.
        titleView.setProgress(progress);
    }
}
