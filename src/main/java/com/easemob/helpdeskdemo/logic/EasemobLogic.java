/*
 * Runs a helpdesk chat session on the chat SDK and ends it after 30 idle minutes. One lazily
 * created instance holds all the state. setEasemobListeners registers a message listener and a
 * connection listener. The message listener forwards messages to the notifier, broadcasts
 * "action.newChatMsg" and restarts the idle countdown whenever no chat screen is active. register
 * tracks chat screen resume and destroy broadcasts, and needs the context stored by
 * setEasemobListeners. When the countdown ends, shutDownEasemob unregisters both listeners and
 * calls logout, which broadcasts "action.logout"; the log delegate must be set before any of these
 * paths run.
 */
package com.easemob.helpdeskdemo.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.helpdeskdemo.DemoHelper;
import com.easemob.helpdeskdemo.statistics.MobclickAgent;

import java.util.List;

import unnamed.LocalBroadcastHelper;

/**
 * 环信客服的逻辑
 */
public class EasemobLogic {
    private static final String TAG = "EasemobLogic";

    // 自动结束环信服务的时间（单位：秒）
    private static final int EASEMOB_AUTO_STOP_TIME_LIMIT = 1800;

    private static EasemobLogic instance = null;

    /**
     * Static, yet it is assigned through the instance in setEventListener; shutDownEasemob later
     * passes it to unregisterEasemob so the same activity is popped.
     */
    private static Activity registerActivity;

    private EMConnectionListener emConnectionListener = null;
    private EMEventListener emEventListener = null;

    Context startEasemobContext;
    Activity startEasemobActivity;

    private BroadcastReceiver receiver;

