/*
 * Wraps an Android MediaPlayer as a bound service that carries out MediaControl calls and reports
 * events to one PlaybackCallback. Two fields drive it: status is the player's actual state and
 * targetStatus is what the caller asked for, so start and seekTo calls made before preparation are
 * replayed from onPrepared and onSeekComplete. Only one seek is sent to the player at a time:
 * pendingSeekPosition marks it, and later requests wait in seekOnPrepared until it completes.
 * getCurrentPosition smooths the reported position in lastPosition, and playback end is detected
 * from unexpected seek-complete events, or by polling on one device model.
 */
package com.vallenix.android.uni.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import unnamed.Logger;
import unnamed.MediaControl;

public class MediaPlayService extends Service implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaControl {

    /**
     * Brand and model joined with a bar, built once when the class loads; the device check at the
     * bottom compares it with one fixed string.
     */
    private static final String deviceKey = Build.BRAND + "|" + Build.MODEL;

    public class LocalBinder extends Binder {
    }

    /**
     * Receives the service's playback events; every call site checks callback for null first, so
     * with no listener set the events are dropped.
     */
    public interface PlaybackCallback {
        void onPaused();
        void onPrepared2(int toSeek);
        void onPlayingChanged(boolean status);
        void onError2();
        void onSeekFinished(int seekTo);
        void onSeekStarted();
        void onBufferingUpdate2(int percent);
        void onPlaybackCompleted();
    }

    /**
     * Milliseconds, used twice: getCurrentPosition ignores forward steps of this size or more, and
     * onSeekComplete ignores an unexpected seek-complete more than this far from the end.
     */
    private final int seekJumpLimit = 10000;

    private final LocalBinder binder = new LocalBinder();

    private MediaPlayer mediaPlayer = null;

    enum Status {
        STATE_ERROR, STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_PLAYBACK_COMPLETED,
    }

    /**
     * Actual player state; isReady counts PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as
     * ready.
     */
    private Status status = Status.STATE_IDLE;
    /**
     * 期望的播放状态，在 onPrepared 和 seek 完成后据此决定是否开始播放。
     */
    private Status targetStatus = Status.STATE_IDLE;
    private int bufferPercentage = 0;
    private int duration=-1;

    // MediaPlayer 未就绪时延后执行的 seek 位置
    private int seekOnPrepared = -1;
    /**
     * Last accepted position in milliseconds: it moves forward only in small steps, seekTo sets it
     * directly, and it resets to 0 when playback ends.
     */
    private int lastPosition=0;

    private PlaybackCallback callback;

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Logger.log(this, "on destroy");
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Logger.log(this, "on prepared, toSeek=" + seekOnPrepared + ", duration=" + getDuration());
        status = Status.STATE_PREPARED;
        // GT-N7100 上丢弃延后的 seek
        if (isSamsungN7100()) {
            seekOnPrepared = -1;
        }

        if (callback != null) {
            // A listener that receives 0 cannot tell "no deferred seek" apart from "seek to 0",
            // because both the -1 default and 0 map to 0.
            callback.onPrepared2(seekOnPrepared <= 0 ? 0 : seekOnPrepared);
        }

