/*
 * Shows the list of exercise study rooms for one course prefix and sends the user into a lesson.
 * loadRooms fetches the room list and, when rooms hold users, makes a second call to fill in their
 * avatars and nicknames. It then flags whether any topic room has lessons and hands the result to
 * showRoomsData on the main thread. showRoomsData stores roomId, topicId, the forbidden state and
 * the convention text, then rebuilds the adapter's items. Click handlers read that shared state,
 * so they depend on a prior successful load. Each path into a lesson ends in enterLesson, which
 * routes with request code 400; returning with that code schedules a reload.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.roomlist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.zhaojiao.zjzixi.TiApi;
import com.vallenix.android.module.zhaojiao.zjzixi.ZJApi;
import com.vallenix.android.module.zhaojiao.zjzixi.roomlist.bean.UserInfoBean;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.module.zixi.roomlist.RoomsData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CoursePrefixManager;
import unnamed.StatLogger;
import unnamed.RoomsAdapter;
import unnamed.TimeLimitDialog;
import unnamed.RoomListCallbacks;
import unnamed.SpacingItemDecoration;
import unnamed.ViewUtils;
import unnamed.RspSource;
import unnamed.MainScheduler;
import unnamed.IoScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarHelper;
import unnamed.RspObservable;
import unnamed.MapFunction;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ZJDrillRoomListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    protected RecyclerView studyRoomListRecycler;
    @BindView(R.id.pull_refresh_container)
    protected PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.loading)
    protected View loading;
    @BindView(R.id.hint)
    protected TextView hint;
    /**
     * Filled from the route request; when empty, onCreate falls back to the globally stored
     * prefix.
     */
    @RequestParam
    String coursePrefix;
    /**
     * Reused by showLessons, which clears and refills it on each load before handing it to the
     * adapter.
     */
    List<Object> items = new ArrayList<>();
    protected RoomsAdapter adapter;


    /**
     * Cleared after the first automatic convention dialog, so later reloads in this activity do
     * not show it again.
     */
    protected boolean showConvention = true;
    protected String convention;
    private RoomsData roomsData;
    /**
     * Null means no restriction; otherwise checkForbidden uses its type together with
     * forbiddenFinishTime, which is in epoch milliseconds.
     */
    private RoomsData.ForbiddenInfo forbiddenInfo;
    private long forbiddenFinishTime;
    /**
     * Selected topic tab; it survives reloads and is clamped in showRoomsData when the server
     * returns fewer topic rooms.
     */
    private int topicRoomIndex = 0;
    /**
     * Comes from RoomsData.getId() and stays 0 until the first successful load; the rank, history,
     * processing-lesson and quick-enter requests all use it.
     */
    private long roomId;
    /**
     * Set to 0 when the selected topic room has no topic object; quickEnterRoom sends it together
     * with roomId.
     */
    private long topicId = 0;
    private boolean enabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.load_list_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setColor(getWindow(), 0);
        StatusBarHelper.setLightMode(getWindow());
        initViews();
        if (TextUtils.isEmpty(coursePrefix)) {
            coursePrefix = CoursePrefixManager.getInstance().getCoursePrefix();
        }
        // initViews must run first because the load callbacks touch the adapter, the refresh frame
        // and the hint.
        loadRooms(coursePrefix);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 延迟刷新
        if (requestCode == 400) {
            // Request code 400 is the one enterLesson attaches when it opens a lesson. Posting on
            // the decor view runs the reload on the main thread 3000 ms after the user returns.
            getWindow().getDecorView().postDelayed(this::reloadRooms, 3000L);
        }
    }

    private void reloadRooms() {
        this.loadRooms(coursePrefix);
    }

    protected void initViews() {
        ViewUtils.initPtrFrame(ptrFrameLayout);
        ptrFrameLayout.setVisibility(View.VISIBLE);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads with the same prefix and keeps the current topicRoomIndex.
                loadRooms(coursePrefix);
            }
        });
        adapter = new RoomsAdapter(new RoomListCallbacks.Listener() {
            @Override
            public void onQuickEnter() {
                // checkForbidden shows its own dialog when it returns true, so the handler only
                // has to stop here.
                if (checkForbidden()) {
                    return;
                }
                quickEnterRoom();
                StatLogger.log(60012109L);
            }

            @Override
            public void onRoomClick(RoomsData.Room room) {
                if (checkForbidden()) {
                    return;
                }
                // Goes through the in-progress check first, so the user can be offered a return to
                // an unfinished lesson instead of the tapped room.
                resumeOrJoinProcessingLesson(room);
                StatLogger.log(60012109L, "click_type", room.getId());
            }

            @Override
            public void onRankClick() {
                Router.getInstance().route(ZJDrillRoomListActivity.this, new RouteRequest.Builder()
                        .uri("/jingpinban/ranklist")
                        .addParam("lectureId", roomId)
                        .addParam("rankType", 3)
                        .build());
            }

            @Override
            public void onHistoryClick() {
                Router.getInstance().route(ZJDrillRoomListActivity.this, new RouteRequest.Builder()
                        .uri("/zjzixi/history/room")
                        .addParam("roomId", roomId)
                        .build());
                StatLogger.log(60012103L);
            }

            @Override
            public void onConventionClick() {
                showConventionDialog(ZJDrillRoomListActivity.this.convention,2);
            }

            @Override
            public void onTopicRoomSelected(RoomsData.TopicRoom topicRoom, int selectedTopicRoomIndex) {
                // The whole list is refetched, and showRoomsData applies the new index once the
                // data arrives.
                topicRoomIndex = selectedTopicRoomIndex;
                loadRooms(coursePrefix);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        studyRoomListRecycler.setNestedScrollingEnabled(false);
        studyRoomListRecycler.setLayoutManager(layoutManager);

        // A blank RoomsData acts as the header placeholder, so the adapter holds one item before
        // any load. That is why the later getItemCount() <= 1 checks mean nothing has loaded yet.
        RoomsData data = new RoomsData();
        // This local list shadows the field; showLessons later replaces the adapter data with the
        // field list.
        List<Object> items = new ArrayList<>();
        items.add(data);
        adapter.setData(items);
        studyRoomListRecycler.setAdapter(adapter);
        studyRoomListRecycler.addItemDecoration(new SpacingItemDecoration(0, 5));

        // 设置空页面内的样式
        Drawable drawable = getResources().getDrawable(R.drawable.load_empty_icon);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
        // minimum dimensions and placed above the hint text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        hint.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Returns true only when a dialog was shown. Type 2 always blocks. Any other type blocks only
     * until forbiddenFinishTime: with a finish time 30 s ahead, time is 30000 and the timed dialog
     * opens; once that time has passed, time is 0 or below and the click goes through.
     */
    private boolean checkForbidden() {
        if (forbiddenInfo != null) {
            if (forbiddenInfo.getType() == 2) {
                String message = getString(R.string.zixi_forbidden_permanent_message);
                new VerticalAlertDialog.Builder(this)
                        .dialogManager(getDialogManager()).message(Html.fromHtml(message)).positiveButton("知道了").negativeButton(null).cancelable(false).create().show();
                return true;
            } else {
                long time = forbiddenFinishTime - System.currentTimeMillis();
                if (time > 0) {
                    new TimeLimitDialog.Builder(this).finishTime(forbiddenFinishTime).message(" ").dialogManager(getDialogManager()).positiveButton("知道了").negativeButton(null).cancelable(false).create().show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first successful load checks the server for a lesson already in progress.
     */
    private boolean firstLoad = true;

    protected void loadRooms(String coursePrefix) {
        // The room list is fetched first. When at least one room has users, the user-info call
        // runs and its result is written into those same user objects, and the original rsp is
        // passed on. Otherwise rsp is passed through unchanged.
        ZJApi.getInstance().getExerciseRoomList(coursePrefix).flatMap(new MapFunction<BaseRsp<RoomsData>, RspSource<BaseRsp<RoomsData>>>() {
            @Override
            public RspSource<BaseRsp<RoomsData>> apply(final BaseRsp<RoomsData> rsp) throws Exception {
                if (rsp.getData() != null && rsp.getData().getLessons() != null) {
                    final List<RoomsData.Room> lessons = rsp.getData().getLessons();
                    if (lessons.size() > 0) {
                        // Ids are gathered in room order and duplicates are kept.
                        List<Long> userIdList = new ArrayList<Long>();
                        for (RoomsData.Room lesson : lessons) {
                            List<ZixiStudyRoom.RoomUser> users = lesson.getUsers();
                            if (users != null && users.size() > 0) {
                                for (ZixiStudyRoom.RoomUser user : users) {
                                    userIdList.add(user.getId());
                                }
                            }
                        }
                        if (userIdList.size() > 0) {
                            // For ids 12, 34 and 56 this yields "12,34,56".
                            String userIds = joinIds(userIdList, ",");
                            return TiApi.getInstance().getUserInfosByIds(coursePrefix, userIds).map(new MapFunction<Map<Long, UserInfoBean>, BaseRsp<RoomsData>>() {
                                @Override
                                public BaseRsp<RoomsData> apply(Map<Long, UserInfoBean> userInfoMap) throws Exception {
                                    for (RoomsData.Room lesson : lessons) {
                                        List<ZixiStudyRoom.RoomUser> users = lesson.getUsers();
                                        if (users != null && users.size() > 0) {
                                            for (ZixiStudyRoom.RoomUser user : users) {
                                                // Each user is looked up in the returned map by its
                                                // own id, and both fields are overwritten in place.
                                                user.setAvatarUrl(userInfoMap.get(user.getId()).headUrl);
                                                user.setNickName(userInfoMap.get(user.getId()).nickName);
                                            }
                                        }
                                    }

                                    return rsp;
                                }
                            });
                        }

                    }
                }
                return RspObservable.just(rsp);
            }
        }).map(rsp -> checkTopicLessons(rsp))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<RoomsData>>() {
                    @Override
                    public void onSuccess(BaseRsp<RoomsData> rsp) {
                        if (StringUtils.isNotEmpty(rsp.getData())) {
                            // showRoomsData ends the pull-to-refresh itself, so only the empty
                            // branch needs refreshComplete.
                            showRoomsData(rsp.getData());
                            loading.setVisibility(View.GONE);
                        } else {
                            ptrFrameLayout.refreshComplete();
                            loading.setVisibility(View.GONE);
                            // An empty response keeps whatever the adapter already shows. The hint
                            // appears only when the list holds just the placeholder header.
                            if (adapter.getItemCount() <= 1) {
                                hint.setText("没有自习室，请联系老师或稍后再试");
                                hint.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // On failure the pull-to-refresh is ended here. On success it is ended in
                        // onSuccess.
                        ptrFrameLayout.refreshComplete();
                        loading.setVisibility(View.GONE);
                        if (adapter.getItemCount() <= 1) {
                            hint.setText(e.toString());
                            hint.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Written during mapping on the io scheduler and read in showRoomsData after the main-thread
     * handoff.
     */
    private boolean hasTopicLessons = false;

    /**
     * Resets the flag for every response, then sets it when any non-null topic room has a
     * non-empty lesson list. A null data or topic-room list leaves it false.
     */
    private BaseRsp<RoomsData> checkTopicLessons(BaseRsp<RoomsData> rsp) throws Exception {
        hasTopicLessons = false;
        RoomsData data = rsp.getData();
        if (data == null) {
            return rsp;
        }
        if (data.getTopicRoom() != null) {
            for (RoomsData.TopicRoom topicRoom : data.getTopicRoom()) {
                if (topicRoom != null) {
                    if (StringUtils.isNotEmpty(topicRoom.getLessons())) {
                        hasTopicLessons = true;
                        break;
                    }
                }
            }
        }

        return rsp;
    }

    /**
     * Callers pass a non-empty list, because they check the size before calling. A single id is
     * returned without a builder, and otherwise the separator goes between ids.
     */
    private String joinIds(List<Long> inputUserIds, String join) {
        int size = inputUserIds.size();
        if (size == 1) {
            return String.valueOf(inputUserIds.get(0));
        }
        StringBuilder builder = new StringBuilder();
        builder.append(inputUserIds.get(0));
        for (int i = 1; i < inputUserIds.size(); i++) {
            builder.append(join);
            builder.append(inputUserIds.get(i));
        }
        return builder.toString();
    }

    private void showRoomsData(RoomsData data) {
        ptrFrameLayout.refreshComplete();
        roomsData = data;
        // roomId is assigned before the first-load check because resumeOrJoinProcessingLesson
        // sends it in its request.
        roomId = data.getId();
        // 第一次刷新时，检查是否有正在进行的自习
        if (firstLoad) {
            firstLoad = false;

            // The null lesson means a prompt appears only if a lesson is already in progress;
            // nothing else is joined.
            resumeOrJoinProcessingLesson((RoomsData.Room) null);
        }
        forbiddenInfo = data.getForbiddenInfo();
        forbiddenFinishTime = data.forbiddenFinishTime();
        convention = data.getConvention();


        if (StringUtils.isNotEmpty(data.getTopicRoom())) {
            // Clamps a stale selection. For example, index 3 with two topic rooms becomes 1. The
            // emptiness check above keeps the index from reaching -1.
            if (topicRoomIndex >= data.getTopicRoom().size()) {
                topicRoomIndex = data.getTopicRoom().size() - 1;
            }
            RoomsData.TopicRoom topicRoom = data.getTopicRoom().get(topicRoomIndex);
            if (topicRoom.getTopic() != null) {
                topicId = topicRoom.getTopic().getId();
            } else {
                topicId = 0;
            }
            // The adapter is rebuilt only when topic rooms exist; otherwise it keeps its previous
            // items.
            showLessons(data, topicRoom.getLessons());
        }

        // The same string serves as the preference file name and the key; the dialog's negative
        // button writes false under it.
        SharedPreferences sp = ZJDrillRoomListActivity.this.getSharedPreferences("zj_show_drill_study_room_conention", Context.MODE_PRIVATE);
        // 未被禁言、首次展示且未选择不再提醒时，展示自习室的公约
        if (!checkForbidden() && showConvention && sp.getBoolean("zj_show_drill_study_room_conention", true)) {
            showConvention = false;
            showConventionDialog(data.getConvention(), 1);
        }

        // 若自习室尚未开始，且没有内容，则页面里显示空提示
        if (!data.isOpen(System.currentTimeMillis()) && !hasTopicLessons && adapter.getItemCount() <= 1) {
            hint.setVisibility(View.VISIBLE);
            hint.setPadding(0, 500, 0, 0);
            hint.setText("自习室暂未开始");
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the items in a fixed order: the RoomsData header, then the topic-room list if
     * present, then the lessons, or EMPTY_ITEM when there are none. The selected index goes to the
     * adapter with them.
     */
    private void showLessons(RoomsData data, List<RoomsData.Room> lessons) {

        if (data == null) {
            return;
        }
        items.clear();
        items.add(data);

        if (StringUtils.isNotEmpty(data.getTopicRoom())) {
            items.add(data.getTopicRoom());
        }

        if (lessons != null && lessons.size() > 0) {
            items.addAll(lessons);
        } else {
            items.add(RoomsAdapter.EMPTY_ITEM);
        }

        adapter.setData(items, topicRoomIndex);
    }

    /**
     * showConventionType 1 is the automatic display after a load and 2 is a user click; it only
     * picks which stat event is logged. Empty text shows nothing.
     */
    private void showConventionDialog(String convention, int showConventionType) {
        if (!StringUtils.isNotEmpty(convention)) {
            return;
        }
        new VerticalAlertDialog.Builder(ZJDrillRoomListActivity.this)
                .dialogManager(getDialogManager()).title("面试自习室说明").message(convention).positiveButton("知道了").negativeButton("不再提醒")
                .layout(R.layout.zixi_alert_dialog)
                .cancelable(false)
                .listener(new VerticalAlertDialog.Listener() {
                    @Override
                    public void onNegativeClick() {
                        // Stores false so the automatic display in showRoomsData is skipped on
                        // later loads. A click still opens the dialog because this path does not
                        // read the preference.
                        ZJDrillRoomListActivity.this.getSharedPreferences("zj_show_drill_study_room_conention", Context.MODE_PRIVATE)
                                .edit()
                                .putBoolean("zj_show_drill_study_room_conention", false)
                                .apply();
                        if (showConventionType == 1) {
                            StatLogger.log(60012101L, "click_type", "不再提醒");
                        }else {
                            StatLogger.log(60012102L, "click_type", "不再提醒");
                        }

                    }

                    @Override
                    public void onPositiveClick() {
                        if (showConventionType == 1) {
                            StatLogger.log(60012101L, "click_type", "知道了");

                        }else {
                            StatLogger.log(60012102L, "click_type", "知道了");

                        }
                    }
                })
                .create().show();
    }

    private void quickEnterRoom() {
        // The server chooses an enterable lesson for the current topicId and roomId, and
        // enterLesson handles the result with stateType 1. No progress dialog is shown on this
        // path.
        ZJApi.getInstance().getCanExerciseRoomDetail(topicId, roomId).subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void onSuccess(BaseRsp<LessonData> rsp) {
                enterLesson(rsp, 1);
            }
        });
        // The not-open event is logged as soon as the request is sent, whatever its outcome.
        long now = System.currentTimeMillis();
        RoomsData currentRoomsData = roomsData;
        if (currentRoomsData != null && !currentRoomsData.isOpen(now)) {
            StatLogger.log(60012112L, "Entrance_type", "快速加入");
        }

    }

    private void enterExerciseRoom(long lessonId, int type) {
        // The progress dialog is closed either in enterLesson or in onFailed below.
        dialogManager.showProgress(this, null);
        ZJApi.getInstance().getExerciseRoomDetail(lessonId).subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void onSuccess(BaseRsp<LessonData> rsp) {
                enterLesson(rsp, 2);
            }
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                dialogManager.dismissProgress();
            }
        });

        // Only type 2, joining from the list, logs the not-open event; type 3, after abandoning an
        // in-progress lesson, does not.
        if (type == 2) {
            long now = System.currentTimeMillis();
            RoomsData currentRoomsData = roomsData;
            if (currentRoomsData != null && !currentRoomsData.isOpen(now)) {
                StatLogger.log(60012112L, "Entrance_type", "自习室列表");
            }
        }


    }

    /**
     * Asks the server for a lesson in progress in this room. If one exists and matches the tapped
     * lesson, it is entered directly. If it differs, a dialog offers either to return to it or to
     * join the tapped lesson instead. With no lesson in progress, the tapped lesson is joined. A
     * null lesson, as on first load, only ever allows a return.
     */
    private void resumeOrJoinProcessingLesson(RoomsData.Room lesson) {
        ZJApi.getInstance().getExerciseOnProcessingLesson(roomId).subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void onSuccess(BaseRsp<LessonData> rsp) {
                if (rsp.getData() != null) {
                    if (lesson != null && lesson.getId() == rsp.getData().getId()) {
                        enterLesson(rsp, 3);
                    } else {
                        new AlertDialog.Builder(ZJDrillRoomListActivity.this).dialogManager(getDialogManager()).message("您有正在进行的自习，是否回到教室？")
                                .negativeButton("放弃").positiveButton("返回教室").cancelable(false).listener(new AlertDialog.Listener() {
                            @Override
                            public void onPositiveClick() {
                                enterLesson(rsp, 3);
                                StatLogger.log(60012120L, "click_type", "返回教室");
                            }

                            @Override
                            public void onNegativeClick() {
                                // With a null lesson there is nothing to join, so declining just
                                // closes the dialog.
                                if (lesson != null) {
                                    enterExerciseRoom(lesson.getId(), 3);
                                    StatLogger.log(60012120L, "click_type", "放弃");
                                }
                            }
                        }).create().show();
                    }
                } else {
                    if (lesson != null) {
                        enterExerciseRoom(lesson.getId(), 2);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * Dismisses any progress dialog first. A full room stops here: capacity 6 with 6 users fails
     * the check and shows a toast. Without an episode nothing is routed. stateType 1 and 2 each
     * log their own entry event, and 3 logs none.
     */
    private void enterLesson(BaseRsp<LessonData> rsp, int stateType) {
        dialogManager.dismissProgress();
        LessonData lessonData = rsp.getData();
        if (lessonData != null && lessonData.getUsers() != null) {
            if (lessonData.getUserCapacity() <= lessonData.getUsers().size()) {
                ToastUtils.showShort("自习室已满员");
                return;
            }
        }
        if (rsp.getData() != null && rsp.getData().getEpisode() != null) {
            LessonData lesson = rsp.getData();
            PrefixEpisode episode = lesson.getEpisode();
            // A fixed locale keeps %d formatting from varying with the device locale. The lesson
            // id fills both path segments.
            String lessonPath = String.format(Locale.CHINESE, "/zixi/room/%d/%d", lesson.getId(), lesson.getId());
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.uri(lessonPath);
            builder.addParam("kePrefix", episode.getKePrefix())
                    .addParam("episodeId", episode.getId())
                    .addParam("bizId", episode.getBizId())
                    .addParam("bizType", episode.getBizType())
                    .addParam("replayDataVersion", episode.getReplayDataVersion())
                    .addParam("type", 4)
                    .requestCode(400);

            Router.getInstance().route(this, builder.build());
            if (stateType == 1) {
                StatLogger.log(60012111L, "Entrance_type", "快速进入");

            } else if (stateType == 2) {
                StatLogger.log(60012111L, "Entrance_type", "自习室列表");

            }

        }


    }

}
