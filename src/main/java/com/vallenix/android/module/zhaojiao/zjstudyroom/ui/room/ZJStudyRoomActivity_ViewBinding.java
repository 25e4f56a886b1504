/*
 * Binds the views of a ZJStudyRoomActivity layout to the activity's view fields and later clears
 * them, using the Butter Knife Unbinder contract. The constructor looks each view up by resource
 * id in a given root view and assigns it to the matching field. unbind() then sets the same fields
 * back to null in the same order. A binding is used once: binding happens in the constructor and
 * the instance can be unbound a single time.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.widget.RoomScrollView;

import unnamed.ViewUtils;

public class ZJStudyRoomActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; it is set to null by unbind(), and that null is
     * how a repeated unbind() is detected.
     */
    public ZJStudyRoomActivity target;

    /**
     * Needs the layout to be inflated already, because every view is fetched from source by id at
     * construction time. It is annotated for the UI thread, since it reads and stores Android
     * views. Each lookup is the "required" kind and is given a description naming the target
     * field.
     */
    @UiThread
    public ZJStudyRoomActivity_ViewBinding(ZJStudyRoomActivity target, View source) {
        this.target = target;

        // Lookups given a class, such as RoomScrollView here, assign a view of that type; lookups
        // without one, as on the next line, assign a plain View.
        target.viewSeatContent = ViewUtils.findRequiredViewAsType(source, R.id.viewSeatContent, "field 'viewSeatContent'", RoomScrollView.class);
        target.viewStudyBoard = ViewUtils.findRequiredView(source, R.id.viewStudyBoard, "field 'viewStudyBoard'");
        target.viewLightOff = ViewUtils.findRequiredViewAsType(source, R.id.viewLightOff, "field 'viewLightOff'", ImageView.class);
        target.viewBoardMock = ViewUtils.findRequiredView(source, R.id.viewBoardMock, "field 'viewBoardMock'");
        target.viewRoomInfo = ViewUtils.findRequiredViewAsType(source, R.id.viewRoomInfo, "field 'viewRoomInfo'", TextView.class);
        target.viewBoardStatusLabel = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardStatusLabel, "field 'viewBoardStatusLabel'", TextView.class);
        target.viewBoardCurrTime = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardCurrTime, "field 'viewBoardCurrTime'", TextView.class);
        target.viewBoardStudyNum = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardStudyNum, "field 'viewBoardStudyNum'", TextView.class);
        target.viewBoardPlay = ViewUtils.findRequiredView(source, R.id.viewBoardPlay, "field 'viewBoardPlay'");
        target.viewBoardRest = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardRest, "field 'viewBoardRest'", TextView.class);
        target.viewBoardSleep = ViewUtils.findRequiredView(source, R.id.viewBoardSleep, "field 'viewBoardSleep'");
        target.viewBoardStatusImg = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardStatusImg, "field 'viewBoardStatusImg'", ImageView.class);
        target.viewBoardStatusLabelTop = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardStatusLabelTop, "field 'viewBoardStatusLabelTop'", TextView.class);
        target.viewBoardStatusTime = ViewUtils.findRequiredViewAsType(source, R.id.viewBoardStatusTime, "field 'viewBoardStatusTime'", TextView.class);
        target.viewStrollLabel = ViewUtils.findRequiredView(source, R.id.viewStrollLabel, "field 'viewStrollLabel'");
        target.viewStrollInfo = ViewUtils.findRequiredView(source, R.id.viewStrollInfo, "field 'viewStrollInfo'");
        target.viewQuickJoin = ViewUtils.findRequiredView(source, R.id.viewQuickJoin, "field 'viewQuickJoin'");
        target.viewBack = ViewUtils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", ImageView.class);
        target.viewLightScreenMock = ViewUtils.findRequiredView(source, R.id.viewLightScreenMock, "field 'viewLightScreenMock'");
        // The root container is kept as a ViewGroup, so the activity can add or remove child views
        // under it.
        target.viewStudyRoomRootContainer = ViewUtils.findRequiredViewAsType(source, R.id.viewStudyRoomRootContainer, "field 'viewStudyRoomRootContainer'", ViewGroup.class);
        // The text input is an EditText, so its content can be read and changed through this
        // field.
        target.viewInput = ViewUtils.findRequiredViewAsType(source, R.id.viewInput, "field 'viewInput'", EditText.class);
        target.viewInputContainer = ViewUtils.findRequiredView(source, R.id.viewInputContainer, "field 'viewInputContainer'");
        target.viewActionContainer = ViewUtils.findRequiredView(source, R.id.viewActionContainer, "field 'viewActionContainer'");
        target.viewActionContent = ViewUtils.findRequiredView(source, R.id.viewActionContent, "field 'viewActionContent'");
        target.viewTapMock = ViewUtils.findRequiredView(source, R.id.viewTapMock, "field 'viewTapMock'");
        target.viewFlyMock = ViewUtils.findRequiredView(source, R.id.viewFlyMock, "field 'viewFlyMock'");
        target.viewInputTop = ViewUtils.findRequiredView(source, R.id.viewInputTop, "field 'viewInputTop'");
        target.viewInputBottom = ViewUtils.findRequiredView(source, R.id.viewInputBottom, "field 'viewInputBottom'");
        target.viewInputSend = ViewUtils.findRequiredView(source, R.id.viewInputSend, "field 'viewInputSend'");
        target.viewMsgToast = ViewUtils.findRequiredView(source, R.id.viewMsgToast, "field 'viewMsgToast'");
        target.viewToastMsgAvator = ViewUtils.findRequiredViewAsType(source, R.id.viewToastMsgAvator, "field 'viewToastMsgAvator'", ImageView.class);
        target.viewMsgToastContent = ViewUtils.findRequiredViewAsType(source, R.id.viewMsgToastContent, "field 'viewMsgToastContent'", TextView.class);
        target.viewMsgToastActionIcon = ViewUtils.findRequiredViewAsType(source, R.id.viewMsgToastActionIcon, "field 'viewMsgToastActionIcon'", ImageView.class);
        target.viewInputLength = ViewUtils.findRequiredViewAsType(source, R.id.viewInputLength, "field 'viewInputLength'", TextView.class);
    }

    /**
     * Clears every field the constructor assigned, so the activity no longer holds the views after
     * this call.
     */
    @Override
    public void unbind() {
        ZJStudyRoomActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, and the local copy is used for the clearing
        // below, so the object still counts as unbound even if a later step fails.
        this.target = null;

        // Fields are cleared in the order they were bound; a new binding needs a line here as well
        // as in the constructor.
        target.viewSeatContent = null;
        target.viewStudyBoard = null;
        target.viewLightOff = null;
        target.viewBoardMock = null;
        target.viewRoomInfo = null;
        target.viewBoardStatusLabel = null;
        target.viewBoardCurrTime = null;
        target.viewBoardStudyNum = null;
        target.viewBoardPlay = null;
        target.viewBoardRest = null;
        target.viewBoardSleep = null;
        target.viewBoardStatusImg = null;
        target.viewBoardStatusLabelTop = null;
        target.viewBoardStatusTime = null;
        target.viewStrollLabel = null;
        target.viewStrollInfo = null;
        target.viewQuickJoin = null;
        target.viewBack = null;
        target.viewLightScreenMock = null;
        target.viewStudyRoomRootContainer = null;
        target.viewInput = null;
        target.viewInputContainer = null;
        target.viewActionContainer = null;
        target.viewActionContent = null;
        target.viewTapMock = null;
        target.viewFlyMock = null;
        target.viewInputTop = null;
        target.viewInputBottom = null;
        target.viewInputSend = null;
        target.viewMsgToast = null;
        target.viewToastMsgAvator = null;
        target.viewMsgToastContent = null;
        target.viewMsgToastActionIcon = null;
        target.viewInputLength = null;
    }
}
