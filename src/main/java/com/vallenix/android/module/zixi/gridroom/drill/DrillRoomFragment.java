/*
 * Base screen of a drill room: it binds the layout's views, takes the activity's room view model
 * and engine, and keeps the room's flags (class started, ready, mic open, finished) that
 * refreshState turns into titles and button texts. The subclass supplies loading, the engine's
 * callbacks and every dialog through the abstract methods, and calls the public handlers here as
 * live events arrive, such as speakers, device and mute events, the ready list and praise counts.
 * One main-thread handler schedules the class end; onTimeUp marks the room finished, after which
 * refreshState changes nothing.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.chat.MessagesView;
import com.vallenix.android.module.zixi.gridroom.chat.RoomMessagePresenter;
import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;

import unnamed.JsonUtils;
import unnamed.UserSession;
import unnamed.VoteDialog;

/**
 * A drill room: the seats of its users, its class time, and the buttons of the mic, the questions
 * (before the class: getting ready), the chat and the early start. Entering the room, its live
 * events and its dialogs are the app's own (a subclass); this screen keeps the room's state and
 * shows it.
 */
public abstract class DrillRoomFragment extends Fragment implements MessagesView.MessageActionListener {

    protected DrillRoomViewModel viewModel;
    protected View rootView;
    protected TitleBar titleBar;
    protected TextView subTitle;
    protected RecyclerView recyclerView;
    protected View bottomWrapper;
    protected TextView audioBtn;
    protected TextView viewQuestion;
    protected View chat;
    protected TextView imUnreadNum;
    protected View startEarly;
    protected Chronometer timer;
    protected RoomUserAdapter adapter;
    protected RoomMessagePresenter chatManager;
    protected MessagesView messagesView;
    protected VoteDialog<ZixiStudyRoom.RoomUser> voteDialog;
    protected List<PraiseStata> praiseStats;

    protected long zixiId;
    protected long lessonId;
    protected long roomId;
    protected int userId;
    protected long duration;
    protected long startTime;
    protected int userCapacity;
    protected int minStartUserCount;
    protected int readyCount;
    protected int unreadCount;
    protected boolean classStarted;
    protected boolean prepared;
    protected boolean voting;
    protected boolean micMuted;
    protected boolean micOpened;
    protected boolean finished;
    protected boolean chatOpened;

    /**
     * Used only for the end-of-class callback; scheduleEnd and onDestroyView clear it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView questionsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.zixi_drill_room_fragment, container, false);
        titleBar = rootView.findViewById(R.id.title_bar);
        subTitle = rootView.findViewById(R.id.sub_title);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        bottomWrapper = rootView.findViewById(R.id.bottom_wrapper);
        audioBtn = rootView.findViewById(R.id.audio_btn);
        viewQuestion = rootView.findViewById(R.id.view_question);
        chat = rootView.findViewById(R.id.chat);
        imUnreadNum = rootView.findViewById(R.id.im_unread_num);
        startEarly = rootView.findViewById(R.id.start_early);
        timer = rootView.findViewById(R.id.study_timer);
        questionsView = rootView.findViewById(R.id.questions);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zixiId = requireArguments().getLong("zixiId");
        // The lesson id is the same zixiId argument, and it is the id passed to loadRoomDetail
        // below.
        lessonId = zixiId;
        User user = UserSession.getInstance().getUser();
        // 0 stands for no signed-in user; the adapter and the mute check compare against this id.
        userId = user == null ? 0 : user.getId();
        // Taken from the activity scope with the default factory, so the host activity must
        // already have created the DrillRoomViewModel subclass; the abstract class cannot be made
        // here.
        viewModel = new ViewModelProvider(requireActivity()).get(DrillRoomViewModel.class);
        adapter = new RoomUserAdapter(userId, new RoomUserAdapter.Listener() {
            @Override
            public void onPraise(ZixiStudyRoom.RoomUser roomUser) {
                praiseUser(roomUser);
            }

            @Override
            public void onReport(ZixiStudyRoom.RoomUser roomUser) {
                showReportDialog(roomUser);
            }
        });
        recyclerView.setAdapter(adapter);
        // The engine must already be initialised, since the presenter registers itself as its
        // callback at once.
        chatManager = new RoomMessagePresenter(viewModel.getEngine());
        viewModel.getQuestions().observe(getViewLifecycleOwner(), this::showQuestions);
        // The subclass's initEngine runs after the views and state are in place, and entering the
        // room comes last, after loadRoomDetail has been started.
        refreshState();
        initEngine();
        loadRoomDetail(lessonId);
        viewModel.getEngine().enter(userId, user == null ? null : user.getNickname(), null);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending end-of-class callback so onTimeUp cannot touch views that are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /** The title, the buttons and the hint as the room's state has them. */
    public void refreshState() {
        // Once the room has finished, the finish view's texts stay as they are.
        if (finished) {
            return;
        }
        if (classStarted) {
            subTitle.setText("自习进行中");
            viewQuestion.setText("查看题目");
        } else {
            viewQuestion.setText(prepared ? "取消准备" : "准备");
        }
        // The early-start button shows only before the class, and never in a replay.
        startEarly.setVisibility(classStarted || viewModel.isReplay() ? View.GONE : View.VISIBLE);
        audioBtn.setText(micOpened ? "关闭语音" : "打开语音");
    }

