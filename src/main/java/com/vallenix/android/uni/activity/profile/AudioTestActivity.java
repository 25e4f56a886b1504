/*
 * Runs a self-contained microphone check. Tapping start builds a Live engine, enters a room with a
 * locally built ticket, starts the engine's mic test and polls its input level every 100 ms to
 * redraw a volume icon. The user then says whether sound worked; either answer stops the test,
 * releases the engine and sets result 2 (works) or 1 (does not), and the screen then offers close
 * or retest. The testing flag gates the polling loop, the back-press confirmation and cleanup.
 * Broadcasts from two nested dialogs and a record-failure action end or reset the test.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.CoreDispatcher;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.uni.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import unnamed.DialogButtonEvent;
import unnamed.EventTracker;
import unnamed.ReceiverConfig;
import unnamed.ToastHelper;
import unnamed.UserSession;

public class AudioTestActivity extends BaseActivity {
    /**
     * Maps a level to its volume drawable, keys 0 to 10; updateMicLevel looks up keys 0 to 8 and
     * 10.
     */
    private static HashMap<Integer, Integer> micVolumeIcons = new HashMap<Integer, Integer>();
    static {
        micVolumeIcons.put(0, R.drawable.mic_blue_volume_0);
        micVolumeIcons.put(1, R.drawable.mic_blue_volume_1);
        micVolumeIcons.put(2, R.drawable.mic_blue_volume_2);
        micVolumeIcons.put(3, R.drawable.mic_blue_volume_3);
        micVolumeIcons.put(4, R.drawable.mic_blue_volume_4);
        micVolumeIcons.put(5, R.drawable.mic_blue_volume_5);
        micVolumeIcons.put(6, R.drawable.mic_blue_volume_6);
        micVolumeIcons.put(7, R.drawable.mic_blue_volume_7);
        micVolumeIcons.put(8, R.drawable.mic_blue_volume_8);
        micVolumeIcons.put(9, R.drawable.mic_blue_volume_9);
        micVolumeIcons.put(10, R.drawable.mic_blue_volume_10);
    }

    @BindView(R.id.mic_view)
    ImageView micView;
    @BindView(R.id.test_tip)
    TextView testTip;

    @BindView(R.id.testing_tip_view)
    TextView testingTip;
    @BindView(R.id.test_title_testing)
    TextView testingTitle;
    @BindView(R.id.test_title_not_start)
    TextView testNotStartTitle;
    @BindView(R.id.btn_test_start)
    TextView testStartBtn;

    @BindView(R.id.btn_group_test_result)
    ViewGroup testResultBtnGroup;
    @BindView(R.id.btn_test_success)
    ViewGroup testSuccessBtn;
    @BindView(R.id.btn_group_test_fail)
    ViewGroup testFailBtnGroup;
    @BindView(R.id.btn_test_fail)
    ViewGroup testFailBtn;
    @BindView(R.id.btn_confirm)
    TextView confirmBtn;
    @BindView(R.id.btn_retest)
    TextView retestBtn;

    /**
     * Main-thread handler that drives the level-polling loop with what == 0 messages; it is
     * created in onCreate, before any test can start.
     */
    private Handler handler;
    /**
     * True from a successful startTest until a result button or one of the dialogs stops the test;
     * the poll loop, the back button and onDestroy all check it.
     */
    private boolean testing = false;
    /**
     * Engine for the current test; it is null before createLive and after releaseLive, and the
     * callback handler drops messages while it is null.
     */
    private Live live = null;
    /**
     * Set by joinRoom from enterRoom's return value and read by startTest straight after
     * createLive.
     */
    private boolean roomJoined = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only while a test is still going; the result buttons and dialog handlers
        // otherwise release the engine themselves.
        if (testing) {
            stopMicTest();
            releaseLive();
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message 0 is the level poll. Each delivery updates the icon and queues the
                // next poll, so the loop repeats every 100 ms until testing turns false or
                // stopMicTest removes the pending message.
                if (msg.what == 0) {
                    if (testing) {
                        updateMicLevel(msg);
                        scheduleLevelPoll();
                    }
                }
            }
        };
    }

    /**
     * Puts the views back into the pre-test layout and rebinds the start button; retest and the
     * permission dialog also call it to return to the initial state.
     */
    private void initViews() {
        micView.setImageResource(R.drawable.mic_gray);
        testingTip.setVisibility(View.GONE);
        testingTitle.setVisibility(View.GONE);

        testNotStartTitle.setVisibility(View.VISIBLE);
        testNotStartTitle.setText(getString(R.string.in_class_audio_test_request));

        testTip.setVisibility(View.VISIBLE);
        testTip.setText(getString(R.string.in_class_audio_test_start_tip));

        testResultBtnGroup.setVisibility(View.GONE);
        testFailBtnGroup.setVisibility(View.GONE);

        testStartBtn.setVisibility(View.VISIBLE);
        testStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void updateMicLevel(Message msg) {
        // The level was read from the engine when the message was queued, so the icon shows the
        // value from 100 ms earlier. Negative levels show icon 0 and levels of 9 or more show icon
        // 10; for example 4 shows icon 4 and 12 shows icon 10.
        int micLevel = (Integer) msg.obj;
        if (micLevel < 0) {
            micView.setImageResource(micVolumeIcons.get(0));
        } else if (micLevel >= 9){
            micView.setImageResource(micVolumeIcons.get(10));
        } else {
            micView.setImageResource(micVolumeIcons.get(micLevel));
        }
    }

    private void startTest() {
        EventTracker.getInstance().track(getActivity(), "fb_my_voice_test_start");
        
        // 初始化live
        createLive();
        // createLive sets roomJoined synchronously through joinRoom; on failure the engine it
        // built is released and the views stay in the pre-test layout.
        if (roomJoined) {
            // 建连接成功
            live.startTestMic();
            // This must be set before scheduleLevelPoll, which returns at once while testing is
            // false.
            testing = true;
            scheduleLevelPoll();
            showTestingState();
        } else {
            // 建连接失败
            ToastHelper.show("初始化失败");
            releaseLive();
        }
    }

    /**
     * Switches to the in-test layout and binds the two answer buttons; the listeners are bound
     * again on each test, so retest reuses the same views.
     */
    private void showTestingState() {
        testingTip.setVisibility(View.VISIBLE);
        testingTip.setText(getString(R.string.in_class_audio_testing_tip));

        testNotStartTitle.setVisibility(View.GONE);
        testingTitle.setVisibility(View.VISIBLE);
        testingTitle.setText(getString(R.string.in_class_audio_test_is_sound_available));

        testTip.setVisibility(View.VISIBLE);
        testTip.setText(getText(R.string.in_class_audio_test_if_no_sound_tip));

        testStartBtn.setVisibility(View.GONE);
        testResultBtnGroup.setVisibility(View.VISIBLE);
        testSuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().track(getActivity(), "fb_my_voice_test_ok");
                // The guard skips cleanup once the test is stopped, since stopMicTest dereferences
                // live and releaseLive sets it to null; that is also why stop comes before
                // release.
                if (testing) {
                    testing = false;
                    stopMicTest();
                    releaseLive();
                }
                // Activity result 2 is set for the pass answer; the fail button below sets 1.
                setResult(2);
                showTestPassed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        testFailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().track(getActivity(), "fb_my_voice_test_not_ok");
                if (testing) {
                    testing = false;
                    stopMicTest();
                    releaseLive();
                }
                setResult(1);
                showTestFailed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showTestPassed() {
        testingTip.setVisibility(View.GONE);
        testingTitle.setVisibility(View.GONE);

        testNotStartTitle.setVisibility(View.VISIBLE);
        testNotStartTitle.setText(getString(R.string.in_class_audio_test_normal));

        // INVISIBLE keeps the tip's space in the layout, unlike the GONE used for the other views.
        testTip.setVisibility(View.INVISIBLE);

        testResultBtnGroup.setVisibility(View.GONE);
        testFailBtnGroup.setVisibility(View.GONE);

        micView.setImageResource(R.drawable.mic_blue_volume_10);

        testStartBtn.setVisibility(View.VISIBLE);
        testStartBtn.setText(getString(R.string.in_class_audio_test_ok));
        testStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shows the fail state with close and retest buttons. Retest first restores the pre-test views
     * and then builds a new engine, because the fail button already released the old one.
     */
    private void showTestFailed() {
        testingTip.setVisibility(View.GONE);
        testingTitle.setVisibility(View.GONE);

        testNotStartTitle.setVisibility(View.VISIBLE);
        testNotStartTitle.setText(getString(R.string.in_class_audio_test_abnormal));

        testTip.setText(getString(R.string.in_class_audio_test_abnormal_tip));

        testResultBtnGroup.setVisibility(View.GONE);
        testFailBtnGroup.setVisibility(View.VISIBLE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        retestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().track(getActivity(), "fb_my_voice_retest");
                
                initViews();
                startTest();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        micView.setImageResource(R.drawable.audio_test_abnormal);
    }

    private void stopMicTest() {
        live.stopTestMic();
        // Removing the queued what-0 message ends the poll loop even when a poll is already
        // pending.
        handler.removeMessages(0);   //清空消息
    }

    private void releaseLive() {
        // The null check lets this run more than once; nulling live also makes the callback
        // handler drop later engine messages.
        if (live != null) {
            live.release();
            live = null;
        }
    }

    private void scheduleLevelPoll() {
        if (!testing) {
            return;
        }
        // Reads the level now and delivers it 100 ms later to handler, whose handleMessage draws
        // it and calls this method again.
        Message msg = handler.obtainMessage(0, live.getSpeechInputLevel());
        handler.sendMessageDelayed(msg, 100);
    }

    private CoreDispatcher dispatcher;
    private com.vallenix.android.module.video.engine.Callback  callback;
    /**
     * Builds a fresh callback, dispatcher and Live for each test. It inits the engine with the
     * dispatcher, registers the callback, then joins; joinRoom leaves its outcome in roomJoined.
     */
    private void createLive() {
        createCallback();
        dispatcher = new CoreDispatcher(callback);
        live = new Live(getBaseContext());
        live.init(dispatcher);
        live.registerCallback(callback, 1);
        // Local dummy ticket, only used to open the engine for the mic test
        Ticket ticket = new Ticket("3.4.5");
        // Only the user id comes from the session; every other ticket value here, including the
        // constructor argument, is a literal.
        ticket.setId(UserSession.getInstance().getCurrentUser().getId());
        ticket.setType(1);
        ticket.setUserType(2);
        ticket.setHost("127.0.0.1");
        ticket.setTcpPort(1024);
        ticket.setRtpPort(1025);
        ticket.setRtcpPort(1026);
        ticket.setSignature("test");
        ticket.setSess("test");
        joinRoom(ticket);
    }

    private void createCallback() {
        callback = new com.vallenix.android.module.video.engine.Callback(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Engine messages can still arrive on the main looper after releaseLive, and this
                // check drops them. Only what == 2 is acted on, and its Long payload is passed
                // back to live.invokeAsync.
                if (live == null) {
                    return;
                }
                if (msg.what == 2) {
                    live.invokeAsync((Long) msg.obj);
                }
            }
        }, "test");
    }

    private void joinRoom(Ticket ticket) {
        int retVal = live.enterRoom(ticket);
        // Any negative return counts as a failed join; zero or positive counts as joined.
        if (retVal < 0) {
            roomJoined = false;
        } else {
            roomJoined = true;
        }
    }

    @Override
    public ReceiverConfig getReceiverConfig() {
        // Adds dialog button clicks and the record-failure action to whatever the base class
        // registers.
        return super.getReceiverConfig().register("DIALOG_BUTTON_CLICKED", this)
                .register("audio_record_failed", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        boolean handled = false;
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonEvent result = new DialogButtonEvent(intent);
            // A quit-dialog event is consumed here: the test is stopped and the screen closes
            // without passing the intent to the base class.
            if (result.isFrom(this, ConfirmQuitTestDialog.class)) {
                handled = true;
                if (testing) {
                    stopMicTest();
                    releaseLive();
                    testing = false;
                }
                finish();
            } else if (result.isFrom(this, RecordNotPermitDialog.class)) {
                if (testing) {
                    stopMicTest();
                    releaseLive();
                    testing = false;
                }
                initViews();
            }
        } else if (intent.getAction().equals("audio_record_failed")) {
            // A record-failure broadcast only shows the dialog; the test is stopped later, when
            // that dialog sends its button event.
            dialogs.showDialog(RecordNotPermitDialog.class);
        }
        if (!handled) {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // During a test, back asks for confirmation; the quit dialog's button event then finishes
        // the activity through onBroadcast.
        if (testing) {
            dialogs.showDialog(ConfirmQuitTestDialog.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Quit-confirmation dialog; only its message is customised, and its button events are
     * recognised in onBroadcast through isFrom.
     */
    public static class ConfirmQuitTestDialog extends FbAlertDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.in_class_audio_test_quit_tip);
        }
    }

    /**
     * Dialog shown after a record failure; the negative and positive button texts come from the
     * two protected methods below, so subclasses can change either.
     */
    public static class RecordNotPermitDialog extends FbAlertDialogFragment {
        @Override
        public CharSequence getNegativeButtonText() {
            return getCancelButtonText();
        }

        @Override
        public CharSequence getPositiveButtonText() {
            return getKnowButtonText();
        }

        @Override
        public String getMessage() {
            PackageManager packageManager = getActivity().getPackageManager();
            String appName;
            try {
                // Looks up the label of a fixed installed package to name the app in the message;
                // if that package is not found, the message without a name is used.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.vallenix.android.zhaojiao", 0);
                appName = (String) packageManager.getApplicationLabel(applicationInfo);
                return String.format(getString(R.string.in_class_audio_test_record_not_permit_msg_with_name), appName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return getString(R.string.in_class_audio_test_record_not_permit_msg);
            }
        }

        protected String getKnowButtonText() {
            return getString(R.string.btn_know);
        }

        protected String getCancelButtonText() {
            return null;
        }
    }
}
