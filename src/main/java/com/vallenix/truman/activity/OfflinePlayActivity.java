/*
 * Plays a downloaded episode from local storage. Episode details and keynote come from the
 * download record when present, and from the base loading otherwise. Message 100 creates the
 * engine, registers callbacks, puts the "sess" cookie on the ticket and opens the media. Engine
 * messages then arrive in handleCoreMessage: media info sets the duration and may offer to restore
 * saved progress. A self-reposting message 57 refreshes the seek bar while playing. The `playing`
 * flag is set by resetOrientationTimer, which starts playback, and cleared by
 * updateOrientationLayout, which pauses it. On destroy the position is saved per user and episode,
 * and the load task, engine and registry are released.
 */
package com.vallenix.truman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.data.EpisodeComment;
import com.vallenix.truman.data.EpisodeMeta;
import com.vallenix.truman.data.MediaInfo;
import com.vallenix.truman.data.Ticket;
import com.vallenix.truman.engine.OfflinePlay;
import com.vallenix.truman.engine.Registry;
import com.vallenix.truman.engine.StorageCallback;
import com.vallenix.truman.table.EpisodeDownloadBean;
import com.vallenix.truman.table.PlayProgress;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.sql.SQLException;
import java.util.Iterator;

import org.apache.http.cookie.Cookie;

import unnamed.AppUtils;
import unnamed.GuidePrefs;
import unnamed.UserNotLoggedInException;
import unnamed.AnalyticsHelper;
import unnamed.UserPrefs;
import unnamed.EpisodeCommentApi;
import unnamed.OfflineLoadTask;
import unnamed.SwipeProgressHelper;
import unnamed.DaoHelper;
import unnamed.MaterialFileException;
import unnamed.PathResolver;
import unnamed.StatsLifecycle;
import unnamed.BroadcastFilter;
import unnamed.PauseEvent;
import unnamed.AppCookieStore;
import unnamed.HttpApiException;

