/*
 * Drives a live lecture screen on top of VideoActivity: it creates a Live engine session, enters
 * the room with the episode ticket plus the "sess" session cookie, and reacts to engine messages
 * in handleCoreMessage and UI messages in handleMessage. The microphone status in roomInfo decides
 * which mic icon is shown, which tip appears and whether a per-speaker countdown runs. A
 * self-rescheduling handler message keeps the bottom-bar lecture clock current. onPlayerReady
 * builds a session only while live is null, and refreshTopMessage disposes it and sets destroyed,
 * so onChatReady and onDestroy tear it down and a later onPlayerReady rebuilds it. Button clicks
 * on the error, quit, class-not-started and onlooker-exit dialogs arrive as broadcasts and finish
 * the screen.
 */
package com.vallenix.truman.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.ArrayDeque;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.Ticket;
import com.vallenix.truman.engine.Live;
import com.vallenix.truman.engine.Registry;
import com.vallenix.truman.fragment.dialog.ProgressDialogFragment;
import com.vallenix.truman.ui.VideoMicTimeView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.http.cookie.Cookie;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.GuidePrefs;
import unnamed.PauseEvent;
import unnamed.SessionHolder;
import unnamed.SpeakSample;
import unnamed.StatsLifecycle;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

public class LiveActivity extends VideoActivity {
    /**
     * Portrait mic image keyed by roomInfo.getMyMicStatus(), applied by resetOrientationTimer; 20
     * and 25 share one image, as do 60 and 999.
     */
    private final static HashMap<Integer, Integer> portraitMicIcons;
    /**
     * Landscape counterpart with the same keys, using landscape images for 20, 25 and 30.
     */
    private final static HashMap<Integer, Integer> landscapeMicIcons;
    static {
        portraitMicIcons = new HashMap<Integer, Integer>();
        portraitMicIcons.put(10, R.drawable.mic_idle);
        portraitMicIcons.put(20, R.drawable.mic_apply);
        portraitMicIcons.put(25, R.drawable.mic_apply);
        portraitMicIcons.put(30, R.drawable.mic_approved);
        portraitMicIcons.put(60, R.drawable.mic_unavailable);
        portraitMicIcons.put(999, R.drawable.mic_unavailable);

        landscapeMicIcons = new HashMap<Integer, Integer>();
        landscapeMicIcons.put(10, R.drawable.mic_idle);
        landscapeMicIcons.put(20, R.drawable.mic_apply_land);
        landscapeMicIcons.put(25, R.drawable.mic_apply_land);
        landscapeMicIcons.put(30, R.drawable.mic_approved_land);
        landscapeMicIcons.put(60, R.drawable.mic_unavailable);
        landscapeMicIcons.put(999, R.drawable.mic_unavailable);
    }

    @ViewId(R.id.chat_send_btn)
    View chatSendBtn;
    @ViewId(R.id.live_mic_land)
    private ImageView micIconLand;
    @ViewId(R.id.mic_student_land_time)
    VideoMicTimeView micLandTimeView;

    private ImageView portMicIconView;
    private TextView liveTimeView;

    /**
     * Set from the "onlooker" intent extra, false by default; when true, mic clicks and portrait
     * back presses show onlooker dialogs instead of their normal action.
     */
    boolean isOnlooker = false;

    @ViewId(R.id.network_weak_tip)
    private View networkWeakView;
    /**
     * Result of the latest weak-network evaluation in core message 980; cancelTipHide turns it
     * into the visibility of networkWeakView.
     */
    private boolean isNetworkWeak = false;

    /**
     * The running speaker countdown; each restart in isLandscapeOrientation cancels the previous
     * one first, so only one timer ticks at a time.
     */
    private CountDownTimer micCountDownTimer;
    /**
     * Speaking allowance in seconds, taken from updateRoomInfo or core message 46; core message 41
     * restarts the countdown with it.
     */
    private int micTime = 0;
    /**
     * Makes the one-minute toast fire at most once per countdown; reset each time a countdown
     * starts.
     */
    boolean speakTimeWarned = false;
    /**
     * Speaker id captured when a countdown starts and zeroed when it stops; core message 41
     * compares arg1 against it so the countdown only restarts for a different speaker.
     */
    private int micUserId;

    /**
     * Created once per session by initCoreDispatcher or onPlayerReady and registered with this
     * activity; refreshTopMessage unregisters it and sets it back to null.
     */
    private Registry registry = null;

