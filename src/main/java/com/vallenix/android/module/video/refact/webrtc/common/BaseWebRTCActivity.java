/*
 * Hosts a live video classroom screen that starts locked to landscape, sizes its video area and
 * side panels for the current orientation, and shows pinned messages on a landscape overlay.
 * onCreate checks storage and asks the subclass to initPlayer, and only then does setupViews build
 * the layout managers, the brightness, volume and note presenters, and the engine callback. Any
 * failed check ends in a dialog that finishes the activity. Orientation is kept in one field that
 * configuration changes update, or that setLandscape and setPortrait update in multi-window mode,
 * before applyOrientation relays it to the layout and to every registered listener. Subclasses
 * supply the player setup and the engine.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.note.KeTangNoteView;
import com.vallenix.android.module.video.refact.common.BrightnessPresenter;
import com.vallenix.android.module.video.refact.common.VolumePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatLayoutManager;
import unnamed.NotePresenter;
import unnamed.OrientationListener;
import unnamed.OrientationUtils;
import unnamed.PlayerControlView;
import unnamed.PlayerViewCallback;
import unnamed.RtcLayoutManager;
import unnamed.ScreenSize;
import unnamed.StorageUtils;
import unnamed.DisplayUtils;
import unnamed.VolumeView;

public abstract class BaseWebRTCActivity extends BaseActivity implements PlayerViewCallback, PlayerPresenter.PlayerCallback {
    @BindView(R.id.root_container)
    public ConstraintLayout rootContainer;

    @BindView(R.id.video_area)
    protected ConstraintLayout videoArea;

    @BindView(R.id.video_question_container)
    protected LinearLayout questionContainer;

    // 竖屏底部区域
    @BindView(R.id.port_bottom_area)
    protected ViewGroup portBottomArea;

    // 横屏右侧区域
    @BindView(R.id.land_right_area)
    protected ViewGroup landRightArea;

    // 横屏聊天区域
    @BindView(R.id.land_chat_area)
    protected ViewGroup landChatArea;
    @BindView(R.id.land_top_message_area)
    protected ViewGroup landTopMessageArea;
    @BindView(R.id.land_top_message)
    protected TextView landTopMessageView;

    @BindView(R.id.ketang_pdf_view)
    protected KeTangNoteView keTangNoteView;

    /**
     * Holds a Configuration orientation constant. In multi-window mode it is written by
     * setLandscape and setPortrait instead of by configuration changes, so it can differ from the
     * window's actual configuration.
     */
    public int orientation;
    public PlayerControlView playerControlView;
    public VolumeView volumeView;
    public NotePresenter notePresenter;

    /**
     * When true, the landscape layout hides the right area and gives it zero width; portrait
     * ignores it.
     */
    protected boolean rightAreaHidden;

    /**
     * Each listener receives applyOrientation's value in registration order; setupViews adds the
     * chat layout manager and then the note presenter.
     */
    protected List<OrientationListener> orientationListeners = new ArrayList<>();
    protected ChatLayoutManager chatLayoutManager;
    protected RtcLayoutManager rtcLayoutManager;
    protected BrightnessPresenter brightnessPresenter;
    protected VolumePresenter volumePresenter;

    /**
     * Last pinned message from the engine. It is kept even in portrait so that a switch to
     * landscape can show it again; it is null when nothing is pinned.
     */
    protected Message topMessage;

    protected View floatingView;
    /**
     * Set by updateTouchPoint; layoutFloatingView uses its x and y only when it is non-null with a
     * positive x.
     */
    protected PointF touchPoint;

    // 屏幕高宽比，对应右侧区域占屏幕宽度的比例
    static Map<Float, Float> aspectScaleMap = new HashMap<Float, Float>() {{
        put(0.65f, 0.30f);
        put(0.56f, 0.26f);
        put(0.5f, 0.30f);
    }};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each failed check returns before setupViews, which leaves the presenters and managers
        // null; the non-cancelable dialog then finishes the activity once confirmed.
        if (!StorageUtils.isStorageAvailable()) {
            showErrorDialog("存储器异常");
            return;
        }
        if (StorageUtils.getAvailableSize() < 314572800L) {
            showErrorDialog("剩余存储空间不足");
            return;
        }

        // A subclass returning false stops setup the same way, so getEngine is only reached after
        // initPlayer succeeds.
        if (!initPlayer()) {
            showErrorDialog("播放器初始化失败");
            return;
        }

        setupViews();
    }

    protected void setupViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The field is set at once instead of waiting for onConfigurationChanged, so the first
        // layout pass already treats the screen as landscape.
        orientation = Configuration.ORIENTATION_LANDSCAPE;

        chatLayoutManager = new ChatLayoutManager(rootContainer, rootContainer);
        orientationListeners.add(chatLayoutManager);

        // The RTC layout manager is not added to orientationListeners; of the calls shown here, it
        // only receives player pause and resume.
        rtcLayoutManager = new RtcLayoutManager(rootContainer);

        playerControlView = new PlayerControlView(rootContainer);
        brightnessPresenter = new BrightnessPresenter(this, playerControlView);
        playerControlView.setPresenter(brightnessPresenter);

        volumeView = new VolumeView(rootContainer);
        volumePresenter = new VolumePresenter(this, volumeView);
        volumeView.setPresenter(volumePresenter);

        // Display cutout mode exists only from API 28, so older devices keep their default cutout
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(layoutParams);
        }

        registerEngineCallback();

        // notePresenter is created last, so until this line runs, dispatchTouchEvent sees it as
        // null and skips it.
        notePresenter = new NotePresenter(getActivity(), keTangNoteView);
        orientationListeners.add(notePresenter);
    }

    private void registerEngineCallback() {
        getEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onChatMessagedReceived(final Message message) {
                if (message == null) {
                    return;
                }
                // Only messages of type 1 count as pinned, and other types have no effect here.
                // The message is stored before the orientation check so that a later switch to
                // landscape can reveal it through applyOrientation.
                if (message.getMessageType() == 1) {
                    topMessage = message;
                    if (!OrientationUtils.isLandscape(orientation)) {
                        landTopMessageArea.setVisibility(View.GONE);
                        return;
                    }
                    String comment = DisplayUtils.getMessageText(topMessage);
                    landTopMessageView.setText(comment);
                    landTopMessageArea.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSystemMessage(Message message) {
                // System messages take the same path, so a system message of type 1 also becomes
                // the pinned message.
                onChatMessagedReceived(message);
            }

            @Override
            public void onTopMessageCanceled() {
                topMessage = null;
                landTopMessageArea.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In multi-window mode the reported configuration is ignored, and the field keeps whatever
        // setLandscape or setPortrait last wrote; the layout is reapplied either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            // do nothing.
        } else {
            orientation = newConfig.orientation;
        }
        applyOrientation(orientation);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change before setupViews has run, or after onCreate returned early, so the
        // presenter may still be null.
        if (brightnessPresenter != null) {
            brightnessPresenter.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void setLandscape() {
        // Outside multi-window mode, the rotation request leads to onConfigurationChanged, which
        // updates the field and relays the layout. In multi-window mode no rotation follows, so
        // the field is written and applied directly.
        if (!isMultiWindowMode()) {
            OrientationUtils.requestLandscape(this);
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(orientation);
        }
    }

    @Override
    public void setPortrait() {
        if (!isMultiWindowMode()) {
            OrientationUtils.requestPortrait(this);
        } else {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            applyOrientation(orientation);
        }
    }

    private boolean isMultiWindowMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    protected void applyOrientation(int orientation) {
        // refreshLayout reads the orientation field rather than this parameter, so callers pass
        // the field's current value, as every caller here does.
        refreshLayout();
        for (OrientationListener listener : orientationListeners) {
            listener.onOrientationChanged(orientation);
        }
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // For example, rotating to portrait with a pinned message hides the overlay, and rotating
        // back shows it again.
        landTopMessageArea.setVisibility(topMessage != null && isLandscape ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The note presenter may consume the event first; when it returns true, the view hierarchy
        // never sees the event.
        if (notePresenter != null && notePresenter.handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPlayerResumed() {
        chatLayoutManager.onPlayerResumed();
        rtcLayoutManager.onPlayerResumed();
    }

    @Override
    public void onPlayerPaused() {
        chatLayoutManager.onPlayerPaused();
        rtcLayoutManager.onPlayerPaused();
    }

    @Override
    public void onEnterClassroomFailed() {
        // Both managers are put in the paused state before the dialog, the same as in
        // onPlayerPaused.
        chatLayoutManager.onPlayerPaused();
        rtcLayoutManager.onPlayerPaused();
        showErrorDialog("进入教室失败，请稍后重试");
    }

    protected void showErrorDialog(final String text) {
        // The dialog has no negative button and cannot be cancelled, so confirming, which finishes
        // the activity, is the only way out.
        new AlertDialog.Builder(this).dialogManager(getDialogManager()).message(text).cancelable(false).negativeButton(null).positiveButton("确定").listener(new AlertDialog.Listener() {
            @Override
            public void onPositiveClick() {
                BaseWebRTCActivity.this.finish();
            }
        }).create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_webrtc_activity;
    }

    /**
     * Returning false aborts setup with an error dialog; onCreate calls it once, after the storage
     * checks pass.
     */
    protected abstract boolean initPlayer();

    /**
     * Called from setupViews, after initPlayer has returned true, to register the pinned-message
     * callback.
     */
    protected abstract BaseEngine getEngine();

    public void refreshLayout() {
        layoutFloatingView(orientation, floatingView, touchPoint);
    }

    /**
     * Stores the point and relays the layout at once with the current orientation.
     */
    public void updateTouchPoint(PointF touchPoint) {
        this.touchPoint = touchPoint;
        layoutFloatingView(orientation, floatingView, this.touchPoint);
    }

    /**
     * Landscape places the video beside the right area and hides the portrait bottom area, while
     * portrait places a 4:3 video above the bottom area and hides the right area. When a touch
     * point with a positive x is known, the view is sized from ImageUtils.scaleToFit against the
     * box the video occupies.
     */
    private void layoutFloatingView(int orientation, View view, PointF touch) {
        ScreenSize size = DisplayUtils.getScreenSize(getWindowManager());
        int screenWidth = size.getWidth();
        int screenHeight = size.getHeight();
        if (OrientationUtils.isLandscape(orientation)) {
            // 右侧区域如果已经隐藏不需要计算宽高比例，直接设置宽度为零
            landRightArea.setVisibility(rightAreaHidden ? View.GONE : View.VISIBLE);
            // A hidden right area gets zero width, so the video box below spans the full landscape
            // width.
            int rightWidth = OrientationUtils.isVisible(landRightArea) ? calculateRightAreaWidth(size) : 0;
            portBottomArea.setVisibility(View.GONE);
            OrientationUtils.setSize(landRightArea, rightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            ConstraintLayout.LayoutParams videoAreaParams = (ConstraintLayout.LayoutParams) videoArea.getLayoutParams();
            // Zero width lets the constraints stretch the video area over the space left of the
            // right area, and the empty ratio removes the portrait 4:3 rule.
            videoAreaParams.width = 0;
            videoAreaParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoAreaParams.dimensionRatio = "";
            videoArea.setLayoutParams(videoAreaParams);
            if (touch != null && touch.x > 0) {
                int width = screenWidth;
                // Outside multi-window mode, the longer screen side becomes the width and the
                // shorter the height, whatever order the size reports; in multi-window mode the
                // size is used as reported. For example, 2340 by 1080 with a 702-pixel right area
                // gives a 1638 by 1080 box.
                if (!isMultiWindowMode()) {
                    width = Math.max(screenWidth, screenHeight);
                    screenHeight = Math.min(screenWidth, screenHeight);
                }
                Point padding = ImageUtils.scaleToFit(new Point(width - rightWidth, screenHeight), new Point((int) touch.x, (int) touch.y));
                OrientationUtils.setSize(view, padding.x, padding.y);
            }
        } else {
            portBottomArea.setVisibility(View.VISIBLE);
            landRightArea.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams videoAreaParams = (ConstraintLayout.LayoutParams) videoArea.getLayoutParams();
            videoAreaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoAreaParams.height = 0;
            // Zero height combined with a 4:3 ratio makes the video area's height three quarters
            // of its full width.
            videoAreaParams.dimensionRatio = "4:3";
            videoArea.setLayoutParams(videoAreaParams);
            if (touch != null && touch.x > 0) {
                if (!isMultiWindowMode()) {
                    // Outside multi-window mode, the shorter side serves as the portrait width;
                    // for example, a width of 1080 gives a 1080 by 810 box, matching the 4:3 video
                    // area.
                    screenWidth = Math.min(screenWidth, screenHeight);
                }
                Point padding = ImageUtils.scaleToFit(new Point(screenWidth, screenWidth * 3 / 4), new Point((int) touch.x, (int) touch.y));
                OrientationUtils.setSize(view, padding.x, padding.y);
            }
        }
    }

    private int calculateRightAreaWidth(ScreenSize size) {
        // The loop finds the nearest key. For a 2340 by 1080 screen the ratio is about 0.462, with
        // distances of about 0.188, 0.098 and 0.038 to 0.65, 0.56 and 0.5, so factor 0.30 wins and
        // the width is 702. Because delta starts at 1, a ratio at least 1 away from every key
        // keeps factor 1, the full width. On an exact tie, the first key met in HashMap order
        // wins, and that order is unspecified.
        float aspectRatio = 1f * size.getHeight() / size.getWidth();
        float factor = 1f;
        float delta = 1f;
        for (Float ratio : aspectScaleMap.keySet()) {
            float d = aspectRatio - ratio;
            if (Math.abs(d) < delta) {
                factor = aspectScaleMap.get(ratio);
                delta = Math.abs(d);
            }
        }
        return (int) (size.getWidth() * factor);
    }
}
