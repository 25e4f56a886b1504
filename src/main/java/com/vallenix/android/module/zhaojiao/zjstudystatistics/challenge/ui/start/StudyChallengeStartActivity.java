/*
 * Shows a start screen where the user picks one of four challenge tiles and starts that challenge.
 * onCreate gathers the four tile slots into parallel view arrays, styles them from selectedIndex
 * and attaches click handlers. It then requests the activity info, whose gift list fills the tile
 * icons and names and hides unused slots. A tile tap stores its index and restyles every tile. The
 * start tap needs both a selection and loaded info; it then joins with the chosen gift's id and,
 * on success, routes to the detail page and closes.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.ActivityInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.GiftBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding.ZjstyActivityChallengeStartBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.List;

import unnamed.ChallengeApi;
import unnamed.ClickStatHelper;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImmersiveUtil;
import unnamed.MainScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;

/**
 * Registered with the router under this path; submitChallenge reaches the detail page through the
 * same router by path.
 */
@Route({"/zjstudy/challenge/start"})
public class StudyChallengeStartActivity extends BaseActivity {

    // initViews reads tile views from this right after super.onCreate, so it must be populated by
    // then.
    @ViewBinding
    public ZjstyActivityChallengeStartBinding binding;

    // Slot i in all three arrays is the same tile, and it also shows gift i of the loaded list.
    public ImageView[] taskBgViews;
    public ImageView[] giftIconViews;
    public TextView[] taskNameViews;

    // Stays null until loadActivityInfo gets a non-empty gift list; the start handler refuses to
    // submit while it is null.
    public ActivityInfoBean activityInfo;
    // Assigned only from a tile's tag, so once a tile is tapped it stays in 0–3 and never returns
    // to -1.
    public int selectedIndex = -1;    // -1 未选中 , 0 ~ 3 选中

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindListeners, which loops over taskBgViews and would find the arrays
        // unset otherwise.
        initViews();
        bindListeners();