    /**
     * A single timer is created with the instance and reused. Ticks do nothing; only the final
     * expiry matters, and it triggers the full shutdown.
     */
    private CountDownTimer timer = new CountDownTimer(EASEMOB_AUTO_STOP_TIME_LIMIT * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            shutDownEasemob();
        }
    };
    /**
     * Records whether the timer is counting, so a restart cancels the running countdown before
     * starting it again.
     */
    private boolean isAutoStopStart = false;

    /**
     * Set only by the receiver in register; isChatting combines the two flags.
     */
    boolean isChatOnResume = false;
    boolean isChatOnDestroy = false;

    private MobclickAgent mobclickAgent;

    private ActivitySwitchDelegate activitySwitchDelegate;

    BuglyLogDelegate buglyLogDelegate;

    private EasemobLogic() {
    }

    private boolean isEasemobStarted = false;

    public static EasemobLogic getInstance() {
        if (instance == null) {
            synchronized (EasemobLogic.class) {
                if (instance == null) {
                    instance = new EasemobLogic();
                }
            }
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public void setConnectionListener(EMConnectionListener emConnectionListener) {
        this.emConnectionListener = emConnectionListener;
        //  注册一个监听连接状态的listener
        EMChatManager.getInstance().addConnectionListener(this.emConnectionListener);
    }

    /**
     * Initialises the helper with the context, pushes the activity onto its stack and subscribes
     * the listener to new-message and offline-message events only.
     */
    public void setEventListener(Context context, Activity activity, EMEventListener emEventListener) {
        this.registerActivity = activity;
        DemoHelper.getInstance().init(context);
        DemoHelper.getInstance().pushActivity(activity);
        this.emEventListener = emEventListener;
        EMChatManager.getInstance().registerEventListener(emEventListener, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});
    }

    /**
     * Reverses setEventListener; the connection listener stays registered until removeConnection
     * is called.
     */
    public void unregisterEasemob(Activity activity) {
        DemoHelper.getInstance().popActivity(activity);
        EMChatManager.getInstance().unregisterEventListener(emEventListener);
    }

    public void removeConnection() {
        if (emConnectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(emConnectionListener);
        }
    }

    public void setEasemobListeners(Context context, final Activity activity) {
        this.startEasemobContext = context;
        this.startEasemobActivity = activity;

        setEventListener(context, activity, new EMEventListener() {
            @Override
            public void onEvent(EMNotifierEvent event) {
                switch (event.getEvent()) {
                    case EventNewMessage: {
                        //获取到message
                        EMMessage message = (EMMessage) event.getData();
                        DemoHelper.getInstance().getNotifier().onNewMsg(message);
                        break;
                    }
                    case EventOfflineMessage: {
                        // Offline events deliver a list of messages, unlike the single message of
                        // a new-message event, hence the unchecked cast.
                        List<EMMessage> offlineMessags = (List<EMMessage>) event.getData();
                        DemoHelper.getInstance().getNotifier().onNewMesg(offlineMessags);
                        break;
                    }
                    default:
                        break;
                }

                // Sent after every event, including the ignored default case, so screens can
                // refresh.
                Intent intent = new Intent("action.newChatMsg");
                LocalBroadcastHelper.getInstance(startEasemobContext).sendBroadcast(intent);

                // 不在聊天界面时，接收到消息后重置自动结束环信服的倒计时
                if (!isChatting()) {
                    buglyLogDelegate.w(TAG, "setEasemobListeners() : startAutoStopEasemob");
                    startAutoStopEasemob();
                }
            }
        });

        setConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(final int error) {
                // The check and logout are posted to the stored activity's UI thread. Only these
                // two error codes end the session; any other disconnect is ignored.
                startEasemobActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error == -1023) {
                            logout();
                        } else if (error == -1014) {
                            logout();
                        }
                    }
                });
            }
        });

        // Set only after both listeners are registered; logout and shutDownEasemob test this flag
        // before touching the SDK.
        isEasemobStarted = true;
    }

    /**
     * Uses startEasemobContext, so this must be called after setEasemobListeners.
     */
    public void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter below uses this same spelling, so the sending screen must broadcast
                // exactly this action string.
                if (intent.getAction().equals("ChatAcyivity.onResume")) {
                    isChatOnResume = true;
                    // A new resume clears an earlier destroy, so isChatting becomes true again.
                    if (isChatOnDestroy) {
                        isChatOnDestroy = false;
                    }
                } else if (intent.getAction().equals("ChatActivity.onDestroy")) {
                    isChatOnDestroy = true;
                    // 聊天界面被销毁后，重置自动结束环信服的倒计时
                    buglyLogDelegate.w(TAG, "register() : startAutoStopEasemob");
                    startAutoStopEasemob();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ChatAcyivity.onResume");
        intentFilter.addAction("ChatActivity.onDestroy");

        LocalBroadcastHelper.getInstance(startEasemobContext).registerReceiver(receiver, intentFilter);
    }

    /**
     * 重置自动结束环信服的倒计时<EASEMOB_AUTO_STOP_TIME_LIMIT>
     */
    public void startAutoStopEasemob() {
        // Restarting resets the full 30 minutes. For example, a message at minute 0 starts the
        // countdown and another at minute 10 restarts it, so shutdown falls at minute 40.
        if (isAutoStopStart) {
            timer.cancel();
            isAutoStopStart = false;
        }
        timer.start();
        isAutoStopStart = true;
    }

    /**
     * The SDK logout runs only when the session was started and the SDK reports a login. The
     * broadcast is sent and the flag is cleared in every case.
     */
    public void logout() {
        buglyLogDelegate.w(TAG, "logout");

        if (isEasemobStarted()) {
            if (EMChat.getInstance().isLoggedIn()) {

                DemoHelper.getInstance().logout(true, null);
                buglyLogDelegate.w(TAG, "DemoHelper.getInstance().logout(true, null)");
            }
        }

        Intent intent = new Intent("action.logout");
        LocalBroadcastHelper.getInstance(startEasemobContext).sendBroadcast(intent);

        isEasemobStarted = false;
    }

    /**
     * Order matters. Listeners are unregistered first so no event arrives mid-logout, then logout
     * clears the started flag. A second expiry then only writes a log line.
     */
    public void shutDownEasemob() {
        buglyLogDelegate.w(TAG, "shutDownEasemob");
        if (!isEasemobStarted()) {
            buglyLogDelegate.w(TAG, "shutDownEasemob() : !isEasemobStarted()");
        } else {
            unregisterEasemob(registerActivity);
            removeConnection();
            EasemobLogic.this.logout();
        }
    }

    /**
     * True only after a resume with no later destroy. Resume then destroy gives false, and a
     * resume after that gives true again.
     */
    public boolean isChatting() {
        return (isChatOnResume && !isChatOnDestroy);
    }

    public boolean isEasemobStarted() {
        return isEasemobStarted;
    }

    public void setMobclickAgent(MobclickAgent mobclickAgent) {
        this.mobclickAgent = mobclickAgent;
    }

    public MobclickAgent getMobclickAgent() {
        return mobclickAgent;
    }

    public ActivitySwitchDelegate getActivitySwitchDelegate() {
        return activitySwitchDelegate;
    }

    public void setActivitySwitchDelegate(ActivitySwitchDelegate activitySwitchDelegate) {
        this.activitySwitchDelegate = activitySwitchDelegate;
    }

    public BuglyLogDelegate getBuglyLogDelegate() {
        return buglyLogDelegate;
    }

    public void setBuglyLogDelegate(BuglyLogDelegate buglyLogDelegate) {
        this.buglyLogDelegate = buglyLogDelegate;
    }

    /**
     * Activity - 跳转到对应Activity
     */
    public static abstract class ActivitySwitchDelegate {

        /**
         * Installs this delegate on the given instance, replacing any earlier one.
         */
        public void delegate(EasemobLogic easemobLogic) {
            easemobLogic.setActivitySwitchDelegate(this);
        }

        /**
         * 跳转到登录界面
         */
        public abstract void toLogin(final Activity context, final boolean registerErrorNotification);

        /**
         * 跳转到讲座详情界面
         */
        public abstract void toLectureDetail(Context context, String lectureId);
    }

}