    /** Ends the class at the time given, now when it is past. */
    public void scheduleEnd(long endTime) {
        // Any earlier scheduled end is replaced; an end time already past gives a delay of 0, so
        // the end runs on the next main-loop pass, while an end 5000 ms ahead fires after 5 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::onTimeUp, Math.max(0, endTime - System.currentTimeMillis()));
    }

    private void onTimeUp() {
        // The finish view and the timer stop happen once, but the end dialog is shown on every
        // call.
        if (!finished) {
            showFinishView();
            timer.stop();
        }
        showEndDialog();
    }

    /** Counts the time studied since the class started. */
    public void startStudyTimer(long startTime) {
        // The chronometer shows elapsedRealtime minus its base, so moving the base back by the
        // wall-clock time since the start shows the time studied: a class begun 90 s ago shows
        // 01:30, and a start time in the future counts from 0.
        timer.setBase(SystemClock.elapsedRealtime() - Math.max(0, System.currentTimeMillis() - startTime));
        timer.setVisibility(View.VISIBLE);
        timer.start();
    }

    public void showFinishView() {
        finished = true;
        subTitle.setText("本场自习已结束");
        bottomWrapper.setVisibility(View.GONE);
    }

    public void setSpeakers(List<Speaker> speakers) {
        viewModel.updateSpeakers(speakers);
    }

    public void updatePraiseStats(List<PraiseStata> stats) {
        if (stats != null) {
            adapter.setPraiseStats(stats);
        }
    }

    /** The users ready before the class (a JSON array of their ids) count toward an early start. */
    public void handleBizAttr(BizAttr bizAttr) {
        if ("readyUserList".equals(bizAttr.key) && bizAttr.value != null) {
            // Only readyUserList is handled; the count is the length of the parsed id array, so
            // [3,8,11] gives 3.
            readyCount = JsonUtils.fromJson(bizAttr.value, long[].class).length;
            refreshState();
        }
    }

    /** A muted user's mic closes; this user's (or everyone's, uid 0) closes here. */
    public void handleMicMuted(int uid, boolean muted) {
        // Unmuting changes nothing, and the mic is closed only while it is open here.
        if (muted && (uid == 0 || uid == userId) && micOpened) {
            viewModel.getEngine().closeMic();
        }
    }

    public void handleDeviceEvent(int uid, boolean audioOpen, boolean videoOpen) {
        // Only this user's event moves the mic button; every user's event updates that seat's
        // speaking mark.
        if (uid == userId) {
            micOpened = audioOpen;
            refreshState();
        }
        adapter.setSpeaking(uid, audioOpen);
    }

    public void onUsersChanged() {
        adapter.setData(viewModel.getRoomUsers(), userCapacity, classStarted);
    }

    private void showQuestions(List<Question> questions) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; questions != null && i < questions.size(); i++) {
            Question question = questions.get(i);
            // Questions are numbered from 1, and one not yet fetched from the question bank shows
            // an empty line after its number.
            text.append(i + 1).append(". ").append(question.question == null ? "" : question.question.getContent()).append('\n');
        }
        // A null or empty list shows the no-questions text; the view is made visible either way.
        questionsView.setText(text.length() == 0 ? "本场暂无题目" : text);
        questionsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessageLongClick(Message message) {
        // A user's own messages cannot be reported; the report gets a room user with only the id.
        if (message.getUserId() != userId) {
            showReportDialog(new ZixiStudyRoom.RoomUser(message.getUserId(), null, null));
        }
    }

    @Override
    public void onDismiss() {
        chatOpened = false;
    }

    public abstract void loadRoomDetail(long id);

    public abstract void loadPraiseStats();

    public abstract void praiseUser(ZixiStudyRoom.RoomUser roomUser);

    public abstract void showVoteDialog(List<ZixiStudyRoom.RoomUser> list, boolean initiated, boolean show);

    public abstract void togglePrepare(boolean wasPrepared);

    public abstract void initEngine();

    public abstract void initLiveCallbacks();

    public abstract void initReplayCallbacks();

    public abstract void onClassStart();

    public abstract void showInformDialog(ZixiStudyRoom.RoomUser roomUser);

    public abstract void report(long reportedUserId, String reason);

    public abstract void initActions();

    public abstract void showEndDialog();

    public abstract void initWaitingState();

    public abstract void showAllLeftDialog();

    public abstract void showReportDialog(ZixiStudyRoom.RoomUser roomUser);

    public abstract void showLeaveDialog();
}
