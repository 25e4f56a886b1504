/*
 * Binds the group-buy home screen's views into the public fields of a GroupBuyHomeActivity and
 * later clears them. The constructor looks up each view by resource id under the given root view
 * through ViewUtils and stores it on the activity. unbind reverses this and works only once per
 * binding. The constructor must run before the activity touches any of these fields, and unbind
 * must run after the activity's last use of them.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjpintuan.R;
import com.vallenix.android.module.zhaojiao.zjpintuan.widget.VerticalAutoScrollView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class GroupBuyHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind sets it to null, and that null is
     * what marks the binding as cleared.
     */
    public GroupBuyHomeActivity target;

    /**
     * Sixteen lookups, one per field. Each passes the id, a quoted text naming the target field
     * and, for typed fields, the expected view class.
     */
    @UiThread
    public GroupBuyHomeActivity_ViewBinding(GroupBuyHomeActivity target, View source) {
        this.target = target;

        target.members = ViewUtils.findRequiredViewAsType(source, R.id.members, "field 'members'", RecyclerView.class);
        // The field name differs from the id here: brochureView is filled from R.id.brochureList,
        // so renaming either side means updating this line.
        target.brochureView = ViewUtils.findRequiredViewAsType(source, R.id.brochureList, "field 'brochureView'", LinearLayout.class);
        target.timeLimit = ViewUtils.findRequiredViewAsType(source, R.id.timeLimit, "field 'timeLimit'", TextView.class);
        target.titleBar = ViewUtils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", GroupBuyHomeTitleBar.class);
        target.next = ViewUtils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
        target.changeQuestionType = ViewUtils.findRequiredViewAsType(source, R.id.changeQuestionType, "field 'changeQuestionType'", TextView.class);
        // Untyped lookups like this one leave the field as a plain View, so callers get no
        // subclass methods on bottomInvitePanel, collectionRule, aboveBottomInviteSpace or
        // contentIntroductionPanel.
        target.bottomInvitePanel = ViewUtils.findRequiredView(source, R.id.bottomInvitePanel, "field 'bottomInvitePanel'");
        target.invite = ViewUtils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", SVGAImageView.class);
        target.scrollView = ViewUtils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.header = ViewUtils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.collectionRule = ViewUtils.findRequiredView(source, R.id.collectionRule, "field 'collectionRule'");
        target.aboveBottomInviteSpace = ViewUtils.findRequiredView(source, R.id.aboveBottomInviteSpace, "field 'aboveBottomInviteSpace'");
        target.contentIntroductionPanel = ViewUtils.findRequiredView(source, R.id.contentIntroductionPanel, "field 'contentIntroductionPanel'");
        target.stepDesc = ViewUtils.findRequiredViewAsType(source, R.id.stepDesc, "field 'stepDesc'", TextView.class);
        target.stepRegister = ViewUtils.findRequiredViewAsType(source, R.id.stepRegister, "field 'stepRegister'", TextView.class);
        target.viewPhone = ViewUtils.findRequiredViewAsType(source, R.id.viewPhone, "field 'viewPhone'", VerticalAutoScrollView.class);
    }

    /**
     * Overriders must call this implementation, or the activity keeps its view references and a
     * second unbind is not rejected.
     */
    @CallSuper
    @Override
    public void unbind() {
        GroupBuyHomeActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, and this list must stay in step with
        // the constructor's. After this, any activity code that reads these fields gets null.
        target.members = null;
        target.brochureView = null;
        target.timeLimit = null;
        target.titleBar = null;
        target.next = null;
        target.changeQuestionType = null;
        target.bottomInvitePanel = null;
        target.invite = null;
        target.scrollView = null;
        target.header = null;
        target.collectionRule = null;
        target.aboveBottomInviteSpace = null;
        target.contentIntroductionPanel = null;
        target.stepDesc = null;
        target.stepRegister = null;
        target.viewPhone = null;
    }
}
