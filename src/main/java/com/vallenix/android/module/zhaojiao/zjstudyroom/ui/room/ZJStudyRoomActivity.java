/*
 * Drives a landscape study-room screen: it loads a room's seats from the server, draws each seat
 * as a view tagged with its SeatBean, and moves the current user through not seated, occupied, the
 * three-step target dialog, studying, and the phone, rest and nap states. State from REST
 * responses and from socket pushes lands in the same fields (userState, floorRoom, the seatViews
 * tags) and goes through the same renderers (updateSeatItem, bindSeatItem, refreshBoard). One
 * one-second ticker, started in bindListeners, advances the local clocks, runs the occupy
 * countdown, sends socket heartbeats and triggers the invite dialog. Socket messages are handled
 * only after loadRoomInfo has set floorRoom.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.module.zhaojiao.kpxx.widget.KeyboardHeightProvider;
import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.vallenix.android.module.zhaojiao.zjstudyroom.socket.data.SocketRspBaseMsg;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorRoomBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.RoomMessageManager;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.UserInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.JoinBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.KeypointBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.QuickJoinBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.RestFinishBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.RoomBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.SeatBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.StudyEndBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.StudyStateBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.UserActionBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.UserStateBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.widget.RoomScrollView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.google.gson.JsonElement;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import unnamed.AccountHolder;
import unnamed.BaseDialog;
import unnamed.ClickStatHelper;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.InputMethodHelper;
import unnamed.JsonUtils;
import unnamed.PrefUtils;
import unnamed.RoomApi;
import unnamed.Router;
import unnamed.SocketClient;
import unnamed.StatsTracker;
import unnamed.StudyConstants;
import unnamed.StudyUtils;
import unnamed.SubjectAdapter;
import unnamed.eye;
import unnamed.jse;
import unnamed.mse;
import unnamed.vre;

/**
 * Screen bound to a route path carrying a roomId variable. The activity is the click listener for
 * every view registered in bindListeners and for each inflated seat view, and onClick dispatches
 * on the view id.
 */
@Route({"/zjstudyroom/room/{roomId}"})
public class ZJStudyRoomActivity extends BaseActivity implements View.OnClickListener {
    // Day formatter used in onCreate to cut the current time down to the start of the local day
    // for the once-per-day invite check.
    public SimpleDateFormat dateFormat;

    @BindView(R.id.viewQuickJoin)
    public View viewQuickJoin;
    @BindView(R.id.viewRoomInfo)
    public TextView viewRoomInfo;
    @BindView(R.id.viewBack)
    public ImageView viewBack;
    @BindView(R.id.viewLightOff)
    public ImageView viewLightOff;
    @BindView(R.id.viewSeatContent)
    public RoomScrollView viewSeatContent;
    @BindView(R.id.viewLightScreenMock)
    public View viewLightScreenMock;

    // Four constraint anchor ids for the rest-speed highlight. Option i uses entry i as its left
    // anchor and entry i+1 as its right anchor, so the three speed options need four ids.
    public int[] speedViewIds;
    @BindView(R.id.viewTapMock)
    public View viewTapMock;
    @BindView(R.id.viewFlyMock)
    public View viewFlyMock;
    @BindView(R.id.viewInputBottom)
    public View viewInputBottom;


    @BindView(R.id.viewInputTop)
    public View viewInputTop;
    @BindView(R.id.viewInputSend)
    public View viewInputSend;
    @BindView(R.id.viewMsgToast)
    public View viewMsgToast;
    @BindView(R.id.viewActionContent)
    public View viewActionContent;
    @BindView(R.id.viewToastMsgAvator)
    public ImageView viewToastMsgAvator;
    @BindView(R.id.viewMsgToastContent)
    public TextView viewMsgToastContent;
    @BindView(R.id.viewMsgToastActionIcon)
    public ImageView viewMsgToastActionIcon;
    @BindView(R.id.viewActionContainer)
    public View viewActionContainer;
    @BindView(R.id.viewBoardMock)
    public View viewBoardMock;
    @BindView(R.id.viewBoardStudyNum)
    public TextView viewBoardStudyNum;
    @BindView(R.id.viewBoardStatusLabelTop)
    public TextView viewBoardStatusLabelTop;
    @BindView(R.id.viewBoardStatusLabel)
    public TextView viewBoardStatusLabel;
    @BindView(R.id.viewBoardStatusImg)
    public ImageView viewBoardStatusImg;
    @BindView(R.id.viewBoardCurrTime)
    public TextView viewBoardCurrTime;
    @BindView(R.id.viewBoardStatusTime)
    public TextView viewBoardStatusTime;
    @BindView(R.id.viewBoardPlay)
    public View viewBoardPlay;
    @BindView(R.id.viewBoardRest)
    public TextView viewBoardRest;
    @BindView(R.id.viewBoardSleep)
    public View viewBoardSleep;
    @BindView(R.id.viewStudyBoard)
    public View viewStudyBoard;
    @BindView(R.id.viewStrollInfo)
    public View viewStrollInfo;
    @BindView(R.id.viewStrollLabel)
    public View viewStrollLabel;

    // True after toggleStudyBoard has slid the board to its offset position. refreshBoard reads it
    // to choose the compact label layout.
    public boolean boardHidden;
    public ObjectAnimator boardAnimator;
    public TextView[] speedTextViews;
    public View[] speedDividers;
    public TextView targetTitleView;
    public View timeBgView;
    // Index of the chosen rest option, from 0 to 2. It picks the highlighted speed label and the
    // entry of StudyConstants.REST_MINUTES that is sent when rest starts.
    public int speedIndex;

    // Filled from the route path. Each socket message's roomId is compared with it, so pushes for
    // other rooms are dropped.
    @PathVariable
    public long roomId;
    public SocketClient socketClient;
    // The current user's state as the server last reported it or as local code last patched it.
    // refreshBoard treats status 2 as studying and 3 to 5 as the phone, rest and nap layouts.
    // Status 1 is the occupied-seat state, and any other value gets the strolling layout.
    public UserStateBean userState;
    // The full last room response. findInviteCandidate scans its seat list, and that list still
    // holds the seats with status -1 that applyRoom leaves out of the views.
    public RoomBean room;
    // Room summary holding the name and seat counts. It stays null until the first successful
    // applyRoom, and socket messages are ignored while it is null.
    public FloorRoomBean floorRoom;
    // Seat views in server order. Each carries as its tag the SeatBean that bindSeatItem last
    // drew, and every lookup by seat id walks this list and casts that tag.
    public List<ViewGroup> seatViews = new ArrayList();

    public BaseDialog timeDialog;
    // Id of the current user's seat. It comes from the seat flagged me in applyRoom or from the
    // last applied state change, and it is sent with the end, rest, phone and pause requests.
    public long mySeatId;
    // Whether the window brightness is forced to zero; savedBrightness holds the level to restore.
    public boolean screenDimmed;
    public float savedBrightness;
    @BindView(R.id.viewStudyRoomRootContainer)
    public ViewGroup viewStudyRoomRootContainer;

    // Holds the subscription handed over when the one-second ticker is subscribed in
    // bindListeners. showStudyEndDialog and onDestroy dispose it.
    public mse refreshTimer;

    // Preference key for the stored sex value, taken from StudyUtils.getSexKey in onCreate. A
    // stored 0 means no sex has been chosen yet, which makes the join paths show the sex dialog
    // first.
    public String userKey;
    public SoundPool soundPool;

    public int sleepSoundId;
    public int flySoundId;
    @BindView(R.id.viewInput)
    public EditText viewInput;
    @BindView(R.id.viewInputLength)
    public TextView viewInputLength;
    @BindView(R.id.viewInputContainer)
    public View viewInputContainer;
    // Seat view last tapped in onClick. Tap and note interactions are sent to its tagged seat id,
    // and their animations are attached to it.
    public ViewGroup selectedSeatView;
    // Action type codes passed to sendAction. showActionToast also reads actionType 2 as the tap
    // icon and any other value as the note icon.
    private static final int TYPE_TAP = 2;
    private static final int TYPE_FLY = 1;

    public KeyboardHeightProvider keyboardProvider;
    public RoomMessageManager messageManager;

    // Start of the current local day in epoch millis. It is written to preferences when the invite
    // dialog appears and compared with the stored value on later launches.
    public long todayMillis;

    // Ticks counted while the user is not seated. The invite fires when the counter equals
    // autoStartThreshold, which comes from the room's findFriendTime, so a threshold of 0 turns
    // the invite off.
    public int autoStartCounter;
    public int autoStartThreshold;

    // Set once the user has started a join or the invite was already shown today. While it is set,
    // the ticker's invite counter stops.
    public boolean inviteHandledToday;

    public SubjectAdapter subjectAdapter;
    // Quiz id sent with the key-point request. showTargetDialog sets it from the account, and a
    // target-setting result replaces it with the first returned course's quizId.
    public int examId;
    // Planned study length in seconds, chosen on the duration slider. It defaults to 3600 and is
    // sent with startStudy.
    public long studyDuration;
    public TextView targetSubjectLabel1;
    public TextView targetSubjectLabel2;
    public String examDirectName;
    public String schoolSectionName;
    // Seat being set up in the target dialog. The countdown releases it through joinSeat when it
    // reaches zero.
    public long pendingSeatId;
    // Seconds left on the occupy countdown: 300 after a fresh seat grab, or the server's
    // displayTime when the room loads with the user still in status 1.
    public long countdownSeconds;
    // Step of the target dialog: 1 picks a subject, 2 picks a key point, and 3 sets the duration
    // and starts. Each press of the start button acts on the current step.
    public int targetStep;
    public BaseDialog targetDialog;
    public TextView countdownView;
    public String examPrefix;
    public String selectedKeypoint;

    // Request code for the study-target screen; onActivityResult applies only results that carry
    // it.
    public static int targetRequestCode = 1;
    public UserTargetConfig userTargetConfig;

    // Set just before the target screen opens, so the next onRestart skips the room reload exactly
    // once.
    public boolean waitingTargetSetting;

