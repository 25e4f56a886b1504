/*
 * Landscape, full-screen screen that shows the rooms of one floor in a horizontal list, with
 * up/down arrows and a picker dialog to change floor, plus a two-step guide overlay. `onCreate`
 * reads `examDirect` and then runs `initView` before `bindListeners`; this order is required
 * because `bindListeners` sets a handler on the adapter that `initView` creates. `loadFloors`
 * fills `floors` and then calls `updateFloorView`. That method turns `floorId` into `floorIndex`,
 * updates the name and arrows, and calls `loadRooms`. The arrows, the dialog and `onRestart` all
 * change `floorId`/`floorIndex` and go back through `updateFloorView`.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorRoomBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.widget.TransparentShadeView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.BackgroundScheduler;
import unnamed.BaseDialog;
import unnamed.FloorAdapter;
import unnamed.FloorApi;
import unnamed.MainScheduler;
import unnamed.RoomAdapter;
import unnamed.Router;
import unnamed.StatsTracker;
import unnamed.PrefUtils;

public class ZJStudyRoomFloorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewContent)
    public RecyclerView viewContent;
    @BindView(R.id.viewChoose)
    public View viewChoose;
    @BindView(R.id.viewBack)
    public View viewBack;
    @BindView(R.id.viewGuideOneRec)
    public View viewGuideOneRec;
    @BindView(R.id.viewGudieOneShade)
    public TransparentShadeView viewGudieOneShade;
    @BindView(R.id.viewGudieTwoShade)
    public TransparentShadeView viewGudieTwoShade;
    @BindView(R.id.viewGuideTwoRec)
    public View viewGuideTwoRec;
    @BindView(R.id.viewGuideTwo)
    public View viewGuideTwo;
    @BindView(R.id.viewGuideOne)
    public View viewGuideOne;
    @BindView(R.id.viewCurrFloorName)
    public TextView viewCurrFloorName;
    @BindView(R.id.viewFloorUp)
    public ImageView viewFloorUp;
    @BindView(R.id.viewFloorDown)
    public ImageView viewFloorDown;
    @BindView(R.id.viewSpace)
    public View viewSpace;

    /**
     * Created in `initView`; `bindListeners` sets its `onClick` and `loadRooms` replaces its
     * `rooms`, so both need `initView` to have run first.
     */
    public RoomAdapter roomAdapter;

    public UserTargetConfig userConfig;

    public int guideStep;  // 0 引导一 1 引导二 2 关闭引导

    public List<FloorBean> floors;  // 楼层列表信息
    /**
     * Zero means no floor is chosen yet. After any reload, `updateFloorView` uses a nonzero id to
     * find that floor's index again.
     */
    public long floorId;   // 当前楼层id
    public int floorIndex; // 当前楼层
    /**
     * Read from the launch intent, defaulting to 1, and sent with every floor-list request.
     */
    public int examDirect;

    /**
     * Built lazily on the first `showFloorChooser` call and reused on later calls.
     */
    public BaseDialog floorChooseDialog;
    /**
     * Stays null until the dialog's `onCreate` has run. After that, it is refreshed on each
     * showing and whenever floors reload while the dialog is open.
     */
    public FloorAdapter floorAdapter;
    /**
     * The floor picked in the dialog but not yet applied. It is reset to `floorIndex` on every
     * showing and copied into `floorIndex` only on confirm.
     */
    public int selectedFloorIndex;

    /**
     * The `examDirect` value travels as an intent extra and is read back in `onCreate`.
     */
    public static void launch(Context context, int examDirect) {
        Intent intent = new Intent(context, ZJStudyRoomFloorActivity.class);
        intent.putExtra("examDirect", examDirect);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjstudyroom_activity_floor;
    }

    /**
     * The saved preference flag outranks `guideStep`, so a guide that was dismissed once stays
     * hidden on later visits. During a step, the other overlay is INVISIBLE, which keeps its
     * layout space, rather than GONE.
     */
    public final void updateGuideVisibility() {
        // 禁用引导
        if (PrefUtils.get("sp_name_zhaojiao",
                "sp_zj_key_studyroom_guide", false)) {
            viewGuideOne.setVisibility(View.GONE);
            viewGuideTwo.setVisibility(View.GONE);
        } else if (guideStep == 0) {
            viewGuideOne.setVisibility(View.VISIBLE);
            viewGuideTwo.setVisibility(View.INVISIBLE);
        } else if (guideStep == 1) {
            viewGuideOne.setVisibility(View.INVISIBLE);
            viewGuideTwo.setVisibility(View.VISIBLE);
        } else {
            viewGuideOne.setVisibility(View.GONE);
            viewGuideTwo.setVisibility(View.GONE);
        }
    }


    /**
     * The work is posted to run after layout, because measured sizes and left/top positions are
     * still zero before it. Positions are relative to each view's parent. Example: a target at
     * left 100, top 40, sized 200x80, gives the rect (100, 40, 300, 120).
     */
    public final void updateGuideShades() {
        viewGuideOneRec.post(() -> {
            int w = viewGuideOneRec.getMeasuredWidth();
            int h = viewGuideOneRec.getMeasuredHeight();
            int left = viewGuideOneRec.getLeft();
            int top = viewGuideOneRec.getTop();

            viewGudieOneShade.setRect(left, top, left + w, top + h);

            int w2 = viewGuideTwoRec.getMeasuredWidth();
            int h2 = viewGuideTwoRec.getMeasuredHeight();
            int left2 = viewGuideTwoRec.getLeft();
            int top2 = viewGuideTwoRec.getTop();

            viewGudieTwoShade.setRect(left2, top2, left2 + w2, top2 + h2);
        });
    }


    /**
     * If `floorId` is not in the current list, `floorIndex` keeps its old value. Every call that
     * passes the guard starts a new room request.
     */
    public final void updateFloorView() {
        if (floorId != 0 && floors != null) {
            for (int i = 0; i < floors.size(); i++) {
                if (floorId == floors.get(i).id) {
                    floorIndex = i;
                    break;
                }
            }
        }

        // This guard covers lists that are not loaded or are empty: with size 0, index 0 >= 0
        // returns. It also covers a reload that returned fewer floors than the stored index.
        if (floors == null || floorIndex >= floors.size()) {
            return;
        }

        viewCurrFloorName.setText(floors.get(floorIndex).name);
        // The lowest floor grays the down arrow and the last floor grays the up arrow. With a
        // single floor, both arrows are gray.
        if (floorIndex == 0) {
            viewFloorDown.setImageResource(R.drawable.zjstudyroom_icon_down_gray);
        } else {
            viewFloorDown.setImageResource(R.drawable.zjstudyroom_icon_down);
        }

        if (floorIndex == floors.size() - 1) {
            viewFloorUp.setImageResource(R.drawable.zjstudyroom_icon_up_gray);
        } else {
            viewFloorUp.setImageResource(R.drawable.zjstudyroom_icon_up);
        }

        loadRooms(floors.get(floorIndex).id);
    }


    /**
     * Requests the floor list for `examDirect`; the results are handled only in `onSuccess`.
     */
    public final void loadFloors() {
        FloorApi.api().getFloors(examDirect)
                .C0(BackgroundScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<List<FloorBean>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<FloorBean>> f) {
                        floors = f.getData();
                        // Only the first load adopts a default floor, the one at `floorIndex`,
                        // which is initially 0. Later reloads keep the chosen `floorId`, so the
                        // same floor stays selected even if its position in the list changes. With
                        // an empty list, `floorId` stays 0.
                        if (floorId == 0 && floors != null && !floors.isEmpty()) {
                            floorId = floors.get(floorIndex).id;
                        }
                        updateFloorView();
                        // Keeps an open picker in step with the reloaded list.
                        if (floorChooseDialog != null && floorChooseDialog.isShowing()) {
                            if (floorAdapter != null) {
                                floorAdapter.floors = floors;
                                floorAdapter.floorIndex = floorIndex;
                                floorAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the rooms for the given floor and replaces the adapter's whole list with the
     * response data.
     */
    public final void loadRooms(long floorId) {
        FloorApi.api().getFloorRooms(floorId)
                .C0(BackgroundScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<List<FloorRoomBean>>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(BaseRsp<List<FloorRoomBean>> f) {
                        roomAdapter.rooms = f.getData();
                        roomAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Sets up a horizontal room list, places and shows the guide overlays, and starts the first
     * floor load.
     */
    public final void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewContent.setLayoutManager(layoutManager);

        roomAdapter = new RoomAdapter();
        viewContent.setAdapter(roomAdapter);

        // init guide info
        updateGuideShades();
        updateGuideVisibility();

        // load data
        loadFloors();
    }

    /**
     * All six controls share `onClick`. The room handler and the scroll listener are set up here.
     */
    public final void bindListeners() {
        viewChoose.setOnClickListener(this);
        viewBack.setOnClickListener(this);
        viewGuideOne.setOnClickListener(this);
        viewGuideTwo.setOnClickListener(this);
        viewFloorDown.setOnClickListener(this);
        viewFloorUp.setOnClickListener(this);

        roomAdapter.onClick = roomBean -> {
            // Only rooms with status 1 open, through the room route with their id appended. Any
            // other status shows a "this classroom is under renovation" toast.
            if (roomBean.status == 1) {
                Router router = Router.getInstance();
                getActivity();
                router.open(this, "/zjstudyroom/room/" + roomBean.id);
            } else {
                ToastUtils.showShort("该教室装修中");
            }
        };

        // Moves `viewSpace` along with the list by setting its right margin to the scroll offset.
        viewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = lm.findFirstVisibleItemPosition();
                View findView = lm.findViewByPosition(pos);
                // No item view exists at the first visible position, for example when the list is
                // empty.
                if (findView == null) {
                    return;
                }
                int w = findView.getWidth();
                int l = findView.getLeft();

                // 计算差值
                int delta = pos * w - l;

                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewSpace
                        .getLayoutParams();
                lp.rightMargin = delta;

                viewSpace.setLayoutParams(lp);
            }
        });

    }

    /**
     * Does nothing but show a toast until floors are loaded. The dialog's views and adapter are
     * built in its `onCreate`, so the refresh below is skipped until that has happened.
     */
    public final void showFloorChooser() {
        if (floors == null || floors.size() == 0) {
            ToastUtils.showShort("数据加载中");
            return;
        }
        if (floorChooseDialog == null) {
            floorChooseDialog =
                    new BaseDialog(this, getDialogManager(), null) {
                        @Override
                        public void onCreate(Bundle savedInstanceState) {
                            super.onCreate(savedInstanceState);

                            View moduleView =
                                    getLayoutInflater().inflate(R.layout.zjstudyroom_layout_floor_choose, null);
                            // find views
                            RecyclerView viewChooseContent = moduleView.findViewById(R.id.viewChooseContent);
                            viewChooseContent
                                    .setLayoutManager(new GridLayoutManager(ZJStudyRoomFloorActivity.this, 2));

                            // bind data
                            floorAdapter = new FloorAdapter();
                            floorAdapter.floorIndex = floorIndex;
                            floorAdapter.floors = floors;
                            // Tapping a floor only records it; nothing changes until confirm.
                            floorAdapter.onSelected = t -> selectedFloorIndex = t;
                            viewChooseContent.setAdapter(floorAdapter);

                            // event
                            moduleView
                                    .findViewById(R.id.chooseClose)
                                    .setOnClickListener(
                                            new View.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(View v) {
                                                    dismiss();
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });
                            moduleView
                                    .findViewById(R.id.chooseConfirm)
                                    .setOnClickListener(
                                            new View.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(View v) {
                                                    // If floors are missing, the dialog only closes.
                                                    if (floors == null) {
                                                        dismiss();
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                        return;
                                                    }

                                                    // Setting `floorId` as well makes the index lookup
                                                    // in `updateFloorView` land on the same floor.
                                                    floorIndex = selectedFloorIndex;
                                                    floorId = floors.get(floorIndex).id;
                                                    updateFloorView();

                                                    dismiss();
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            });


                            setContentView(moduleView);
                            // Closing, tapping outside or going back dismisses the dialog without
                            // applying the pick.
                            setCanceledOnTouchOutside(true);
                            setCancelable(true);
                        }
                    };
        }

        // 动态刷新
        if (floorAdapter != null) {
            floorAdapter.floors = floors;
            floorAdapter.floorIndex = floorIndex;
            floorAdapter.notifyDataSetChanged();
        }
        // Drops any earlier unconfirmed pick, so confirming without tapping keeps the current
        // floor.
        selectedFloorIndex = floorIndex;
        floorChooseDialog.show();
    }

    /**
     * Dispatches by view id. Each path calls `trackViewOnClick` exactly once; the early returns
     * call it themselves, so any new early return must do the same.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.viewChoose) {
            showFloorChooser();
        } else if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewGuideOne) {
            guideStep = 1;
            updateGuideVisibility();
        } else if (v.getId() == R.id.viewGuideTwo) {
            // Step 2 also saves the preference flag, so `updateGuideVisibility` hides both
            // overlays on future visits.
            guideStep = 2;
            updateGuideVisibility();
            // 本方法调用，表示禁用楼层指引
            PrefUtils.put("sp_name_zhaojiao",
                    "sp_zj_key_studyroom_guide", true);
        } else if (v.getId() == R.id.viewFloorDown) {
            // 降层
            if (floorIndex <= 0 || floors == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            floorIndex--;
            floorId = floors.get(floorIndex).id;
            updateFloorView();
        } else if (v.getId() == R.id.viewFloorUp) {
            // Does nothing on the top floor or before floors load.
            if (floors == null || floorIndex >= floors.size() - 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            floorIndex++;
            floorId = floors.get(floorIndex).id;
            updateFloorView();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Full-screen landscape. `initView` must come before `bindListeners`.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        examDirect = getIntent().getIntExtra("examDirect", 1);

        initView();
        bindListeners();
        // 打点
        userConfig = PrefUtils.getObject("sp_name_zhaojiao",
                "sp_zj_key_user_config", UserTargetConfig.class);
        if (userConfig != null) {
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.putProperty("tc_usertype", userConfig.examDirect);
            tracker.track("tc_home_selfstudy_way");
        }
    }

    /**
     * Reloads floors on return. Because `floorId` is kept, the same floor stays selected.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadFloors();
    }
}