        // The deferred seek runs before any start, and onSeekComplete begins playback afterwards
        // if targetStatus is PLAYING. Example: start() and seekTo(30000) before preparation leave
        // targetStatus PLAYING and seekOnPrepared 30000, so the player seeks first and then plays.
        if (seekOnPrepared > 0) {
            seekTo(seekOnPrepared);
        } else if (targetStatus == Status.STATE_PLAYING) {
            start();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // No seek of our own is pending: treat it as the end of playback unless it is far from the end.
        if (pendingSeekPosition < 0) {
            // Example: duration 60000 and lastPosition 55000 differ by 5000, within the limit, so
            // this counts as the end; at lastPosition 20000 the event is dropped.
            if (mediaPlayer.getDuration() - lastPosition > seekJumpLimit) {
                // ignore unexpected seek complete event.
                Logger.log(this, "receive an unexpected SeekComplete");
                return;
            }
            Logger.log(this, "playback finished");
            if (callback != null) {
                callback.onPlaybackCompleted();
            }
            // Pausing and setting targetStatus to completed stop onPrepared and onSeekComplete
            // from restarting playback on their own.
            mediaPlayer.pause();
            status = Status.STATE_PLAYBACK_COMPLETED;
            targetStatus = Status.STATE_PLAYBACK_COMPLETED;
            lastPosition = 0;
            return;
        }

        // The in-flight marker is cleared first so that the queued seek below passes seekTo's
        // check and reaches the player.
        pendingSeekPosition = -1;
        // A seek requested while this one was running is issued now, and onSeekFinished waits
        // until that seek completes.
        if (seekOnPrepared >= 0) {
            seekTo(seekOnPrepared);
        } else {
            Logger.log(this, "on seek complete");
            if (callback != null) {
                callback.onSeekFinished(lastPosition);
            }
            if (targetStatus == Status.STATE_PLAYING && status != targetStatus) {
                start();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.log(this, "on error " + what + ", extra = " + extra);
        status = Status.STATE_ERROR;
        targetStatus = Status.STATE_ERROR;
        if (callback != null) {
            callback.onError2();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        bufferPercentage = percent;
        // The percentage is always stored, but after completion it is no longer forwarded.
        if (callback != null && status != Status.STATE_PLAYBACK_COMPLETED) {
            callback.onBufferingUpdate2(bufferPercentage);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            Logger.log(this, "buffering start, extra = " + extra);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            Logger.log(this, "buffering end, extra = " + extra);
        } else {
            Logger.log(this, "on info " + what + ", extra = " + extra);
        }
        return false;
    }

    private void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.release();
        // With the reference cleared, a repeat call returns early and isReady becomes false.
        mediaPlayer = null;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public void start() {
        Logger.log(this, "start " + isReady());
        // Before the player is ready only the intent is recorded, and onPrepared or onSeekComplete
        // calls start again once it is ready.
        if (isReady()) {
            mediaPlayer.start();
            status = Status.STATE_PLAYING;
        }
        targetStatus = Status.STATE_PLAYING;
        if (callback != null) {
            callback.onPlayingChanged(isReady());
        }
    }

    @Override
    public void pause() {
        Logger.log(this, "pause");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            status = Status.STATE_PAUSED;
        }
        // With PAUSED recorded as the target, a later onPrepared or onSeekComplete will not start
        // playback.
        targetStatus = Status.STATE_PAUSED;
        if (callback != null) {
            callback.onPaused();
        }
    }

    @Override
    public int getDuration() {
        // 就绪后只获取一次并缓存
        if ((isReady()) && duration <= 0) {
            duration = mediaPlayer.getDuration();
        }

        return duration;
    }

    @Override
    public int getCurrentPosition() {
        // While a seek is in flight the player is not read, and the seek target already stored in
        // lastPosition is reported.
        if (pendingSeekPosition < 0 && isReady()) {
            int curPosition = mediaPlayer.getCurrentPosition();
            // ensure the playback position increases monotonously
            if (curPosition > lastPosition && (curPosition - lastPosition) < seekJumpLimit) {
                lastPosition = curPosition;
            }

            if (isSamsungN7100()) {
                checkPlaybackFinished();
            }
        }
        // Clamped to the cached duration once that is known, so 61000 becomes 60000 for a 60000
        // track.
        return duration > 0 && lastPosition > duration ? duration : lastPosition;
    }

    @Override
    public void seekTo(int position) {
        if (position < 0) {
            Logger.log(this, "seek to " + position + ", ignore");
            return;
        }
        if (callback != null) {
            callback.onSeekStarted();
        }
        // Other requests overwrite seekOnPrepared, so among several queued positions only the
        // latest is used.
        if (isReady() && pendingSeekPosition < 0) {
            Logger.log(this, "seek to " + position);
            pendingSeekPosition = position;

            // Setting lastPosition to the target lets getCurrentPosition report it at once and
            // resets the base of the forward-only check, so a backward seek is also accepted.
            lastPosition = position;
            seekOnPrepared = -1;

            mediaPlayer.seekTo(position);
        } else {
            Logger.log(this, "seek later to " + position);
            seekOnPrepared = position;
        }
    }

    @Override
    public boolean isPlaying() {
        return isReady() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    private boolean isReady() {
        return mediaPlayer != null && status != Status.STATE_ERROR && status != Status.STATE_IDLE && status != Status.STATE_PREPARING;
    }

    /**
     * Position of the seek sent to the player and not yet completed, -1 when none; onSeekComplete
     * uses it to tell its own seeks from other events.
     */
    private int pendingSeekPosition = -1;

    /**
     * Polled from getCurrentPosition on one device: playback counts as ended when status says
     * PLAYING but the player has stopped. Setting IDLE makes isReady false afterwards.
     */
    private void checkPlaybackFinished() {
        if (status == Status.STATE_PLAYING && !mediaPlayer.isPlaying()) {
            Logger.log(this, "playback finished");
            status = Status.STATE_IDLE;
            targetStatus = Status.STATE_IDLE;
            lastPosition = 0;
            if (callback != null) {
                callback.onPlaybackCompleted();
            }
        }
    }

    private static boolean isSamsungN7100() {
        return deviceKey.equals("samsung|GT-N7100");
    }
}
