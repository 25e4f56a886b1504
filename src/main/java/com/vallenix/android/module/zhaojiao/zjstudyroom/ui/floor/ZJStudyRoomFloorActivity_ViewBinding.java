/*
 * Fills each bound view field of the floor activity by looking up its id in the source hierarchy;
 * the typed lookups also cast the view to the field's type. The text argument names the field each
 * lookup fills. `unbind` only drops the reference to the activity.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.widget.TransparentShadeView;

import unnamed.ViewUtils;

public class ZJStudyRoomFloorActivity_ViewBinding implements Unbinder {
    public ZJStudyRoomFloorActivity target;

    /**
     * Assigns all thirteen view fields at once, so `source` must contain every id. The activity's
     * views can be used only after this has run.
     */
    @UiThread
    public ZJStudyRoomFloorActivity_ViewBinding(ZJStudyRoomFloorActivity target, View source) {
        this.target = target;

        target.viewContent = ViewUtils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", RecyclerView.class);
        target.viewChoose = ViewUtils.findRequiredView(source, R.id.viewChoose, "field 'viewChoose'");
        target.viewBack = ViewUtils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
        target.viewGuideOneRec = ViewUtils.findRequiredView(source, R.id.viewGuideOneRec, "field 'viewGuideOneRec'");
        target.viewGudieOneShade = ViewUtils.findRequiredViewAsType(source, R.id.viewGudieOneShade, "field 'viewGudieOneShade'", TransparentShadeView.class);
        target.viewGudieTwoShade = ViewUtils.findRequiredViewAsType(source, R.id.viewGudieTwoShade, "field 'viewGudieTwoShade'", TransparentShadeView.class);
        target.viewGuideTwoRec = ViewUtils.findRequiredView(source, R.id.viewGuideTwoRec, "field 'viewGuideTwoRec'");
        target.viewGuideTwo = ViewUtils.findRequiredView(source, R.id.viewGuideTwo, "field 'viewGuideTwo'");
        target.viewGuideOne = ViewUtils.findRequiredView(source, R.id.viewGuideOne, "field 'viewGuideOne'");
        target.viewCurrFloorName = ViewUtils.findRequiredViewAsType(source, R.id.viewCurrFloorName, "field 'viewCurrFloorName'", TextView.class);
        target.viewFloorUp = ViewUtils.findRequiredViewAsType(source, R.id.viewFloorUp, "field 'viewFloorUp'", ImageView.class);
        target.viewFloorDown = ViewUtils.findRequiredViewAsType(source, R.id.viewFloorDown, "field 'viewFloorDown'", ImageView.class);
        target.viewSpace = ViewUtils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
    }

    /**
     * Clears only `target`; the activity's own view fields keep their references.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