    /**
     * Engine session; null before onPlayerReady and after refreshTopMessage, which is how
     * onPlayerReady knows it must build a new one.
     */
    Live live = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.onEvent(this, "fb_live_lecture");
    }

    @Override
    protected final void readIntentExtras() {
        super.readIntentExtras();
        isOnlooker = getIntent().getBooleanExtra("onlooker", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "live_resume");
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped first so its ticks no longer update views; then
        // applyPlayAreaHeight drops the pending clock message and refreshTopMessage disposes the
        // engine and registry before super runs.
        if (micCountDownTimer != null) {
            micCountDownTimer.cancel();
        }
        applyPlayAreaHeight();
        refreshTopMessage();
        super.onDestroy();
    }

    @Override
    public final BroadcastFilter createBroadcastFilter() {
        return super.createBroadcastFilter().addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcastIntent(Intent intent) {
        // handled is true only for DIALOG_BUTTON_CLICKED and drops back to false when no listed
        // dialog matches; DIALOG_CANCELED only logs the continue event for the quit dialog and
        // still reaches super, as does any other action.
        boolean handled = false;
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            handled = true;
            PauseEvent event = new PauseEvent(intent);
            // Each matched dialog ends the screen on its button; the quit and onlooker-exit
            // dialogs record analytics events before finishing.
            if (event.matches(this, AuthErrorAlertDialog.class)) {
                finish();
            } else if (event.matches(this, ServerErrorAlertDialog.class)) {
                finish();
            } else if (event.matches(this, NetworkErrorAlertDialog.class)) {
                finish();
            } else if (event.matches(this, KickedErrorAlertDialog.class)) {
                finish();
            } else if (event.matches(this, QuitRoomAlertDialog.class)) {
                MobclickAgent.onEvent(this, "fb_live_lecture_exit");
                finish();
            } else if (event.matches(this, OnlookerExitAlertDialog.class)) {
                AnalyticsHelper.init();
                AnalyticsHelper.logEvent(this,
                        "fb_interview_guidance_live_episode_back_alert_ok");
                finish();
            } else if (event.matches(this, ClassNotStartDialog.class)){
                finish();
            } else {
                handled = false;
            }
        } else if (intent.getAction().equals("DIALOG_CANCELED")) {
            PauseEvent event = new PauseEvent(intent);
            if (event.matches(this, QuitRoomAlertDialog.class)) {
                MobclickAgent.onEvent(this, "fb_live_lecture_continue");
            }
        }

        if (!handled) {
            super.onBroadcastIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back calls resetScreenLock instead of leaving; onlookers get a
        // confirmation dialog whose button later finishes the screen through onBroadcastIntent.
        if (isLandscape()){
            resetScreenLock();
        } else if (isOnlooker) {
            AnalyticsHelper.init();
            AnalyticsHelper.logEvent(this,
                    "fb_interview_guidance_live_episode_back_alert");
            dialogManager.show(OnlookerExitAlertDialog.class, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected final void initViews() {
        // The bottom bar is inflated into bottomBar so the clock, page indicator and fullscreen
        // button can be found before super.initViews runs at the end.
        View bottomBarView = getLayoutInflater()
                .inflate(R.layout.play_live_bottom_bar, bottomBar, true);

        liveTimeView = (TextView) bottomBarView.findViewById(R.id.live_time);
        pageIndicator = (TextView) bottomBarView.findViewById(R.id.live_page_index);
        fullscreenButton = bottomBarView.findViewById(R.id.live_to_land);
        portMicIconView = (ImageView) chatInputArea.findViewById(R.id.chat_mic_port);

        // Shared by both mic icons. Onlookers are stopped with a dialog; otherwise a toast appears
        // while roomInfo is missing or the mic queue is closed, and the click then toggles between
        // revokeMic and applyMic.
        View.OnClickListener micClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isOnlooker) {
                    dialogManager.show(OnlookerSpeakAlertDialog.class, null);
                    MobclickAgent.onEvent(LiveActivity.this, "fb_interview_guidance_live_episode_watch_alert");
                    return;
                }

                if (roomInfo == null) {
                    ToastUtil.show("数据初始化中，请稍候");
                } else if (roomInfo.isMicQueueClosed()) {
                    ToastUtil.show("当前学生禁麦，无法发言");
                } else {
                    // Stays 0 when no user is logged in; the exception is only printed.
                    int curUserId = 0;
                    try {
                        curUserId = UserPrefs.getInstance().getUserId();
                    } catch (UserNotLoggedInException e) {
                        e.printStackTrace();
                    }
                    int micStatus = roomInfo.getMyMicStatus();
                    // Statuses 20, 25 and 30 make the click revoke; any other status, for example
                    // 10, is set to 20 locally before applyMic, so resetOrientationTimer shows the
                    // applying icon at once.
                    boolean isMicClose = (micStatus == 20
                            || micStatus == 25
                            || micStatus == 30);
                    if (isMicClose) {
                        live.revokeMic(curUserId);
                    } else {
                        MobclickAgent.onEvent(LiveActivity.this, "fb_live_lecture_mirophone");
                        roomInfo.setMyMicStatus(20);
                        live.applyMic();
                    }
                    // Re-applies icon visibility and image from the status just set.
                    resetOrientationTimer();
                }
            }
        };
        micIconLand.setOnClickListener(micClickListener);
        portMicIconView.setOnClickListener(micClickListener);

        // 有输入内容时才显示发送按钮
        chatInputView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    chatSendBtn.setVisibility(View.VISIBLE);
                } else {
                    chatSendBtn.setVisibility(View.GONE);
                }
            }
        });

        chatSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(LiveActivity.this, "fb_live_lecture_discuss");
                String chatDraft = chatInputView.getEditableText().toString();

                // A blank draft shows a toast and refocuses the kept text; a non-blank draft is
                // sent through live and cleared. resetInput runs in both cases.
                if (StringUtil.isBlank(chatDraft)) {
                    Toast.makeText(LiveActivity.this, R.string.chat_input_empty_tip, Toast.LENGTH_SHORT).show();
                    chatInputView.requestFocus();
                } else {
                    live.sendChatMessage(chatDraft);
                    chatInputView.setText("");
                }

                getChatFragment().resetInput();
            }
        });
        super.initViews();
    }

    @Override
    protected final void switchToPortraitLayout() {
        super.switchToPortraitLayout();
        MobclickAgent.onEvent(this, "live_lecture_vertical");
        chatInputArea.setVisibility(View.VISIBLE);
        resetOrientationTimer();
    }

    @Override
    protected final void switchToLandscapeLayout() {
        super.switchToLandscapeLayout();
        MobclickAgent.onEvent(this, "live_lecture_cross");

        // The soft keyboard is hidden only if the input method is active; the chat input area and
        // portrait guide are then hidden, because chat input is shown only in portrait.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(chatInputView.getWindowToken(), 0);
        }

        chatInputArea.setVisibility(View.GONE);
        resetOrientationTimer();
        portGuideView.setVisibility(View.GONE);
    }

    /**
     * Mic status seen by the previous refreshMicFragment call, starting at 10, so tips change only
     * when the status differs.
     */
    private int lastMicStatus = 10;

    @Override
    protected final void refreshMicFragment() {
        super.refreshMicFragment();
        resetOrientationTimer();

        // Example: moving from 20 to 30 shows the approved tip and schedules message 55 two
        // seconds later, which swaps in the speak text; moving from 30 to 10 hits default, which
        // removes a pending 55 so the speak tip cannot appear late, and hides the tip.
        if (roomInfo.getMyMicStatus() != lastMicStatus) {
            switch (roomInfo.getMyMicStatus()) {
                case 25: {
                    tipImgView.setImageResource(R.drawable.mic_queue_default);
                    tipTextView.setText(R.string.play_mic_apply);
                    showTipTemporarily();
                    break;
                }
                case 30: {
                    MobclickAgent.onEvent(this, "fb_live_lecture_speak");
                    tipImgView.setImageResource(R.drawable.mic_queue_alarm);
                    tipTextView.setText(R.string.play_mic_approved);
                    showTip();
                    handler.sendEmptyMessageDelayed(55, 2000);
                    break;
                }
                default: {
                    handler.removeMessages(55);
                    hideTip();
                }
            }

            lastMicStatus = roomInfo.getMyMicStatus();
        }
    }

    @Override
    protected final void updateRoomInfo(RoomInfo roomInfo) {
        super.updateRoomInfo(roomInfo);
        // The guide is considered only in portrait with an open mic queue; the "guide.play.port"
        // key records that it has been shown once, and later updates hide portGuideView.
        if (isPortraitOrientation(orientation) && !roomInfo.isMicQueueClosed()) {
            showPortGuide();
            if (!GuidePrefs.getInstance().hasShown("guide.play.port")) {
                showPortGuide();
                GuidePrefs.getInstance().markShown("guide.play.port");
            } else {
                portGuideView.setVisibility(View.GONE);
            }
        }

        // Adopts the room's mic allowance and starts a countdown from the remaining seconds;
        // isLandscapeOrientation does nothing unless the mic is busy and the remainder is above
        // zero.
        micTime = roomInfo.getMicTime();
        isLandscapeOrientation(roomInfo.getMicTimeRemain());
    }

    private void resetOrientationTimer() {
        // Only the icon for the current orientation is visible, but both images are set so that
        // switching orientation already shows the current status.
        if (isPortrait()){
            portMicIconView.setVisibility(View.VISIBLE);
            micIconLand.setVisibility(View.GONE);
        } else {
            micIconLand.setVisibility(View.VISIBLE);
            portMicIconView.setVisibility(View.GONE);
        }

        if (roomInfo != null){
            micIconLand.setImageResource(landscapeMicIcons.get(roomInfo.getMyMicStatus()));
            portMicIconView.setImageResource(portraitMicIcons.get(roomInfo.getMyMicStatus()));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        // After refreshTopMessage sets destroyed, every UI message returns false without reaching
        // super; onPlayerReady clears the flag.
        if (destroyed) {
            // 页面退出过程，对UI的所有改变直接忽略
            return false;
        }

        switch (msg.what) {
            // Starts the clock loop but is not marked handled, so super.handleMessage also
            // receives it.
            case 11: {
                applyTopTipWidth();
                break;
            }
            case 55: {
                tipImgView.setImageResource(R.drawable.mic_queue_speak);
                tipTextView.setText(R.string.play_mic_speak);
                showTip();
                break;
            }
            // Clock loop: applyTopTipWidth reschedules 58 every 500 ms until applyPlayAreaHeight
            // removes it. A started class shows time since the room start, otherwise a passed
            // episode start shows overdue time, otherwise the time left. Example: start 90 000 ms
            // away and class not started gives the preplay text with formatDuration(90000).
            case 58: {
                if (episode != null && roomInfo != null) {
                    long curTime = System.currentTimeMillis();
                    String timeText;
                    if (roomInfo.isClassStart()) {
                        timeText = String.format(getString(R.string.play_live_time_play),
                                AppUtils.formatDuration(curTime - roomInfo.getStartTime()));
                    } else if (curTime > episode.getStartTime()) {
                        timeText = String.format(getString(R.string.play_live_time_expired),
                                AppUtils.formatDuration(curTime - episode.getStartTime()));
                    } else {
                        timeText = String.format(getString(R.string.play_live_time_preplay),
                                AppUtils.formatDuration(episode.getStartTime() - curTime));
                    }
                    liveTimeView.setText(timeText);
                }
                applyTopTipWidth();
                handled = true;
                break;
            }
            default:
                handled = false;
                break;
        }

        if (!handled) {
            handled = super.handleMessage(msg);
        }

        return handled;
    }

    @Override
    public final boolean handleCoreMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            // Passes the Long payload to live.invokeAsync.
            case 2: {
                live.invokeAsync((Long) msg.obj);
                handled = true;
                break;
            }
            case 6: {
                // Stops the clock loop, reopens this episode through ActivityNavigator with
                // "live", then finishes this instance.
                isExiting = false;
                applyPlayAreaHeight();
                ActivityNavigator.navigate(this, episodeId, "live");
                finish();
                handled = true;
                break;
            }
            // Cases 41 to 46 leave handled false, so super.handleCoreMessage also processes them
            // after the countdown is adjusted here.
            case 41: {
                if (msg.arg1 != micUserId) {
                    isLandscapeOrientation(micTime);
                }
                break;
            }
            case 42:
            case 43:
            case 45: {
                updateOrientationLayout();
                break;
            }
            case 46: {
                // The payload is parsed from its string form and stored on roomInfo; 0 stops the
                // countdown and any other value restarts it, for example "120" gives a 120 000 ms
                // timer.
                micTime = Integer.valueOf(msg.obj.toString());
                roomInfo.setMicTime(micTime);
                if (micTime==0){
                    updateOrientationLayout();
                } else {
                    isLandscapeOrientation(micTime);
                }
                break;
            }
            case 980: {
                // 最近30秒内音量样本达到3个及以上时显示网络较弱提示
                float volume = (Float) msg.obj;
                long curTime = System.currentTimeMillis();
                networkSamples.add(new SpeakSample(curTime, volume));
                SpeakSample first = networkSamples.peekFirst();
                if (first != null && curTime - first.time >= 30 * 1000) {
                    int count = 0;
                    for (SpeakSample sample : networkSamples) {
                        if (curTime - sample.time >= 30 * 1000) {
                            networkSamples.remove(sample);
                            continue;
                        }

                        if (sample.volume >= 0.03F) {
                            ++count;
                        }
                    }

                    if (count >= 3) {
                        isNetworkWeak = true;
                    } else {
                        isNetworkWeak = false;
                    }
                    cancelTipHide();
                }
                handled = true;
                break;
            }
            default: {
                handled = false;
                break;
            }
        }

        if (handled) {
            return true;
        } else {
            return super.handleCoreMessage(msg);
        }
    }

    /**
     * Starts a fresh countdown of time seconds only when the mic is busy and time is above 0;
     * otherwise any running timer is left as it is.
     */
    private void isLandscapeOrientation(int time){
        if (roomInfo.isMicBusy() && time > 0){
            if (micCountDownTimer != null) {
                micCountDownTimer.cancel();
            }

            getMicFragment().timeView.setVisibility(View.VISIBLE);
            micLandTimeView.setVisibility(View.VISIBLE);

            speakTimeWarned = false;
            micUserId = roomInfo.getMicCurrUserId();
            // Ticks once per second; each tick stores the whole seconds left on roomInfo and
            // updates both time views. Example: time 90 gives 90 000 ms, and the first tick below
            // 60 000 (say 59 900, shown as 59) toasts once if my status is 30.
            micCountDownTimer = new CountDownTimer(time * 1000, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    if (roomInfo.getMyMicStatus() == 30 && !speakTimeWarned && millisUntilFinished < 60000){
                        speakTimeWarned = true;
                        ToastUtil.show(LiveActivity.this, "发言时间只剩1分钟");
                    }
                    int time = (int)(millisUntilFinished/1000);
                    roomInfo.setMicTimeRemain(time);
                    getMicFragment().timeView.setCountDown(time);
                    micLandTimeView.setCountDown(time);
                }

                @Override
                public void onFinish() {
                    updateOrientationLayout();
                }
            }.start();
        }
    }

    /**
     * Stops the countdown, hides both time views and clears micUserId, so the next core message 41
     * with a nonzero speaker id restarts it.
     */
    private void updateOrientationLayout() {
        if (micCountDownTimer != null) {
            micCountDownTimer.cancel();
        }
        getMicFragment().timeView.setVisibility(View.GONE);
        micLandTimeView.setVisibility(View.GONE);
        micUserId = 0;
    }

    @Override
    protected final void initCoreDispatcher() {
        StatsLifecycle.trace();

        // The registry is reused if already set, but a new Live is built on every call;
        // onPlayerReady calls this only while live is null.
        if (registry == null) {
            registry = new Registry();
            registry.registerLive(this);
        }
        live = new Live();
        live.init(coreDispatcher);
        live.registerCallback(coreCallback);

        StatsLifecycle.trace();

        Ticket ticket = episode.getTicket();
        String sessionCookie = null;
        // The ticket gets the value of the first cookie named "sess", or null when there is none.
        for (Cookie cookie : SessionHolder.getInstance().getCookies()) {
            if (cookie.getName().equals("sess")) {
                sessionCookie = cookie.getValue();
                break;
            }
        }
        ticket.setCookie(sessionCookie);

        // A negative return means room entry failed; both outcomes are only traced here.
        int ret = live.enterRoom(ticket);
        if (ret < 0) {
            String.format("Enter Room Failed: %d", ret);
            StatsLifecycle.trace();
        } else {
            String.format("Enter Room Successed: %d", ret);
            StatsLifecycle.trace();
        }
    }

    @Override
    protected final void onPlayerReady() {
        StatsLifecycle.trace();
        BuglyLog.d("LiveActivity", "onPhoneIdle");
        // destroyed is cleared first so handleMessage accepts messages again; a session is built
        // only when none exists, with the cover and enter-room progress dialog shown and message
        // 11 starting the clock loop.
        destroyed = false;

        if (live == null) {
            showCover();
            dialogManager.show(EnterRoomDialog.class, null);

            if (registry == null) {
                registry = new Registry();
                registry.registerLive(this);
            }
            initCoreDispatcher();

            handler.sendEmptyMessage(11);
        }
    }

    @Override
    protected final void onChatReady() {
        StatsLifecycle.trace();
        BuglyLog.d("LiveActivity", "onPhoneBusy");
        // Covers the player and tears down the session; live becomes null, so the next
        // onPlayerReady enters the room again.
        showCover();
        refreshTopMessage();
    }

    private void applyTopTipWidth() {
        // Schedules one clock update in 500 ms; case 58 calls this again, forming the loop.
        handler.sendEmptyMessageDelayed(58, 500);
    }

    private void applyPlayAreaHeight() {
        // Cancels any pending clock update, which ends the loop.
        handler.removeMessages(58);
    }

    private void refreshTopMessage() {
        // Marks the screen destroyed, disposes live, unregisters the registry, clears samples and
        // hides the weak-network view; each reference is null-checked, so a second call only
        // re-clears state.
        destroyed = true;
        if (live != null) {
            live.dispose();
            live = null;
        }
        if (registry != null) {
            registry.unRegisterLive();
            registry = null;
        }

        networkSamples.clear();
        isNetworkWeak = false;
        cancelTipHide();
    }

    /**
     * Time-ordered samples, oldest at the front, read by core message 980.
     */
    private ArrayDeque<SpeakSample> networkSamples = new ArrayDeque<SpeakSample>();

    private void cancelTipHide() {
        if (isNetworkWeak) {
            networkWeakView.setVisibility(View.VISIBLE);
        } else {
            networkWeakView.setVisibility(View.GONE);
        }
    }

    private boolean isExiting = false;

    /**
     * Dialog fragments shown through dialogManager and recognised by class in onBroadcastIntent.
     */
    public static class EnterRoomDialog extends ProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.progress_enter_room);
        }
    }
    /**
     * Warns that after leaving, the onlooker seat may be taken by someone else; its button
     * finishes the screen.
     */
    public static class OnlookerExitAlertDialog extends DefaultAlertDialogFragment {
        @Override
        protected final String getAlertMessage() {
            return "退出后,若旁观名额被他人占用,\n则无法重新进入教室.\n确定要退出?";
        }
    }
    /**
     * Shown when an onlooker taps a mic icon, with no title; no branch in onBroadcastIntent
     * matches it.
     */
    public static class OnlookerSpeakAlertDialog extends DefaultAlertDialogFragment {
        @Override
        protected final String getTitle() {
            return null;
        }
        @Override
        protected final String getAlertMessage() {
            return "旁观课程，无法上麦发言";
        }
    }
    public static class ClassNotStartDialog extends FbAlertDialogFragment {
        @Override
        protected final String getTitle() {
            return null;
        }
        @Override
        protected final String getMessage() {
            return getString(R.string.live_class_not_start);
        }
    }
    public static class AuthErrorAlertDialog extends FbAlertDialogFragment {
        @Override
        protected final String getTitle() {
            return null;
        }
        @Override
        protected final String getMessage() {
            return getString(R.string.engine_auth_error);
        }
    }
    public static class ServerErrorAlertDialog extends FbAlertDialogFragment {
        @Override
        protected final String getTitle() {
            return null;
        }
        @Override
        protected final String getMessage() {
            return getString(R.string.engine_server_error);
        }
    }
    public static class NetworkErrorAlertDialog extends FbAlertDialogFragment{
        @Override
        protected final String getTitle() {
            return null;
        }
        @Override
        protected final String getMessage() {
            return getString(R.string.engine_network_error);
        }
    }

    public static class KickedErrorAlertDialog extends FbAlertDialogFragment{
        @Override
        protected final String getTitle() {
            return null;
        }
        @Override
        protected final String getMessage() {
            return getString(R.string.engine_kicked_error);
        }
    }
    /**
     * Button click logs the exit event and finishes; cancel logs the continue event.
     */
    public static class QuitRoomAlertDialog extends FbAlertDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.quit_starting_room_alert);
        }
    }
}
