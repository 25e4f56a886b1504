/*
 * Renders one task card on the home screen from a UserTaskDetailBean. bindTask writes the counts
 * and texts and picks the action label, background and goal icon from processStatus. It also
 * installs click handlers on the action button and on the whole card. Depending on the status read
 * at click time, the handlers open the challenge detail, share a summary through ZJChallengeUtil,
 * or do nothing. playGoalAnimation is separate and plays the goal SVGA once when the caller asks.
 */
package com.vallenix.android.zjchallenge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.ZJChallengeUtil;
import com.vallenix.android.zjchallenge.home.bean.UserTaskDetailBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.StatsTracker;

public class ChallengeTaskView extends FrameLayout {
    public TextView countTotalText;
    public TextView finishedCountText;
    public TextView nameText;
    public TextView briefText;
    public TextView remarkText;
    public ImageView goalImage;
    public TextView actionText;
    public SVGAImageView goalAnimView;
    public View containerView;

    public ChallengeTaskView(@NonNull Context context) {
        this(context, null);
    }

    public ChallengeTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjchallenge_item_home_task, this, true);
        countTotalText = findViewById(R.id.viewCountTotal);
        finishedCountText = findViewById(R.id.viewQuestionCountFinished);
        nameText = findViewById(R.id.viewName);
        briefText = findViewById(R.id.viewContent1);
        remarkText = findViewById(R.id.viewContent2);
        goalImage = findViewById(R.id.viewGoalAchieve);
        actionText = findViewById(R.id.viewTodayAction);
        goalAnimView = findViewById(R.id.viewGoalSvg);
        containerView = findViewById(R.id.viewTaskContainer);
    }

    /**
     * taskDetailBean is dereferenced immediately, so it must be non-null here. Calling bindTask
     * again overwrites the texts and replaces both click listeners, so a reused card follows the
     * latest bean.
     */
    public void bindTask(UserTaskDetailBean taskDetailBean) {
        countTotalText.setText(String.valueOf(taskDetailBean.totalNumber));
        finishedCountText.setText(String.valueOf(taskDetailBean.answerNumber));
        nameText.setText(taskDetailBean.shortName);
        briefText.setText(taskDetailBean.brief);
        remarkText.setText(taskDetailBean.remark);

        // 6: task not finished yet, 0: task not opened yet
        int status = taskDetailBean.processStatus;
        // Any status other than 6 and 0 counts as achieved and gets the check label and achieved
        // icon; a status of 3, for example, falls into the last branch.
        if (status == 6) {
            actionText.setText("去学习");
            actionText.setBackgroundResource(R.drawable.zjchallenge_home_bg_share);
            goalImage.setImageResource(R.drawable.zjchallenge_icon_goal_unachieve);
        } else if (status == 0) {
            actionText.setText("任务暂未开启");
            actionText.setBackgroundResource(R.drawable.zjchallenge_home_share_gray);
            goalImage.setImageResource(R.drawable.zjchallenge_icon_incoming);
        } else {
            actionText.setText(getContext().getString(R.string.zjchallenge_check));
            actionText.setBackgroundResource(R.drawable.zjchallenge_home_bg_share);
            goalImage.setImageResource(R.drawable.zjchallenge_icon_goal_achieve);
        }

        // The status is read again at tap time rather than captured at bind time. If processStatus
        // changes on the same bean after binding, the tap follows the new value even though the
        // label does not. Status 6 opens the detail and logs a tracking event naming the page and
        // button. Other non-zero statuses share the summary, and status 0 does nothing beyond
        // click tracking.
        actionText.setOnClickListener(v -> {
            if (null != taskDetailBean) {
                int status1 = taskDetailBean.processStatus;
                if (status1 == 6) {
                    ZJChallengeUtil.openDetail(getContext(), taskDetailBean.challengeId);
                    StatsTracker.getInstance().put("current_page", "今日任务").put("button_name", "去学习").track("fbtc_Challenge_page");
                } else if (status1 != 0) {
                    // Sharing needs an FbActivity; from any other context the tap is silently
                    // ignored.
                    if (getContext() instanceof FbActivity) {
                        ZJChallengeUtil.shareSummary((FbActivity) getContext(), taskDetailBean.date, taskDetailBean.challengeId, taskDetailBean.shortName);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Tapping the card opens the detail for every status except 0, including finished tasks.
        containerView.setOnClickListener(v -> {
            if (null != taskDetailBean) {
                int status12 = taskDetailBean.processStatus;
                if (status12 != 0) {
                    ZJChallengeUtil.openDetail(getContext(), taskDetailBean.challengeId);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Failures reported to onError are ignored, and only exceptions thrown while starting the
     * decode are caught and printed, so goalAnimView stays empty in those cases.
     */
    public void playGoalAnimation() {
        try {
            SVGAParser parser = new SVGAParser(AppContext.get());
            parser.decodeFromAssets("zjchallege_goal.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    goalAnimView.setImageDrawable(drawable);
                    goalAnimView.setLoops(1);
                    goalAnimView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