        // The request is asynchronous, so tiles can be tapped before any data exists; the start
        // handler's null check covers that window.
        loadActivityInfo();
    }

    public final void initViews() {
        ImmersiveUtil.setImmersive(getWindow());
        ImmersiveUtil.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        ImmersiveUtil.setLightMode(getWindow());
        ImmersiveUtil.fitStatusBar(binding.titleContainer);

        // Slot order matters: index picks the gift and whether the top or bottom name guides
        // apply.
        taskBgViews = new ImageView[4];
        taskBgViews[0] = binding.task1View;
        taskBgViews[1] = binding.task2View;
        taskBgViews[2] = binding.task3View;
        taskBgViews[3] = binding.task4View;

        giftIconViews = new ImageView[4];
        giftIconViews[0] = binding.img1View;
        giftIconViews[1] = binding.img2View;
        giftIconViews[2] = binding.img3View;
        giftIconViews[3] = binding.img4View;

        taskNameViews = new TextView[4];
        taskNameViews[0] = binding.taskName1View;
        taskNameViews[1] = binding.taskName2View;
        taskNameViews[2] = binding.taskName3View;
        taskNameViews[3] = binding.taskName4View;

        // With selectedIndex still -1, this renders every tile in the normal style and the start
        // icon as unstarted.
        updateTaskViews();
    }

    // Restyles all four tiles on every call, so the previously selected tile reverts to normal
    // when another is chosen.
    public final void updateTaskViews() {
        for (int i = 0; i < taskBgViews.length; i++) {
            // These casts require each tile view to sit directly in a ConstraintLayout.
            ConstraintLayout.LayoutParams bgLP = (ConstraintLayout.LayoutParams) taskBgViews[i].getLayoutParams();
            ConstraintLayout.LayoutParams nameLP = (ConstraintLayout.LayoutParams) taskNameViews[i].getLayoutParams();
            ConstraintLayout.LayoutParams iconLP = (ConstraintLayout.LayoutParams) giftIconViews[i].getLayoutParams();

            if (i == selectedIndex) {
                taskBgViews[i].setImageResource(R.drawable.zjsty_bg_task_selected);
                taskNameViews[i].setTextColor(Color.parseColor("#FFFF65"));
                taskNameViews[i].setTextSize(17f);
                // A zero radius removes the text shadow, while the normal style below uses a 1dp
                // radius offset 2dp down.
                taskNameViews[i].setShadowLayer(DensityUtils.dpToPx(0), DensityUtils.dpToPx(0), DensityUtils.dpToPx(0), Color.parseColor("#FFFF65"));

                // Percent widths are fractions of the constraint parent, so selecting grows the
                // background from 21.1% to 22.1% and the icon from 15.5% to 16.5%.
                iconLP.matchConstraintPercentWidth = 0.165f;
                bgLP.matchConstraintPercentWidth = 0.221f;

                // Slots 0–1 use the top guides and 2–3 the bottom ones, each with a separate guide
                // for the selected and normal states.
                if (i < 2) {
                    nameLP.bottomToTop = R.id.viewTaskNameGuideTop;
                }else {
                    nameLP.bottomToTop = R.id.viewTaskNameGuideBottom;
                }
            } else {
                taskBgViews[i].setImageResource(R.drawable.zjsty_bg_task_normal);
                taskNameViews[i].setTextColor(Color.parseColor("#FFFFFF"));
                taskNameViews[i].setTextSize(16f);
                taskNameViews[i].setShadowLayer(DensityUtils.dpToPx(1), DensityUtils.dpToPx(0), DensityUtils.dpToPx(2), Color.parseColor("#ff5d00"));

                iconLP.matchConstraintPercentWidth = 0.155f;
                bgLP.matchConstraintPercentWidth = 0.211f;

                if (i < 2) {
                    nameLP.bottomToTop = R.id.viewTaskNameGuideTop2;
                }else {
                    nameLP.bottomToTop = R.id.viewTaskNameGuideBottom2;
                }
            }

            // Setting the mutated params back requests a new layout so the width and anchor
            // changes take effect.
            taskBgViews[i].setLayoutParams(bgLP);
            taskNameViews[i].setLayoutParams(nameLP);
            giftIconViews[i].setLayoutParams(iconLP);
        }

        // Because selectedIndex never returns to -1, the anim view stays visible once any tile has
        // been chosen.
        if (selectedIndex == -1) {
            binding.startView.setImageResource(R.drawable.zjsty_icon_unstart);
        } else {
            binding.startView.setImageResource(R.drawable.zjsty_icon_start);
            binding.anim.setVisibility(View.VISIBLE);
        }
    }

    public final void bindListeners() {
        binding.backView.setOnClickListener(view -> {
            finish();
        });

        for (int i = 0; i < taskBgViews.length; i++) {
            // The tag carries the slot index so the click handler can read it back; the cast
            // unboxes the stored Integer.
            taskBgViews[i].setTag(i);
            taskBgViews[i].setOnClickListener(view -> {
                selectedIndex = (int) view.getTag();
                updateTaskViews();
            });
        }

        binding.startView.setOnClickListener(view -> {
            // Selection is checked before loading, and either failure toasts and returns before
            // the click is tracked.
            if (selectedIndex == -1) {
                ToastUtils.showShort("请选择一项挑战!");
                return;
            }
            if (activityInfo == null) {
                ToastUtils.showShort("数据加载中");
                return;
            }

            ClickStatHelper.trackClick(view, "tc_home_clock_challenge");

            List<GiftBean> giftS = activityInfo.giftS;
            // Guards a selection made before data arrived: picking slot 3 and then receiving two
            // gifts hides that tile, yet selectedIndex stays 3, and this check skips the submit
            // instead of reading past the list.
            if (giftS != null && selectedIndex < giftS.size()) {
                submitChallenge(giftS.get(selectedIndex).id);
            }
        });
    }

    // Called once from onCreate; a failed request leaves activityInfo null, so start keeps showing
    // the loading toast.
    public final void loadActivityInfo() {
        ChallengeApi.get()
                .getActivityInfo()
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ActivityInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ActivityInfoBean> activityInfoBeanBaseRsp) {
                        // An empty gift list also leaves activityInfo null and the tiles unfilled.
                        if (CollectionUtils.isEmpty(activityInfoBeanBaseRsp.getData().giftS)) {
                            ToastUtils.showShort("数据异常");
                        } else {
                            activityInfo = activityInfoBeanBaseRsp.getData();
                            List<GiftBean> giftS = activityInfoBeanBaseRsp.getData().giftS;
                            int giftSize = giftS.size();

                            // With three gifts, slots 0–2 get icon and name and slot 3 hides its
                            // background and name; its icon view is left as it is.
                            for (int i = 0; i < taskBgViews.length; i++) {
                                if (i < giftSize) {
                                    ImageLoader.with(giftIconViews[i])
                                            .load(giftS.get(i).pic)
                                            .into(giftIconViews[i]);
                                    // Built from inviteNum, so a gift with inviteNum 7 reads
                                    // 连续打卡7天.
                                    taskNameViews[i].setText("连续打卡" + giftS.get(i).inviteNum + "天");
                                } else {
                                    taskBgViews[i].setVisibility(View.INVISIBLE);
                                    taskNameViews[i].setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    // Reads activityInfo.actId, so it relies on the start handler's earlier null check.
    public final void submitChallenge(long giftId) {
        // Paired with getDialogManager().dismissProgress() in the observer's onFinish below.
        getDialogManager().showProgress(this, "");
        ChallengeApi.get()
                .joinChallenge(activityInfo.actId, giftId)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp>(this) {
                    @Override
                    public void onSuccess(BaseRsp activityInfoBeanBaseRsp) {
                        // Forwards the loaded activityInfo, not the join response, under the key
                        // activityInfoBean, and finishes so back does not return to this screen.
                        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                                .path("/zjstudy/challenge/detail")
                                .param("activityInfoBean", activityInfo)
                                .build();
                        Router.getInstance().route(StudyChallengeStartActivity.this, request);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });
    }

    @Override
    public String getPageId() {
        return "tc_home_clock";
    }
}