public class OfflinePlayActivity extends VideoActivity
{
    /**
     * Holds the progress at which a horizontal swipe began (startProgress, where 0 means not yet
     * captured) and a reference back to this activity. onSwipeProgress reads and writes it, and
     * onVolumeScreenShown calls finishScroll on it.
     */
    private SwipeProgressHelper swipeHelper;
    /**
     * Container for the speed control, made visible in initBrightnessControl.
     */
    @ViewId(R.id.speed_bar_item)
    ViewGroup speedBarItem;
    /**
     * Its progress from 0 to max maps onto a playback speed, applied only when the user lifts the
     * thumb.
     */
    @ViewId(R.id.more_menu_speed)
    private SeekBar speedBar;
    /**
     * Overlay shown while dragging the seek bar or swiping, and hidden again in
     * onStopTrackingTouch.
     */
    @ViewId(R.id.play_progress_tip_container)
    public ViewGroup progressTipContainer;
    @ViewId(R.id.play_progress_tip_time)
    protected TextView progressTipTimeView;
    @ViewId(R.id.play_progress_tip_direction)
    protected ImageView progressDirectionView;
    /**
     * Measured in seconds. Its max is set to durationSeconds on message 21, and its progress is
     * the value saved on destroy.
     */
    private SeekBar progressBar;
    private TextView timeView;
    private ImageView playButton;
    private EpisodeMeta episodeMeta;
    /**
     * Null until message 100 creates it and set back to null on destroy, so most uses check for
     * null first.
     */
    OfflinePlay offlinePlay = null;
    /**
     * Started at most once by initCoreDispatcher and cancelled on destroy.
     */
    private OfflineLoadTask loadTask = null;
    /**
     * Engine progress seen at the previous loading check (message 52). An unchanged value means
     * playback is stalled.
     */
    private int lastPlayProgress;
    /**
     * Seek bar position when playback was last paused, compared in supportsStrokeSync.
     */
    private int pausedProgress;
    private Registry registry = null;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is false, the drag tip
     * overlay is not shown by onProgressChanged.
     */
    boolean seeking = false;
    boolean playing = false;
    /**
     * Set by the play button. While it is true, onPlayerReady does not restart playback on its
     * own.
     */
    private boolean pausedByUser = false;
    private SeekBar.OnSeekBarChangeListener progressChangeListener;
    /**
     * Position where the current drag or swipe began, with 0 meaning unset. seekTo captures the
     * first value and a committed seek clears it. Example: origin 120 and a drag to 150 shows the
     * forward arrow.
     */
    int seekOriginPosition;
    /**
     * Media duration in whole seconds, e.g. 3605000 ms from MediaInfo becomes 3605.
     */
    int durationSeconds;

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        MobclickAgent.onEvent(this, "fb_replay_lecture");
        this.swipeHelper = new SwipeProgressHelper(this, (byte)0);
        // Fetches the episode's comment. Whatever the outcome, onFinish posts message 1001, which
        // shows the landscape controls.
        new EpisodeCommentApi(this.episodeId)
        {
            @Override
            protected final boolean onHttpError(HttpApiException paramHttpApiException)
            {
                // A 404 is reported as handled, so the base error handling is skipped for it;
                // every other status goes to the base handler.
                boolean bool = paramHttpApiException.statusCode == 404;
                if (!bool)
                    bool = super.onHttpError(paramHttpApiException);
                return bool;
            }

            @Override
            protected final void onSuccess(Object paramObject)
            {
                EpisodeComment localEpisodeComment = (EpisodeComment)paramObject;
                super.onSuccess(localEpisodeComment);
            }

            @Override
            protected final void onFinish()
            {
                super.onFinish();
                OfflinePlayActivity.this.handler.sendEmptyMessage(1001);
            }
        }
.call(this);
    }

    @Override
    public final boolean handleCoreMessage(Message paramMessage)
    {
        // Reacts to engine messages first and then always passes the message on to the base
        // handler.
        switch (paramMessage.what)
        {
        case 2:
            // Hands the Long payload of message 2 to the engine's asynchronous invoke.
            this.offlinePlay.invokeAsync((Long)paramMessage.obj);
            break;
        case 6:
            // Stops both pending loading checks (52) and the periodic refresh (57).
            renderKeynote();
            applyPlayAreaHeight();
            break;
        case 21:
            // Media info arrived: starts playback, shows 0/duration and sizes the seek bar in
            // seconds. A nonzero saved position for this user and episode brings up the restore
            // dialog.
            resetOrientationTimer();
            this.durationSeconds = (((MediaInfo)paramMessage.obj).getDuration() / 1000);
            setPlayAreaHeight(0, this.durationSeconds);
            this.progressBar.setMax(this.durationSeconds);
            if (cancelTipHide() != 0)
                this.dialogManager.showDialog(RestoreProgressDialog.class, null);
            break;
        case 22:
            // Clears the stall baseline, refreshes the position once and cancels pending loading
            // checks. It then schedules message 57, which keeps refreshing every 200 ms.
            this.lastPlayProgress = 0;
            refreshTopMessage();
            renderKeynote();
            applyTopTipWidth();
            break;
        default:
            break;
        }
        return super.handleCoreMessage(paramMessage);
    }

    @Override
    protected final void setControlsVisible(boolean b1)
    {
        super.setControlsVisible(b1);
        // Once controls are shown, they are queued to hide again automatically.
        if (b1)
            super.scheduleBarHide();
    }

    @Override
    protected final void initViews()
    {
        // The replay screen has no chat input.
        this.chatInputArea.setVisibility(View.GONE);
        // With attachToRoot true, inflate returns bottomBar itself, so the following lookups
        // search the whole bottom bar.
        ViewGroup localViewGroup = (ViewGroup)getLayoutInflater().inflate(R.layout.play_replay_bottom_bar, this.bottomBar, true);
        this.fullscreenButton = localViewGroup.findViewById(R.id.replay_to_land);
        this.pageIndicator = ((TextView)localViewGroup.findViewById(R.id.replay_page_index));
        this.playButton = ((ImageView)localViewGroup.findViewById(R.id.replay_play_btn));
        this.progressBar = ((SeekBar)localViewGroup.findViewById(R.id.replay_progress));
        this.timeView = ((TextView)localViewGroup.findViewById(R.id.replay_time));
        this.playButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramAnonymousView)
            {
                OfflinePlayActivity.this.playButtonClicked(paramAnonymousView);
            }
        });
        // Kept in a field so onSwipeProgress can drive the same tip and time display as a finger
        // drag.
        this.progressChangeListener = new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public final void onProgressChanged(SeekBar paramAnonymousSeekBar, int paramAnonymousInt, boolean paramAnonymousBoolean)
            {
                // Runs for every change, including setProgress calls from the periodic refresh.
                // seekTo is called without commit, so only the bar and time text move and the
                // engine is not told to seek here.
                OfflinePlayActivity.this.seekTo(paramAnonymousInt, false);
                if (OfflinePlayActivity.this.seeking)
                {
                    // The arrow compares the new position with where the drag began. The text
                    // shows current and total, e.g. 75 of 3605 seconds, both formatted by
                    // AppUtils.formatSeconds.
                    int i = OfflinePlayActivity.this.seekOriginPosition;
                    OfflinePlayActivity.this.progressTipContainer.setVisibility(View.VISIBLE);
                    if (i < paramAnonymousInt)
                        OfflinePlayActivity.this.progressDirectionView.setImageResource(R.drawable.accelerate_next);
                    else
                        OfflinePlayActivity.this.progressDirectionView.setImageResource(R.drawable.accelerate_prev);
                    String str1 = AppUtils.formatSeconds((long)paramAnonymousInt);
                    String str2 = AppUtils.formatSeconds((long)OfflinePlayActivity.this.durationSeconds);
                    OfflinePlayActivity.this.progressTipTimeView.setText(str1 + " / " + str2);
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar paramAnonymousSeekBar)
            {
                // Stops the 200 ms refresh loop so playback does not move the thumb under the
                // finger. It also keeps the bars visible and resets the drag origin.
                OfflinePlayActivity.this.applyPlayAreaHeight();
                OfflinePlayActivity.this.cancelBarHide();
                OfflinePlayActivity.this.seekOriginPosition = 0;
                OfflinePlayActivity.this.seeking = true;
            }

            @Override
            public final void onStopTrackingTouch(SeekBar paramAnonymousSeekBar)
            {
                StatsLifecycle.mark();
                int i = paramAnonymousSeekBar.getProgress();
                // Only here, on release, is the engine told to seek.
                OfflinePlayActivity.this.seekTo(i, true);
                OfflinePlayActivity.this.seeking = false;
                OfflinePlayActivity.this.progressTipContainer.setVisibility(View.GONE);
                OfflinePlayActivity.this.scheduleBarHide();
                // Releasing the thumb while paused starts playback again.
                if (!OfflinePlayActivity.this.playing)
                    OfflinePlayActivity.this.resetOrientationTimer();
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(OfflinePlayActivity.this, "fb_replay_video_seek_bar");
            }
        };
        this.progressBar.setOnSeekBarChangeListener(this.progressChangeListener);
        initBrightnessControl();
        super.initViews();
    }

    @Override
    protected final void initBrightnessControl()
    {
        super.initBrightnessControl();
        this.speedBarItem.setVisibility(View.VISIBLE);
        // Progress 0 is the normal 1.0x speed.
        this.speedBar.setProgress(0);
        this.speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public final void onProgressChanged(SeekBar paramAnonymousSeekBar, int paramAnonymousInt, boolean paramAnonymousBoolean)
            {
            }

            @Override
            public final void onStartTrackingTouch(SeekBar paramAnonymousSeekBar)
            {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar paramAnonymousSeekBar)
            {
                MobclickAgent.onEvent(OfflinePlayActivity.this, "fb_replay_speed_seek");
                // the speed bar maps its range onto 1.0x .. 2.0x
                float f1 = 1.0F * paramAnonymousSeekBar.getProgress() / paramAnonymousSeekBar.getMax() + 1.0F;
                // The speed is only applied to an existing engine; changes made before message 100
                // creates it do not reach playback.
                if (OfflinePlayActivity.this.offlinePlay != null)
                    OfflinePlayActivity.this.offlinePlay.setSpeed(f1);
            }
        });
    }

    @Override
    protected final void initCoreDispatcher()
    {
        StatsLifecycle.mark();
        // The null check keeps repeated calls from starting a second load task.
        if (this.loadTask == null)
        {
            this.loadTask = new OfflineLoadTask(this, (byte)0);
            this.loadTask.execute(new Void[0]);
        }
    }

    @Override
    protected final void onPlayerReady()
    {
        // Starts playback when ready unless the user paused it with the play button.
        if (!this.pausedByUser)
            resetOrientationTimer();
    }

    @Override
    public void onDestroy()
    {
        StatsLifecycle.mark();
        // Clears the flag directly rather than pausing through updateOrientationLayout. The two
        // following calls cancel pending 52 and 57 messages so no refresh runs during teardown.
        this.playing = false;
        renderKeynote();
        applyPlayAreaHeight();
        if (this.offlinePlay != null)
        {
            // remember where playback stopped for this user and episode
            int i1 = this.progressBar.getProgress();
            RuntimeExceptionDao localRuntimeExceptionDao = DaoHelper.getDao(PlayProgress.class);
            try
            {
                int i2 = UserPrefs.getInstance().getUserId();
                // Looks up the row for this user and episode, updating it if found and creating it
                // otherwise. A database error or a user who is not logged in is printed and
                // skipped, so teardown continues.
                PlayProgress localPlayProgress = (PlayProgress)localRuntimeExceptionDao.queryBuilder().where().eq("uid", i2).and().eq("episodeId", this.episodeId).queryForFirst();
                if (localPlayProgress != null)
                    localPlayProgress.setProgress(i1);
                else
                    localPlayProgress = new PlayProgress(i2, this.episodeId, i1);
                localRuntimeExceptionDao.createOrUpdate(localPlayProgress);
            }
            catch (SQLException localSQLException)
            {
                localSQLException.printStackTrace();
            }
            catch (UserNotLoggedInException localUserNotLoggedInException)
            {
                localUserNotLoggedInException.printStackTrace();
            }
        }
        if (this.loadTask != null)
        {
            // The task is cancelled with interruption before the reference is dropped.
            if (!this.loadTask.isCancelled())
                this.loadTask.cancel(true);
            this.loadTask = null;
        }
        if (this.offlinePlay != null)
        {
            // The media is closed before the engine is disposed, and the field is cleared so later
            // null checks skip it.
            this.offlinePlay.closeMedia();
            this.offlinePlay.dispose();
            this.offlinePlay = null;
        }
        if (this.registry != null)
            this.registry.unRegisterOfflinePlay();
        super.onDestroy();
    }

    @Override
    protected final void switchToLandscapeLayout()
    {
        super.switchToLandscapeLayout();
        MobclickAgent.onEvent(this, "replay_lecture_cross");
        // The page indicator is shown only in landscape; showPortraitControls hides it.
        this.pageIndicator.setVisibility(View.VISIBLE);
        refreshControls();
        // The landscape guide appears the first time only, because the key is marked once it has
        // been shown. The return skips hiding it on that first time.
        if (!GuidePrefs.getInstance().hasShown("guide.play.land"))
        {
            this.landGuideView.setVisibility(View.VISIBLE);
            refreshControls();
            GuidePrefs.getInstance().markShown("guide.play.land");
            return;
        }
        this.landGuideView.setVisibility(View.GONE);
    }

    @Override
    protected final void switchToPortraitLayout()
    {
        super.switchToPortraitLayout();
        MobclickAgent.onEvent(this, "replay_lecture_vertical");
        this.landGuideView.setVisibility(View.GONE);
    }

    @Override
    protected final void onChatReady()
    {
        // Pauses playback if it is running; when already paused, nothing happens.
        updateOrientationLayout();
    }

    @Override
    protected final void showLandscapeControls()
    {
        // Landscape controls are skipped while the orientation is portrait.
        if (!isPortraitOrientation(this.orientation))
            super.showLandscapeControls();
    }

    @Override
    protected final void showPortraitControls()
    {
        super.showPortraitControls();
        this.pageIndicator.setVisibility(View.GONE);
    }

    @Override
    protected final boolean canAutoRotate()
    {
        // Toggles playback, pausing when playing and starting when paused, and always reports
        // true.
        if (this.playing)
            updateOrientationLayout();
        else
            resetOrientationTimer();
        return true;
    }

    /**
     * Starts playback, doing nothing if already playing. The flag and the selected play button are
     * set even before the engine exists; the engine's play is called only when it does.
     */
    public final void resetOrientationTimer()
    {
        if (this.playing)
            return;
        this.playing = true;
        this.playButton.setSelected(true);
        if (this.offlinePlay != null)
            this.offlinePlay.play();
    }

    /**
     * Pauses playback, doing nothing if already paused. It records the pause position, stops the
     * refresh loop and loading checks, and deselects the play button.
     */
    private void updateOrientationLayout()
    {
        if (!this.playing)
            return;
        this.playing = false;
        this.pausedProgress = this.progressBar.getProgress();
        applyPlayAreaHeight();
        renderKeynote();
        this.playButton.setSelected(false);
        if (this.offlinePlay != null)
            this.offlinePlay.pause();
    }

    @Override
    protected final boolean supportsStrokeSync()
    {
        // True when the position has moved more than 10 seconds in either direction since the last
        // pause. Example: paused at 100, now 115 gives 15 and true; now 92 gives 8 and false.
        int k = this.progressBar.getProgress() - this.pausedProgress;
        return Math.abs(k) > 10;
    }

    @Override
    public boolean handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        // Loading check: when the engine position has not advanced since the previous check, the
        // loading dialog is shown; otherwise it is dismissed. Example: last 40, now 40 shows it;
        // last 40, now 41 dismisses it.
        case 52:
            if (this.offlinePlay != null)
            {
                int i1 = this.offlinePlay.getPlayProgress();
                if (i1 == this.lastPlayProgress)
                {
                    StatsLifecycle.mark();
                    this.dialogManager.showDialog(LoadingDialog.class, null);
                }
                else
                {
                    StatsLifecycle.mark();
                    this.dialogManager.dismissDialog(LoadingDialog.class);
                }
                String.format("checkLoading currProgress:%d, lastProgress:%d", new Object[] {Integer.valueOf(i1), Integer.valueOf(this.lastPlayProgress)});
                StatsLifecycle.mark();
                this.lastPlayProgress = i1;
            }
            // The check does not repeat itself; any pending 52 is removed after each run.
            renderKeynote();
            break;
        case 57:
            // Updates the seek bar and time text, then posts itself again 200 ms later. This forms
            // the refresh loop that applyPlayAreaHeight breaks.
            refreshTopMessage();
            applyTopTipWidth();
            break;
        case 100:
        {
            // The registry and engine are created on first use only; later 100 messages reuse them
            // but init, callbacks and openMedia run again.
            if (this.registry == null)
            {
                this.registry = new Registry();
                this.registry.registerOfflinePlay(this);
            }
            if (this.offlinePlay == null)
                this.offlinePlay = new OfflinePlay();
            // The engine is initialised and given its callbacks before the ticket is built and the
            // media opened.
            this.offlinePlay.init(this.coreDispatcher);
            this.offlinePlay.registerCallback(this.coreCallback);
            this.offlinePlay.registerStorageCallback(new StorageCallback(this.episodeId, this.episodeMeta, this.fromSource));
            Ticket localTicket = this.episode.getTicket();
            // hand the session cookie to the engine through the ticket
            Iterator<Cookie> localIterator = AppCookieStore.getInstance().getCookies().iterator();
            String str = null;
            // Takes the first cookie named "sess". If none exists, the ticket's cookie is set to
            // null.
            while (localIterator.hasNext())
            {
                Cookie localCookie = localIterator.next();
                if (localCookie.getName().equals("sess"))
                {
                    str = localCookie.getValue();
                    break;
                }
            }
            localTicket.setCookie(str);
            int i2 = this.offlinePlay.openMedia(localTicket);
            // A negative result from openMedia counts as failure and triggers restartPlayback;
            // zero or above counts as success.
            if (i2 < 0)
            {
                Log.e("OfflinePlayActivity", String.format("Open Media Failed: %d", new Object[] { Integer.valueOf(i2) }));
                restartPlayback();
                break;
            }
            Log.d("OfflinePlayActivity", String.format("Open Media Successed: %d", new Object[] { Integer.valueOf(i2) }));
            break;
        }
        case 1001:
            // Reached when the comment request started in onCreate finishes.
            showLandscapeControls();
            break;
        default:
            break;
        }
        return super.handleMessage(paramMessage);
    }

    private void applyTopTipWidth()
    {
        StatsLifecycle.mark();
        // Queues one refresh (message 57) after 200 ms; the 57 handler calls this again, keeping
        // the loop going.
        this.handler.sendEmptyMessageDelayed(57, 200L);
    }

    final void applyPlayAreaHeight()
    {
        StatsLifecycle.mark();
        // Stops the refresh loop by removing the pending message 57.
        this.handler.removeMessages(57);
    }

    private void refreshTopMessage()
    {
        StatsLifecycle.mark();
        // Refreshes only while playing. Engine positions outside 0..durationSeconds, such as a
        // negative value, are ignored so the bar never gets an invalid value.
        if (this.playing)
        {
            int i1 = this.offlinePlay.getPlayProgress();
            if ((i1 >= 0) && (i1 <= this.durationSeconds))
            {
                // setProgress also fires progressChangeListener, which routes through seekTo
                // without commit.
                this.progressBar.setProgress(i1);
                setPlayAreaHeight(i1, this.durationSeconds);
            }
        }
    }

    private void setPlayAreaHeight(int paramInt1, int paramInt2)
    {
        // Shows elapsed/total, both in seconds and formatted by AppUtils.formatPlayTime.
        this.timeView.setText(AppUtils.formatPlayTime(paramInt1) + "/" + AppUtils.formatPlayTime(paramInt2));
    }

    /**
     * Moves the bar to the given second and updates the time text. The engine seeks only when the
     * second argument is true and an engine exists.
     */
    public final void seekTo(int paramInt, boolean paramBoolean)
    {
        if (this.seekOriginPosition == 0)
            this.seekOriginPosition = paramInt;
        this.progressBar.setProgress(paramInt);
        setPlayAreaHeight(paramInt, this.durationSeconds);
        if ((paramBoolean) && (this.offlinePlay != null))
        {
            float f2 = (float)(1.0D * paramInt / this.progressBar.getMax());
            // step the ratio back slightly so the seek target stays inside the media
            float f1;
            if (f2 > 0.0001F)
                f1 = f2 - 0.0001F;
            else
                f1 = 0.0F;
            // Example: max and duration 3605 and a seek to 3605 give ratio 1.0, stepped to 0.9999.
            // Times 3605 that is 3604.64, truncated to 3604. A ratio of 0.0001 or less seeks to 0.
            int i1 = (int)(f1 * this.durationSeconds);
            this.offlinePlay.seek(i1);
            // Clearing the origin lets the next drag or swipe capture its own start.
            this.seekOriginPosition = 0;
        }
    }

    @Override
    public final void onSwipeProgress(float paramFloat)
    {
        String str0 = "scrollHorizontal: " + paramFloat;
        StatsLifecycle.mark();
        super.onSwipeProgress(paramFloat);
        SwipeProgressHelper localHelper = this.swipeHelper;
        // The first swipe event captures the bar position; later events offset from it.
        if (localHelper.startProgress == 0)
            localHelper.startProgress = localHelper.activity.progressBar.getProgress();
        localHelper.activity.applyPlayAreaHeight();
        // Each unit of swipe maps to 300 seconds. Example: start 600 and a swipe of 0.5 gives 750,
        // clamped to 0..durationSeconds.
        int n = (int)(localHelper.startProgress + paramFloat * 300.0F);
        if (n < 0)
            n = 0;
        if (n > localHelper.activity.durationSeconds)
            n = localHelper.activity.durationSeconds;
        // Fed straight into the seek bar listener, so the bar and time text move without commit.
        localHelper.activity.progressChangeListener.onProgressChanged(localHelper.activity.progressBar, n, true);
        OfflinePlayActivity localOfflinePlayActivity = localHelper.activity;
        OfflinePlayActivity localOfflinePlayActivity2 = localHelper.activity;
        localOfflinePlayActivity2.progressTipContainer.setVisibility(View.VISIBLE);
        // The tip shows the requested offset, not the clamped result. Example: -0.2 shows "- "
        // followed by 60 seconds formatted.
        int k = Math.abs((int)(paramFloat * 300.0F));
        String localObject;
        if (paramFloat > 0.0F)
        {
            localObject = "+ ";
            localOfflinePlayActivity2.progressDirectionView.setImageResource(R.drawable.accelerate_next);
        }
        else
        {
            localObject = "- ";
            localOfflinePlayActivity2.progressDirectionView.setImageResource(R.drawable.accelerate_prev);
        }
        String str = localObject + AppUtils.formatSeconds((long)k);
        localOfflinePlayActivity2.progressTipTimeView.setText(str);
    }

    /**
     * Returns the saved position in seconds for this user and episode. It gives 0 when no row
     * exists, the query fails or the user is not logged in, and callers treat 0 as nothing to
     * restore.
     */
    private int cancelTipHide()
    {
        RuntimeExceptionDao localRuntimeExceptionDao = DaoHelper.getDao(PlayProgress.class);
        int i1 = 0;
        try
        {
            PlayProgress localPlayProgress = (PlayProgress)localRuntimeExceptionDao.queryBuilder().where().eq("uid", UserPrefs.getInstance().getUserId()).and().eq("episodeId", this.episodeId).queryForFirst();
            if (localPlayProgress != null)
                i1 = localPlayProgress.getProgress();
            else
                i1 = 0;
            String str = "progress: " + i1;
            StatsLifecycle.mark();
        }
        catch (SQLException localSQLException)
        {
            localSQLException.printStackTrace();
        }
        catch (UserNotLoggedInException localUserNotLoggedInException)
        {
            localUserNotLoggedInException.printStackTrace();
        }
        return i1;
    }

    @Override
    public final void onVolumeScreenShown()
    {
        StatsLifecycle.mark();
        super.onVolumeScreenShown();
        // While the gesture state is 1, the swipe is finished through the helper.
        if (getGestureState() == 1)
            this.swipeHelper.finishScroll();
    }

    private void renderKeynote()
    {
        // Cancels any pending loading check (message 52).
        this.handler.removeMessages(52);
    }

    @Override
    protected final void loadEpisode()
    {
        boolean bool = false;
        EpisodeDownloadBean localEpisodeDownloadBean = DaoHelper.queryById(DaoHelper.getDao(EpisodeDownloadBean.class), this.episodeId);
        // The download record is used only when it yields episode details that carry a ticket;
        // anything less falls back to the base loading.
        if (localEpisodeDownloadBean != null)
        {
            this.episode = localEpisodeDownloadBean.getEpisodeDetailObj();
            this.episodeMeta = localEpisodeDownloadBean.getMetaObj();
            if ((this.episode != null) && (this.episode.getTicket() != null))
                bool = true;
        }
        if (bool)
            sendEpisodeReady();
        else
            super.loadEpisode();
    }

    @Override
    protected final void loadKeynote()
    {
        EpisodeDownloadBean localEpisodeDownloadBean = DaoHelper.queryById(DaoHelper.getDao(EpisodeDownloadBean.class), this.episodeId);
        boolean bool = false;
        if (localEpisodeDownloadBean != null)
            this.keynoteMeta = localEpisodeDownloadBean.getKeynoteMetaInfo();
        // The local keynote is used only when its meta is present and the file exists at the
        // resolved path. A path resolution error counts as missing, so the base loader runs
        // instead.
        if (this.keynoteMeta != null)
        {
            try
            {
                String str = PathResolver.getKeynotePath(this.episodeId);
                File localFile = new File(str);
                if (localFile.exists())
                    bool = true;
            }
            catch (MaterialFileException localMaterialFileException)
            {
                localMaterialFileException.printStackTrace();
            }
        }
        if (bool)
            sendKeynoteReady();
        else
            super.loadKeynote();
    }

    @Override
    public final BroadcastFilter getBroadcastFilter()
    {
        // Adds dialog button clicks to the base filter, with this activity as receiver.
        return super.getBroadcastFilter().register("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcast(Intent paramIntent)
    {
        // Tracks whether the broadcast was handled here; anything unhandled goes to the base
        // class.
        boolean bool = true;
        if (paramIntent.getAction().equals("DIALOG_BUTTON_CLICKED"))
        {
            PauseEvent localPauseEvent1 = new PauseEvent(paramIntent);
            // A button click on any of the four error dialogs closes the activity.
            if (localPauseEvent1.matches(this, AuthErrorAlertDialog.class))
                finish();
            else if (localPauseEvent1.matches(this, ServerErrorAlertDialog.class))
                finish();
            else if (localPauseEvent1.matches(this, NetworkErrorAlertDialog.class))
                finish();
            else if (localPauseEvent1.matches(this, KickedErrorAlertDialog.class))
                finish();
            else if (localPauseEvent1.matches(this, RestoreProgressDialog.class))
            {
                MobclickAgent.onEvent(this, "fb_replay_continue_last_lecture");
                // The saved position is read again when the click arrives; a nonzero value becomes
                // a committed seek.
                int k = cancelTipHide();
                if (k != 0)
                    seekTo(k, true);
            }
            else
            {
                bool = false;
            }
        }
        else if (paramIntent.getAction().equals("DIALOG_CANCELED"))
        {
            PauseEvent localPauseEvent2 = new PauseEvent(paramIntent);
            // Every DIALOG_CANCELED broadcast counts as handled here and is not passed to the base
            // class; a canceled restore dialog only records an analytics event.
            if (localPauseEvent2.matches(this, RestoreProgressDialog.class))
                MobclickAgent.onEvent(this, "fb_replay_restart_last_lecture");
        }
        else
        {
            bool = false;
        }
        if (!bool)
            super.onBroadcast(paramIntent);
    }

    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Request 17 returning RESULT_OK (-1) brings the landscape controls back.
        if ((17 == paramInt1) && (-1 == paramInt2))
        {
            paramIntent.getParcelableExtra("comment");
            showLandscapeControls();
        }
    }

    public void playButtonClicked(View paramView)
    {
        // Toggles playback and records whether the user caused the pause, so onPlayerReady
        // respects it.
        if (this.playing)
        {
            this.pausedByUser = true;
            updateOrientationLayout();
            AnalyticsHelper.getInstance();
            AnalyticsHelper.onEvent(this, "fb_replay_video_pause");
        }
        else
        {
            this.pausedByUser = false;
            resetOrientationTimer();
            AnalyticsHelper.getInstance();
            AnalyticsHelper.onEvent(this, "fb_replay_video_replay");
        }
    }

    /**
     * Shown for an engine authentication error; its button click reaches onBroadcast, which
     * finishes the activity.
     */
    public static class AuthErrorAlertDialog extends FbAlertDialogFragment
    {
        @Override
        protected final String getMessage()
        {

            return getString(R.string.engine_auth_error);
        }

        @Override
        protected final String getNegativeButtonLabel()
        {

            return null;
        }
    }

    /**
     * Shown for an engine kicked error; its button click finishes the activity through
     * onBroadcast.
     */
    public static class KickedErrorAlertDialog extends FbAlertDialogFragment
    {
        @Override
        protected final String getMessage()
        {

            return getString(R.string.engine_kicked_error);
        }

        @Override
        protected final String getNegativeButtonLabel()
        {

            return null;
        }
    }

    /**
     * Shown and dismissed by the stall check on message 52.
     */
    public static class LoadingDialog extends FbProgressDialogFragment
    {
        @Override
        protected final String getMessage()
        {

            return getString(R.string.play_load_data);
        }
    }

    /**
     * Shown for an engine network error; its button click finishes the activity through
     * onBroadcast.
     */
    public static class NetworkErrorAlertDialog extends FbAlertDialogFragment
    {
        @Override
        protected final String getMessage()
        {

            return getString(R.string.engine_network_error);
        }

        @Override
        protected final String getNegativeButtonLabel()
        {

            return null;
        }
    }

    /**
     * Offered on message 21 when a saved position exists. A button click matching it seeks to that
     * position, while canceling records an analytics event only.
     */
    public static class RestoreProgressDialog extends FbAlertDialogFragment
    {
        @Override
        protected final String getMessage()
        {

            return super.getString(R.string.play_offline_restore_progress);
        }

        @Override
        protected final String getPositiveButtonLabel()
        {

            return getString(R.string.play_offline_restore_ok);
        }

        @Override
        protected final String getNegativeButtonLabel()
        {

            return getString(R.string.cancel);
        }
    }

    /**
     * Shown for an engine server error; its button click finishes the activity through
     * onBroadcast.
     */
    public static class ServerErrorAlertDialog extends FbAlertDialogFragment
    {
        @Override
        protected final String getMessage()
        {

            return getString(R.string.engine_server_error);
        }

        @Override
        protected final String getNegativeButtonLabel()
        {

            return null;
        }
    }
}
