/*
 * Copies each view from the inflated layout into ZJStudyRoomHomeActivity's public fields by id. It
 * uses findRequiredView for fields typed as View and findRequiredViewAsType, with the field's
 * class, for fields that need a narrower type. unbind only drops the reference to the activity.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class ZJStudyRoomHomeActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can release the activity; it is null after unbind.
     */
    public ZJStudyRoomHomeActivity target;

    /**
     * Must be called on the UI thread. It writes every bound field of the activity before the
     * activity uses them.
     */
    @UiThread
    public ZJStudyRoomHomeActivity_ViewBinding(ZJStudyRoomHomeActivity target, View source) {
        this.target = target;

        target.viewStudyBoard = ViewUtils.findRequiredView(source, R.id.viewStudyBoard, "field 'viewStudyBoard'");
        target.viewBack = ViewUtils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
        // The class argument matches the field's declared type, so the result can be assigned
        // without a cast.
        target.viewStudyProgress = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyProgress, "field 'viewStudyProgress'", ProgressBar.class);
        target.viewZszpBuildingMock = ViewUtils.findRequiredView(source, R.id.viewZszpBuildingMock, "field 'viewZszpBuildingMock'");
        target.viewZszgBuildingMock = ViewUtils.findRequiredView(source, R.id.viewZszgBuildingMock, "field 'viewZszgBuildingMock'");
        target.viewSun = ViewUtils.findRequiredView(source, R.id.viewSun, "field 'viewSun'");
        target.viewSunAni = ViewUtils.findRequiredViewAsType(source, R.id.viewSunAni, "field 'viewSunAni'", SVGAImageView.class);
        target.viewLeftTreeAni = ViewUtils.findRequiredViewAsType(source, R.id.viewLeftTreeAni, "field 'viewLeftTreeAni'", SVGAImageView.class);
        target.viewRightTreeAni = ViewUtils.findRequiredViewAsType(source, R.id.viewRightTreeAni, "field 'viewRightTreeAni'", SVGAImageView.class);
        target.viewHomBgAni = ViewUtils.findRequiredViewAsType(source, R.id.viewHomBgAni, "field 'viewHomBgAni'", SVGAImageView.class);
        target.viewHomeBg = ViewUtils.findRequiredView(source, R.id.viewHomeBg, "field 'viewHomeBg'");
        target.viewZszgBuilding = ViewUtils.findRequiredViewAsType(source, R.id.viewZszgBuilding, "field 'viewZszgBuilding'", ImageView.class);
        target.viewZszpBuilding = ViewUtils.findRequiredViewAsType(source, R.id.viewZszpBuilding, "field 'viewZszpBuilding'", ImageView.class);
        target.viewStudyNum = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyNum, "field 'viewStudyNum'", TextView.class);
        target.viewStudyNumBg = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyNumBg, "field 'viewStudyNumBg'", ImageView.class);
        target.viewMessageNew = ViewUtils.findRequiredView(source, R.id.viewMessageNew, "field 'viewMessageNew'");
        target.viewMessage = ViewUtils.findRequiredView(source, R.id.viewMessage, "field 'viewMessage'");
    }

    @Override
    public void unbind() {
        // Only the reference is cleared; the activity's fields keep the views they were given.
        target = null;
    }
}
