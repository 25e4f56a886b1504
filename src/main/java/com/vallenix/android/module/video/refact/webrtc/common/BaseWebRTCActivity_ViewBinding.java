/*
 * Connects a BaseWebRTCActivity to the views of its inflated layout through the Butterknife
 * Unbinder contract. The constructor fills the nine annotated fields from the source view by
 * layout id, each with its field name as a label, and unbind nulls the same nine. The activity's
 * layout and orientation code reads these fields, so it relies on them being set and finds them
 * null after unbind.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.note.KeTangNoteView;

import unnamed.ViewUtils;

public class BaseWebRTCActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; once it is null, any further unbind throws.
   */
  private BaseWebRTCActivity target;

  public BaseWebRTCActivity_ViewBinding(BaseWebRTCActivity target, View source) {
    this.target = target;

    target.rootContainer = ViewUtils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ConstraintLayout.class);
    target.videoArea = ViewUtils.findRequiredViewAsType(source, R.id.video_area, "field 'videoArea'", ConstraintLayout.class);
    target.questionContainer = ViewUtils.findRequiredViewAsType(source, R.id.video_question_container, "field 'questionContainer'", LinearLayout.class);
    target.portBottomArea = ViewUtils.findRequiredViewAsType(source, R.id.port_bottom_area, "field 'portBottomArea'", ViewGroup.class);
    target.landRightArea = ViewUtils.findRequiredViewAsType(source, R.id.land_right_area, "field 'landRightArea'", ViewGroup.class);
    target.landChatArea = ViewUtils.findRequiredViewAsType(source, R.id.land_chat_area, "field 'landChatArea'", ViewGroup.class);
    target.landTopMessageArea = ViewUtils.findRequiredViewAsType(source, R.id.land_top_message_area, "field 'landTopMessageArea'", ViewGroup.class);
    target.landTopMessageView = ViewUtils.findRequiredViewAsType(source, R.id.land_top_message, "field 'landTopMessageView'", TextView.class);
    target.keTangNoteView = ViewUtils.findRequiredViewAsType(source, R.id.ketang_pdf_view, "field 'keTangNoteView'", KeTangNoteView.class);
  }

  @Override
  public void unbind() {
    BaseWebRTCActivity target = this.target;
    // Throws on a second call, so each binder clears the activity at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls must mirror the constructor's assignments; a field bound there but missing here
    // would keep its view referenced from the activity.
    target.rootContainer = null;
    target.videoArea = null;
    target.questionContainer = null;
    target.portBottomArea = null;
    target.landRightArea = null;
    target.landChatArea = null;
    target.landTopMessageArea = null;
    target.landTopMessageView = null;
    target.keTangNoteView = null;
  }
}
