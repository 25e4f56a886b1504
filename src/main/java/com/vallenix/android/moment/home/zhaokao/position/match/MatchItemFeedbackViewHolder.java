/*
 * Drives a feedback row for a matched position with two actions: marking the position as not of
 * interest or undoing that, and opening a feedback page. bindFeedback paints the current state
 * from the shared MatchItemFeedback and wires both click listeners, each of which also reports an
 * fb_job_detail tracking event. A toggle click calls the add or delete endpoint based on the
 * current flag. Only on success does it flip the flag, repaint through renderUnInterest, show a
 * toast and broadcast update_no_recommend. Until the server answers, the flag and the view stay as
 * they were.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentMatchItemFeedbackBinding;
import com.vallenix.android.moment.home.zhaokao.data.DeleteUnInterestPositionRequest;
import com.vallenix.android.moment.home.zhaokao.data.MatchItemFeedback;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.EventTracker;
import unnamed.LocalBroadcast;
import unnamed.PositionApi;
import unnamed.RouteRequest;
import unnamed.Router;

public class MatchItemFeedbackViewHolder extends BindingViewHolder<MomentMatchItemFeedbackBinding> {

    public MatchItemFeedbackViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentMatchItemFeedbackBinding.class);
    }

    /**
     * Each call replaces both listeners, which capture this positionId and feedback object, so a
     * recycled holder acts on whichever item was bound last.
     */
    public void bindFeedback(FbActivity activity, long positionId, MatchItemFeedback feedback) {
        renderUnInterest(feedback.unInterest);
        binding.unInterestView.setOnClickListener(v -> {
            // Reads feedback.unInterest at click time, so repeated clicks follow the state left by
            // the previous successful request.
            toggleUnInterest(activity, positionId, feedback);
            EventTracker tracker = EventTracker.getInstance();
            tracker.addParam("match_details", "不再推荐");
            tracker.event().report("fb_job_detail");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.feedbackView.setOnClickListener(v -> {
            Router router = Router.getInstance();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath("/moment/position/match/feedback");
            // The feedback page receives the position ID as its positionId route parameter.
            builder.addParam("positionId", positionId);
            router.open(itemView.getContext(), builder.build());

            EventTracker tracker = EventTracker.getInstance();
            tracker.addParam("match_details", "问题反馈");
            tracker.event().report("fb_job_detail");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Uses two fixed looks: a muted fill with gray text and the restore-recommendation label when
     * not interested, and blue text on a tinted fill with the stop-recommending label otherwise.
     */
    public final void renderUnInterest(boolean unInterest) {
        if (unInterest) {
            binding.unInterestView.setFillColor(itemView.getResources().getColor(R.color.fb_catskill_white));
            binding.unInterestView.setTextColor(itemView.getResources().getColor(R.color.grayish_blue));
            binding.unInterestView.setText("");
            binding.unInterestView.setText("恢复推荐");
        } else {
            binding.unInterestView.setFillColor(Color.parseColor("#143C7CFC"));
            binding.unInterestView.setTextColor(itemView.getResources().getColor(R.color.fb_blue));
            binding.unInterestView.setText("不再推荐");
        }
    }

    /**
     * Chooses the request from the current flag: a set flag sends a delete request holding a
     * one-element ID list, and a clear flag calls the add endpoint with the bare ID.
     */
    public final void toggleUnInterest(FbActivity activity, long positionId, MatchItemFeedback feedback) {
        if (feedback.unInterest) {
            DeleteUnInterestPositionRequest req = new DeleteUnInterestPositionRequest();
            List<Long> positionIdList = new ArrayList<>();
            positionIdList.add(positionId);
            req.positionId = positionIdList;
            PositionApi.get().deleteUnInterestPosition(req)
                    .subscribe(new BaseRspObserver<Boolean>(activity) {
                        @Override
                        public void onSuccess(@NonNull Boolean data) {
                            feedback.unInterest = false;
                            refreshUnInterest(MatchItemFeedbackViewHolder.this, false);
                            ToastUtils.showShort(R.string.moment_uninterest_discovery_tip);
                            // Both directions send the same update_no_recommend broadcast, so
                            // receivers learn that the set changed but not in which direction.
                            LocalBroadcast.getInstance().send("update_no_recommend");
                        }
                    });
        } else {
            PositionApi.get().addUnInterestPosition(positionId)
                    .subscribe(new BaseRspObserver<Boolean>(activity) {
                        @Override
                        public void onSuccess(@NonNull Boolean data) {
                            feedback.unInterest = true;
                            refreshUnInterest(MatchItemFeedbackViewHolder.this, true);
                            ToastUtils.showShort(R.string.moment_uninterest_tip);
                            LocalBroadcast.getInstance().send("update_no_recommend");
                        }
                    });
        }
    }

    /**
     * Static pass-through to renderUnInterest on the given holder, called from the success
     * callbacks.
     */
    public static void refreshUnInterest(MatchItemFeedbackViewHolder holder ,boolean unInterest) {
        holder.renderUnInterest(unInterest);
    }
}