    // Switches between zero screen brightness and the brightness saved when dimming began. While
    // dimmed, the full-screen mock view is shown, so a tap anywhere goes through onClick and
    // restores the level.
    public final void toggleScreenBrightness() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (screenDimmed) {
            attributes.screenBrightness = savedBrightness;
        } else {
            // Saving the level before overwriting it lets the next call restore the user's own
            // setting rather than a fixed value.
            savedBrightness = attributes.screenBrightness;
            attributes.screenBrightness = 0.0f;
        }
        window.setAttributes(attributes);
        screenDimmed = !screenDimmed;
        if (screenDimmed) {
            viewLightScreenMock.setVisibility(View.VISIBLE);
        } else {
            viewLightScreenMock.setVisibility(View.GONE);
        }
    }

    // Fetches the room and draws it through applyRoom. A progress dialog appears when the request
    // is subscribed and closes in onFinish. Socket connect and onRestart both call this, so each
    // call rebuilds every seat view.
    public final void loadRoomInfo() {
        RoomApi.get().getRoom(roomId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .C0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<RoomBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<RoomBean> rsp) {
                        room = rsp.getData();
                        // The room's findFriendTime becomes the tick count after which a user who
                        // has not sat down sees the invite dialog.
                        autoStartThreshold = room.findFriendTime;
                        applyRoom(room);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a server content error closes the screen. Other failures go to the
                        // base observer's handling and leave the current room drawn as it was.
                        if (e instanceof ApiRspContentException) {
                            finish();
                        }
                    }
                });
    }

    // Reconciles the user's sex between the server and local preferences. A non-zero server value
    // overwrites the local one. When the server has 0 but a local value exists, that local value
    // is pushed to the server through updateSex.
    public final void loadUserSex() {
        RoomApi.get().getUserInfo()
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<UserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<UserInfoBean> rsp) {
                        int sex = rsp.getData().sex;
                        if (sex != 0) {
                            PrefUtils.put("sp_name_zjstudyroom", userKey, sex);
                        } else {
                            int intValue = PrefUtils.get("sp_name_zjstudyroom", userKey, 0);
                            if (intValue != 0) {
                                updateSex(intValue);
                            }
                        }
                    }
                });
    }

    // Stops study reporting first. If userState is set and its status is not 0, a confirmation
    // dialog appears; otherwise the screen finishes at once. The dialog can close on an outside
    // touch but not with the back key.
    public final void showExitDialog() {
        socketClient.setReporting(false);
        if (userState != null && userState.status != 0) {
            new BaseDialog(this, getDialogManager(), null) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    View view = getLayoutInflater().inflate(R.layout.zjstudyroom_item_exit, null);
                    view.findViewById(R.id.viewExit).setOnClickListener(v -> {
                        dismiss();
                        // Leaving while seated ends the session on the server. requestStudyEnd
                        // then shows the result dialog or, on error, finishes the screen.
                        requestStudyEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    view.findViewById(R.id.viewContinue).setOnClickListener(v -> {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    setContentView(view);
                    setCanceledOnTouchOutside(true);
                    setCancelable(false);
                }
            }.show();
        } else {
            finish();
        }
    }

    // Asks the server for any free seat, passing the stored sex. The returned seat is drawn as
    // occupied (status 1) locally without waiting for the socket push. The studying count is then
    // recomputed, the target dialog opens and a 300-second countdown is armed.
    public final void quickJoinSeat() {
        int c = PrefUtils.get("sp_name_zjstudyroom", userKey, 0);
        RoomApi.get().quickJoin(roomId, c)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<QuickJoinBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<QuickJoinBean> rsp) {
                        SeatBean bean = new SeatBean();
                        bean.id = rsp.getData().seatId;
                        bean.sex = c;
                        bean.status = 1;
                        updateSeatItem(bean);
                        refreshStudyCount();
                        showTargetDialog(bean.id);
                        countdownSeconds = 300L;
                    }
                });
    }


    // Marks the invite as handled, then joins a free seat. If no sex is stored yet, the join waits
    // in the sex dialog's consumer so the request carries a chosen value.
    public final void checkAndQuickJoin() {
        inviteHandledToday = true;
        Consumer<Boolean> checkConsumer = b -> {
            quickJoinSeat();
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_window_fastsit");
            }
        };

        if (PrefUtils.get("sp_name_zjstudyroom", userKey, 0) == 0) {
            StudyUtils.showSexSelectDialog(checkConsumer, this);
        } else {
            checkConsumer.accept(true);
        }
    }

    // Releases the pending seat through RoomApi.leaveSeat. On success it closes the target dialog,
    // marks that seat empty (status 0) and refreshes the board. The dialog's close button and the
    // countdown expiry both use it.
    public final void joinSeat(long c) {
        RoomApi.get().leaveSeat(roomId, c)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<JoinBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<JoinBean> rsp) {
                        if (targetDialog != null) {
                            targetDialog.dismiss();
                        }
                        SeatBean bean = new SeatBean();
                        bean.id = c;
                        bean.status = 0;
                        updateSeatItem(bean);
                        refreshBoard();
                    }
                });
    }


    // Slides the study board over 500 ms between no offset and an offset of measured height minus
    // bottom edge. For example, a height of 200 and a bottom of 240 move it by -40 px. It returns
    // early when the board view is missing or an animation is still running, so rapid taps can't
    // flip the flag mid-slide.
    public final void toggleStudyBoard() {
        if (viewStudyBoard == null) {
            return;
        }

        if (boardAnimator != null && boardAnimator.isRunning()) {
            return;
        }

        int top = viewStudyBoard.getBottom();
        int boardHeight = viewStudyBoard.getMeasuredHeight();
        if (boardHidden) {
            boardAnimator = ObjectAnimator.ofFloat(viewStudyBoard,
                    "translationY",
                    new float[]{
                            boardHeight - top, 0
                    }).setDuration(500);
        } else {
            boardAnimator = ObjectAnimator.ofFloat(viewStudyBoard,
                    "translationY",
                    new float[]{
                            0, boardHeight - top
                    }).setDuration(500);
        }

        boardAnimator.start();

        // The flag flips right after the animation starts, not when it ends. refreshBoard below
        // therefore already lays out for the new state, and the mock overlay catches taps meant to
        // bring the board back.
        boardHidden = !boardHidden;
        if (boardHidden) {
            viewBoardMock.setVisibility(View.VISIBLE);
        } else {
            viewBoardMock.setVisibility(View.GONE);
        }
        refreshBoard();
    }


    // Scrolls the seat area to the view whose tagged seat id matches, and does nothing if none
    // matches. It runs after study starts so the user's own seat comes into view.
    public final void applyForSeat(long id) {
        for (int i = 0; i < seatViews.size(); i++) {
            if (((SeatBean) seatViews.get(i).getTag()).id  == id) {
                viewSeatContent.scrollToChild(seatViews.get(i));
                return;
            }
        }
    }


    // Builds the studying label: the prefix, the key point, a space and the formatted time. Key
    // points longer than 7 characters are cut to 7 plus "...", so a 10-character point shows its
    // first 7 characters and "...". For the user's own seat the key point is coloured.
    public final SpannableStringBuilder buildSeatStatusText(String keyPoint, long studyTime, boolean me) {
        if(keyPoint!=null&&keyPoint.length()>7){
            keyPoint = keyPoint.substring(0, 7) + "...";
        }
        SpanUtils ss = new SpanUtils();
        if (me) {
            ss.append("正在学-");
            ss.append(keyPoint);
            // SpanUtils styles the segment appended last, so only the key point gets the highlight
            // colour, not the prefix or the time.
            ss.setForegroundColor(getResources().getColor(R.color.zjcommon_ffffb3));
            ss.append(" ");
            ss.append(formatDuration(studyTime));
        } else {
            ss.append("正在学-");
            ss.append(keyPoint);
            ss.append(" ");
            ss.append(formatDuration(studyTime));
        }
        return ss.create();
    }

    // Registers this activity as the click listener for the board, light, action and input
    // controls. It also starts the one-second ticker that drives all local clocks, refreshes
    // visible labels on scroll and caps the note input length.
    public final void bindListeners() {
        viewStudyBoard.setOnClickListener(this);
        viewLightOff.setOnClickListener(this);
        viewBoardMock.setOnClickListener(this);
        viewBoardSleep.setOnClickListener(this);
        viewBoardRest.setOnClickListener(this);
        viewBoardPlay.setOnClickListener(this);
        viewQuickJoin.setOnClickListener(this);
        viewBack.setOnClickListener(this);
        viewLightScreenMock.setOnClickListener(this);
        viewActionContainer.setOnClickListener(this);
        viewTapMock.setOnClickListener(this);
        viewFlyMock.setOnClickListener(this);
        viewInputTop.setOnClickListener(this);
        viewInputSend.setOnClickListener(this);
        viewMsgToast.setOnClickListener(this);
        // Ticks begin after one second and repeat every second. The tick count starts at 0, so the
        // tick > 0 check below skips the first emission.
        vre.Y(1L, 1L, TimeUnit.SECONDS)
                .j0(jse.a())
                .H(disposable -> refreshTimer = disposable)
                .x0(tick -> {
                    // Every 60 ticks, each seat with status 2 gains 60 seconds locally, so labels
                    // advance minute by minute between server pushes. Only the visible seats are
                    // redrawn.
                    if (tick % 60 == 0 && tick > 0) {
                        for (int i = 0; i < seatViews.size(); i++) {
                            SeatBean bean = ((SeatBean) seatViews.get(i).getTag());
                            if (bean.status == 2) {
                                bean.studyTime += 60L;
                            }
                        }
                        refreshSeatStatusLabels();
                    }

                    // While the user's status is 2 or higher, the board clock moves one second per
                    // tick. A timeDirect of 1 counts up, 2 counts down, and any other value leaves
                    // the time unchanged.
                    if (userState != null && userState.status >= 2) {
                        if (userState.timeDirect == 1) {
                            userState.displayTime += 1L;
                        } else if (userState.timeDirect == 2) {
                            userState.displayTime -= 1L;
                        }
                        refreshBoardTime();
                    }

                    // The occupy countdown runs only while the target dialog is on screen; at 300
                    // seconds the first tick shows 04:59 in formatMs. At zero, countdownView is
                    // nulled before anything else, so this branch cannot call joinSeat again on
                    // the next tick, and then the seat is released.
                    if (countdownView != null && countdownView.getVisibility() == View.VISIBLE) {
                        if (targetDialog != null && targetDialog.isShowing()) {
                            countdownSeconds -= 1L;
                            countdownView.setText(formatMs(countdownSeconds) + " 后即将退出");
                            if (countdownSeconds == 0) {
                                countdownView = null;
                                joinSeat(pendingSeatId);
                            }
                        }


                    }

                    // Heartbeats ride on this ticker; the socket client decides when one is due.
                    if (socketClient != null && socketClient.isHeartbeatDue()) {
                        socketClient.sendHeartbeat();
                    }

                    // Counts ticks while the user is not seated and no invite was handled today.
                    // Because the test is equality rather than ≥, the dialog is attempted at most
                    // once per screen instance even as the counter keeps growing.
                    if (!inviteHandledToday && autoStartThreshold > 0 && userState != null && userState.status == 0) {
                        autoStartCounter++;
                        if (autoStartCounter == autoStartThreshold) {
                            showInviteDialog();
                        }
                    }
                });
        // Scrolling can bring seats with stale study times into view, so their labels are rebuilt
        // on every scroll event.
        viewSeatContent.scrollListener = scrolled -> refreshSeatStatusLabels();
        // Caps the note at 20 characters. temp holds the text passed to beforeTextChanged, and
        // when its length is over 20 the range from one character before the cursor to the
        // selection end is removed. The text is then reapplied with the cursor at the end, and the
        // counter shows the resulting length.
        viewInput.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = viewInput.getSelectionStart();
                selectionEnd = viewInput.getSelectionEnd();
                if (temp.length() > 20) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = s.length();
                    viewInput.setText(s);
                    viewInput.setSelection(tempSelection);
                }
                viewInputLength.setText(String.valueOf(s.toString().length()));
            }
        });
    }

    // Stops the ticker and shows the end-of-study result. A studyScoreType of 1 uses the success
    // layout with a rotating sun and a pulse on its container; any other value uses the failure
    // layout. Both show the planned and actual times and finish the screen on confirm.
    public final void showStudyEndDialog(StudyEndBean bean) {
        refreshTimer.dispose();
        if (bean.studyScoreType == 1) {
            new BaseDialog(this, getDialogManager(), null) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    View view = getLayoutInflater().inflate(R.layout.zjstudyroom_item_success, null);
                    // Kept in a field so that onAttachedToWindow, which runs after the content is
                    // set, can pulse it.
                    successView = view.findViewById(R.id.viewSuccessContainer);
                    TextView viewScheduleTime = (TextView) view.findViewById(R.id.viewScheduleTime);
                    TextView viewStudyTime = (TextView) view.findViewById(R.id.viewStudyTime);
                    viewScheduleTime.setText(StudyUtils.formatStudyTime(bean.planStudyTime));
                    viewStudyTime.setText(StudyUtils.formatStudyTime(bean.realStudyTime));
                    view.findViewById(R.id.viewStudyEndConfirm).setOnClickListener(v -> {
                        dismiss();
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    TextView title = (TextView) view.findViewById(R.id.viewSuccessTitle);
                    title.setText(bean.tip);

                    Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zjstudyroom_ani_rotate);

                    view.findViewById(R.id.viewSuccessSun).startAnimation(rotateAnimation);

                    setContentView(view);
                    setCanceledOnTouchOutside(true);
                    setCancelable(false);
                }

                @Override
                public void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    pulseView(successView);
                }
            }.show();

            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_class_finish");
            }
        } else {
            new BaseDialog(this, getDialogManager(), null) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    View view = getLayoutInflater().inflate(R.layout.zjstudyroom_item_failure, null);
                    TextView viewScheduleTime = (TextView) view.findViewById(R.id.viewScheduleTime);
                    TextView viewStudyTime = (TextView) view.findViewById(R.id.viewStudyTime);
                    viewScheduleTime.setText(StudyUtils.formatStudyTime(bean.planStudyTime));
                    viewStudyTime.setText(StudyUtils.formatStudyTime(bean.realStudyTime));
                    view.findViewById(R.id.viewStudyEndConfirm).setOnClickListener(v -> {
                        dismiss();
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    TextView title = (TextView) view.findViewById(R.id.viewFailureInfo);
                    title.setText(bean.tip);

                    setContentView(view);
                    setCanceledOnTouchOutside(true);
                    setCancelable(false);
                }
            }.show();

            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_class_unfinish");
            }
        }

    }

    // Study reporting runs only while status is 2 and the screen is not paused, and onPause and
    // onResume apply the same rule. The seat id and start time are pushed whenever the user is
    // studying, so reports carry the current session.
    public final void updateSocketState() {

        if (userState != null && userState.status == 2 && !isPaused()) {
            socketClient.setReporting(true);
        } else {
            socketClient.setReporting(false);
        }

        if (userState != null && userState.status == 2) {
            socketClient.setStudyInfo(mySeatId, userState.startTime);
        }
    }

    // Dispatches a pushed message by type. Each branch parses payLoad with Gson and returns when
    // the result is null, and unknown types are ignored. initSocket posts this to the UI thread.
    public final void handleSocketMessage(SocketRspBaseMsg msg) {

        switch (msg.type) {
            // study ended by the server
            case 2003:
                requestStudyEnd();
                break;
            // rest finished
            case 2004:
            case 2005:
                // The board is toggled while not flagged hidden, and this happens before the
                // payload check, so it runs even when the payload parses to null. After a non-null
                // parse the room is fully reloaded and the nap sound plays.
                if (!boardHidden) {
                    toggleStudyBoard();
                }
                RestFinishBean bean = JsonUtils.getGson().fromJson(msg.payLoad, RestFinishBean.class);
                if (bean == null) {
                    return;
                }
                loadRoomInfo();
                soundPool.play(sleepSoundId, 1, 1, 0, 0, 1);
                break;
            // seat changed
            case 2001:
                // A seat change is merged into the existing seat view with the same id, then the
                // studying count is recomputed from all tags.
                SeatBean bean1 = JsonUtils.getGson().fromJson(msg.payLoad, SeatBean.class);
                if (bean1 == null) {
                    return;
                }

                updateSeatItem(bean1);
                refreshStudyCount();
                break;
            // another user acted on my seat
            case 2006:
                UserActionBean bean2 = JsonUtils.getGson().fromJson(msg.payLoad, UserActionBean.class);
                if (bean2 == null) {
                    return;
                }
                // A toast appears only for actions on the user's own seat and only while the
                // user's status is 2 or higher.
                if (msg.seatId == mySeatId) {
                    if (userState != null && userState.status >= 2) {
                        showActionToast(bean2);
                    }
                }
                break;
        }
    }

    // On first appearance the toast slides up from 75 dp below; while it is already visible only
    // its contents are replaced. The avatar falls back to the default image on a load error.
    // Afterwards the user's own seat plays the tap animation.
    public final void showActionToast(UserActionBean bean) {
        if (viewMsgToast.getVisibility() == View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewMsgToast,
                    "translationY",
                    new float[]{
                            DensityUtils.dp2px(75), 0
                    });
            animator.setDuration(500);
            animator.start();
            viewMsgToast.setVisibility(View.VISIBLE);
        }

        Glide.with(viewToastMsgAvator)
                .load(bean.headImg)
                .apply(new RequestOptions().circleCrop())
                .error(R.drawable.user_avatar_default)
                .into(viewToastMsgAvator);
        viewMsgToastContent.setText(bean.nickName + "  " + bean.tip);

        if (bean.actionType == 2) {
            viewMsgToastActionIcon.setImageResource(R.drawable.zjstudyroom_icon_toast_hand);
        } else {
            viewMsgToastActionIcon.setImageResource(R.drawable.zjstudyroom_icon_toast_fly);
        }

        for (View v : seatViews) {
            if (v.getTag() instanceof SeatBean) {
                if (((SeatBean) v.getTag()).id == mySeatId) {
                    StudyUtils.playTapAnimation(v, null, this);
                }
            }
        }
    }

    // Keeps the screen on and allocates the arrays that the rest dialog fills later: three speed
    // labels, two dividers and four anchor ids. It must run before showTimeScheduleDialog writes
    // into these arrays.
    public final void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        speedViewIds = new int[]{
                R.id.viewSpeed1x, R.id.viewSpeed1xDivider, R.id.viewSpped1_5xDivider, R.id.viewSpeed2x
        };
        speedTextViews = new TextView[3];
        speedDividers = new View[2];
        initKeyboardProvider();
        messageManager = new RoomMessageManager(this);
    }

    // Ends the session for mySeatId. Success shows the result dialog and any error finishes the
    // screen, so a failed end still leaves the room. The end event is tracked when the request is
    // made, not when it succeeds.
    public final void requestStudyEnd() {
        RoomApi.get().endStudy(roomId, mySeatId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<StudyEndBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<StudyEndBean> rsp) {
                        showStudyEndDialog(rsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        return false;
                    }
                });
        if (userTargetConfig != null) {
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
            tracker.track("tc_home_selfstudy_class_end");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zjstudyroom_activity_room;
    }

    // Stores the bean as the view's tag, then chooses the seat look from status: 1 and 2 show the
    // occupant with a study icon, 3 the phone icon, 4 rest, 5 nap, and any other value an empty
    // seat. Sex 2 picks the female artwork and anything else the male. The join listener is
    // attached for every status, but the join button is visible only on empty seats.
    public final void bindSeatItem(View v, SeatBean bean) {
        v.setTag(bean);
        View viewSeatTop = v.findViewById(R.id.viewSeatTop);
        ImageView viewSeatBottom = (ImageView) v.findViewById(R.id.viewSeatBottom);
        ImageView viewAvator = (ImageView) v.findViewById(R.id.viewAvator);
        TextView viewNick = (TextView) v.findViewById(R.id.viewNick);
        TextView viewLocation = (TextView) v.findViewById(R.id.viewLocation);
        ImageView viewTimeLabel = (ImageView) v.findViewById(R.id.viewTimeLabel);
        TextView viewSeatStatusLabel = (TextView) v.findViewById(R.id.viewSeatStatusLabel);
        ImageView viewSeatStatusImg = (ImageView) v.findViewById(R.id.viewSeatStatusImg);
        View viewEmptyInfo = v.findViewById(R.id.viewEmptyInfo);
        View viewSeatJoinInfo = v.findViewById(R.id.viewSeatJoinInfo);
        View viewSeatJoin = v.findViewById(R.id.viewSeatJoin);
        View viewEmptySeat = v.findViewById(R.id.viewEmptySeat);
        switch (bean.status) {
            // occupied or studying
            case 1:
            case 2:
                bindSeatView(viewSeatTop, viewTimeLabel, viewSeatStatusLabel, viewSeatStatusImg, viewEmptyInfo, viewSeatJoinInfo, viewSeatJoin, viewEmptySeat, viewNick, viewLocation, viewAvator, viewSeatBottom, bean.nickName, bean.province, bean.headImg, bean.me);
                if (bean.sex == 2) {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_female_study);
                } else {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_male_study);
                }
                // Status 2 shows the key point and elapsed time; status 1 shows only the fixed
                // occupying label.
                if (bean.status == 2) {
                    viewSeatStatusLabel.setText(buildSeatStatusText(bean.keyPoint, bean.studyTime, bean.me));
                } else {
                    viewSeatStatusLabel.setText("占座中");
                }

                break;
            case 3:
                bindSeatView(viewSeatTop, viewTimeLabel, viewSeatStatusLabel, viewSeatStatusImg, viewEmptyInfo, viewSeatJoinInfo, viewSeatJoin, viewEmptySeat, viewNick, viewLocation, viewAvator, viewSeatBottom, bean.nickName, bean.province, bean.headImg, bean.me);
                if (bean.sex == 2) {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_female_play);
                } else {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_male_play);
                }
                viewSeatStatusLabel.setText("正在玩手机");
                break;
            case 4:
                bindSeatView(viewSeatTop, viewTimeLabel, viewSeatStatusLabel, viewSeatStatusImg, viewEmptyInfo, viewSeatJoinInfo, viewSeatJoin, viewEmptySeat, viewNick, viewLocation, viewAvator, viewSeatBottom, bean.nickName, bean.province, bean.headImg, bean.me);
                if (bean.sex == 2) {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_female_rest);
                } else {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_male_rest);
                }
                viewSeatStatusLabel.setText("正在休息");
                break;
            case 5:
                bindSeatView(viewSeatTop, viewTimeLabel, viewSeatStatusLabel, viewSeatStatusImg, viewEmptyInfo, viewSeatJoinInfo, viewSeatJoin, viewEmptySeat, viewNick, viewLocation, viewAvator, viewSeatBottom, bean.nickName, bean.province, bean.headImg, bean.me);
                if (bean.sex == 2) {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_femal_sleep);
                } else {
                    viewSeatStatusImg.setImageResource(R.drawable.zjstudyroom_icon_male_sleep);
                }
                viewSeatStatusLabel.setText("正在小憩");
                break;
            // The look of an empty seat depends on the user's own state. While the user's status
            // is 2 or higher it is drawn as a plain empty seat with no join button; otherwise the
            // join prompt and button appear. userState must be set before this branch runs.
            default:
                if (userState.status >= 2) {
                    viewSeatTop.setVisibility(View.GONE);
                    viewTimeLabel.setVisibility(View.GONE);
                    viewSeatStatusLabel.setVisibility(View.GONE);
                    viewSeatStatusImg.setVisibility(View.GONE);
                    viewEmptyInfo.setVisibility(View.GONE);
                    viewSeatJoinInfo.setVisibility(View.GONE);
                    viewSeatJoin.setVisibility(View.GONE);
                    viewEmptySeat.setVisibility(View.VISIBLE);
                    viewSeatBottom.setImageResource(R.drawable.zjstudyroom_rec_e6f0ff);
                } else {
                    viewSeatTop.setVisibility(View.GONE);
                    viewTimeLabel.setVisibility(View.GONE);
                    viewSeatStatusLabel.setVisibility(View.GONE);
                    viewSeatStatusImg.setVisibility(View.GONE);
                    viewEmptyInfo.setVisibility(View.VISIBLE);
                    viewSeatJoinInfo.setVisibility(View.VISIBLE);
                    viewSeatJoin.setVisibility(View.VISIBLE);
                    viewEmptySeat.setVisibility(View.GONE);
                    viewSeatBottom.setImageResource(R.drawable.zjstudyroom_rec_fff8eb);
                }
                break;
        }
        viewSeatJoin.setOnClickListener(v1 -> {
            requestSeat(bean.id);
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    // Switches a seat view to its occupied layout and fills in the name and region. The avatar
    // load and the own-seat styling run only while the activity is neither finishing nor
    // destroyed, because Glide rejects requests tied to a destroyed activity. The user's own seat
    // hides the region and uses the orange name and red label styling.
    public final void bindSeatView(View viewSeatTop,
                              ImageView viewTimeLabel,
                              TextView viewSeatStatusLabel,
                              ImageView viewSeatStatusImg,
                              View viewEmptyInfo,
                              View viewSeatJoinInfo,
                              View viewSeatJoin,
                              View viewEmptySeat,
                              TextView viewNick,
                              TextView viewLocation,
                              ImageView viewAvator,
                              ImageView viewSeatBottom,
                              String nickName,
                              String province,
                              String headImg,
                              boolean me) {
        viewSeatTop.setVisibility(View.VISIBLE);
        viewTimeLabel.setVisibility(View.VISIBLE);
        viewSeatStatusLabel.setVisibility(View.VISIBLE);
        viewSeatStatusImg.setVisibility(View.VISIBLE);
        viewEmptyInfo.setVisibility(View.GONE);
        viewSeatJoinInfo.setVisibility(View.GONE);
        viewSeatJoin.setVisibility(View.GONE);
        viewEmptySeat.setVisibility(View.GONE);

        viewNick.setText(nickName);
        viewLocation.setText(province);
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            Glide.with(viewAvator)
                    .load(headImg)
                    .apply(new RequestOptions().circleCrop())
                    .error(R.drawable.user_avatar_default)
                    .into(viewAvator);
            viewSeatBottom.setImageResource(R.drawable.zjstudyroom_rec_fff8eb);
            if (me) {
                viewLocation.setVisibility(View.GONE);
                viewNick.setTextColor(getResources().getColor(R.color.zjcommon_ff6600));
                viewTimeLabel.setImageResource(R.drawable.zjstudyroom_bg_bottom_red);
                viewSeatStatusLabel.setTextColor(getResources().getColor(R.color.white_default));
            } else {
                viewLocation.setVisibility(View.VISIBLE);
                viewNick.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
                viewTimeLabel.setImageResource(R.drawable.zjstudyroom_bg_bottom_orange);
                viewSeatStatusLabel.setTextColor(getResources().getColor(R.color.zjcommon_9e4912));
            }
        }
    }

    // Redraws only the empty seats (status below 1), whose look depends on the user's own state.
    // It runs when study starts so the join buttons disappear.
    public final void refreshEmptySeats() {
        for (int i = 0; i < seatViews.size(); i++) {
            View v = seatViews.get(i);
            SeatBean bean = ((SeatBean) v.getTag());
            if (bean.status < 1) {
                bindSeatItem(v, bean);
            }
        }
    }

    // Copies every display field of the incoming bean onto the existing tag with the same id, then
    // redraws that seat. Only the first match is updated and unknown ids are ignored. If the
    // merged seat is the user's own, userState.status follows it and the light buttons are
    // refreshed.
    public final void updateSeatItem(SeatBean bean) {
        for (int i = 0; i < seatViews.size(); i++) {
            View v = seatViews.get(i);
            SeatBean tag = ((SeatBean) v.getTag());
            if (tag.id  != bean.id) {
                continue;
            }
            tag.status = bean.status;
            tag.me = bean.me;
            tag.studyTime = bean.studyTime;
            tag.headImg = bean.headImg;
            tag.keyPoint = bean.keyPoint;
            tag.province = bean.province;
            tag.nickName = bean.nickName;
            tag.sex = bean.sex;
            // tag.me has just been overwritten from the incoming bean, so this sync runs only when
            // the incoming bean itself carries me=true.
            if (tag.me) {
                userState.status = bean.status;
                refreshLightButtons();
            }
            bindSeatItem(v, tag);
            break;
        }
    }

    // Gets the shared socket client, registers the listener, connects and enters this room. Every
    // connect callback reloads the room info. Messages for other rooms, or messages that arrive
    // before floorRoom is first set, are dropped.
    public final void initSocket() {
        socketClient = SocketClient.getInstance();
        SocketClient.Listener listener = new SocketClient.Listener() {
            @Override
            public void onClosing(int code, String message) {

            }

            @Override
            public void onConnected() {
                loadRoomInfo();
            }

            @Override
            public void onClosed(int code, String message) {

            }

            @Override
            public void onFailure(Throwable t, @Nullable Response response) {

            }

            @Override
            public void onMessage(SocketRspBaseMsg msg) {
                if (msg.roomId  == roomId && floorRoom != null) {
                    // Handling is posted to the UI thread because it changes views.
                    runOnUiThread(() -> handleSocketMessage(msg));
                }
            }
        };
        socketClient.addListener(listener);
        socketClient.connect();
        socketClient.enterRoom(roomId);
    }

    // Pushes the locally stored sex to the server; the response is ignored.
    public final void updateSex(int sex) {
        RoomApi.get().updateSex(sex)
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<JsonElement> rsp) {
                    }
                });
    }

    // Creates a pool of up to 5 simultaneous streams on the music stream. The returned ids are
    // what soundPool.play uses for the nap push and the note animation.
    public final void initSounds() {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        sleepSoundId = soundPool.load(this, R.raw.zjstudyroom_sound_sleep, 1);
        flySoundId = soundPool.load(this, R.raw.zjstudyroom_sound_fly, 1);
    }

    // Counts seats with status ≥ 2 and writes the count back into floorRoom, so refreshBoard shows
    // the same number. For example, 6 such seats in a 6-seat room give the full label, and 5 give
    // the studying count. floorRoom must already be set.
    public final void refreshStudyCount() {
        int studyCount = 0;
        for (int i = 0; i < seatViews.size(); i++) {
            SeatBean tag = ((SeatBean) seatViews.get(i).getTag());
            if (tag.status >= 2) {
                studyCount++;
            }
        }
        floorRoom.currentSeatNum = studyCount;
        if (studyCount >= floorRoom.seatNum) {
            viewBoardStudyNum.setText("（" + studyCount + "人满员）");
        } else {
            viewBoardStudyNum.setText("（" + studyCount + "人自习）");
        }
    }

    // Applies the study-target screen's result. The subject grid is replaced by the returned
    // courses with nothing selected, examId comes from the first course, and the labels show the
    // new direction and section. The dialog then returns to step 1. It assumes the intent data is
    // present and the course list is not empty.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == targetRequestCode && resultCode == RESULT_OK && subjectAdapter != null) {
            List<TargetSubject> coureInfos = (List<TargetSubject>) data.getSerializableExtra("coureInfos");
            examDirectName = data.getStringExtra("examDirectName");
            schoolSectionName = data.getStringExtra("schoolSectionName");
            List<Course> list = new ArrayList();
            for (int i = 0; i < coureInfos.size(); i++) {
                Course course = new CourseWithConfig();
                course.setPrefix(coureInfos.get(i).tikuPrefix);
                course.setName(coureInfos.get(i).name);
                list.add(course);
            }

            subjectAdapter.items.clear();
            subjectAdapter.items.addAll(list);
            subjectAdapter.selectedIndex = -1;
            subjectAdapter.notifyDataSetChanged();
            // The key-point request in step 1 uses this quiz id from now on, in place of the
            // account's id.
            examId = coureInfos.get(0).quizId;

            targetSubjectLabel1.setText(examDirectName);
            targetSubjectLabel2.setText(schoolSectionName);
            targetTitleView.setText("选择学习科目");
            targetStep = 1;
        }
    }

    // Single dispatch for every registered click. Each path ends with the analytics click hook,
    // except the early return for board taps before the room has loaded, which calls the hook
    // itself.
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewStudyBoard || v.getId() == R.id.viewBoardMock) {
            if (floorRoom == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            toggleStudyBoard();
        } else if (v.getId() == R.id.viewLightOff || v.getId() == R.id.viewLightScreenMock) {
            if (userState != null) {
                if (userState.status >= 2) {
                    toggleScreenBrightness();
                    if (userTargetConfig != null) {
                        StatsTracker tracker = StatsTracker.getInstance();
                        tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                        tracker.track("tc_home_selfstudy_class_closelight");
                    }
                } else {
                    checkAndQuickJoin();
                }
            }
        } else if (v.getId() == R.id.viewBoardSleep) {
            showTimeScheduleDialog();
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_window_pause");
            }
        } else if (v.getId() == R.id.viewBoardRest) {
            // The rest button acts as a toggle: while studying it requests a rest, and in any
            // other state it resumes study.
            if (userState.status == 2) {
                requestStudyRest(mySeatId);
                if (userTargetConfig != null) {
                    StatsTracker tracker = StatsTracker.getInstance();
                    tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                    tracker.track("tc_home_selfstudy_window_rest");
                }
            } else {
                requestStudyStart(mySeatId);
            }
        } else if (v.getId() == R.id.viewBoardPlay) {
            requestPlayPhone(mySeatId);
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_window_playphone");
            }
        } else if (v.getId() == R.id.viewQuickJoin) {
            checkAndQuickJoin();
        } else if (v.getId() == R.id.viewBack) {
            showExitDialog();
        } else if (v.getId() == R.id.viewSeatContainer) {
            selectedSeatView = (ViewGroup) v;
            SeatBean bean = ((SeatBean) selectedSeatView.getTag());
            if (bean.me) {
                viewMsgToast.setVisibility(View.GONE);
                messageManager.reload();
            } else if (bean.status >= 2) {
                int[] location = new int[2];
                v.getLocationInWindow(location);
                viewActionContainer.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lpm = (FrameLayout.LayoutParams) viewActionContent.getLayoutParams();
                lpm.leftMargin = (int) (location[0] + viewSeatContent.getTranslateX() + DensityUtils.dp2px(170));
                // Example at a density of 1: a seat 120 px tall gives a top margin of its window y
                // plus the translation plus (120 - 88) / 2 = 16 px.
                lpm.topMargin = (int) (location[1] + viewSeatContent.getTranslateY() + (v.getMeasuredHeight() - DensityUtils.dp2px(88)) / 2);
                viewActionContent.setLayoutParams(lpm);
                ClickStatHelper.trackClick(v, "tc_home_selfstudy_class_other");
            }


        } else if (v.getId() == R.id.viewTapMock) {
            viewActionContainer.setVisibility(View.GONE);
            sendInteraction(TYPE_TAP, "");
        } else if (v.getId() == R.id.viewFlyMock) {
            viewActionContainer.setVisibility(View.GONE);
            // The input is cleared before opening so each note starts empty.
            viewInput.setText("");
            showInputBox();
        } else if (v.getId() == R.id.viewInputTop) {
            viewInputContainer.setVisibility(View.GONE);
            hideInputBox();
        } else if (v.getId() == R.id.viewInputSend) {
            // Empty text is ignored and the input box stays open.
            if (!TextUtils.isEmpty(viewInput.getText())) {
                hideInputBox();
                sendInteraction(TYPE_FLY, viewInput.getText().toString());
                ClickStatHelper.trackClick(v, "tc_home_selfstudy_class_sendmsg");
            }
        } else if (v.getId() == R.id.viewMsgToast) {
            viewMsgToast.setVisibility(View.GONE);
            messageManager.reload();
        } else if (v.getId() == R.id.viewActionContainer) {
            viewActionContainer.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Forces landscape, then runs the window setup, sex reconciliation, socket, sounds and
    // listeners in that order; the rest dialog relies on arrays created in initWindow. Finally it
    // computes today's start and marks the invite handled if one was already shown today.
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard does not resize the layout; initKeyboardProvider instead moves the input
        // bar up by the measured keyboard height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().addFlags(1024);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initWindow();
        loadUserSex();
        initSocket();
        initSounds();
        bindListeners();
        // Stored exam-direction config. When present, its examDirect is attached as a property to
        // each event tracked by this screen.
        userTargetConfig = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        if (userTargetConfig != null) {
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
            tracker.track("tc_home_selfstudy_class");
        }
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and then parsing drops the time of day, so every launch on the same local
            // day yields that day's midnight and matches the stored invite value.
            todayMillis = dateFormat.parse(dateFormat.format(new Date())).getTime();
            if (PrefUtils.get("sp_name_zjstudyroom", "sp_key_invite", 0L) == todayMillis) {
                inviteHandledToday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userKey = StudyUtils.getSexKey();

    }

    // Stops the ticker, leaves the room, closes the socket and drops its listeners, then releases
    // the sounds.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        socketClient.leaveRoom();
        socketClient.disconnect();
        socketClient.removeListeners();
        soundPool.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same exit path as the back icon, so a seated user is asked before
        // leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Pausing stops study reporting and moves the input bar back to its resting position with the
    // keyboard hidden.
    @Override
    public void onPause() {
        super.onPause();
        if (userState != null && userState.status == 2) {
            socketClient.setReporting(false);
        }
        hideInputBox();
        viewInputBottom.setTranslationY(0);
    }

    // Reloads the room when returning to the screen, except once after the target-setting screen.
    @Override
    public void onRestart() {
        super.onRestart();
        if (waitingTargetSetting) {
            waitingTargetSetting = false;
            return;
        }
        loadRoomInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userState != null && userState.status == 2) {
            socketClient.setReporting(true);
        }
    }

    // Draws a room response and ignores it entirely if it is null or has no seats, no user state
    // or no room. Otherwise all seat views are rebuilt from scratch, seats with status -1 are left
    // out, and mySeatId comes from the seat flagged me. Status 1 reopens the target dialog with
    // the server's displayTime as the countdown.
    public void applyRoom(RoomBean bean) {
        if (bean == null
                || bean.seats == null
                || bean.seats.size() == 0
                || bean.userState == null
                || bean.room == null) {
            return;
        }
        userState = bean.userState;
        floorRoom = bean.room;

        // The views and the list are cleared together so seatViews stays aligned with the children
        // of viewSeatContent.
        viewSeatContent.removeAllViews();
        seatViews.clear();
        for (int i = 0; i < bean.seats.size(); i++) {
            SeatBean seatBean = bean.seats.get(i);
            if (seatBean.status == -1) {
                continue;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.zjstudyroom_item_seat, viewSeatContent, false);
            view.setOnClickListener(this);
            viewSeatContent.addView(view);
            seatViews.add((ViewGroup) view);
            // bindSeatItem needs userState for empty seats, which is why userState is assigned
            // before this loop.
            bindSeatItem(view, seatBean);


            if (seatBean.me) {
                mySeatId = seatBean.id;
            }
        }

        // seat occupied but study not started yet
        if (userState.status == 1) {
            showTargetDialog(mySeatId);
            countdownSeconds = userState.displayTime;
        }

        updateSocketState();
        refreshBoard();
        refreshLightButtons();
    }

    // Opens the study-target screen for a result; the flag makes the following onRestart skip one
    // room reload.
    public final void openTargetSetting() {
        waitingTargetSetting = true;
        Router.getInstance()
                .openForResult(this, "/zjAccount/studyTargeSet?commitType=1", targetRequestCode);
    }

    // Creates the keyboard height provider once. Each height change moves the input bar up by that
    // many pixels, and a height of 0 also hides the input container.
    public final void initKeyboardProvider() {
        if (keyboardProvider == null) {
            keyboardProvider = new KeyboardHeightProvider(getWindow(), this);
            keyboardProvider.start();
            keyboardProvider.setKeyboardHeightListener(new KeyboardHeightProvider.KeyboardHeightListener() {
                @Override
                public void onKeyboardHeightChanged(int height) {
                    if (height == 0) {
                        viewInputContainer.setVisibility(View.GONE);
                    }
                    viewInputBottom.setTranslationY(-height);
                }
            });
        }
    }

    // Writes the state label and the clock text; formatHms turns 3725 seconds into 01:02:05.
    public final void refreshBoardTime() {
        viewBoardStatusLabelTop.setText(userState.displayTimeStr);
        viewBoardStatusLabel.setText(userState.displayTimeStr);
        viewBoardCurrTime.setText(formatHms(userState.displayTime));
        viewBoardStatusTime.setText(formatHms(userState.displayTime));
    }

    // Redraws the board from floorRoom and userState, and both must be set. The hidden layout
    // keeps the top label and an 18 sp time. Status 2 offers the phone, rest and pause controls,
    // statuses 3 to 5 offer only a resume button with a matching icon, and any other status shows
    // the strolling layout with the quick-join button.
    public final void refreshBoard() {
        viewRoomInfo.setText(floorRoom.name);
        if (floorRoom.currentSeatNum >= floorRoom.seatNum) {
            viewBoardStudyNum.setText("（" + floorRoom.currentSeatNum + "人满员）");
        } else {
            viewBoardStudyNum.setText("（" + floorRoom.currentSeatNum + "人自习）");
        }

        viewBoardStatusLabelTop.setText(userState.displayTimeStr);
        viewBoardStatusLabel.setText(userState.displayTimeStr);
        viewBoardCurrTime.setText(formatHms(userState.displayTime));
        viewBoardStatusTime.setText(formatHms(userState.displayTime));
        if (boardHidden) {
            viewBoardStatusLabelTop.setVisibility(View.VISIBLE);
            viewBoardStatusTime.setVisibility(View.VISIBLE);
            viewBoardStatusTime.setTextSize(18f);
            viewBoardStatusLabel.setVisibility(View.GONE);
            viewBoardCurrTime.setVisibility(View.GONE);
        } else {
            viewBoardStatusLabelTop.setVisibility(View.VISIBLE);
            viewBoardStatusTime.setVisibility(View.VISIBLE);
            viewBoardStatusLabel.setVisibility(View.VISIBLE);
            viewBoardCurrTime.setVisibility(View.VISIBLE);
        }

        if (userState.status == 2) {
            viewBoardPlay.setVisibility(View.VISIBLE);
            viewBoardRest.setVisibility(View.VISIBLE);
            viewBoardRest.setText("休息5分钟");
            viewBoardSleep.setVisibility(View.VISIBLE);
            viewBoardStatusImg.setVisibility(View.VISIBLE);
            viewBoardStatusImg.setImageResource(R.drawable.zjstudyroom_icon_study);
            viewQuickJoin.setVisibility(View.GONE);
            viewStrollInfo.setVisibility(View.GONE);
            viewStrollLabel.setVisibility(View.GONE);
        } else if (userState.status == 3) {
            viewBoardPlay.setVisibility(View.INVISIBLE);
            viewBoardRest.setVisibility(View.VISIBLE);
            viewBoardRest.setText("开始自习");
            viewBoardSleep.setVisibility(View.INVISIBLE);
            viewBoardStatusImg.setVisibility(View.VISIBLE);
            viewBoardStatusImg.setImageResource(R.drawable.zjstudyroom_icon_phone);
            viewQuickJoin.setVisibility(View.GONE);
            viewStrollInfo.setVisibility(View.GONE);
            viewStrollLabel.setVisibility(View.GONE);
        } else if (userState.status == 4) {
            viewBoardPlay.setVisibility(View.INVISIBLE);
            viewBoardRest.setVisibility(View.VISIBLE);
            viewBoardRest.setText("开始自习");
            viewBoardSleep.setVisibility(View.INVISIBLE);
            viewBoardStatusImg.setVisibility(View.VISIBLE);
            viewBoardStatusImg.setImageResource(R.drawable.zjstudyroom_icon_rest);
            viewQuickJoin.setVisibility(View.GONE);
            viewStrollInfo.setVisibility(View.GONE);
            viewStrollLabel.setVisibility(View.GONE);
        } else if (userState.status == 5) {
            viewBoardPlay.setVisibility(View.INVISIBLE);
            viewBoardRest.setVisibility(View.VISIBLE);
            viewBoardRest.setText("开始自习");
            viewBoardSleep.setVisibility(View.INVISIBLE);
            viewBoardStatusImg.setVisibility(View.VISIBLE);
            viewBoardStatusImg.setImageResource(R.drawable.zjstudyroom_icon_sleep);
            viewQuickJoin.setVisibility(View.GONE);
            viewStrollInfo.setVisibility(View.GONE);
            viewStrollLabel.setVisibility(View.GONE);
        } else {
            viewBoardStatusLabelTop.setVisibility(View.GONE);
            viewBoardStatusTime.setVisibility(View.GONE);
            viewBoardStatusImg.setVisibility(View.GONE);
            viewBoardPlay.setVisibility(View.GONE);
            viewBoardRest.setVisibility(View.GONE);
            viewBoardSleep.setVisibility(View.GONE);
            viewBoardStatusLabel.setVisibility(View.GONE);
            viewBoardCurrTime.setTextSize(15f);
            viewBoardCurrTime.setText("闲逛中...");
            viewQuickJoin.setVisibility(View.VISIBLE);
            viewStrollInfo.setVisibility(View.VISIBLE);
            viewStrollLabel.setVisibility(View.VISIBLE);
        }
    }

    // Same sex check as checkAndQuickJoin, but it occupies the given seat instead of any free one.
    public final void requestSeat(long id) {
        inviteHandledToday = true;
        Consumer<Boolean> seatConsumer = b -> {
            applyForSeatRequest(id);
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_sit");
            }
        };

        if (PrefUtils.get("sp_name_zjstudyroom", userKey, 0) == 0) {
            StudyUtils.showSexSelectDialog(seatConsumer, this);
        } else {
            seatConsumer.accept(true);
        }
    }

    // Wires the duration slider in the target dialog. Dragging moves the thumb's left margin
    // between 30 dp and the track width minus half the thumb width plus 30 dp, and that position
    // maps to minutes. After layout the thumb is placed at 60 minutes.
    public final void bindTimeProgress(View view) {
        View viewTimeProgressInfoBg = view.findViewById(R.id.viewTimeProgressInfoBg);
        View viewTimeProgress = view.findViewById(R.id.viewTimeProgress);
        TextView viewTimeBoardLabel = (TextView) view.findViewById(R.id.viewTimeBoardLabel);
        viewTimeProgressInfoBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float touchX = event.getRawX();
                        float touchY = event.getRawY();
                        float progressWidth = viewTimeProgress.getWidth();
                        float infoBgWidth = viewTimeProgressInfoBg.getWidth();
                        int infoBgHeight = viewTimeProgressInfoBg.getHeight();
                        int[] location = new int[2];
                        viewTimeProgressInfoBg.getLocationInWindow(location);
                        float maxWidth = progressWidth - infoBgWidth / 2f + DensityUtils.dp2px(30);
                        float minWidth = DensityUtils.dp2px(30);

                        // A move that strays more than 48 dp below or 88 dp above the thumb's top
                        // is rejected, and false is returned for that event.
                        if (touchY > (location[1] + DensityUtils.dp2px(48)) || touchY < (location[1] - DensityUtils.dp2px(88))) {
                            return false;
                        }
                        float spanWidth = touchX - touchStartX;
                        // Moves of 4 px or less are absorbed: touchStartX is not updated, so small
                        // moves add up until they pass the threshold. Such events fall through to
                        // the ACTION_UP break.
                        if (Math.abs(spanWidth) > 4) {
                            ConstraintLayout.LayoutParams lpminfoBg = (ConstraintLayout.LayoutParams) viewTimeProgressInfoBg.getLayoutParams();
                            lpminfoBg.leftMargin += spanWidth;
                            if (lpminfoBg.leftMargin < minWidth) {
                                lpminfoBg.leftMargin = (int) minWidth;
                            } else if (lpminfoBg.leftMargin > maxWidth) {
                                lpminfoBg.leftMargin = (int) maxWidth;
                            }
                            if (lpminfoBg.leftMargin < minWidth) {
                                lpminfoBg.leftMargin = (int) minWidth;
                            }

                            viewTimeProgressInfoBg.setLayoutParams(lpminfoBg);
                            touchStartX = touchX;
                            // 30 to 180 minutes, rounded up to tens
                            int time = 30 + (int) Math.ceil((lpminfoBg.leftMargin - minWidth) * 150f / (maxWidth - minWidth));
                            // Example: a thumb halfway along gives 30 + ceil(75) = 105, which
                            // rounds up to 110 minutes and a studyDuration of 6600 s. The far end
                            // gives 180.
                            if (time % 10 != 0) {
                                time = (time / 10 + 1) * 10;
                            }
                            studyDuration = time * 60L;
                            viewTimeBoardLabel.setText("时长" + time + "min");
                            break;
                        }
                    case MotionEvent.ACTION_UP:
                        break;
                }

                return true;
            }
        });

        // Runs after layout so the widths are known. Placing the thumb 30/150 of the way along
        // gives 30 + 30 = 60 minutes, matching the label and the 3600 s default.
        viewTimeProgressInfoBg.post(() -> {
            float progressWidth = viewTimeProgress.getWidth();
            float infoBgWidth = viewTimeProgressInfoBg.getWidth();
            float maxWidth = progressWidth - infoBgWidth / 2f + DensityUtils.dp2px(30);
            float minWidth = DensityUtils.dp2px(30);
            float targetWidth = (maxWidth - minWidth) * 30f / 150f + minWidth;
            ConstraintLayout.LayoutParams lpminfoBg = (ConstraintLayout.LayoutParams) viewTimeProgressInfoBg.getLayoutParams();
            lpminfoBg.leftMargin = (int) targetWidth;
            viewTimeProgressInfoBg.setLayoutParams(lpminfoBg);
            studyDuration = 3600;
            viewTimeBoardLabel.setText("时长60min");

        });
    }

    // Raw x of the last accepted drag position.
    public float touchStartX;


    // Highlights the chosen rest option and stretches the background between anchors
    // speedViewIds[i] and speedViewIds[i+1]. Option 0 spans 1x to its divider, option 1 spans the
    // two dividers, and option 2 spans the second divider to 2x. Dividers next to the highlight
    // are hidden. targetIndex must be 0 to 2.
    public final void applySpeed(int targetIndex, View view) {
        for (int i = 0; i < speedTextViews.length; i++) {
            if (i == targetIndex) {
                speedTextViews[i].setBackgroundResource(R.drawable.zjstudyroom_bg_shadow_white);
                speedTextViews[i].setTextColor(getResources().getColor(R.color.zjcommon_ff6400));
                speedTextViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                speedTextViews[i].setBackground(null);
                speedTextViews[i].setTextColor(getResources().getColor(R.color.zjcommon_1b2126));
                speedTextViews[i].setTypeface(Typeface.defaultFromStyle(0));
            }
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftToLeft = speedViewIds[targetIndex];
        layoutParams.rightToRight = speedViewIds[targetIndex + 1];
        view.setLayoutParams(layoutParams);
        speedIndex = targetIndex;
        if (targetIndex == 0) {
            speedDividers[0].setVisibility(View.INVISIBLE);
            speedDividers[1].setVisibility(View.VISIBLE);
        } else if (targetIndex == 1) {
            speedDividers[0].setVisibility(View.INVISIBLE);
            speedDividers[1].setVisibility(View.INVISIBLE);
        } else {
            speedDividers[0].setVisibility(View.VISIBLE);
            speedDividers[1].setVisibility(View.INVISIBLE);
        }
    }

    // Formats seconds as mm:ss and clamps negatives to 0. Hours are dropped, so both 125 and 3725
    // give 02:05.
    public final String formatMs(long totalSeconds) {
        if (totalSeconds <= 0) {
            totalSeconds = 0;
        }
        int m = (int) (totalSeconds % 3600 / 60);
        int s = (int) (totalSeconds % 60);
        StringBuilder builder = new StringBuilder();
        if (m < 10) {
            builder.append("0");
        }
        builder.append(m).append(":");
        if (s < 10) {
            builder.append("0");
        }
        builder.append(s);
        return builder.toString();
    }

    // Formats seconds as hh:mm:ss and clamps negatives to 0; 3725 gives 01:02:05. Hours above 99
    // are written out in full.
    public final String formatHms(long totalSeconds) {
        if (totalSeconds <= 0) {
            totalSeconds = 0;
        }
        int h = (int) (totalSeconds / 3600);
        int m = (int) (totalSeconds % 3600 / 60);
        int s = (int) (totalSeconds % 60);
        StringBuilder builder = new StringBuilder();
        if (h < 10) {
            builder.append("0");
        }
        builder.append(h).append(":");
        if (m < 10) {
            builder.append("0");
        }
        builder.append(m).append(":");
        if (s < 10) {
            builder.append("0");
        }
        builder.append(s);
        return builder.toString();
    }

    // Formats seconds as hours and minutes with Chinese unit suffixes and drops the seconds. For
    // example, 3725 gives 1时02分 and 300 gives 5分, with no zero padding when there are no hours.
    public final String formatDuration(long totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int h = (int) (totalSeconds / 3600);
        int m = (int) (totalSeconds % 3600 / 60);
        StringBuilder builder = new StringBuilder();
        if (h > 0) {
            builder.append(h);
            builder.append("时");
        }
        if (m < 10 && h > 0) {
            builder.append("0");
        }
        builder.append(m).append("分");
        return builder.toString();
    }

    // Scales both axes together through an overshoot-and-settle sequence over one second.
    public final void pulseView(View v) {
        float[] value = new float[]{
                0.8f,
                1.085f,
                1.024f,
                .989f,
                0.992f,
                1.0f
        };
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                v,
                "scaleX",
                value
        ).setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                v,
                "scaleY",
                value
        ).setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.start();
    }

    public View successView;

    // Applies a state returned by the server to userState and to the user's own seat view. The
    // seat bean is always flagged me and gets the locally stored sex. When me is true, empty seats
    // are redrawn first because the new status changes their look. mySeatId is set before the
    // socket state is updated, so reporting uses this seat.
    public final void applyStudyState(StudyStateBean stateBean, long seatId, boolean me) {
        userState.status = stateBean.status;
        userState.displayTime = stateBean.displayTime;
        userState.displayTimeStr = stateBean.displayTimeStr;
        userState.startTime = stateBean.startTime;
        userState.timeDirect = stateBean.timeDirect;

        SeatBean bean = new SeatBean();
        bean.headImg = stateBean.headImg;
        bean.keyPoint = stateBean.keyPoint;
        bean.me = true;
        bean.nickName = stateBean.nickName;
        bean.province = stateBean.province;
        bean.status = stateBean.status;
        bean.studyTime = stateBean.studyTime;
        bean.id = seatId;
        bean.sex = PrefUtils.get("sp_name_zjstudyroom", userKey, 0);
        if (me) {
            refreshEmptySeats();
        }
        updateSeatItem(bean);
        refreshBoard();
        mySeatId = seatId;
        updateSocketState();
    }

    // Builds the rest dialog once and reuses it, resetting the highlight to the first option on
    // each later show. Starting a rest sends REST_MINUTES[speedIndex] × 60 seconds.
    public final void showTimeScheduleDialog() {
        if (timeDialog == null) {
            timeDialog = new BaseDialog(this, getDialogManager(), null) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    View view = getLayoutInflater().inflate(R.layout.zjstudyroom_item_time_schedule, null);
                    timeBgView = view.findViewById(R.id.viewTimeBg);
                    View viewSpeed1xDivider = view.findViewById(R.id.viewSpeed1xDivider);
                    View viewSpped1_5xDivider = view.findViewById(R.id.viewSpped1_5xDivider);
                    speedDividers[0] = viewSpeed1xDivider;
                    speedDividers[1] = viewSpped1_5xDivider;
                    TextView viewSpeed1x = (TextView) view.findViewById(R.id.viewSpeed1x);
                    TextView viewSpeed1_5x = (TextView) view.findViewById(R.id.viewSpeed1_5x);
                    TextView viewSpeed2x = (TextView) view.findViewById(R.id.viewSpeed2x);
                    speedTextViews[0] = viewSpeed1x;
                    speedTextViews[1] = viewSpeed1_5x;
                    speedTextViews[2] = viewSpeed2x;
                    for (int i = 0; i < speedTextViews.length; i++) {
                        int index = i;
                        speedTextViews[i].setOnClickListener(v -> {
                            applySpeed(index, timeBgView);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                    applySpeed(speedIndex, timeBgView);
                    view.findViewById(R.id.viewRestStart).setOnClickListener(v -> {
                        startRest(mySeatId, StudyConstants.REST_MINUTES[speedIndex] * 60);
                        if (userTargetConfig != null) {
                            StatsTracker tracker = StatsTracker.getInstance();
                            tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                            tracker.track("tc_home_selfstudy_window_pause_start");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    view.findViewById(R.id.viewBackRoom).setOnClickListener(v -> {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    setContentView(view);
                    setCanceledOnTouchOutside(true);
                    setCancelable(true);
                }
            };
        }
        // timeBgView is set only after the dialog's onCreate has run, so the first show keeps
        // whatever index speedIndex already holds.
        if (timeBgView != null) {
            applySpeed(0, timeBgView);
        }
        timeDialog.show();
    }

    // Switches the user to the phone state; once the server confirms, reporting stops and the
    // board is toggled.
    public final void requestPlayPhone(long seatId) {
        RoomApi.get().playPhone(roomId, seatId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<StudyStateBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<StudyStateBean> rsp) {
                        applyStudyState(rsp.getData(), seatId, false);
                        socketClient.setReporting(false);
                        toggleStudyBoard();
                    }
                });
    }

    // Requests a rest, then applies the returned state, stops reporting and toggles the board.
    public final void requestStudyRest(long seatId) {
        RoomApi.get().rest(roomId, seatId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<StudyStateBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<StudyStateBean> rsp) {
                        applyStudyState(rsp.getData(), seatId, false);
                        socketClient.setReporting(false);
                        toggleStudyBoard();
                    }
                });
    }

    // Resumes study. When the returned status is 2, applyStudyState turns reporting back on
    // through updateSocketState.
    public final void requestStudyStart(long seatId) {
        RoomApi.get().resumeStudy(roomId, seatId)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<StudyStateBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<StudyStateBean> rsp) {
                        applyStudyState(rsp.getData(), seatId, false);
                        toggleStudyBoard();
                    }
                });
    }

    // Starts a timed pause of the given number of seconds; on success the rest dialog is closed as
    // well.
    public final void startRest(long seatId, long duration) {
        RoomApi.get().pause(roomId, seatId, duration)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<StudyStateBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<StudyStateBean> rsp) {
                        applyStudyState(rsp.getData(), seatId, false);
                        socketClient.setReporting(false);
                        if (timeDialog != null) {
                            timeDialog.dismiss();
                        }
                        toggleStudyBoard();
                    }
                });
    }

    // The light and back icons switch between the in-study pair (status ≥ 2) and the join and
    // back-to-room pair. Nothing changes before userState is known.
    public final void refreshLightButtons() {
        if (userState == null) {
            return;
        }
        if (userState.status >= 2) {
            viewLightOff.setImageResource(R.drawable.zjstudyroom_icon_light_off);
            viewBack.setImageResource(R.drawable.zjstudyroom_icon_exit);
        } else {
            viewLightOff.setImageResource(R.drawable.zjstudyroom_icon_join);
            viewBack.setImageResource(R.drawable.zjstudyroom_icon_back_room);
        }
    }

    // Sends a tap or a note to the selected seat's id, and reads the response data as the
    // remaining daily count shown in the toast. A tap plays the tap animation followed by the
    // seat's status animation; a note plays the fly animation.
    public final void sendInteraction(int type, String data) {
        if (selectedSeatView == null) {
            return;
        }
        if (selectedSeatView.getTag() instanceof SeatBean) {
            RoomApi.get().sendAction(type, roomId, ((SeatBean) selectedSeatView.getTag()).id, data)
                    .C0(eye.b())
                    .j0(jse.a())
                    .H(disposable -> getDialogManager().showProgress(this, ""))
                    .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            getDialogManager().dismissProgress();
                        }

                        @Override
                        public void onSuccess(BaseRsp<JsonElement> rsp) {
                            if (type == TYPE_TAP) {
                                StudyUtils.playTapAnimation(selectedSeatView, b -> showSeatStatusAnimation(), ZJStudyRoomActivity.this);
                                ToastUtils.showShort("已拍Ta,今日还剩余" + rsp.getData().getAsInt() + "次拍一拍机会");
                            } else {
                                playFlyAnimation();
                                ToastUtils.showShort("发送成功,今日还剩余" + rsp.getData().getAsInt() + "次递纸条机会");
                            }
                        }
                    });
        }
    }

    // Shows the input container and the keyboard and focuses the field; hideInputBox reverses all
    // three.
    public final void showInputBox() {
        viewInputContainer.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(viewInput);
        viewInput.requestFocus();
    }

    public final void hideInputBox() {
        viewInputContainer.setVisibility(View.GONE);
        InputMethodHelper.hideSoftInput(viewInput.getContext(), viewInput);
        viewInput.clearFocus();
    }

    // Replaces any player already on the selected seat with a fresh one inset 8 dp, then plays the
    // note animation once with its sound. The avatar shakes at frame 22 and the player is removed
    // when the animation finishes.
    public final void playFlyAnimation() {
        if (selectedSeatView == null) {
            return;
        }
        if (selectedSeatView.getTag() instanceof SeatBean) {
            for (int i = 0; i < selectedSeatView.getChildCount(); i++) {
                // Only the first such child is removed, and the loop stops at once because
                // removing a child shifts the indexes.
                if (selectedSeatView.getChildAt(i) instanceof SVGAImageView) {
                    selectedSeatView.removeView(selectedSeatView.getChildAt(i));
                    break;
                }
            }
            SVGAImageView imageView = new SVGAImageView(this);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.leftMargin = DensityUtils.dp2px(8);
            lp.rightMargin = DensityUtils.dp2px(8);
            lp.topMargin = DensityUtils.dp2px(8);
            lp.bottomMargin = DensityUtils.dp2px(8);
            selectedSeatView.addView(imageView, lp);

            SVGAParser parse = new SVGAParser(this);
            String name = "zjstudyroom_fly_ani.svga";
            parse.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setImageDrawable(drawable);
                    imageView.setLoops(1);
                    imageView.startAnimation();
                    soundPool.play(flySoundId, 1, 1, 0, 0, 1);
                }

                @Override
                public void onError() {

                }
            });
            imageView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {
                    if (frame == 22) {
                        StudyUtils.shakeView(selectedSeatView.findViewById(R.id.viewAvator));
                        StudyUtils.shakeView(selectedSeatView.findViewById(R.id.viewAvatorBg));
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onFinished() {
                    selectedSeatView.removeView(imageView);
                }
            });
            StatsTracker.getInstance().track("tc_home_selfstudy_class_msg");
        }
    }

    // Plays a one-shot status animation on the selected seat: status 2 uses the study asset, 3 the
    // phone asset, and 4 or 5 the sleep asset. Sex 1 picks the male artwork and anything else the
    // female. Seats below status 2 get no animation, and the static status image stays hidden
    // until the animation ends.
    public final void showSeatStatusAnimation() {
        if (selectedSeatView == null) {
            return;
        }
        if (selectedSeatView.getTag() instanceof SeatBean) {
            for (int i = 0; i < selectedSeatView.getChildCount(); i++) {
                if (selectedSeatView.getChildAt(i) instanceof SVGAImageView) {
                    selectedSeatView.removeView(selectedSeatView.getChildAt(i));
                    break;
                }
            }

            SeatBean bean = ((SeatBean) selectedSeatView.getTag());
            if (bean.status < 2) {
                return;
            }
            String name;
            int sex = bean.sex;
            if (bean.status == 2) {
                if (sex == 1) {
                    name = "zjstudyroom_male_study_ani.svga";
                } else {
                    name = "zjstudyroom_female_study_ani.svga";
                }
            } else if (bean.status == 3) {
                if (sex == 1) {
                    name = "zjstudyroom_male_play_ani.svga";
                } else {
                    name = "zjstudyroom_female_play_ani.svga";
                }
            } else {
                if (sex == 1) {
                    name = "zjstudyroom_male_sleep_ani.svga";
                } else {
                    name = "zjstudyroom_female_sleep_ani.svga";
                }
            }

            SVGAImageView imageView = new SVGAImageView(this);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
            lp.leftToLeft = R.id.viewSeatStatusImg;
            lp.rightToRight = R.id.viewSeatStatusImg;
            lp.topToTop = R.id.viewSeatStatusImg;
            lp.bottomToBottom = R.id.viewSeatStatusImg;
            selectedSeatView.addView(imageView, lp);

            SVGAParser parse = new SVGAParser(this);
            parse.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    selectedSeatView.findViewById(R.id.viewSeatStatusImg).setVisibility(View.INVISIBLE);
                    imageView.setImageDrawable(drawable);
                    imageView.setLoops(1);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
            imageView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onFinished() {
                    selectedSeatView.findViewById(R.id.viewSeatStatusImg).setVisibility(View.VISIBLE);
                    selectedSeatView.removeView(imageView);
                }
            });
        }
    }

    // Rebuilds the labels of studying seats that the scroll view reports as visible. Off-screen
    // seats keep stale text until they scroll into view.
    public final void refreshSeatStatusLabels() {
        List<View> views = viewSeatContent.getVisibleChildren();
        for (int i = 0; i < views.size(); i++) {
            View seatView = views.get(i);
            if (seatView.getTag() instanceof SeatBean) {
                SeatBean bean = ((SeatBean) seatView.getTag());
                if (bean.status == 2) {
                    TextView viewSeatStatusLabel = (TextView) seatView.findViewById(R.id.viewSeatStatusLabel);
                    viewSeatStatusLabel.setText(buildSeatStatusText(bean.keyPoint, bean.studyTime, bean.me));
                }
            }
        }
    }

    // Shows the invite for a free seat next to an occupant, if there is one, and records today so
    // later launches on the same day skip it. Accepting occupies the suggested seat.
    public final void showInviteDialog() {
        SeatBean seatBean = findInviteCandidate();
        if (seatBean == null) {
            return;
        }
        new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = getLayoutInflater().inflate(R.layout.zjstudyroom_layout_invite, null);
                view.findViewById(R.id.viewInviteClose).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                view.findViewById(R.id.viewJoinSeat).setOnClickListener(v -> {
                    ClickStatHelper.trackClick(v, "tc_home_selfstudy_class_accept");
                    dismiss();
                    requestSeat(seatBean.id);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                TextView viewNick = (TextView) view.findViewById(R.id.viewNick);
                viewNick.setText(seatBean.nickName);
                ImageView viewInviteAvator = (ImageView) view.findViewById(R.id.viewInviteAvator);
                Glide.with(viewInviteAvator)
                        .load(seatBean.headImg)
                        .apply(new RequestOptions().circleCrop())
                        .into(viewInviteAvator);

                setContentView(view);
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        }.show();
        PrefUtils.put("sp_name_zjstudyroom", "sp_key_invite", todayMillis);
        StatsTracker.getInstance().track("tc_home_selfstudy_class_invite");
    }

    // Picks the first seat with status 0 that has a neighbour with status > 0 directly before or
    // after it in the room's seat order. It returns a new bean with the free seat's id and the
    // neighbour's name and avatar. For example, statuses [2, 0, 0] return seat 1 with seat 0's
    // occupant, and [0, 0] return null.
    public final SeatBean findInviteCandidate() {
        if (room == null || room.seats == null) {
            return null;
        }
        List<SeatBean> candidates = new ArrayList();
        for (int i = 0; i < room.seats.size(); i++) {
            SeatBean seat = room.seats.get(i);
            if (seat.status != 0) {
                continue;
            }
            // index is written onto the room's own bean so the neighbour lookups below know its
            // position.
            seat.index = i;
            candidates.add(seat);
        }

        if (candidates.size() == 0) {
            return null;
        }

        for (SeatBean seat : candidates) {
            int f = seat.index - 1;
            int sec = seat.index + 1;
            if (f >= 0 && f < room.seats.size()) {
                if (room.seats.get(f).status > 0) {
                    SeatBean target1 = room.seats.get(f);
                    SeatBean newTarget1 = new SeatBean();
                    newTarget1.id = seat.id;
                    newTarget1.headImg = target1.headImg;
                    newTarget1.nickName = target1.nickName;
                    return newTarget1;
                }
            }

            if (sec >= 0 && sec < room.seats.size()) {
                if (room.seats.get(sec).status > 0) {
                    SeatBean target2 = room.seats.get(sec);
                    SeatBean newTarget2 = new SeatBean();
                    newTarget2.id = seat.id;
                    newTarget2.headImg = target2.headImg;
                    newTarget2.nickName = target2.nickName;
                    return newTarget2;
                }
            }
        }

        return null;
    }

    // Occupies a specific seat with the stored sex. A false result shows a failure toast.
    // Otherwise the seat is marked occupied locally, the count is refreshed, the target dialog
    // opens and the 300-second countdown starts.
    public final void applyForSeatRequest(long id) {
        int sex = PrefUtils.get("sp_name_zjstudyroom", userKey, 0);
        RoomApi.get().occupySeat(roomId, id, sex)
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<JoinBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<JoinBean> rsp) {
                        if (rsp.getData().result) {
                            SeatBean bean = new SeatBean();
                            bean.id = id;
                            bean.status = 1;
                            bean.sex = sex;
                            updateSeatItem(bean);
                            refreshStudyCount();
                            showTargetDialog(id);
                            countdownSeconds = 300L;
                        } else {
                            ToastUtils.showShort("占座失败");
                        }
                    }
                });
    }

    // Opens the three-step target dialog for seatId. pendingSeatId and step 1 are recorded even
    // when a dialog is already showing, in which case that dialog is left as it is. Each new
    // dialog builds a fresh subject adapter from the cached course list and exposes countdownView,
    // which starts the ticker's countdown.
    public final void showTargetDialog(long seatId) {
        pendingSeatId = seatId;
        targetStep = 1;
        if (targetDialog != null && targetDialog.isShowing()) {
            return;
        }
        targetDialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = getLayoutInflater().inflate(R.layout.zjstudyroom_item_target, null);
                bindTimeProgress(view);
                view.findViewById(R.id.viewTargetClose).setOnClickListener(v -> {
                            // Closing the dialog releases the seat instead of keeping it.
                            joinSeat(seatId);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
                View viewTimeProgressCover = view.findViewById(R.id.viewTimeProgressCover);
                View viewTimeProgressInfoBg = view.findViewById(R.id.viewTimeProgressInfoBg);
                View viewTimeProgress = view.findViewById(R.id.viewTimeProgress);
                View viewTargetDivider = view.findViewById(R.id.viewTargetDivider);
                TextView viewTimeBoardLabel = (TextView) view.findViewById(R.id.viewTimeBoardLabel);
                TextView viewTargetStart = (TextView) view.findViewById(R.id.viewTargetStart);
                TextView viewTargeStartGray = (TextView) view.findViewById(R.id.viewTargeStartGray);
                targetSubjectLabel1 = (TextView) view.findViewById(R.id.viewTargetLabel1);
                targetSubjectLabel2 = (TextView) view.findViewById(R.id.viewTargetLabel2);
                // The preset labels come from stored preference names and default to empty text.
                String examDirection = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_examdirection_name", "");
                String range = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_schoolsection_name", "");

                targetSubjectLabel1.setText(examDirection);
                targetSubjectLabel2.setText(range);
                View viewTimeBubble = view.findViewById(R.id.viewTimeBubble);
                targetTitleView = (TextView) view.findViewById(R.id.viewTargetTitle);
                View viewTargetSetAreaMock = view.findViewById(R.id.viewTargetSetAreaMock);
                viewTargetSetAreaMock.setOnClickListener(v -> {
                    openTargetSetting();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                RecyclerView viewTargetBoardContent = (RecyclerView) view.findViewById(R.id.viewTargetBoardContent);
                viewTargetBoardContent.setLayoutManager(new GridLayoutManager(ZJStudyRoomActivity.this, 2));
                List<CourseWithConfig> QScourseList = CourseManager.getInstance().getCourseList();
                subjectAdapter = new SubjectAdapter();
                subjectAdapter.type = 1;
                if (QScourseList != null) {
                    subjectAdapter.items.addAll(QScourseList);
                }
                viewTargetBoardContent.setAdapter(subjectAdapter);
                countdownView = (TextView) view.findViewById(R.id.viewOccupyTime);
                examId = AccountHolder.getInstance().getQuizId();
                // The start button advances by step; id is captured from the seatId the dialog was
                // built with.
                viewTargetStart.setOnClickListener(v -> {
                    long id = seatId;
                    if (targetStep == 1) {
                        if (subjectAdapter.selectedIndex == -1) {
                            ToastUtils.showShort("选择学习科目");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        Object item = subjectAdapter.items.get(subjectAdapter.selectedIndex);
                        if (item instanceof CourseWithConfig) {
                            // Step 1 loads key points for the chosen course prefix and exam. On
                            // success the grid switches to key-point names as plain strings, the
                            // selection is cleared, and the button greys out until a point is
                            // picked.
                            RoomApi.get().getKeypoints(((CourseWithConfig) item).getPrefix(), examId)
                                    .C0(eye.b())
                                    .j0(jse.a())
                                    .H(disposable -> ZJStudyRoomActivity.this.getDialogManager().showProgress(ZJStudyRoomActivity.this, ""))
                                    .subscribe(new ApiObserverCommon<BaseRsp<List<KeypointBean>>>(ZJStudyRoomActivity.this) {
                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            ZJStudyRoomActivity.this.getDialogManager().dismissProgress();
                                        }

                                        @Override
                                        public void onSuccess(BaseRsp<List<KeypointBean>> rsp) {
                                            examPrefix = ((CourseWithConfig) item).getPrefix();
                                            subjectAdapter.items.clear();
                                            List<KeypointBean> kpts = rsp.getData();
                                            if (kpts != null) {
                                                for (KeypointBean keypoint : kpts) {
                                                    subjectAdapter.items.add(keypoint.name);
                                                }
                                            }
                                            subjectAdapter.selectedIndex = -1;
                                            subjectAdapter.notifyDataSetChanged();
                                            targetStep = 2;
                                            viewTargeStartGray.setVisibility(View.VISIBLE);
                                            viewTargetStart.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    } else if (targetStep == 2) {
                        if (subjectAdapter.selectedIndex == -1) {
                            ToastUtils.showShort("请选择学习考点");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        Object item = subjectAdapter.items.get(subjectAdapter.selectedIndex);
                        // Step 2 keeps the picked key point and swaps the grid for the duration
                        // slider, so the next press performs step 3.
                        if (item instanceof String) {
                            selectedKeypoint = (String) item;

                            viewTargetBoardContent.setVisibility(View.GONE);
                            viewTargeStartGray.setVisibility(View.GONE);
                            targetTitleView.setText("设置学习时长");
                            targetStep = 3;
                            targetSubjectLabel1.setVisibility(View.GONE);
                            targetSubjectLabel2.setVisibility(View.GONE);
                            viewTargetDivider.setVisibility(View.GONE);
                            viewTargetStart.setText("开始学习");
                            viewTargetSetAreaMock.setVisibility(View.GONE);
                            viewTimeProgressInfoBg.setVisibility(View.VISIBLE);
                            viewTimeProgress.setVisibility(View.VISIBLE);
                            viewTimeProgressCover.setVisibility(View.VISIBLE);
                            viewTimeBoardLabel.setVisibility(View.VISIBLE);
                            viewTargetStart.setVisibility(View.VISIBLE);
                            viewTimeBubble.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Step 3 starts study with the chosen prefix, key point, duration and
                        // stored sex. On success the dialog closes, the state is applied with me
                        // set to true, and the seat is scrolled into view.
                        int sex = PrefUtils.get("sp_name_zjstudyroom", userKey, 0);
                        RoomApi.get().startStudy(roomId, id, examPrefix, selectedKeypoint, studyDuration, sex)
                                .C0(eye.b())
                                .j0(jse.a())
                                .H(disposable -> ZJStudyRoomActivity.this.getDialogManager().showProgress(ZJStudyRoomActivity.this, ""))
                                .subscribe(new ApiObserverCommon<BaseRsp<StudyStateBean>>(ZJStudyRoomActivity.this) {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        ZJStudyRoomActivity.this.getDialogManager().dismissProgress();
                                    }

                                    @Override
                                    public void onSuccess(BaseRsp<StudyStateBean> rsp) {
                                        dismiss();
                                        applyStudyState(rsp.getData(), id, true);
                                        applyForSeat(id);
                                    }
                                });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Any selection re-enables the start button. Choosing a key point, which is a
                // non-course item, also tracks the duration-step event.
                subjectAdapter.onItemSelected = mItem -> {
                    if (mItem instanceof CourseWithConfig) {
                        viewTargeStartGray.setVisibility(View.GONE);
                        viewTargetStart.setVisibility(View.VISIBLE);
                    } else {
                        viewTargeStartGray.setVisibility(View.GONE);
                        viewTargetStart.setVisibility(View.VISIBLE);
                        if (userTargetConfig != null) {
                            StatsTracker tracker = StatsTracker.getInstance();
                            tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
                            tracker.track("tc_home_selfstudy_class_studytime");
                        }
                    }
                };

                setContentView(view);
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        };
        targetDialog.show();
        if (userTargetConfig != null) {
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.addProperty("tc_usertype", userTargetConfig.examDirect);
            tracker.track("tc_home_selfstudy_class_studylist");
        }
    }
}
