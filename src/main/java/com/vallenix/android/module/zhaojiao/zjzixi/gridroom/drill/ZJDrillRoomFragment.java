/*
 * Runs one drill (exercise) study room: it loads the room's settings, lays out the participant
 * grid, and reacts to events from the video engine. initEngine registers a callback for room info,
 * mic, chat and praise messages, then adds either replay or live callbacks, and whichever of those
 * fires first calls initActions to wire the buttons. A class start moves through onClassStart,
 * where a 5-second countdown ends by playing a tip sound, starting the study timer and opening the
 * exercise. Shared state such as classStarted, prepared, micMuted, readyCount and voteDialog lives
 * in inherited fields that the engine callbacks, dialogs and click handlers all read and write.
 * The SoundPool exists only between onCreate and onDestroy.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.gridroom.drill;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.complain.ComplainApi;
import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.GeneralMessage;
import com.vallenix.android.module.video.data.KickUserMessage;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.zhaojiao.zjzixi.LiveApi;
import com.vallenix.android.module.zhaojiao.zjzixi.TiApi;
import com.vallenix.android.module.zhaojiao.zjzixi.ZJApi;
import com.vallenix.android.module.zhaojiao.zjzixi.roomlist.bean.UserInfoBean;
import com.vallenix.android.module.zixi.gridroom.chat.MessagesView;
import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomFragment;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.module.zixi.gridroom.inform.InformUserDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AccountManager;
import unnamed.ConfirmDialog;
import unnamed.CountdownDialog;
import unnamed.Emitter;
import unnamed.IoScheduler;
import unnamed.JsonUtils;
import unnamed.MainScheduler;
import unnamed.MapFunction;
import unnamed.Observable;
import unnamed.ReportDialog;
import unnamed.RspObservable;
import unnamed.SpeakerHelper;
import unnamed.StringUtils;
import unnamed.Stats;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.VoteDialog;

public class ZJDrillRoomFragment extends DrillRoomFragment{
    /**
     * Created in onCreate and released in onDestroy; playQuestionTip dereferences it, so it must
     * only run between those two callbacks.
     */
    private SoundPool soundPool;
    /**
     * The id comes back from load at once, but SoundPool loads asynchronously, so the sound only
     * becomes playable once loading has finished.
     */
    private int questionSoundId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSoundPool();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // soundPool was built in onCreate, so it is non-null here whenever onCreate ran, and
        // releasing it frees the native audio resources.
        soundPool.release();
    }

    private void initSoundPool() {
        // 初始化 SoundPool
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); // 设置最大同时播放流的数量为 5
        // 加载提示音文件
        questionSoundId = soundPool.load(getContext(), com.vallenix.android.module.zhaojiao.zjzixi.R.raw.zjzixi_sound_question_tip, 1);
    }

    /**
     * The id is kept in the fragment arguments under "zixiId", which the framework restores when
     * the fragment is recreated.
     */
    public static ZJDrillRoomFragment newInstance(long zixiId) {
        ZJDrillRoomFragment fragment = new ZJDrillRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("zixiId", zixiId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // DrillRoomFragment
    public void loadRoomDetail(long id) {
        // Because observeOn(mainThread) comes last, onSuccess and onFailed run on the main thread,
        // which the view updates below require.
        ZJApi.getApi().getExerciseRoomDetail(id).observeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void onSuccess(BaseRsp<LessonData> baseRsp) {
                LessonData data = baseRsp.getData();
                // A response without data returns silently, leaving duration, capacity and layout
                // at their previous values.
                if (data == null) {
                    return;
                }

                // Converts minutes to milliseconds, e.g. 45 minutes gives 2,700,000 ms;
                // onClassStart later adds this to startTime to get the end.
                duration = data.getDurationMinutes() * 60000;
                viewModel.setEpisode(data.getEpisode());
                userCapacity = data.getUserCapacity();
                minStartUserCount = data.getMinStartUserCount();

                // More than four seats gives three columns, otherwise two, e.g. capacity 6 gives 3
                // columns and capacity 4 gives 2; the 1 selects vertical orientation and false
                // means no reverse layout.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), userCapacity > 4 ? 3 : 2, 1, false));
                titleBar.setTitle(data.getTitle());

                // The adapter is filled only after userCapacity is known, because it needs the
                // capacity to size the grid.
                adapter.setData(viewModel.getRoomUsers(), userCapacity, classStarted);
                refreshState();


                // A positive start time means the class is already running, so the end is
                // scheduled at start plus duration, e.g. start T with 30 minutes gives T +
                // 1,800,000 ms.
                if (data.getClassStartTime() > 0) {
                    scheduleEnd(data.getClassStartTime() + (data.getDurationMinutes() * 60000));
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                // Without room details the screen cannot work, so a failed load shows a toast and
                // closes the host activity.
                ToastUtils.show(com.vallenix.android.module.zixi.R.string.load_data_fail);
                requireActivity().finish();
            }
        });

    }

    @Override // DrillRoomFragment
    public void loadPraiseStats() {

        ZJApi.getApi().getExerciseRoomPriseStat(lessonId).subscribe(new ApiObserverNew<BaseRsp<List<PraiseStata>>>() {
            @Override
            public void onSuccess(BaseRsp<List<PraiseStata>> baseRsp) {
                // The list is cached in praiseStats so that onMicApproved can reapply it after the
                // speaker layout changes.
                praiseStats = baseRsp.getData();
                updatePraiseStats(praiseStats);
            }
        });
    }

    @Override // DrillRoomFragment
    public void praiseUser(ZixiStudyRoom.RoomUser roomUser) {
        // Nothing here changes roomUser.praise, and the response is ignored; praise counts are
        // refreshed only by loadPraiseStats.
        Stats.track(60012124L, new Object[0]);
        Map<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("lessonId", Long.valueOf(lessonId));
        arrayMap.put("praisedUserId", Long.valueOf(roomUser.getId()));

        // The request flips the current state: an already praised user is sent "-1" and any other
        // user is sent "1".
        arrayMap.put("status", roomUser.praise ? "-1" : "1"); // 1: 点赞  -1: 取消点赞

        ZJApi.getApi().praiseExerciseRoomUser(arrayMap).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onSuccess(BaseRsp<Boolean> baseRsp) {
            }
        });
    }

    @Override // DrillRoomFragment
    public void showVoteDialog(List<ZixiStudyRoom.RoomUser> list, boolean initiated, boolean show) {
        // The dialog is built once and reused; the mic user count is read at creation time, and
        // the stats event fires whenever a vote response passes through the map.
        if (voteDialog == null) {
            voteDialog = new VoteDialog<>(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), null, viewModel.getMicUserIds().size(), LiveApi.getApi().voteStartClass(roomId).map(new MapFunction<BaseRsp<String>, BaseRsp<String>>() {
                @Override
                public BaseRsp<String> apply(BaseRsp<String> rsp) throws Exception {
                    Stats.track(60012116L, new Object[0]);
                    return rsp;
                }
            }), initiated);
        }
        // show=false dismisses the dialog and drops it, so the next call builds a fresh one; in
        // that case the null check below skips setUsers and the list is discarded.
        if (!show) {
            voteDialog.dismiss();
            voteDialog = null;
        } else if (!voteDialog.isShowing()) {
            voteDialog.show();
        }
        if (voteDialog != null) {
            voteDialog.setUsers(list);
        }
    }

    /**
     * wasPrepared picks the request: true sends cancelPrepare and false sends prepare, e.g. false
     * leads to prepared=true on success; a failed request leaves prepared unchanged.
     */
    @Override // DrillRoomFragment
    public void togglePrepare(boolean wasPrepared) {
        (wasPrepared ? LiveApi.getApi().cancelPrepare(roomId, userId) : LiveApi.getApi().prepare(roomId, userId)).subscribe(new ApiObserverNew<BaseRsp<String>>() {

            @Override
            public void onSuccess(BaseRsp<String> baseRsp) {
                prepared = !wasPrepared;
                refreshState();
            }


            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }
        });
    }

    @Override // DrillRoomFragment
    public void initEngine() {
        // Handles the events that apply to both live and replay rooms; the mode-specific callbacks
        // are added after it.
        viewModel.getEngine().addCallback(new EngineCallback() {


            @Override
            public void onRoomInfo(RoomInfo info) {
                // roomId is stored first because togglePrepare and the vote request, both reached
                // later in this flow, send it to the server.
                roomId = info.getRoomId();
                // handleRoomInfo emits true, the flatMap fills in missing speaker avatars, the
                // work runs on the io scheduler, and onRoomInfoReady finishes on the main thread.
                RspObservable.<Boolean>create(emitter -> this.handleRoomInfo(info, emitter))
                        .flatMap(new MapFunction<Boolean, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> apply(Boolean flag) throws Exception {
                                return mapSpeakers(flag);
                            }


                            public Observable<Boolean> mapSpeakers(Boolean flag) throws Exception {

                                final List<Speaker> speakers = info.getSpeakingUserList();
                                // With no speakers there is nothing to look up, so the chain
                                // continues with true right away.
                                if (speakers == null || speakers.size() <= 0) {
                                    return RspObservable.just(true);
                                }

                                // 找出没有头像、需要单独查询的学生的 ID 列表
                                List<Long> ids = new ArrayList<>();
                                // Only speakers with an empty avatar are collected, so speakers
                                // that already have one cause no lookup.
                                for (Speaker speaker : speakers) {
                                    if (TextUtils.isEmpty(speaker.getAvatar())) {
                                        ids.add((long) speaker.getId());
                                    }
                                }

                                // 批量查询这些学生的头像信息
                                if (ids.size() > 0) {
                                    // The ids travel as one comma-separated string, e.g. [12, 34]
                                    // becomes "12,34".
                                    return TiApi.getApi().getUserInfosByIds(AccountManager.getInstance().getTiCourse(), joinIds(ids, ","))
                                            .map(new MapFunction<Map<Long, UserInfoBean>, Boolean>() {
                                                @Override
                                                public Boolean apply(Map<Long, UserInfoBean> userInfoMap) throws Exception {
                                                    // Each speaker found in the returned map gets that
                                                    // map entry's headUrl; speakers missing from the map
                                                    // keep their current avatar.
                                                    for (Speaker speaker : speakers) {
                                                        UserInfoBean user = userInfoMap.get((long) speaker.getId());
                                                        if (user != null) {
                                                            speaker.setAvatar(user.headUrl);
                                                        }
                                                    }

                                                    // Only this branch pushes the speakers again; the
                                                    // other branches rely on the setSpeakers call made
                                                    // in handleRoomInfo.
                                                    viewModel.updateSpeakers(speakers);

                                                    return true;
                                                }
                                            });
                                }


                                return RspObservable.just(true);
                            }
                        }).subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(flag -> this.onRoomInfoReady(info, flag));

            }

            // Sets the speakers, reads the ready list from the biz attributes, and always emits
            // true, so a parse failure does not stop the pipeline.
            private void handleRoomInfo(RoomInfo info, Emitter emitter) throws Exception {
                List<Speaker> list = info.getSpeakingUserList();
                setSpeakers(list);

                if (info.bizAttrs != null && info.bizAttrs.get("readyUserList") != null) {
                    long[] readyIds;
                    try {
                        // The "readyUserList" value is parsed as a JSON array of longs; if parsing
                        // throws, the exception is logged and readyCount keeps its old value.
                        readyIds = JsonUtils.fromJson(info.bizAttrs.get("readyUserList").value, long[].class);
                        // onStartEarlyClick compares this count with minStartUserCount to decide
                        // whether an early start may be proposed.
                        readyCount = readyIds.length;
                        SpeakerHelper.applyReadyState(viewModel.getMicUserIds(), readyIds, flag -> this.onSpeakersRefreshed(flag));
                    } catch (Exception e) {
                        Log.e("OnRoomEvent:", e.getMessage());
                    }
                }

                emitter.onNext(true);
            }

            private void onSpeakersRefreshed(Boolean flag) throws Exception {
                adapter.setData(viewModel.getRoomUsers(), userCapacity, classStarted);
            }

            // Refreshes the grid, marks the class started when the room reports it (loading praise
            // stats and, outside replay, starting the timer from the server start time), then
            // refreshes state.
            private void onRoomInfoReady(RoomInfo info, Boolean flag) throws Exception {
                adapter.setData(viewModel.getRoomUsers(), userCapacity, classStarted);
                if (info.isClassStart()) {
                    classStarted = true;
                    loadPraiseStats();
                    if (!viewModel.isReplay()) {
                        startStudyTimer(info.getStartTime());
                    }
                }

                refreshState();

                // Passing false sends a prepare request, so the current user is marked ready each
                // time room info arrives.
                togglePrepare(false);

            }


            @Override
            public void onError(int code) {
                Log.e("Liveinfo", "startTime：" + startTime);
                // Only code 403 closes the screen; every other error code is just logged.
                if (code == 403) {
                    ToastUtils.show("Ticket 异常");
                    getActivity().finish();
                }
            }


            @Override
            public void onMicApproved(UserInfo student, int sequence, boolean audioOn, boolean videoOn, boolean audioMuted, boolean videoMuted) {
                Log.e("Liveinfo", "onMicApproved：" + sequence + " uid: " + student.getId());

                // The speaker list is re-read from the engine session rather than taken from the
                // callback arguments, and the cached praise stats are then reapplied to the new
                // layout.
                viewModel.updateSpeakers(viewModel.getEngine().getSession().getRoomInfo().getSpeakingUserList());
                updatePraiseStats(praiseStats);
                // The mic is opened only when the approved student is the current user.
                if (student.getId() == userId) {
                    viewModel.getEngine().openMic();
                }
            }


            @Override
            public void onMicCanceled(int sequence, int uid) {
                // Boxing to Long matches the Long ids in the list; a plain int would pick
                // List.remove(int index) instead.
                viewModel.getMicUserIds().remove(Long.valueOf(uid));
                adapter.setData(viewModel.getRoomUsers(), userCapacity, classStarted);
                Log.e("Liveinfo", "onMicCanceled：" + sequence + " " + uid);

                // For example, with two people in a started live class, one leaving brings the
                // count to 1 and shows the prompt; replays never show it.
                if (!viewModel.isReplay() && classStarted && viewModel.getMicUserIds().size() <= 1) {
                    showAllLeftDialog();
                }

            }


            @Override
            public void onRunAsync(long handle) {
                // The engine task is posted to the UI thread only while the fragment is resumed;
                // otherwise the handle is not run.
                if (isResumed()) {
                    requireActivity().runOnUiThread(() -> onAsyncEvent(handle));
                }
            }

            private void onAsyncEvent(long handle) {
                viewModel.getEngine().runAsyncTask(handle);
            }


            @Override
            public void onChatMessagedReceived(Message msg) {
                Log.e("Liveinfo", "onChatMessagedReceived");
                // While chat is open nothing is counted; otherwise the unread badge goes up by
                // one, and onChatClick resets it.
                if (chatOpened) {
                    return;
                }

                unreadCount++;

                imUnreadNum.setVisibility(View.VISIBLE);
                imUnreadNum.setText(String.valueOf(unreadCount));
            }


            @Override
            public void onDeviceEvent(int deviceType, boolean opened, boolean available) {
                handleDeviceEvent(deviceType, opened, available);
            }


            @Override
            public void onGeneralMsgPkt(GeneralMessage generalMessage) {
                // Message type 4 triggers a reload of the praise stats; other types are ignored
                // here.
                if (generalMessage.messageType == 4) {
                    loadPraiseStats();
                }

            }

            @Override
            public void onConnected() {

            }

        });
        // In replay the bottom bar stays hidden until the replay callback onDataLoaded shows it
        // again.
        if (viewModel.isReplay()) {
            bottomWrapper.setVisibility(View.GONE);
            initReplayCallbacks();
        } else {
            initLiveCallbacks();
        }
    }

    @Override // DrillRoomFragment
    public void initReplayCallbacks() {
        viewModel.getEngine().addCallback(new EngineCallback() {

            @Override
            public void onDataLoaded() {
                bottomWrapper.setVisibility(View.VISIBLE);
            }


            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                // Replay always starts from position 0, and the actions are wired once media info
                // is known; initActions skips the waiting state in replay.
                viewModel.getEngine().seekTo(0);
                initActions();
            }


            @Override
            public void onStartClass(long time) {
                classStarted = true;
            }


            @Override
            public void onEndClass() {
                adapter.notifyItemChanged(0);
                // The finish view is shown and the timer stopped only while finished is still
                // false.
                if (!finished) {
                    showFinishView();
                    timer.stop();
                }
            }

        });
    }

    @Override // DrillRoomFragment
    public void initLiveCallbacks() {
        viewModel.getEngine().addCallback(new EngineCallback() {

            @Override
            public void onConnected() {
                // In live mode the buttons are wired only after the engine connects.
                initActions();
            }


            @Override
            public void onStartClass(long time) {
                // startTime must be set before onClassStart, which schedules the end at startTime
                // + duration and starts the timer from it.
                startTime = time;
                // When the teacher has not muted the user, the mic is closed at class start.
                if (!micMuted) {
                    viewModel.getEngine().closeMic();
                }

                onClassStart();
                Log.e("Liveinfo", "startTime：" + time);
            }


            @Override
            public void onEndClass() {
                showEndDialog();
            }


            @Override
            public void onKickUserPkt(KickUserMessage kickUserMessage) {
                User prefStore = UserSession.getInstance().getUser();
                // The event applies only when the target matches the logged-in user; a missing
                // target or session is ignored.
                if (kickUserMessage.targetUser == null || prefStore == null || kickUserMessage.targetUser.getId() != prefStore.getId()) {
                    return;
                }

                ToastUtils.showText("您未同意自习开始，已被移出房间");
                requireActivity().finish();
            }

            @Override
            public void onBizAttrAction(BizAttr bizAttr) {
                handleBizAttr(bizAttr);
            }


            @Override
            public void onMuteMic(int uid, boolean muted) {
                // uid 0 or the own id updates micMuted; an unmute of the own mic stops here, while
                // a mute, and any other user's change, goes on to handleMicMuted.
                if (uid == 0 || uid == userId) {
                    micMuted = muted;
                    if (!muted) {
                        return;
                    }

                }

                handleMicMuted(uid, muted);
                Log.e("Liveinfo", "onMicMute：" + uid + " " + muted);
            }


        });
    }

    @Override // DrillRoomFragment
    public void onClassStart() {
        // A vote still in progress is closed because the class has started; the dialog reference
        // itself is kept.
        if (voting && voteDialog != null) {
            voteDialog.dismiss();
        }

        classStarted = true;
        refreshState();
        // Uses the duration from loadRoomDetail; if the details have not loaded yet, duration
        // keeps whatever value it already had.
        scheduleEnd(startTime + duration);
        // A 5-second countdown that cannot be dismissed by the user; all the start work happens in
        // onDismiss once it ends.
        final CountdownDialog countdownDialog = new CountdownDialog.Builder(requireContext(), ((BaseActivity) requireActivity()).getDialogManager()).setTitle("5s").setMessage("开始发题").setWidthRatio(0.3f).setCancelable(false).setListener(new ConfirmDialog.DialogListener() {

            @Override
            public void onDismiss() {
                // Plays the tip, starts the timer from the server start time rather than from now,
                // redraws the grid, and opens the exercise.
                playQuestionTip();
                startStudyTimer(startTime);
                adapter.setData(viewModel.getRoomUsers(), userCapacity, classStarted);
                viewModel.openExercise(new Boolean[]{true}, true);
            }
        }).setDuration(5, TimeUnit.SECONDS).build();
        countdownDialog.show();
        countdownDialog.startCountdown(5);
    }

    private void playQuestionTip() {
        // Both volumes are 1, priority 0, loop 0 (play once), and rate 1 (normal speed).
        soundPool.play(questionSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * Expects at least one id, since ids.get(0) would throw on an empty list; the only caller
     * checks size > 0 first. For example [5] gives "5" and [5, 7, 9] gives "5,7,9".
     */
    private String joinIds(List<Long> ids, String separator) {
        if (ids.size() == 1) {
            return String.valueOf(ids.get(0));
        }

        StringBuilder result = new StringBuilder();
        result.append(ids.get(0));
        for (int i = 1; i < ids.size(); i++) {
            result.append(separator).append(ids.get(i));
        }

        return result.toString();
    }

    @Override // DrillRoomFragment
    public void showInformDialog(final ZixiStudyRoom.RoomUser roomUser) {
        // Fetches the report reasons for category 11; when the list is empty by
        // StringUtils.isEmpty, no dialog is shown.
        ComplainApi.getApi().videoReportTags(11).subscribe(new ApiObserverNew<BaseRsp<List<String>>>() {
            @Override
            public void onSuccess(BaseRsp<List<String>> baseRsp) {
                if (StringUtils.isEmpty(baseRsp.getData())) {
                    return;
                }
                List<String> data = baseRsp.getData();

                InformUserDialog informUserDialog = new InformUserDialog(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), roomUser.getId(), roomUser.getAvatarUrl(), roomUser.getNickName(), (String[]) data.toArray(new String[data.size()]), new InformUserDialog.Listener() {

                    @Override
                    public void onConfirm(long reportedUserId, String reason) {
                        report(reportedUserId, reason);
                        Stats.track(60012123L, "click_type", "确认");
                    }


                    @Override
                    public void onCancel() {
                        Stats.track(60012123L, "click_type", "取消");
                    }
                });
                informUserDialog.show();
            }
        });
    }

    @Override // DrillRoomFragment
    public void report(long reportedUserId, String reason) {
        // The report target is "lessonId_userId", e.g. lesson 88 and user 42 give "88_42".
        ComplainApi.getApi().videoReport(11, String.format("%d_%d", Long.valueOf(lessonId), Long.valueOf(reportedUserId)), reason, null).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {

            @Override
            public void onSuccess(BaseRsp<Boolean> baseRsp) {
                ToastUtils.showText("举报成功");
            }
        });
    }

    @Override // DrillRoomFragment
    public void initActions() {
        audioBtn.setOnClickListener(v -> onAudioClick(v));
        viewQuestion.setOnClickListener(view -> onViewQuestionClick(view));
        chat.setOnClickListener(view -> onChatClick(view));
        // Any change to the user list, observed with this fragment as lifecycle owner, leads to
        // onUsersChanged.
        viewModel.getUserList().observe(this, data -> onDataChanged(data));
        if (!viewModel.isReplay()) {
            initWaitingState();
        }

    }

    private void onAudioClick(View view) {
        // Before the class starts there is a 2-second hint; once started, a teacher mute blocks
        // the button, and otherwise it toggles the mic based on micOpened.
        if (!classStarted) {
            new CountdownDialog.Builder(getContext(), ((BaseActivity) requireActivity()).getDialogManager()).setMessage("自习开始后才可打开语音").setWidthRatio(0.5f).setDuration(2, TimeUnit.SECONDS).build().show();
            Stats.track(60012117L, "Display_type", "自习开始后才可打开语音");
        } else {
            if (micMuted) {
                ToastUtils.showText("你已被老师禁言，无法操作。");
                Stats.track(60012117L, "Display_type", "已被禁言");
            } else {
                if (micOpened) {
                    viewModel.getEngine().closeMic();
                } else {
                    viewModel.getEngine().openMic();
                }
            }
        }
        // The click is tracked on every branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onViewQuestionClick(View view) {
        // After start the button opens the exercise; before start it toggles the prepared state
        // through togglePrepare.
        if (classStarted) {
            viewModel.openExercise(new Boolean[]{true}, true);
            Stats.track(60012105L, new Object[0]);
        } else {
            togglePrepare(prepared);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onChatClick(View view) {
        // Without a chat manager the click does nothing beyond tracking, and the unread badge
        // stays as it is.
        if (chatManager == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        unreadCount = 0;
        chatOpened = true;
        imUnreadNum.setVisibility(View.GONE);
        // The messages view is built once on the chat container and reused on later clicks.
        if (messagesView == null) {
            messagesView = new MessagesView(chatManager, (ViewGroup) rootView.findViewById(com.vallenix.android.module.zixi.R.id.chat_view), this);
        }
        messagesView.show((FbActivity) requireActivity(), this);
        Stats.track(60012106L, new Object[0]);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onDataChanged(List list) {
        onUsersChanged();
    }


    @Override // DrillRoomFragment
    public void showEndDialog() {
        // Offers a single exit button and cannot be cancelled, so the only way out closes the
        // activity with result -1 (RESULT_OK).
        new VerticalAlertDialog.Builder(requireContext()).setDialogManager(((BaseActivity) requireActivity()).getDialogManager()).setTitle((CharSequence) "本场自习结束").setFirstButton("退出").setSecondButton(null).setCancelable(false).setListener(new VerticalAlertDialog.Listener() {


            @Override
            public void onFirstClick() {
                requireActivity().setResult(-1);
                requireActivity().finish();
                Stats.track(60012107L, new Object[0]);
            }
        }).build().show();
    }

    @Override // DrillRoomFragment
    public void initWaitingState() {
        subTitle.setText("等待所有人准备");
        View view = rootView;
        // The root view has to be focusable and focused so its key listener receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
        titleBar.setBackListener(new TitleBar.BackListener() {
            @Override
            public boolean onBack() {
                // Returning false before the class starts lets the title bar perform its default
                // back action.
                if (classStarted) {
                    showLeaveDialog();
                    return true;
                }
                return false;
            }
        });
        startEarly.setOnClickListener(v -> onStartEarlyClick(v));

    }

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Action 1 is ACTION_UP and key 4 is KEYCODE_BACK, so only the release of back after class
        // start is intercepted.
        if (classStarted && event.getAction() == 1 && keyCode == 4) {
            showLeaveDialog();
            return true;
        }
        return false;
    }

    private void onStartEarlyClick(View view) {
        // For example, readyCount 2 with a minimum of 3 shows a hint; an existing vote dialog is
        // shown again; otherwise a confirmation comes first.
        if (readyCount < minStartUserCount) {
            new CountdownDialog.Builder(getContext(), ((BaseActivity) requireActivity()).getDialogManager()).setMessage("当前准备人数未达到最低人数，不可提前开始").setWidthRatio(0.7f).setDuration(2, TimeUnit.SECONDS).build().show();
            Stats.track(60012121L, new Object[0]);
        } else if (voteDialog != null) {
            voteDialog.show();
        } else {
            Stats.track(60012113L, new Object[0]);
            new AlertDialog.Builder(getContext())
                    .setDialogManager(((BaseActivity) requireActivity()).getDialogManager())
                    .setMessage("发起提前开始后，未同意者将会被移除房间")
                    .setLeftButton("暂不发起").setRightButton("确认").setCancelable(false).setListener(new AlertDialog.Listener() {
                @Override
                public void onRightClick() {
                    // The null list and initiated=true create the dialog as the side that started
                    // the vote.
                    showVoteDialog(null, true, true);
                    Stats.track(60012114L, "click_type", "确认");
                }


                @Override
                public void onLeftClick() {
                    Stats.track(60012114L, "click_type", "取消");
                }
            }).build().show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override // DrillRoomFragment
    public void showAllLeftDialog() {
        // The left button leaves the room by finishing the activity; the right button only records
        // the choice and keeps waiting.
        new AlertDialog.Builder(getContext())
                .setDialogManager(((BaseActivity) requireActivity()).getDialogManager())
                .setMessage("您的同学均已离场，是否更换其他教室？")
                .setLeftButton("更换").setRightButton("等待").setCancelable(false).setListener(new AlertDialog.Listener() {
            @Override
            public void onLeftClick() {
                requireActivity().finish();
                Stats.track(60012119L, "click_type", "放弃");
            }


            @Override
            public void onRightClick() {
                Stats.track(60012119L, "click_type", "返回教室");
            }
        }).build().show();
    }

    @Override // DrillRoomFragment
    public void showReportDialog(final ZixiStudyRoom.RoomUser roomUser) {
        ReportDialog reportDialog = new ReportDialog(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), new AlertDialog.Listener() {


            @Override
            public void onLeftClick() {
                // The left button leads into the reason picker, whose confirm button calls report.
                showInformDialog(roomUser);
                Stats.track(60012122L, "举报");
            }


            @Override
            public void onRightClick() {
                Stats.track(60012122L, "取消");
            }
        });
        reportDialog.show();
    }

    @Override // DrillRoomFragment
    public void showLeaveDialog() {
        // Shown only once the class has started (from the back handlers); leaving finishes the
        // activity and cancelling keeps the user in the room.
        new AlertDialog.Builder(getContext())
                .setDialogManager(((BaseActivity) requireActivity()).getDialogManager())
                .setMessage("自习正在进行中，不建议提前离场")
                .setLeftButton("取消")
                .setRightButton("离开")
                .setCancelable(false)
                .setListener(new AlertDialog.Listener() {

                    @Override
                    public void onRightClick() {
                        requireActivity().finish();
                        Stats.track(60012118L, "click_type", "离开");
                    }


                    @Override
                    public void onLeftClick() {
                        Stats.track(60012118L, "click_type", "取消");
                    }
                })
                .build().show();
    }

}
