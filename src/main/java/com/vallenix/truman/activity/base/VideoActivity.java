/*
 * Drives an abstract screen that plays one episode, with its keynote pages, chat, mic queue and
 * strokes, and that switches between portrait and landscape layouts. Work moves as a chain of
 * messages on the activity's own handler: MSG_INIT_SUCCESS loads the episode, MSG_EPISODE_READY
 * fills the cover and starts the play task, and that task's success starts the keynote load and
 * MSG_CORE_INITIALIZED. MSG_CORE_INITIALIZED builds the engine callback and dispatcher, and engine
 * events then reach handleCoreMessage, which updates roomInfo, keynoteInfo and the fragments.
 * Fields such as destroyed, keynoteInfo, pdfCore and roomInfo are shared by these steps, and
 * subclasses finish the setup in initCoreDispatcher. Rotation, screen brightness and control-bar
 * timeouts are handled by delayed handler messages and the activity lifecycle callbacks.
 */
package com.vallenix.truman.activity.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.MuPDFCore;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.data.KeynoteInfo;
import com.vallenix.truman.data.KeynoteMeta;
import com.vallenix.truman.data.Message;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.Ticket;
import com.vallenix.truman.engine.Callback;
import com.vallenix.truman.engine.CoreDispatcher;
import com.vallenix.truman.fragment.ChatFragment;
import com.vallenix.truman.fragment.ChatFragmentLand;
import com.vallenix.truman.fragment.MicFragment;
import com.vallenix.truman.fragment.StrokeFragment;
import com.vallenix.truman.ui.KeynoteContainer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ActivityHolder;
import unnamed.ScreenInfo;
import unnamed.AnalyticsHelper;
import unnamed.KeynoteLoadTask;
import unnamed.BrightnessController;
import unnamed.GestureHandler;
import unnamed.VolumeController;
import unnamed.PlayTask;
import unnamed.EpisodeTask;
import unnamed.MaterialFileException;
import unnamed.UserInfoManager;
import unnamed.PathResolver;
import unnamed.TabPagerAdapter;
import unnamed.TabConfigBuilder;
import unnamed.StatsLifecycle;
import unnamed.BroadcastFilter;
import unnamed.PauseEvent;

/**
 * Implements Handler.Callback so that the handler created in onCreate sends every MSG_ code to
 * handleMessage on the main thread; subclasses provide the engine setup.
 */
