/*
 * Inflates the bottom bar layout into the given container and wires its controls: play, speed,
 * lock, orientation, course list and video switch each pass a tap to a handler or to the bound
 * player presenter, while the seek bar shows the dragged position and seeks on release. The player
 * reports back through the callback methods: onSeekChanged refreshes the position, time text and
 * speed, and onPlayerStateChanged sets the play icon. bind must run before the play button or seek
 * bar is touched, since those handlers call the player presenter directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflinePlayerPresenter;

import java.util.List;

/**
 * The replay's bottom bar: play and pause, the progress (dragged to seek), the time, the speed,
 * the video switch, the course list, the lock and the orientation.
 */
public class PlayerControlPresenter implements OfflineBarPresenter.PresenterCallback, ProgressBarView, OrientationListener {
    private final ViewGroup bottomBar;
    private final View root;
    private final ImageView playView;
    private final SeekBar seekBar;
    private final TextView progressText;
    private final TextView speedView;
    private final ImageView videoSwitch;
    private final View courseListView;
    private final ImageView lockSwitch;
    private OfflinePlayerPresenter playerPresenter;
    private Consumer<Boolean> onVideoSwitch;
    private boolean videoSwitchShown;
    /**
     * Starts true, so the first tap on the video switch passes false and turns the picture off.
     */
    private boolean videoOpened = true;
    private boolean locked;
    /**
     * The last position and length shown, in seconds; the drag listener reuses duration so the
     * time text keeps the total while the thumb moves.
     */
    private int position;
    private int duration;

    public PlayerControlPresenter(Episode episode, PlayerStatusListener playerState, ViewGroup bottomBar, ViewGroup rightPanel,
                                  VideoPlayerPresenter player, Consumer<Void> speedClickListener, Consumer<Boolean> lockListener) {
        this.bottomBar = bottomBar;
        // Inflated against bottomBar so it gets that parent's layout params, but not attached; the
        // next line adds it.
        root = LayoutInflater.from(bottomBar.getContext()).inflate(R.layout.video_webrtc_offline_bottom_bar, bottomBar, false);
        bottomBar.addView(root);
        playView = root.findViewById(R.id.bottom_bar_play);
        seekBar = root.findViewById(R.id.bottom_bar_seek_bar);
        progressText = root.findViewById(R.id.bottom_bar_progress_text);
        speedView = root.findViewById(R.id.bottom_bar_speed);
        videoSwitch = root.findViewById(R.id.bottom_bar_video_switch);
        courseListView = root.findViewById(R.id.bottom_bar_course_list);
        lockSwitch = root.findViewById(R.id.bottom_bar_lock);
        playView.setOnClickListener(v -> playerPresenter.togglePlay());
        speedView.setOnClickListener(v -> speedClickListener.accept(null));
        videoSwitch.setOnClickListener(v -> switchVideo(!videoOpened));
        // Each tap flips the lock, marks the icon selected while locked and hands the new state to
        // lockListener.
        lockSwitch.setOnClickListener(v -> {
            locked = !locked;
            lockSwitch.setSelected(locked);
            lockListener.accept(locked);
        });
        // Casts the view's context to Activity, so the bar must sit in an Activity; asks for
        // portrait when ViewUtils.isLandscape reports the current configuration as landscape, else
        // for landscape.
        root.findViewById(R.id.bottom_bar_orientation_switch).setOnClickListener(v ->
                ((android.app.Activity) v.getContext()).setRequestedOrientation(ViewUtils.isLandscape(v.getResources().getConfiguration().orientation)
                        ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the text here; the setProgress call inside updateProgress
                // fires this callback too, with fromUser false, and is ignored so it does not
                // loop.
                if (fromUser) {
                    updateProgress(progress, duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                playerPresenter.onSeekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The seek is sent once, at release, with the bar's progress in seconds.
                playerPresenter.seekTo(bar.getProgress());
            }
        });
    }

    public void bind(OfflinePlayerPresenter playerPresenter, OfflineBarPresenter barPresenter) {
        this.playerPresenter = playerPresenter;
    }

    public View findView(int id) {
        return root.findViewById(id);
    }

    /**
     * The video switch shows only where given; a switch turns the picture on or off through its
     * handler.
     */
    public void initVideoSwitch(boolean shown, Consumer<Boolean> onSwitch) {
        videoSwitchShown = shown;
        onVideoSwitch = onSwitch;
        videoSwitch.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public boolean isVideoSwitchShown() {
        return videoSwitchShown;
    }

    /**
     * Also reached from the switch's tap with the negated state; the handler stays optional until
     * initVideoSwitch sets it.
     */
    public void switchVideo(boolean opened) {
        videoOpened = opened;
        videoSwitch.setSelected(opened);
        if (onVideoSwitch != null) {
            onVideoSwitch.accept(opened);
        }
    }

    public void setOnCourseListClick(Consumer<Void> listener) {
        // The entry is made visible here, at the moment a handler is given.
        courseListView.setVisibility(View.VISIBLE);
        courseListView.setOnClickListener(v -> listener.accept(null));
    }

    public boolean isLocked() {
        return locked;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Shows a position (seconds) on the bar; the player seeks to it when the drag ends.
     */
    public void updateProgress(int current, int duration) {
        position = current;
        this.duration = duration;
        // Negative lengths clamp to 0 for the bar's max and the text. Example: current 125 and
        // duration 3725 give "02:05/62:05"; minutes are not wrapped into hours.
        seekBar.setMax(Math.max(0, duration));
        seekBar.setProgress(current);
        progressText.setText(String.format("%02d:%02d/%02d:%02d", current / 60, current % 60,
                Math.max(0, duration) / 60, Math.max(0, duration) % 60));
    }

    @Override
    public void onSeekChanged(int progress, int total) {
        updateProgress(progress, total);
        if (playerPresenter != null) {
            // Java float text plus "X", so 1.5 shows "1.5X" and 1 shows "1.0X"; left unchanged
            // until bind has run.
            speedView.setText(playerPresenter.getSpeed() + "X");
        }
    }

    @Override
    public void onProgressChanged(float percent) {
    }

    @Override
    public void onPlayerStateChanged(int playerState, int fbContentType) {
        // The play icon is selected only for player state 1; any other state deselects it.
        playView.setSelected(playerState == 1);
    }

    @Override
    public void setProgressTicks(List<Integer> ticks) {
    }

    @Override
    public void onCollectedChanged(boolean collected) {
    }

    @Override
    public void setBarVisible(boolean visible) {
        // Hides the whole container passed in, not just the inflated root.
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
