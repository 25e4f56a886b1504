/*
 * Drives the study-room home screen in fullscreen landscape. onCreate scales the tree margins,
 * shows the day or night scene, routes clicks to this activity and requests home data. That
 * response may open a room, then sets the study count and the server's scene. A parallel request
 * toggles the new-message dot. Tapping a building plays a bounce that opens the floor screen when
 * it ends. Tapping the board opens a dialog whose list is paged by loadStudyRecords, using
 * pageIndex, boardAdapter and boardRefreshLayout, fields shared by the dialog and the request
 * callbacks. Returning to the screen requests home data again.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.ZJStudyRoomFloorActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.HomeBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.StudyRecordBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.BoardAdapter;
import unnamed.CollectionUtils;
import unnamed.MainScheduler;
import unnamed.PrefUtils;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.StatsTracker;
import unnamed.ScreenUtil;
import unnamed.DimenUtil;
import unnamed.BaseDialog;
import unnamed.ClickStatHelper;
import unnamed.ZJStudyRoomApis;

/**
 * 自习室首页
 *
 */
@Route("/zjstudyroom/home")
public class ZJStudyRoomHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The views below are filled in by ZJStudyRoomHomeActivity_ViewBinding from the layout's ids
     * and stay null until that binding runs, so any method that touches them must run after it.
     */
    @BindView(R.id.viewStudyBoard)
    public View viewStudyBoard;
    @BindView(R.id.viewBack)
    public View viewBack;
    @BindView(R.id.viewStudyProgress)
    public ProgressBar viewStudyProgress;
    @BindView(R.id.viewZszpBuildingMock)
    public View viewZszpBuildingMock;
    @BindView(R.id.viewZszgBuildingMock)
    public View viewZszgBuildingMock;
    @BindView(R.id.viewSun)
    public View viewSun;
    @BindView(R.id.viewSunAni)
    public SVGAImageView viewSunAni;
    @BindView(R.id.viewLeftTreeAni)
    public SVGAImageView viewLeftTreeAni;
    @BindView(R.id.viewRightTreeAni)
    public SVGAImageView viewRightTreeAni;
    @BindView(R.id.viewHomBgAni)
    public SVGAImageView viewHomBgAni;
    @BindView(R.id.viewHomeBg)
    public View viewHomeBg;
    @BindView(R.id.viewZszgBuilding)
    public ImageView viewZszgBuilding;
    @BindView(R.id.viewZszpBuilding)
    public ImageView viewZszpBuilding;
    @BindView(R.id.viewStudyNum)
    public TextView viewStudyNum;
    @BindView(R.id.viewStudyNumBg)
    public ImageView viewStudyNumBg;
    @BindView(R.id.viewMessageNew)
    public View viewMessageNew;
    @BindView(R.id.viewMessage)
    public View viewMessage;

    /**
     * Only 0 selects the day scene; any other value selects night. It starts at 0, and
     * loadHomeData's response replaces it.
     */
    public int sunType = 0; // 0-白天；其他-夜晚
    public RotateAnimation sunAnimation;
    /**
     * Created on the first message tap and reused by later taps.
     */
    public RoomMessageManager messageManager;
    /**
     * Read from preferences in onCreate. Its examDirect is sent as tc_usertype with each tracking
     * event, and tracking is skipped while it is null.
     */
    public UserTargetConfig userTargetConfig;

    @Override
    public int getLayoutId() {
        return R.layout.zjstudyroom_activity_home;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch handles one bound view. trackViewOnClick at the end runs for every click,
        // whichever branch matched.
        if (v.getId() == R.id.viewStudyBoard) {
            showStudyBoard();
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.putParam("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_record");
            }
        } else if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewZszgBuildingMock) {
            // Type 1 is used for the zszg building and 3 for zszp; the value is handed to the
            // floor screen once the bounce ends.
            playBuildingBounce(viewZszgBuilding, 1);
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.putParam("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_building");

            }

        } else if (v.getId() == R.id.viewZszpBuildingMock) {
            playBuildingBounce(viewZszpBuilding, 3);
            if (userTargetConfig != null) {
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.putParam("tc_usertype", userTargetConfig.examDirect);
                tracker.track("tc_home_selfstudy_building");
            }
        } else if (v.getId() == R.id.viewMessage) {
            if (messageManager == null) {
                messageManager = new RoomMessageManager(this);
            }
            messageManager.reload();
            // The dot is hidden as soon as the tap happens, without waiting for the reload.
            viewMessageNew.setVisibility(View.GONE);
            ClickStatHelper.trackClick(v, "tc_home_selfstudy_news");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        adjustTreeMargins();
        // 应用场景切换
        if (sunType == 0) {
            applyDayScene();
        } else {
            applyNightScene();
        }
        bindClickListeners();
        loadHomeData();
        // Loaded after loadHomeData starts; the request callbacks do not read it.
        userTargetConfig = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        if (userTargetConfig != null) {
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.putParam("tc_usertype", userTargetConfig.examDirect);
            tracker.track("tc_home_selfstudy");
        }
    }


    /**
     * Margins are tied to screen width. Example: if dp2px(150) is 300 px and the screen is 1500 px
     * wide, the margin is 300*1500/750 = 600. Multiplying before dividing keeps precision, and the
     * integer result is truncated.
     */
    public final void adjustTreeMargins() {
        // 按 750 宽度的设计稿等比换算
        int leftTreeMargin = DimenUtil.dp2px(150.0F) * ScreenUtil.getScreenWidth() / 750;
        ConstraintLayout.LayoutParams leftLayoutParams = (ConstraintLayout.LayoutParams) viewLeftTreeAni.getLayoutParams();
        leftLayoutParams.rightMargin = leftTreeMargin;
        viewLeftTreeAni.setLayoutParams(leftLayoutParams);

        int rightTreeMargin = DimenUtil.dp2px(184.0F) * ScreenUtil.getScreenWidth() / 750;
        ConstraintLayout.LayoutParams rightLayoutParams = (ConstraintLayout.LayoutParams) viewRightTreeAni.getLayoutParams();
        rightLayoutParams.leftMargin = rightTreeMargin;
        viewRightTreeAni.setLayoutParams(rightLayoutParams);
    }

    public final void bindClickListeners() {
        viewStudyBoard.setOnClickListener(this);
        viewBack.setOnClickListener(this);
        viewZszgBuildingMock.setOnClickListener(this);
        viewZszpBuildingMock.setOnClickListener(this);
        viewMessage.setOnClickListener(this);
    }

    /**
     * 应用白天背景
     */
    public final void applyDayScene() {
        viewSun.setVisibility(View.VISIBLE);
        viewSunAni.setVisibility(View.VISIBLE);
        viewHomBgAni.setVisibility(View.GONE);
        viewHomeBg.setBackgroundResource(R.drawable.zjstudyroom_home_bg);
        viewZszgBuilding.setImageResource(R.drawable.zjstudyroom_home_building_zszg);
        viewZszpBuilding.setImageResource(R.drawable.zjstudyroom_home_building_zszp);
        viewStudyNumBg.setImageResource(R.drawable.zjstudyroom_home_studynum);

        // Built once and reused whenever the day scene is applied again: one full turn every 25 s
        // at constant speed, repeating forever, pivoting on the view's centre.
        if (sunAnimation == null) {
            sunAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sunAnimation.setDuration(25 * 1000);
            sunAnimation.setInterpolator(new LinearInterpolator());
            sunAnimation.setRepeatCount(Animation.INFINITE);
        }
        viewSun.startAnimation(sunAnimation);

    }

    /**
     * 应用夜间背景
     */
    public final void applyNightScene() {
        // Stops the sun's rotation, because the sun view is hidden at night.
        viewSun.clearAnimation();
        viewSun.setVisibility(View.GONE);
        viewSunAni.setVisibility(View.GONE);
        viewHomBgAni.setVisibility(View.VISIBLE);
        viewHomeBg.setBackgroundResource(R.drawable.zjstudyroom_home_night_bg);
        viewZszgBuilding.setImageResource(R.drawable.zjstudyroom_home_building_zszg_night);
        viewZszpBuilding.setImageResource(R.drawable.zjstudyroom_home_building_zszp_night);
        viewStudyNumBg.setImageResource(R.drawable.zjstudyroom_home_studynum_night);
    }

    /**
     * 请求接口获取数据
     */
    public final void loadHomeData() {
        // Subscribes on the io scheduler and delivers results on the main thread. The progress
        // dialog appears on subscribe and is dismissed in onFinish.
        ZJStudyRoomApis.ins().home().subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).doOnSubscribe(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe((new ApiObserverCommon<BaseRsp<HomeBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ZJStudyRoomHomeActivity.this.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<HomeBean> rsp) {
                        // With no data, the count and the scene keep their current values.
                        if (rsp.getData() == null) return;

                        // 当roomId非0的时候，跳转房间
                        if (rsp.getData().roomId != 0) {
                            // 进入房间
                            ZJStudyRoomHomeActivity activity = ZJStudyRoomHomeActivity.this;
                            activity.getActivity();
                            Router.getInstance().open(activity, "/zjstudyroom/room/" + rsp.getData().roomId);
                        }

                        viewStudyNum.setText(String.valueOf(rsp.getData().studyCount));
                        // Stores the server value and re-applies the scene; any nonzero value
                        // means night.
                        sunType = rsp.getData().sunType;
                        if (sunType == 0) {
                            applyDayScene();
                        } else {
                            applyNightScene();
                        }
                    }
                }));
        // Runs alongside the home request without a progress dialog. Only Boolean.TRUE shows the
        // dot; false or null data hides it.
        ZJStudyRoomApis.ins().roomNewMessage().subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        if (Boolean.TRUE.equals(rsp.getData())) {
                            viewMessageNew.setVisibility(View.VISIBLE);
                        } else {
                            viewMessageNew.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Both are replaced each time the board dialog is created. loadStudyRecords reads them, so the
     * most recent dialog receives the pages.
     */
    public BoardAdapter boardAdapter;
    public SmartRefreshLayout boardRefreshLayout;

    /**
     * 显示自习榜
     */
    public final void showStudyBoard() {
        // A new dialog and a new adapter are built on every tap, so the list starts empty each
        // time.
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View root = getLayoutInflater().inflate(R.layout.zjstudyroom_layout_study_board, null);
                RecyclerView recyclerView = root.findViewById(R.id.viewStudyBoardContent);
                recyclerView.setLayoutManager(new LinearLayoutManager(ZJStudyRoomHomeActivity.this));
                boardAdapter = new BoardAdapter();
                recyclerView.setAdapter(boardAdapter);

                root.findViewById(R.id.viewStudyBoardClose).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                boardRefreshLayout = root.findViewById(R.id.viewBoardSmart);
                ZJStudyRoomHomeActivity.this.getActivity();
                boardRefreshLayout.setRefreshFooter(new BallPulseFooter(ZJStudyRoomHomeActivity.this));
                // Only load-more is enabled; each pull at the bottom requests the page held in
                // pageIndex.
                boardRefreshLayout.setEnableRefresh(false);
                boardRefreshLayout.setEnableLoadMore(true);
                boardRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    loadStudyRecords();
                });

                setContentView(root);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();

        // Resets paging so the new dialog starts from the first page.
        pageIndex = 1;
        loadStudyRecords();
    }

    /**
     * The 1-based page for the next records request. It advances only when a non-empty page
     * arrives, so a failed request asks for the same page again.
     */
    public int pageIndex = 1;

    public final void loadStudyRecords() {
        ZJStudyRoomApis.ins().records(pageIndex).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .doOnSubscribe(disposable -> getDialogManager().showProgress(ZJStudyRoomHomeActivity.this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<List<StudyRecordBean>>>(ZJStudyRoomHomeActivity.this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ZJStudyRoomHomeActivity.this.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<List<StudyRecordBean>> rsp) {
                        // If the adapter does not exist yet, the response is dropped and the page
                        // does not advance.
                        if (boardAdapter == null) return;
                        // A null or empty list ends paging. Example: if pages 1 and 2 have rows
                        // and page 3 is empty, pageIndex stops at 3 and the footer shows that no
                        // more data is available.
                        if (CollectionUtils.isEmpty(rsp.getData())) {
                            boardRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIndex++;
                            boardRefreshLayout.finishLoadMore();
                            // Appends rather than replaces, so earlier pages stay above the new
                            // rows.
                            boardAdapter.list.addAll(rsp.getData());
                            boardAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public AnimatorSet buildingAnimatorSet;

    /**
     * 楼宇弹跳动画，结束后进入楼层
     */
    public final void playBuildingBounce(View view, final int type) {
        // Ignores taps while a bounce is running, so one bounce opens at most one floor screen.
        if (buildingAnimatorSet != null && buildingAnimatorSet.isRunning()) {
            return;
        }

        // The same keyframes drive both axes over 500 ms: the building grows to 1.1, dips below 1,
        // then settles back at 1.
        float[] scaleValues = {1, 1.1f, 1f, 0.967f, 0.988f, 1.005f, 1.004f, 1f};
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", scaleValues).setDuration(500);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", scaleValues).setDuration(500);

        buildingAnimatorSet = new AnimatorSet();
        buildingAnimatorSet.playTogether(animatorX, animatorY);
        buildingAnimatorSet.start();
        buildingAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 进入楼层
                ZJStudyRoomHomeActivity activity = ZJStudyRoomHomeActivity.this;
                activity.getActivity();
                ZJStudyRoomFloorActivity.launch(activity, type);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back from a room or floor screen requests home data again, which refreshes the
        // count, the scene and the message dot.
        loadHomeData();
    }
}