public abstract class VideoActivity extends BaseActivity
        implements Handler.Callback {

    /**
     * Log tag used by handleMessage and renderKeynote.
     */
    protected static final String TAG7 = VideoActivity.class.getName();
    /**
     * After 5000 ms, scheduleBarHide posts MSG_DISMISS_CONTROLS to hide the title bar, bottom bar
     * and mask.
     */
    private static final int CONTROLS_HIDE_DELAY_MILLIS = 5000;
    /**
     * Delay used by showTipTemporarily before MSG_HIDE_TIP hides the tip container.
     */
    private static final int TIP_HIDE_DELAY_MILLIS = 3000;
    /**
     * Time after setOrientation before the orientation listener is enabled again, so the sensor
     * cannot trigger another rotation while the first one is still settling.
     */
    private static final int ORIENTATION_CHANGE_DELAY_MILLIS = 1000;
    /**
     * 60 * 1000 = 60000 ms, the time a landscape top message stays on screen before
     * MSG_TOP_MESSAGE_HIDE clears it.
     */
    private static final int RESET_TOP_MESSAGE_DELAY_MILLIS = 60 * 1000;

    /**
     * The what codes for this activity's own handler. They only need to be unique among
     * themselves, because engine callbacks arrive on a separate handler and go to
     * handleCoreMessage.
     */
    private static final int MSG_INIT_SUCCESS = 1;
    private static final int MSG_INIT_FAILURE = 2;
    private static final int MSG_STREAM_READY = 5;
    private static final int MSG_EPISODE_READY = 11;
    private static final int MSG_STREAM_FAILURE = 12;
    private static final int MSG_KEYNOTE_PROGRESSING = 21;
    private static final int MSG_KEYNOTE_READY = 22;
    private static final int MSG_REFRESH_KEYNOTE = 23;
    private static final int MSG_CHAT_READY = 24;
    private static final int MSG_KEYNOTE_DOWNLOAD_PROGRESSING = 25;
    private static final int MSG_KEYNOTE_DOWNLOAD_SUCCESS = 26;
    private static final int MSG_CORE_INITIALIZED = 34;
    private static final int MSG_DISMISS_CONTROLS = 51;
    private static final int MSG_HIDE_TIP = 54;
    private static final int MSG_AUTO_ORIENTATION_SET = 56;
    private static final int MSG_VIDEO_COUNT = 59;
    private static final int MSG_TOP_MESSAGE_HIDE = 60;

    public View fullscreenButton;
    @ViewId(R.id.video_bar_mask)
    protected View barMaskView;
    /**
     * coverContainer, keynoteContainer and refreshKeynoteContainer are used as three exclusive
     * states: showCover, MSG_REFRESH_KEYNOTE and a successful renderKeynote each show one of them
     * and hide the other two.
     */
    @ViewId(R.id.cover_page)
    protected ViewGroup coverContainer;
    @ViewId(R.id.cover_episode_title)
    protected TextView coverEpisodeTitleView;
    @ViewId(R.id.cover_teacher_name)
    protected TextView coverTeacherNameView;
    @ViewId(R.id.cover_episode_time)
    protected TextView coverEpisodeTimeView;
    @ViewId(R.id.cover_load_progress)
    protected ProgressBar coverLoadProgressView;
    /**
     * Bound to the keynote_container id. A tap on it toggles the whole control set through
     * toggleFullscreenControls.
     */
    @ViewId(R.id.keynote_container)
    protected ViewGroup videoContainer;
    @ViewId(R.id.keynote_inner_container)
    public ViewGroup keynoteContainer;
    @ViewId(R.id.play_area_wrapper)
    protected ViewGroup playAreaWrapper;
    @ViewId(R.id.back_port)
    protected View backPortView;
    @ViewId(R.id.land_bar_back)
    protected View landBarBackView;
    @ViewId(R.id.land_bar_more)
    private View landBarMoreView;
    @ViewId(R.id.land_bar_title)
    protected TextView landBarTitle;
    @ViewId(R.id.play_chat_switch)
    protected ImageView chatSwitchView;
    @ViewId(R.id.chat_area)
    protected ViewGroup chatArea;
    @ViewId(R.id.chat_input_area)
    public ViewGroup chatInputArea;
    @ViewId(R.id.chat_input)
    public EditText chatInputView;
    @ViewId(R.id.chat_port_main_container)
    protected ViewPager chatPortContainer;
    @ViewId(R.id.chat_port_tabs)
    protected SmartTabLayout chatPortTabs;
    @ViewId(R.id.right_container_land)
    protected ViewGroup landRightContainer;
    @ViewId(R.id.title_bar_port)
    protected View titleBarPort;
    @ViewId(R.id.keynote_view)
    protected ImageView keynoteView;
    @ViewId(R.id.refresh_keynote_container)
    protected ViewGroup refreshKeynoteContainer;
    @ViewId(R.id.keynote_reload)
    protected View keynoteReloadView;
    @ViewId(R.id.chat_top_message_land)
    protected TextView topMessageLandView;
    @ViewId(R.id.title_bar)
    protected View titleBarContainer;
    @ViewId(R.id.title_bar_land)
    protected ViewGroup titleBarLand;
    @ViewId(R.id.video_top_tip)
    protected View topTipContainer;
    @ViewId(R.id.play_tip_container)
    protected ViewGroup tipContainer;
    /**
     * Created in initViews. It disables itself when it requests a rotation,
     * MSG_AUTO_ORIENTATION_SET enables it again, and onDestroy disables it.
     */
    private OrientationEventListener orientationListener;
    @ViewId(R.id.play_tip_text)
    public TextView tipTextView;
    @ViewId(R.id.play_tip_img)
    public ImageView tipImgView;
    @ViewId(R.id.port_play_guide)
    public View portGuideView;
    @ViewId(R.id.land_play_guide)
    public View landGuideView;
    /**
     * Read from the episode_id extra. A negative value, including the default of -1, makes
     * readIntentExtras finish the activity.
     */
    public int episodeId;
    /**
     * Set by the EpisodeTask result. loadEpisode skips the fetch when this already holds a ticket.
     */
    public Episode episode;

    @ViewId(R.id.keynote_wrapper)
    KeynoteContainer keynoteWrapperView;

    /**
     * 从哪个页面进入的播放界面
     */
    public String fromSource;

    /**
     * Read from the play_type extra. A negative value finishes the activity.
     */
    private int playType;
    /**
     * Reset to -1 each time resetOrientationTimer runs.
     */
    int pendingOrientation;
    /**
     * Right margin of the chat switch button while the landscape right panel is hidden.
     */
    int paddingNormal;
    /**
     * Right margin of the chat switch while the panel is shown: the panel width minus half the
     * button size, so the button's center sits at the panel width from the right edge. For
     * example, 300 - 40 / 2 = 280.
     */
    int rightContainerWidth;
    /**
     * Portrait height of the play area, computed once in initViews and applied again on every
     * switch back to portrait.
     */
    private int playAreaHeight;
    /**
     * Latest message passed to handleOtherMessage. MSG_TOP_MESSAGE_HIDE sets it back to null, so a
     * later switch to landscape does not show it again.
     */
    private Message topMessage;
    /**
     * Tab 0 holds ChatFragment and tab 1 holds MicFragment. getChatFragment and getMicFragment
     * depend on this order.
     */
    private TabPagerAdapter chatPagerAdapter = null;
    /**
     * Landscape chat panel. dispatchChatMessage and updateRoomInfo feed it alongside the portrait
     * chat tab so the two stay in step.
     */
    protected ChatFragmentLand landChatFragment = null;
    private VolumeController volumeController;

    @ViewId(R.id.screen_lock_switch)
    ImageView screenLockSwitch;
    private BrightnessController brightnessController = null;
    @ViewId(R.id.bottom_bar)
    public ViewGroup bottomBar;
    @ViewId(R.id.more_menu_speed)
    private SeekBar speedBar;
    @ViewId(R.id.play_area)
    protected ViewGroup playArea;
    /**
     * Brightness slider with range 0..255, set up in initBrightnessControl. Its value is mirrored
     * into savedBrightness.
     */
    @ViewId(R.id.more_menu_brightness_control)
    SeekBar brightnessControlBar;
    public TextView pageIndicator;
    /**
     * Set in onDestroy. handleMessage returns false at once while it is true, so task callbacks
     * that arrive late change no views.
     */
    public boolean destroyed = false;
    protected boolean initialized = false;
    /**
     * Supplies the keynote id when MSG_KEYNOTE_READY has to build keynoteInfo itself.
     */
    public KeynoteMeta keynoteMeta;
    /**
     * Holds the keynote id, page count and current page. It comes from the engine's
     * CALLBACK_ON_KEYNOTE_INFO, or is built locally starting at page 0 when the document opens
     * first.
     */
    protected KeynoteInfo keynoteInfo;
    /**
     * Value of 33 passed to every EpisodeTask.
     */
    public int updateInterval = 33;
    /**
     * coreCallback and coreDispatcher stay null until MSG_CORE_INITIALIZED creates them after the
     * play task succeeds.
     */
    public Callback coreCallback;
    public CoreDispatcher coreDispatcher;
    /**
     * Copy of the configuration orientation, refreshed only by updateOrientationLayout. Until the
     * configuration actually changes, isPortrait and isLandscape report the previous value even
     * after a rotation has been requested.
     */
    public int orientation;
    public Handler handler;
    /**
     * Null until the engine delivers CALLBACK_ON_ROOM_INFO. The second switch in handleCoreMessage
     * needs it to be set.
     */
    public RoomInfo roomInfo;
    public AudioManager audioManager;
    @ViewId(R.id.mic_queue_land)
    public ListView micQueueListLand;
    @ViewId(R.id.mic_queue_land_divider)
    public View micQueueDividerLand;
    @ViewId(R.id.mic_queue_switch_land)
    public ImageView micQueueSwitchViewLand;
    @ViewId(R.id.mic_student_area_land)
    public ViewGroup studentMicAreaLand;
    @ViewId(R.id.mic_teacher_name_land)
    public TextView teacherNameViewLand;
    @ViewId(R.id.mic_teacher_name_online_land)
    public TextView teacherOnlineViewLand;
    @ViewId(R.id.mic_student_name_land)
    public TextView studentNameViewLand;
    /**
     * Non-null once a load has started. loadKeynote starts a new task only while this is null, so
     * later calls do nothing until reloadKeynote cancels the task and clears the field.
     */
    private KeynoteLoadTask keynoteLoadTask = null;
    @ViewId(R.id.play_area_mask)
    private View playAreaMask;
    /**
     * gestureDetector is fed by touches on keynoteContainer and playAreaMask. gestureListener's
     * state is exposed through getGestureState.
     */
    protected GestureHandler gestureListener;
    protected GestureDetector gestureDetector;
    @ViewId(R.id.more_menu)
    ViewGroup moreMenu;
    protected List<Integer> pageIndexes = new ArrayList<>();
    /**
     * 课件
     */
    MuPDFCore pdfCore = null;
    /**
     * Created from pdfCore right after the document opens, and passed to every drawPage call.
     */
    private MuPDFCore.Cookie pdfCookie = null;
    /**
     * Allocated on the first render at that page's scaled size, then reused for every later
     * drawPage. onDestroy recycles it.
     */
    private Bitmap keynoteBitmap = null;
    /**
     * Either 1.0 or 0.5, chosen from device memory in onCreate. It multiplies the document page
     * size to give the bitmap size.
     */
    private float renderScale = 1.0f;

    /**
     * While true, the orientation listener ignores the sensor. The lock switch toggles it and
     * resetScreenLock clears it.
     */
    boolean screenLocked = false;
    /**
     * Last slider value, 0..255. It is saved in the instance state under "brightness" and applied
     * again in onResume after the first resume.
     */
    int savedBrightness = 0;
    int initialBrightness = savedBrightness;
    /**
     * Records whether the system was in automatic brightness at resume. onPause uses it to choose
     * how to hand brightness back to the system.
     */
    private boolean autoBrightnessOnResume = true;
    /**
     * Cleared whenever the slider reports a change. onResume applies savedBrightness only while
     * this is false.
     */
    boolean brightnessAuto = true;
    /**
     * System brightness read on resume and written back in onPause when automatic mode is off.
     */
    private int systemBrightness = 0;
    public int volumeStream = AudioManager.STREAM_MUSIC;
    boolean brightnessPending = true;

    /**
     * Each task is cancelled before it is replaced and again in onDestroy, so at most one of each
     * kind is running.
     */
    private EpisodeTask episodeTask;
    private PlayTask playTask;

    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must pair up, because
     * unregistering a receiver that was never registered throws.
     */
    private BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /**
     * On every connectivity broadcast it runs remindMobileNetwork, which warns only when the
     * current network type is mobile.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            remindMobileNetwork();
        }
    };

    public static BaseActivity asBaseActivity(VideoActivity activity) {
        return activity;
    }

    private void remindMobileNetwork() {
        // Compares the type string from AppUtils with "NETWORKTYPE_MOBILE" and shows a short toast
        // on a match.
        if (AppUtils.getNetworkType(this).equals("NETWORKTYPE_MOBILE")) {
            Toast.makeText(this, getString(R.string.play_with_mobile_network_remind), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The title bar's visibility stands for the whole control set, because setControlsVisible
     * always shows or hides the title bar, bottom bar and mask together.
     */
    public static void toggleFullscreenControls(VideoActivity activity) {
        boolean wasVisible = (activity.titleBarContainer.getVisibility() == View.VISIBLE);
        activity.setControlsVisible(!wasVisible);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. readIntentExtras must run before initViews, which uses episodeId for
        // the StrokeFragment. The handler must exist before initViews, whose scheduleBarHide posts
        // to it.
        super.onCreate(savedInstanceState);
        StatsLifecycle.log();
        // finish only schedules the close, so onCreate still runs to the end after
        // readIntentExtras rejects the intent.
        readIntentExtras();
        handler = new Handler(this);
        initViews();
        // Starts at full resolution and is lowered to 0.5 below on low-memory devices or before
        // API 16.
        renderScale = 1.0f;
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // 内存不足 1.5G 的设备以一半分辨率渲染课件
        if (Build.VERSION.SDK_INT < 16) {
            renderScale = 0.5f;
        } else {
            try {
                // totalMem is read by reflection. If either reflection exception is thrown, it is
                // printed and renderScale stays 1.0.
                Field totalMemFiled = memoryInfo.getClass().getField("totalMem");
                long totalMem = totalMemFiled.getLong(memoryInfo);
                // 1.5 * 1024^3 = 1,610,612,736 bytes. A device reporting 1,073,741,824 (1 GiB)
                // gets 0.5, and one reporting 2 GiB keeps 1.0.
                if (totalMem < 1.5 * 1024 * 1024 * 1024) {
                    renderScale = 0.5f;
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeController = new VolumeController(this);
        // While this activity is in front, the hardware volume keys adjust STREAM_MUSIC.
        setVolumeControlStream(volumeStream);
        gestureListener = new GestureHandler(this);
        gestureDetector = new GestureDetector(this, gestureListener);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("android.intent.action.PHONE_STATE");
        intentfilter.addAction(TelephonyManager.EXTRA_STATE_IDLE);
        registerReceiver(phoneStateReceiver, intentfilter);
        intentfilter = new IntentFilter();
        intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentfilter);
        // Locks the screen to portrait at first. This also posts MSG_AUTO_ORIENTATION_SET, which
        // enables the orientation listener for the first time one second later.
        setOrientation(Configuration.ORIENTATION_PORTRAIT);
        // Posted instead of called directly, so loading begins only after onCreate and the rest of
        // the startup lifecycle have returned.
        handler.sendEmptyMessage(MSG_INIT_SUCCESS);
    }

    @Override
    protected final int getLayoutId() {
        // Final, so every @ViewId above resolves against this one layout.
        return R.layout.activity_play;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen stays awake while the activity is visible. onStop clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StatsLifecycle.log();
        // Re-reads the orientation and swaps layouts before the analytics event is logged.
        updateOrientationLayout();
        if (isLandscapeOrientation(getResources().getConfiguration().orientation)) {
            AnalyticsHelper.getInstance().logEvent("video", "vertical_to_horizontal", "playback");
        } else {
            AnalyticsHelper.getInstance().logEvent("video", "horizontal_to_vertical", "live");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onRestoreInstanceState. The next onResume then applies it if the system is
        // not in automatic mode.
        outState.putInt("brightness", savedBrightness);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedBrightness = savedInstanceState.getInt("brightness");
    }

    @Override
    public void onBackPressed() {
        // In landscape, back unlocks rotation and returns to portrait instead of leaving. Only a
        // back press in portrait closes the screen.
        if (isLandscapeOrientation(orientation))
            resetScreenLock();
        else
            super.onBackPressed();
    }

    /**
     * Static, so it is shared by every instance and counts resumes since the last onDestroy set it
     * to 0. The first resume (count 0) skips reapplying brightness, because initBrightnessControl
     * has just set it. A resume after a pause (count 1) writes savedBrightness again.
     */
    private static int resumeCount = 0;

    @Override
    protected void onResume() {
        // The system brightness and mode are read fresh on each resume, so onPause restores
        // whatever the user had when they returned.
        systemBrightness = AppUtils.getScreenBrightness(this);
        if (AppUtils.isAutoBrightness(this)) {
            autoBrightnessOnResume = true;
            brightnessAuto = true;
        } else {
            autoBrightnessOnResume = false;
            brightnessAuto = false;
        }
        if (resumeCount > 0 && !brightnessAuto) {
            AppUtils.setScreenBrightness(this, savedBrightness, 0);
            brightnessControlBar.setProgress(savedBrightness);
        }
        resumeCount++;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands brightness back on leaving. If automatic mode was on at resume, it is turned back
        // on. Otherwise the system value read at resume is written back and -1 is passed to
        // setWindowBrightness.
        if (autoBrightnessOnResume) {
            AppUtils.startAutoBrightness(this);
        } else {
            AppUtils.setScreenBrightness(this, systemBrightness, 0);
            AppUtils.setWindowBrightness(this, -1);
            AppUtils.setScreenBrightness(this, systemBrightness, 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StatsLifecycle.log();
        destroyed = true;
        // Removing every pending message stops delayed hides, the orientation re-enable and the
        // video count from firing on a dead activity. The destroyed flag covers messages posted
        // after this point.
        handler.removeCallbacksAndMessages(null);
        orientationListener.disable();
        if (episodeTask != null) {
            episodeTask.cancel();
        }
        if (playTask != null) {
            playTask.cancel();
        }
        if (keynoteLoadTask != null) {
            // cancel(true) may interrupt the keynote loader while it is running.
            keynoteLoadTask.cancel(true);
        }
        unregisterReceiver(phoneStateReceiver);
        unregisterReceiver(networkReceiver);

        if (keynoteBitmap != null && !keynoteBitmap.isRecycled()) {
            keynoteBitmap.recycle();
        }
        if (pdfCore != null) {
            pdfCore.onDestroy();
        }
        // Resetting the shared counter makes the next instance treat its first resume as the
        // initial one.
        resumeCount = 0;
    }

    @Override
    public BroadcastFilter getBroadcastConfig() {
        // Adds the "mkds.notify.exam" action to the base configuration, with this activity as its
        // receiver.
        return super.getBroadcastConfig().add("mkds.notify.exam", this);
    }

    @Override
    public void onBroadcast(android.content.Intent intent) {
        boolean handled = false;
        // A button click on any of the six listed dialogs closes the player. Other dialogs, such
        // as InitDialog, fall through to the base class.
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            PauseEvent event = new PauseEvent(intent);
            final Class<?>[] cls = {
                    EndClassAlertDialog.class,
                    InitFailDialog.class,
                    AuthErrorAlertDialog.class,
                    NetworkErrorAlertDialog.class,
                    KickedErrorAlertDialog.class,
                    ServerErrorAlertDialog.class,
            };
            boolean matched = false;
            // Every class is checked without stopping early. One match is enough to finish.
            for (Class<?> dialogClass : cls) {
                if (event.matches(this, dialogClass)) {
                    matched = true;
                }
            }
            if (matched) {
                finish();
                handled = true;
            }
        } else if (intent.getAction().equals("mkds.notify.exam")) {
            // Finishes, but handled stays false, so this action is still passed on to the base
            // class.
            finish();
        }
        if (!handled) {
            super.onBroadcast(intent);
        }
    }

    // ################ Events & Messages ##############

    @Override
    public boolean handleMessage(android.os.Message msg) {

        // Returning false here tells the handler the message was not consumed. Every case below
        // returns true, and unknown codes return false.
        if (destroyed) {
            return false;
        }
        StatsLifecycle.log();
        BuglyLog.d(TAG7, "handleMessage: " + msg.what);
        switch (msg.what) {
            // First step of the chain, and also the entry point for restartPlayback. It shows the
            // loading dialog and fetches the episode or reuses it.
            case MSG_INIT_SUCCESS:
                StatsLifecycle.log();
                dialogManager.showDialog(InitDialog.class, null);
                loadEpisode();
                return true;
            case MSG_INIT_FAILURE:
            // Episode, ticket and stream failures share this path. Clicking the fail dialog's
            // button leads to finish through onBroadcast.
            case MSG_STREAM_FAILURE:
                dialogManager.dismissDialog(InitDialog.class);
                dialogManager.showDialog(InitFailDialog.class, null);
                return true;
            case MSG_STREAM_READY:
                dialogManager.dismissDialog(InitDialog.class);
                // Removing first keeps a single pending count even though both
                // CALLBACK_ON_CONNECTED and CALLBACK_ON_MEDIA_INFO post MSG_STREAM_READY. The
                // count fires once, 60000 ms after the last ready message.
                handler.removeMessages(MSG_VIDEO_COUNT);
                handler.sendEmptyMessageDelayed(MSG_VIDEO_COUNT, 60000);
                return true;
            // Runs once the episode is known: it fills the landscape title and the cover, then
            // requests the ticket. A successful ticket starts the keynote load and the engine
            // setup in that order.
            case MSG_EPISODE_READY:
                StatsLifecycle.log();
                landBarTitle.setText(episode.getTitle());
                long startTime = episode.getStartTime();

                showCover();
                coverEpisodeTitleView.setText(episode.getTitle());
                coverTeacherNameView.setText(episode.getTeacher().getName());
                String timeText = AppUtils.formatTimeRange(startTime, episode.getEndTime());
                coverEpisodeTimeView.setText(timeText);

                // Cancelling the earlier play task stops a stale ticket result from starting a
                // second keynote load and a second engine setup.
                if (playTask != null) {
                    playTask.cancel();
                }
                playTask = new PlayTask(this.episodeId) {
                    @Override
                    protected void onSuccess(Ticket ticket) {
                        loadKeynote();
                        handler.sendEmptyMessage(MSG_CORE_INITIALIZED);
                    }

                    @Override
                    protected void onFailed(String msg, long code) {
                        sendInitFailure();
                    }
                };
                playTask.call(this);
                return true;
            case MSG_KEYNOTE_PROGRESSING:
                coverLoadProgressView.setVisibility(View.VISIBLE);
                return true;
            case MSG_KEYNOTE_READY:
                openKeynoteDocument();
                // A document that could not be opened leaves the refresh prompt up.
                if (pdfCore == null) {
                    return true;
                }
                // The engine may already have provided keynoteInfo. If not, it is built from the
                // meta id and the document's page count at page 0, so a 12-page file gives
                // KeynoteInfo(id, 12, 0) and an indicator of "1/12".
                if (keynoteInfo == null) {
                    int keynoteId = keynoteMeta.getId();
                    int totalPageNum = pdfCore.countPages();
                    keynoteInfo = new KeynoteInfo(keynoteId, totalPageNum, 0);
                }
                renderKeynote();
                return true;
            case MSG_REFRESH_KEYNOTE:
                // Shows the reload prompt in place of both the keynote and the cover.
                // keynoteReloadView then starts reloadKeynote.
                refreshKeynoteContainer.setVisibility(View.VISIBLE);
                keynoteContainer.setVisibility(View.GONE);
                coverContainer.setVisibility(View.GONE);
                return true;
            case MSG_KEYNOTE_DOWNLOAD_PROGRESSING: {
                // The percentage comes from the message bundle under "keynote.download.progress".
                // MSG_KEYNOTE_DOWNLOAD_SUCCESS then sets the bar to 100.
                int progress = msg.getData().getInt("keynote.download.progress");
                coverLoadProgressView.setProgress(progress);
                return true;
            }
            case MSG_KEYNOTE_DOWNLOAD_SUCCESS:
                coverLoadProgressView.setProgress(100);
                return true;
            case MSG_CORE_INITIALIZED: {
                // Because the callback's handler is bound to the main looper, engine events are
                // forwarded to handleCoreMessage on the UI thread whatever thread raises them.
                coreCallback = new Callback(new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(android.os.Message coreMessage) {
                        handleCoreMessage(coreMessage);
                    }
                });
                coreDispatcher = new CoreDispatcher(coreCallback);
                // coreDispatcher is assigned before the subclass hook runs, so initCoreDispatcher
                // can use it right away.
                initCoreDispatcher();
                return true;
            }
            case MSG_DISMISS_CONTROLS:
                setControlsVisible(false);
                return true;
            case MSG_HIDE_TIP: {
                hideTip();
                return true;
            }
            case MSG_AUTO_ORIENTATION_SET: {
                // Ends the quiet period started by resetOrientationTimer, so the sensor can
                // request rotations again.
                orientationListener.enable();
                return true;
            }
            case MSG_VIDEO_COUNT: {
                ((ActivityHolder) ActivityHolder.getInstance()).count("video.count");
                return true;
            }
            case MSG_TOP_MESSAGE_HIDE: {
                topMessageLandView.setVisibility(View.GONE);
                // Clearing the message as well as hiding the view stops the next landscape switch
                // from showing it again.
                topMessage = null;
                return true;
            }
            default:
                break;
        }
        return false;
    }

    // ################ UI ##############

    public final void handleOtherMessage(Message msg) {
        // In portrait the message is only stored. It is shown, and its 60-second timer started, on
        // the next switch to landscape through refreshTopMessage.
        topMessage = msg;
        if (isLandscapeOrientation(orientation)) {
            refreshTopMessage();
        }
    }

    protected void readIntentExtras() {
        Intent intent = getIntent();
        // A missing intent or an episode id below 0 finishes the activity and stops reading. A
        // negative play_type finishes but still reads the from extra.
        if (intent == null) {
            finish();
            return;
        }
        episodeId = intent.getIntExtra("episode_id", -1);
        if (episodeId < 0) {
            finish();
            return;
        }
        playType = intent.getIntExtra("play_type", -1);
        if (playType < 0) {
            finish();
        }
        fromSource = intent.getStringExtra("from");
    }

    protected void initViews() {
        // Both margins used by the chat switch are converted from dimension resources to pixels
        // once here.
        paddingNormal = getResources().getDimensionPixelOffset(R.dimen.padding_normal);
        rightContainerWidth = getResources().getDimensionPixelOffset(R.dimen.play_right_container_w)
                - getResources().getDimensionPixelOffset(R.dimen.image_btn_size) / 2;
        ScreenInfo.getInstance();
        int width = ScreenInfo.getDisplayInfo().getWidth();
        ScreenInfo.getInstance();
        int height = ScreenInfo.getDisplayInfo().getHeight();
        // 播放区域按 4:3 计算高度，最多占屏幕一半
        playAreaHeight = (int) (width / (4f / 3f));
        if (playAreaHeight > height / 2)
            playAreaHeight = height / 2;

        applyPlayAreaHeight();
        showCover();
        // The controls start visible and are hidden 5 seconds later by MSG_DISMISS_CONTROLS.
        setControlsVisible(true);
        scheduleBarHide();

        applyTopTipWidth();
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is chosen from the cached orientation field, so each tap flips
                // between portrait and landscape.
                setOrientation(isPortrait() ? Configuration.ORIENTATION_LANDSCAPE
                        : Configuration.ORIENTATION_PORTRAIT);
            }
        });
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreenControls(VideoActivity.this);
            }
        });
        backPortView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The portrait back arrow also leaves landscape before it ever finishes the
                // activity.
                if (isLandscape())
                    setOrientation(Configuration.ORIENTATION_PORTRAIT);
                else
                    finish();
            }
        });
        landBarBackView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        StrokeFragment strokeFragment = StrokeFragment.newInstance(episodeId, -1, -1, -1L);
        // getStrokeFragment finds this fragment by the same tag. commit runs asynchronously, so
        // the lookup can return null until the transaction has executed.
        fragmentManager.beginTransaction()
                .add(R.id.stroke_container, strokeFragment, "com.vallenix.android.uni.Replay.stroke")
                .commit();
        // The tab order fixes the indexes used by getChatFragment (0) and getMicFragment (1).
        chatPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                TabConfigBuilder.with(this)
                        .add(R.string.play_tab_chat, ChatFragment.class)
                        .add(R.string.play_tab_mic, MicFragment.class)
                        .tabs);
        chatPortContainer.setAdapter(chatPagerAdapter);
        chatPortTabs.setViewPager(chatPortContainer);

        orientationListener = new OrientationEventListener(getBaseContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // The listener acts only when canAutoRotate returns true (false in this class) and
                // the lock is off. Degrees above 340 or from 0 to 29 mean portrait, and 251 to 289
                // mean landscape. So 275 rotates to landscape, while 90, or -1 for a flat device,
                // does nothing.
                if (VideoActivity.this.canAutoRotate() && !screenLocked) {
                    if (degrees > 340 || (degrees >= 0 && degrees < 30)) {
                        if (!isPortrait()) {
                            // The listener disables itself before requesting a rotation so it
                            // cannot fire repeatedly. setOrientation schedules its re-enable one
                            // second later.
                            disable();
                            setOrientation(Configuration.ORIENTATION_PORTRAIT);
                        }
                    } else if (degrees > 250 && degrees < 290) {
                        if (!isLandscape()) {
                            disable();
                            setOrientation(Configuration.ORIENTATION_LANDSCAPE);
                        }
                    }
                }
            }
        };
        brightnessController = new BrightnessController(this);
        brightnessController.setUp();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        landChatFragment = new ChatFragmentLand();
        transaction.add(R.id.chat_container_land, landChatFragment);
        // commitAllowingStateLoss lets this transaction go through even when state has already
        // been saved.
        transaction.commitAllowingStateLoss();


        chatSwitchView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hiding the panel restores the expand icon and the narrow margin. Showing it
                // moves the button out to rightContainerWidth.
                if (landRightContainer.getVisibility() == View.VISIBLE) {
                    landRightContainer.setVisibility(View.GONE);
                    chatSwitchView.setImageResource(R.drawable.video_chat_expand);
                    setChatSwitchRightMargin(paddingNormal);
                } else {
                    landRightContainer.setVisibility(View.VISIBLE);
                    setChatSwitchRightMargin(rightContainerWidth);
                }
            }
        });

        screenLockSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                screenLocked = !screenLocked;
                screenLockSwitch.setImageResource(screenLocked ? R.drawable.video_rotate_lock
                        : R.drawable.video_rotate_unlock);
                // Locking also hides the controls. Unlocking leaves them as they are.
                if (screenLocked)
                    setControlsVisible(false);
            }
        });
        keynoteContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the keynote go to the shared gesture detector, which reports whether
                // the event was consumed.
                return gestureDetector.onTouchEvent(event);
            }
        });
        keynoteReloadView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reloadKeynote();
            }
        });

        landGuideView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Each guide overlay disappears at the first touch and consumes that touch, so it
                // does not reach the views beneath.
                landGuideView.setVisibility(View.GONE);
                return true;
            }
        });
        portGuideView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                portGuideView.setVisibility(View.GONE);
                return true;
            }
        });
        playAreaMask.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Applies the layout for whatever orientation the activity starts in, then sets up the
        // brightness controls, which need the views bound above.
        updateOrientationLayout();
        initBrightnessControl();
    }

    public final void resetScreenLock() {
        // Clears the lock, shows the unlocked icon and returns to portrait. onBackPressed uses
        // this in landscape.
        screenLocked = false;
        screenLockSwitch.setImageResource(R.drawable.video_rotate_unlock);
        setOrientation(Configuration.ORIENTATION_PORTRAIT);
    }

    protected final void setChatSwitchRightMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) chatSwitchView.getLayoutParams();
        // Only the right margin changes. The other three margins are kept from the existing layout
        // params.
        params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin);
    }

    protected final void setOrientation(int orientation) {
        // Any value other than landscape, including ORIENTATION_UNDEFINED, requests portrait.
        if (isLandscapeOrientation(orientation))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resetOrientationTimer();
    }

    private void resetOrientationTimer() {
        // Removing the pending message first means only the latest request counts. The listener
        // becomes active ORIENTATION_CHANGE_DELAY_MILLIS after the last setOrientation call.
        pendingOrientation = -1;
        handler.removeMessages(MSG_AUTO_ORIENTATION_SET);
        handler.sendEmptyMessageDelayed(MSG_AUTO_ORIENTATION_SET,
                ORIENTATION_CHANGE_DELAY_MILLIS);
    }

    private void updateOrientationLayout() {
        // Neither branch runs for ORIENTATION_UNDEFINED, so the current layout is kept.
        orientation = getResources().getConfiguration().orientation;
        if (isLandscapeOrientation(orientation))
            switchToLandscapeLayout();
        else if (isPortraitOrientation(orientation))
            switchToPortraitLayout();
    }

    protected void switchToLandscapeLayout() {
        MobclickAgent.onEvent(this, "fb_video_cross");
        // Landscape hides the status bar. switchToPortraitLayout clears the flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        chatArea.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the play area fills the screen, and the top tip spans the full
        // width.
        setPlayAreaHeight(-1, -1);
        setViewSize(topTipContainer, -1, -2);

        showLandscapeControls();

        chatSwitchView.setImageResource(R.drawable.video_chat_expand);
        chatSwitchView.setVisibility(View.VISIBLE);
        setChatSwitchRightMargin(paddingNormal);
        // Shown, then refreshTopMessage hides it again if there is no stored message with content.
        topMessageLandView.setVisibility(View.VISIBLE);
        refreshTopMessage();
    }

    private void applyTopTipWidth() {
        ScreenInfo.getInstance();
        // The width comes from the display size in pixels, so in portrait the tip matches the
        // screen width.
        int width = ScreenInfo.getDisplayInfo().getWidth();
        setViewSize(topTipContainer, width, -2);
    }

    protected void switchToPortraitLayout() {
        MobclickAgent.onEvent(this, "fb_video_vertical");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Portrait restores the computed 4:3 height and the screen-wide tip, which landscape had
        // replaced with MATCH_PARENT.
        applyPlayAreaHeight();
        applyTopTipWidth();

        chatArea.setVisibility(View.VISIBLE);
        showPortraitControls();
        chatSwitchView.setVisibility(View.GONE);
        landRightContainer.setVisibility(View.GONE);
        topMessageLandView.setVisibility(View.GONE);
    }

    private void applyPlayAreaHeight() {
        setPlayAreaHeight(-1, playAreaHeight);
    }

    private void refreshTopMessage() {
        Message message = topMessage;
        String content;

        // A missing message, null content or empty content all hide the view and skip the timer.
        if (message == null || (content = message.getContent()) == null
                || content.length() == 0) {
            topMessageLandView.setVisibility(View.GONE);
            return;
        }

        // The sender counts as teacher only when its user id equals the room's teacher id. Every
        // other sender is labelled as assistant, and the name is looked up through
        // UserInfoManager.
        boolean isTeacher = message.getUserId() == roomInfo.getTeacherId();
        String roleName;
        if (isTeacher)
            roleName = getString(R.string.user_role_teacher);
        else
            roleName = getString(R.string.user_role_assistant);
        roleName = String.format(getString(R.string.chat_role), roleName);
        String userName;
        if (isTeacher) {
            userName = roomInfo.getTeacherName();
        }else{
            userName = UserInfoManager.getInstance().getUserName(topMessage.getUserId());
        }
        // The text is the formatted role label, then the name, the colon string and the content.
        topMessageLandView.setText(roleName
                + userName + getString(R.string.colon_zh) + content);
        // Selecting the view is what lets a marquee-ellipsized TextView start scrolling.
        topMessageLandView.setSelected(true);
        topMessageLandView.setVisibility(View.VISIBLE);
        // Each new message restarts the 60-second hide timer instead of adding a second one.
        handler.removeMessages(MSG_TOP_MESSAGE_HIDE);
        handler.sendEmptyMessageDelayed(MSG_TOP_MESSAGE_HIDE, RESET_TOP_MESSAGE_DELAY_MILLIS);
    }

    protected void showLandscapeControls() {
        // The landscape bars get an opaque background and no fullscreen button. Both orientation
        // variants close the more menu.
        titleBarLand.setVisibility(View.VISIBLE);
        titleBarPort.setVisibility(View.GONE);
        bottomBar.setBackgroundResource(R.color.video_bar_bg);
        fullscreenButton.setVisibility(View.GONE);
        setMoreMenuVisible(false);
    }

    protected void showPortraitControls() {
        titleBarLand.setVisibility(View.GONE);
        titleBarPort.setVisibility(View.VISIBLE);

        bottomBar.setBackgroundResource(android.R.color.transparent);
        fullscreenButton.setVisibility(View.VISIBLE);
        setMoreMenuVisible(false);
    }

    private static void setViewSize(View view, int w, int h) {
        // Sets the width to w and the height to WRAP_CONTENT. Callers pass -2 for h.
        view.getLayoutParams().width = w;
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void setPlayAreaHeight(int w, int h) {
        // The width is always MATCH_PARENT and the height is h, so -1 fills the parent and
        // playAreaHeight fixes it to the 4:3 value.
        ViewGroup.LayoutParams layoutParams = playAreaWrapper.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = h;
    }

    protected void updateRoomInfo(RoomInfo info) {
        // Reads the roomInfo field rather than the argument for the chat label and the fragments,
        // so callers assign the field first, as handleCoreMessage does. The stroke fragment takes
        // its room id from info.
        refreshMicFragment();
        ChatFragment chatFragment = getChatFragment();
        ((TextView) chatPortTabs.getTabAt(0)).setText(
                getString(R.string.play_tab_chat_number, roomInfo.getOnlineUserCount()));
        if (chatFragment != null)
            chatFragment.onRoomInfoChanged(roomInfo);
        if (landChatFragment != null) {
            landChatFragment.onRoomInfoChanged(roomInfo);
        }
        StrokeFragment strokeFragment = getStrokeFragment();
        if (strokeFragment != null)
            strokeFragment.roomId = info.getRoomId();
    }

    protected final void dispatchChatMessage(Message msg) {
        // Both chat views get the same message, so either orientation shows the same history.
        ChatFragment chatFragment = getChatFragment();
        if (chatFragment != null)
            chatFragment.addMessage(msg);
        if (landChatFragment != null) {
            landChatFragment.addMessage(msg);
        }
    }

    protected final void refreshChatCount() {
        // The tab view may be absent, so the online-count label is set only when tab 0 exists.
        TextView chatTextView = ((TextView) chatPortTabs.getTabAt(0));
        if (chatTextView != null)
            chatTextView.setText(
                    getString(R.string.play_tab_chat_number, roomInfo.getOnlineUserCount()));
        if (landChatFragment != null) {
            landChatFragment.refreshRoomViews();
        }
    }

    protected void refreshMicFragment() {
        // Pushes the current roomInfo to the mic tab when that fragment is alive, then calls the
        // brightness controller's update.
        MicFragment micFragment = getMicFragment();
        if (micFragment != null)
            micFragment.setRoomInfo(roomInfo);
        if (brightnessController != null) {
            brightnessController.update();
        }
    }

    /**
     * 当MicFragment存活时，返回该实例，否则返回null。
     */
    @Nullable
    public final MicFragment getMicFragment() {
        // getFragment(1) is the mic tab. The result is null when the adapter is missing or that
        // fragment is not alive.
        return chatPagerAdapter != null ? (MicFragment) chatPagerAdapter.getFragment(1) : null;
    }

    public void onSwipeProgress(float distanceX) {
    }

    public final void adjustVolume(float distanceY) {
        // The sign is flipped before the controller sees it, so a distanceY of 12 arrives as -12.
        volumeController.adjust(-distanceY);
    }

    /**
     * Returns false here, which keeps the orientation listener inactive. A subclass returns true
     * to allow sensor rotation.
     */
    protected boolean canAutoRotate() {
        return false;
    }

    public void onVolumeScreenShown() {
        VolumeController controller = volumeController;
        // Resets the controller's running total each time the volume screen opens, so one swipe's
        // movement does not carry into the next.
        controller.accumulated = 0;
        AnalyticsHelper.getInstance();
        AnalyticsHelper.onEvent(controller.context, "fb_video_volume_screen");
    }

    protected void setControlsVisible(boolean visible) {
        if (visible) {
            titleBarContainer.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            barMaskView.setVisibility(View.VISIBLE);
        } else {
            titleBarContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            barMaskView.setVisibility(View.GONE);
        }
        // Hiding the controls also closes the more menu, so the menu is never left showing without
        // its bar.
        if (!visible)
            setMoreMenuVisible(false);
    }

    public final void scheduleBarHide() {
        // An earlier pending hide is not removed here. cancelBarHide removes all of them.
        handler.sendEmptyMessageDelayed(MSG_DISMISS_CONTROLS, CONTROLS_HIDE_DELAY_MILLIS);
    }

    public final void cancelBarHide() {
        handler.removeMessages(MSG_DISMISS_CONTROLS);
    }

    public final void showTip() {
        // Cancelling the timer keeps a tip shown with showTip from being hidden by a timer left
        // over from an earlier temporary tip.
        cancelTipHide();
        tipContainer.setVisibility(View.VISIBLE);
    }

    public final void showTipTemporarily() {
        showTip();
        // Cancelled again before a new 3-second timer is posted, so only the newest temporary tip
        // sets when the container hides.
        cancelTipHide();
        handler.sendEmptyMessageDelayed(MSG_HIDE_TIP, TIP_HIDE_DELAY_MILLIS);
    }

    public final void hideTip() {
        tipContainer.setVisibility(View.GONE);
    }

    private void cancelTipHide() {
        handler.removeMessages(MSG_HIDE_TIP);
    }

    public final void showCover() {
        // Puts the screen back into the cover state, hiding both the keynote and the reload
        // prompt.
        coverContainer.setVisibility(View.VISIBLE);
        keynoteContainer.setVisibility(View.GONE);
        refreshKeynoteContainer.setVisibility(View.GONE);
    }

    private void setMoreMenuVisible(boolean visible) {
        // Every show and hide logs an analytics event, including the hides that come from layout
        // switches.
        if (visible) {
            MobclickAgent.onEvent(this, "fb_video_more_menu_show");
            moreMenu.setVisibility(View.VISIBLE);
        } else {
            MobclickAgent.onEvent(this, "fb_video_more_menu_hide");
            moreMenu.setVisibility(View.GONE);
        }
    }

    public final boolean isPortrait() {
        return isPortraitOrientation(orientation);
    }

    public static boolean isPortraitOrientation(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public final boolean isLandscape() {
        return isLandscapeOrientation(orientation);
    }

    private static boolean isLandscapeOrientation(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected void loadEpisode() {
        // A new EpisodeTask runs only when there is no episode or it has no ticket. Otherwise the
        // cached episode goes straight to MSG_EPISODE_READY.
        if (episode == null || episode.getTicket() == null) {
            if (episodeTask != null) {
                episodeTask.cancel();
            }
            // The task's callbacks post messages instead of touching views, so the UI work runs on
            // the handler's thread and is skipped after destroy.
            episodeTask = new EpisodeTask(updateInterval, episodeId, fromSource) {
                @Override
                protected void onSuccess(Episode result) {
                    VideoActivity.this.episode = result;
                    sendEpisodeReady();
                }

                @Override
                protected void onFailed(String msg, long code) {
                    sendInitFailure();
                }
            };
            episodeTask.call(this);
        } else {
            sendEpisodeReady();
        }
    }

    public final void sendEpisodeReady() {
        // Posted instead of handled directly, so the episode result is always processed through
        // handleMessage and its destroyed guard.
        handler.sendEmptyMessage(MSG_EPISODE_READY);
    }

    public final void sendInitFailure() {
        handler.sendEmptyMessage(MSG_INIT_FAILURE);
    }


    // ################ 课件 ##############

    protected void loadKeynote() {
        StatsLifecycle.log();
        // MSG_KEYNOTE_PROGRESSING shows the cover's progress bar before the loader starts.
        if (keynoteLoadTask == null) {
            StatsLifecycle.log();
            handler.sendEmptyMessage(MSG_KEYNOTE_PROGRESSING);
            keynoteLoadTask = new KeynoteLoadTask(this);
            keynoteLoadTask.execute();
        }
    }

    protected final void reloadKeynote() {
        // Cancelling and clearing the field first is what lets loadKeynote start a fresh task.
        if (keynoteLoadTask != null) {
            keynoteLoadTask.cancel(true);
            keynoteLoadTask = null;
        }
        loadKeynote();
    }

    private void renderKeynote() {
        // Without an open pdfCore only the stroke part below runs, and the keynote id and page
        // index still come from keynoteInfo.
        int pageIndex = keynoteInfo.getCurrentPageIndex();
        int keynoteId = keynoteInfo.getId();

        if (pdfCore != null) {
            // The page size is in document units. The wrapper gets the unscaled size, and the
            // bitmap gets the size times renderScale: 800 x 600 at 0.5 gives a 400 x 300 bitmap.
            PointF pointF = pdfCore.getPageSize(pageIndex);
            int docWidth = (int) pointF.x;
            int docHeight = (int) pointF.y;
            keynoteWrapperView.setKeynoteWH(docWidth, docHeight);
            int pageWidth = (int) (docWidth * renderScale);
            int pageHeight = (int) (docHeight * renderScale);
            String.format("w:%d h:%d", pageWidth, pageHeight);
            StatsLifecycle.log();
            if (keynoteBitmap == null) {
                keynoteBitmap =
                        Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
            }

            AppUtils.logDebug(TAG7, "loadKeynote pageIndex: " + pageIndex);
            // The whole page is drawn into the bitmap: the patch starts at 0,0 and has the page's
            // own scaled size.
            pdfCore.drawPage(keynoteBitmap,
                    pageIndex, pageWidth, pageHeight, 0, 0, pageWidth,
                    pageHeight, pdfCookie);
            if (keynoteBitmap != null) {
                keynoteContainer.setVisibility(View.VISIBLE);
                refreshKeynoteContainer.setVisibility(View.GONE);
                coverContainer.setVisibility(View.GONE);
                keynoteView.setImageBitmap(keynoteBitmap);
            } else {
                AppUtils.logError(TAG7, String.format("Empty keynote %d page %d", keynoteId, pageIndex));
            }
            // The page index is zero-based, so index 2 of 10 shows "3/10".
            pageIndicator.setText((pageIndex + 1) + "/" + keynoteInfo.getTotalPageNumber());

        }
        StrokeFragment strokeFragment = getStrokeFragment();
        if (strokeFragment != null) {
            // Clear strokes when page changes
            if (strokeFragment.pageIndex != pageIndex)
                clearStrokes();
            // The fragment gets the keynote id, page and latest stroke id from roomInfo. Strokes
            // are fetched only when the episode, room, keynote and page ids are all non-negative,
            // so any id still negative skips the load.
            if (supportsStrokeSync() && roomInfo != null) {
                int id = keynoteInfo.getId();
                long latestStrokeId = roomInfo.getLatestStrokeId();
                strokeFragment.keynoteId = id;
                strokeFragment.pageIndex = pageIndex;
                strokeFragment.strokeId = latestStrokeId;
                if (strokeFragment.episodeId >= 0 && strokeFragment.roomId >= 0
                        && strokeFragment.keynoteId >= 0 && strokeFragment.pageIndex >= 0) {
                    new StrokeFragment.StrokeLoader(
                            strokeFragment,
                            strokeFragment.type,
                            strokeFragment.roomId,
                            strokeFragment.keynoteId,
                            strokeFragment.pageIndex,
                            strokeFragment.strokeId).call((FbActivity) strokeFragment.getActivity());
                }
            }
        }
    }

    /**
     * 加载课件文档
     */
    private void openKeynoteDocument() {

        // The document is opened only once. After a successful open and page count the method
        // returns. Any exception is printed and falls through to showRefreshKeynote, which puts up
        // the reload prompt.
        if (pdfCore == null) {
            try {
                String absolutePath = PathResolver.getKeynotePath(episodeId);
                pdfCore = new MuPDFCore(this, absolutePath);
                pdfCore.countPages();
                pdfCookie = pdfCore.new Cookie();
                return;
            } catch (MaterialFileException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showRefreshKeynote();
        }
    }

    protected boolean supportsStrokeSync() {
        // Returns true here, so renderKeynote loads strokes for each page once room info exists. A
        // subclass can return false to skip that.
        return true;
    }

    protected void initBrightnessControl() {
        landBarMoreView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The more button toggles the menu according to its current visibility.
                setMoreMenuVisible(moreMenu.getVisibility() != View.VISIBLE);
            }

        });
        // 0xff sets the slider range to 0..255.
        brightnessControlBar.setMax(0xff);

        systemBrightness = AppUtils.getScreenBrightness(VideoActivity.this);

        brightnessControlBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so setProgress calls made by code also write the
                // brightness, update savedBrightness and set brightnessAuto to false.
                AppUtils.setScreenBrightness(VideoActivity.this, progress, 0);
                savedBrightness = progress;
                brightnessAuto = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The listener is attached first, so these setProgress calls also run it when they change
        // the value. In manual mode the slider starts at the system brightness. In automatic mode
        // it starts at the midpoint, 127.
        if (!AppUtils.isAutoBrightness(VideoActivity.this)) {
            savedBrightness = systemBrightness;
            brightnessControlBar.setProgress(systemBrightness);
        } else {
            brightnessControlBar.setProgress(127);
        }
        brightnessPending = false;
    }

    final void clearStrokes() {
        StrokeFragment fragment = getStrokeFragment();
        if (fragment != null) {
            StatsLifecycle.log();
            // Empties the fragment's stroke list, hands the empty list to its view and redraws.
            fragment.strokes.clear();
            fragment.strokeView.setStrokes(fragment.strokes);
            fragment.strokeView.invalidate();
        }
    }

    protected final StrokeFragment getStrokeFragment() {
        // Matches the tag used when initViews added the fragment. The result is null before that
        // transaction has run.
        return (StrokeFragment) getSupportFragmentManager().findFragmentByTag("com.vallenix.android.uni.Replay.stroke");
    }

    /**
     * 当ChatFragment存活时，返回该实例，否则返回null。
     */
    @Nullable
    public final ChatFragment getChatFragment() {
        // getFragment(0) is the chat tab. The result is null when the adapter is missing or the
        // fragment is not alive.
        return chatPagerAdapter != null ? (ChatFragment) chatPagerAdapter.getFragment(0) : null;
    }

    public final void sendKeynoteReady() {
        // Both paths post MSG_CHAT_READY after their own message: this one after
        // MSG_KEYNOTE_READY, and showRefreshKeynote after MSG_REFRESH_KEYNOTE.
        handler.sendEmptyMessage(MSG_KEYNOTE_READY);
        sendKeynoteEvent();
    }

    public final void showRefreshKeynote() {
        handler.sendEmptyMessage(MSG_REFRESH_KEYNOTE);
        sendKeynoteEvent();
    }

    private void sendKeynoteEvent() {
        handler.sendEmptyMessage(MSG_CHAT_READY);
    }

    public final RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public final int getGestureState() {
        return gestureListener.state;
    }

    public boolean handleCoreMessage(android.os.Message message) {
        // The first switch handles events that do not need roomInfo. Stream events only dismiss
        // loading through MSG_STREAM_READY, and a page change is ignored until keynoteInfo exists.
        switch (message.what) {
            case Callback.CALLBACK_ON_CONNECTED:
            case Callback.CALLBACK_ON_MEDIA_INFO:
                handler.sendEmptyMessage(MSG_STREAM_READY);
                return true;
            case Callback.CALLBACK_ON_ROOM_INFO:
                roomInfo = (RoomInfo) message.obj;
                updateRoomInfo(roomInfo);
                return true;
            case Callback.CALLBACK_ON_CHAT_MESSAGE:
                dispatchChatMessage((Message) message.obj);
                return true;
            case Callback.CALLBACK_ON_KEYNOTE_INFO:
                keynoteInfo = (KeynoteInfo) message.obj;
                renderKeynote();
                return true;
            case Callback.CALLBACK_ON_PAGE_TO:
                if (keynoteInfo != null) {
                    keynoteInfo.setCurrentPageIndex((Integer) message.obj);
                    renderKeynote();
                }
                return true;
            case Callback.CALLBACK_ON_END_CLASS:
                dialogManager.showDialog(EndClassAlertDialog.class, null);
                return true;
            default:
                break;
        }
        // Room-level events that arrive before CALLBACK_ON_ROOM_INFO are reported as unhandled.
        if (roomInfo == null) {
            return false;
        }
        switch (message.what) {
            case Callback.CALLBACK_ON_START_CLASS:
                roomInfo.setStartTime((Long) message.obj);
                return true;
            case Callback.CALLBACK_ON_USER_ENTER_ROOM:
                // arg1 is passed unchanged to roomInfo, and the portrait tab label and the
                // landscape room views are refreshed.
                roomInfo.userEnter(message.arg1);
                refreshChatCount();
                return true;
            case Callback.CALLBACK_ON_USER_QUIT_ROOM:
                roomInfo.userQuit(message.arg1);
                refreshChatCount();
                return true;
            case Callback.CALLBACK_ON_MIC_APPLIED:
                // Mic events break out of the switch instead of returning, so all six share the
                // refreshMicFragment call below. For example, CALLBACK_ON_MIC_APPROVED runs
                // micApproved(arg1) and then refreshes the mic tab.
                roomInfo.micApplied(message.arg1);
                break;
            case Callback.CALLBACK_ON_MIC_APPROVED:
                roomInfo.micApproved(message.arg1);
                break;
            case Callback.CALLBACK_ON_MIC_CANCELED:
                roomInfo.micCanceled(message.arg1);
                break;
            case Callback.CALLBACK_ON_MIC_QUEUE_CLOSED:
                roomInfo.closeMicQueue();
                break;
            case Callback.CALLBACK_ON_MIC_QUEUE_OPEND:
                roomInfo.openMicQueue();
                break;
            case Callback.CALLBACK_ON_MIC_CANCEL_ALL:
                roomInfo.micCancelAll();
                break;
            default:
                return false;
        }
        refreshMicFragment();
        return true;
    }

    protected void showPortGuide() {
        portGuideView.setVisibility(View.VISIBLE);
    }

    protected void refreshControls() {
        setControlsVisible(true);
    }

    protected void onChatReady() {
    }

    /**
     * Starts the player over: the episode, its ticket and the engine are loaded again.
     */
    protected void restartPlayback() {
        // Restarts the chain at MSG_INIT_SUCCESS. If the current episode already has a ticket,
        // loadEpisode reuses it and skips the fetch.
        handler.sendEmptyMessage(MSG_INIT_SUCCESS);
    }

    /**
     * Each dialog only supplies its message string. The last six are the dialogs whose button
     * click finishes the activity in onBroadcast.
     */
    public static class InitDialog extends FbProgressDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.play_load_data);
        }
    }

    public static class InitFailDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.play_init_fail);
        }
    }

    public static class EndClassAlertDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.play_end_class);
        }
    }

    public static class AuthErrorAlertDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.engine_auth_error);
        }
    }

    public static class NetworkErrorAlertDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.engine_network_error);
        }
    }

    public static class KickedErrorAlertDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.engine_kicked_error);
        }
    }

    public static class ServerErrorAlertDialog extends FbAlertDialogFragment {
        @Override
        protected String getMessage() {
            return getString(R.string.engine_server_error);
        }
    }

    public void onRefresh() {
    }

    /**
     * Called from MSG_CORE_INITIALIZED after coreCallback and coreDispatcher have been created.
     */
    protected abstract void initCoreDispatcher();

    protected abstract void onPlayerReady();

}
