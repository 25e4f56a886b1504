/*
 * Shows a paged history of lessons for one room and lets the user open a lesson's replay or its
 * questions. A HistoryRequester built from roomId supplies pages through HistoryListConfig to the
 * PagingController, whose listener sends replay and question taps back here. A replay tap fetches
 * the room detail first and routes to playback only when the episode is ready. A questions tap
 * fetches the question list and routes to a solution page with the question ids. When there is
 * nothing to open, either path shows a toast instead.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.zhaojiao.zjzixi.ZJApi;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.data.LessonQuestions;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.HistoryListConfig;
import unnamed.HistoryRequester;
import unnamed.NumberArrayUtils;
import unnamed.PagingController;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RspObserver;
import unnamed.StatUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 自习历史
 */

public class ZJHistoryActivity extends BaseActivity {
    /**
     * Read only in onCreate to build the requester, so it must hold its value before onCreate
     * runs.
     */
    @RequestParam
    long roomId;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.pull_refresh_container)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    RecyclerView contentList;
    @BindView(R.id.title_tab)
    TitleBar title_tab;
    /**
     * Created with the activity but bound and initialised only in onCreate.
     */
    private PagingController<Object, Long, RecyclerView.ViewHolder> pagingController = new PagingController<>();

    @Override
    public int getLayoutId() {
        return R.layout.zixi_study_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tab.setTitle("自习历史");

        HistoryRequester requester = new HistoryRequester(roomId);
        // The config gets requester::fetch as its loader, and the same requester instance is
        // passed to init below, so both refer to one room.
        HistoryListConfig config = new HistoryListConfig(requester::fetch, new HistoryListConfig.Listener() {
            @Override
            public void onReplayClick(LessonData lessonData) {
                fetchRoomDetail(lessonData,new ApiObserverNew<BaseRsp<LessonData>>() {

                    @Override
                    public void onSuccess(BaseRsp<LessonData> baseRsp) {
                        LessonData data = baseRsp.getData();
                        // 直播状态
                        PrefixEpisode episode = data != null ? data.getEpisode() : null;
                        // A missing body or episode, or a play status below 3, falls to the toast
                        // saying the video is still converting.
                        if (episode != null && episode.getPlayStatus() >= 3) {
                            // Both placeholders take the lesson id, so id 42 gives
                            // /zixi/room/42/42/playback.
                            String path =
                                    String.format(Locale.CHINESE, "/zixi/room/%d/%d/playback", data.getId(), data.getId());
                            RouteRequest request = new RouteRequest.Builder()
                                    .path(path)
                                    .param("kePrefix", episode.getKePrefix())
                                    .param("episodeId",episode.getId())
                                    .param("bizId",episode.getBizId())
                                    .param("bizType", episode.getBizType())
                                    .param("replayDataVersion", episode.getReplayDataVersion())
                                    .param("type", 4)
                                    .requestCode(400)
                                    .build();
                            Router.getInstance().route(ZJHistoryActivity.this, request);
                        } else {
                            ToastUtils.show("视频正在转化，请稍后重试");
                        }
                    }
                });

            }

            @Override
            public void onQuestionsClick(LessonData lessonData) {
                fetchQuestions(lessonData.getId());
                // Logged right after subscribing, so it records the tap whether or not the fetch
                // succeeds.
                StatUtils.logEvent(60012105L, "click_type", lessonData.getId());

            }
        });
        pagingController.bindView(container);
        pagingController.init(this, requester, config, true);
        // Stops pull-to-refresh from triggering during horizontal swipes on the list.
        ptrFrameLayout.disableWhenHorizontalMove(true);


    }

    // 获取练习间详情
    private void fetchRoomDetail(LessonData data,RspObserver<BaseRsp<LessonData>> observer){
        // Only starts the request; the caller's observer decides what to do with the detail.
        ZJApi.getInstance().getExerciseRoomDetail(data.getId()).subscribe(observer);
    }

    // 自习室题目
    private void fetchQuestions(long id){
        ZJApi.getInstance().getExerciseQuestions(id,3).subscribe(new ApiObserverNew<BaseRsp<LessonQuestions>>() {

            @Override
            public void onSuccess(BaseRsp<LessonQuestions> baseRsp) {
                LessonQuestions data = baseRsp.getData();
                // A null body and an empty question list both end in the 'no questions' toast.
                if (data == null || StringUtils.isEmpty(data.getQuestions())) {
                    ToastUtils.show("没有题目");
                } else {
                    String tikuPrefix = data.getTikuPrefix();
                    // Copies each question's tiku id in list order, so ids 11 and 25 become [11,
                    // 25]; these are joined into the questionIds parameter of a route built from
                    // tikuPrefix.
                    int[] ids = new int[data.getQuestions().size()];
                    for (int i = 0; i < ids.length; i++) {
                        Question question = data.getQuestions().get(i);
                        ids[i] = question.getTikuQuestionId();
                    }
                    RouteRequest request = new RouteRequest.Builder()
                            .path(String.format("/%s/question/favorite/solution", tikuPrefix))
                            .param("title","自习演练")
                            .param("questionIds",  NumberArrayUtils.join(ids))
                            .build();
                    Router.getInstance().route(ZJHistoryActivity.this, request);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Only defers to the base observer's failure handling; no extra message is shown
                // here.
                super.onFailure(error);
            }
        });
    }
}
