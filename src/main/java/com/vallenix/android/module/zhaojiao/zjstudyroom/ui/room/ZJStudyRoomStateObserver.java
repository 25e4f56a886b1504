/*
 * Handles the response to a study-state request for one room and updates the activity with it. On
 * success it closes the dialog owner, applies the returned StudyStateBean for roomId, refreshes
 * the study count and applies for a seat in that room. It logs a stats event only when the
 * activity has a user target config.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.StudyStateBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.PageContext;
import unnamed.StatsTracker;

public class ZJStudyRoomStateObserver extends ApiObserverCommon<BaseRsp<StudyStateBean>> {
    public final ZJStudyRoomActivity$StudyDialogOwner owner;

    /**
     * Room the request was made for; it is passed to both the state update and the seat request.
     */
    public final long roomId;
    public ZJStudyRoomStateObserver(ZJStudyRoomActivity$StudyDialogOwner owner, PageContext context, long $roomId) {
        super(context);
        this.owner = owner;
        roomId = $roomId;
    }

    @Override
    public void onSuccess(BaseRsp<StudyStateBean> rsp) {
        // The owner's dialog is closed before the new state is applied to the activity.
        owner.dismiss();
        ZJStudyRoomActivity.applyStudyStateFromRequest(owner.this$0, rsp.getData(), roomId, true);
        ZJStudyRoomActivity.refreshStudyCount(owner.this$0);
        ZJStudyRoomActivity.applyForSeatFromRequest(owner.this$0, roomId);
        // The event is logged only when a target config exists; its examDirect is added as a
        // parameter before logEvent is called.
        if (ZJStudyRoomActivity.getUserTargetConfig(owner.this$0) != null) {
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.addParam("tc_usertype", ZJStudyRoomActivity.getUserTargetConfig(owner.this$0).examDirect);
            tracker.logEvent("tc_home_selfstudy_class_study");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.owner.this$0.getDialogManager().dismiss();
    }
}
