/*
 * Handles the response to a key-point list request made from the study dialog and loads the result
 * into the activity's subject list. On success it records the course name as the exam prefix and
 * copies each returned KeypointBean name into the subject adapter. It then clears the adapter's
 * selection, changes the dialog title, shows the list view, hides the hint view and moves the
 * dialog to step 2. onFinish dismisses the activity's dialog manager.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.KeypointBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageContext;

public class ZJStudyRoomKeypointObserver extends ApiObserverCommon<BaseRsp<List<KeypointBean>>> {
    public final ZJStudyRoomActivity$StudyDialogOwner owner;

    public final TextView listView;
    public final TextView hintView;
    /**
     * Held as Object but cast to CourseWithConfig in onSuccess, so it must be of that type.
     */
    public final Object course;

    public ZJStudyRoomKeypointObserver(ZJStudyRoomActivity$StudyDialogOwner owner, PageContext context, Object $course, TextView $listView, TextView $hintView) {
        super(context);
        this.owner = owner;
        course = $course;
        listView = $listView;
        hintView = $hintView;
    }

    @Override
    public void onSuccess(BaseRsp<List<KeypointBean>> rsp) {
        // The exam prefix is taken from the course this request was made for, before the list is
        // filled.
        ZJStudyRoomActivity.setExamPrefix(this.owner.this$0, ((CourseWithConfig) course).getName());
        List<String> mItems = new ArrayList<>();
        for (int i = 0; i < rsp.getData().size(); i++) {
            mItems.add(rsp.getData().get(i).name);
        }
        // The old items are cleared and selectedPosition is reset to -1 before the new names go
        // in, so no earlier selection index carries over into the new list.
        ZJStudyRoomActivity.getSubjectAdapter(owner.this$0).items.clear();
        ZJStudyRoomActivity.getSubjectAdapter(owner.this$0).selectedPosition = -1;
        ZJStudyRoomActivity.getSubjectAdapter(owner.this$0).items.addAll(mItems);
        ZJStudyRoomActivity.getSubjectAdapter(owner.this$0).notifyDataSetChanged();
        ZJStudyRoomActivity.getTargetTitleView(owner.this$0).setText("选择学习考点");
        this.listView.setVisibility(View.VISIBLE);
        this.hintView.setVisibility(View.INVISIBLE);
        // Step 2 marks that the dialog now shows the key-point list.
        ZJStudyRoomActivity.setTargetStep(owner.this$0, 2);

    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.owner.this$0.getDialogManager().dismiss();
    }
}
