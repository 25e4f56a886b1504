/*
 * Gives typed access to the views of the zjke_lecture_pay_activity layout, which is the layout
 * ZJPayActivity returns from getLayoutId. inflate builds the view tree and passes it to bind. bind
 * looks up ten required children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. When all ten are found, the root is cast to ConstraintLayout and
 * every view is stored in a final field, so nothing is looked up again after construction.
 */
package com.vallenix.android.module.zhaojiao.zjke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.pay.huabei.view.channel.PayChannelVerticalView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.paybtn.PayBar;
import com.vallenix.android.module.zhaojiao.zjke.R;

public final class ZjkeLecturePayActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScrollView payContentArea;

    @NonNull
    public final FrameLayout payAddressStub;

    @NonNull
    public final FrameLayout payUserInfoStub;

    /**
     * Found under the id lecture_pay_invite, which is not the same as the field name.
     */
    @NonNull
    public final InvitationCodeView lectureInvite;

    @NonNull
    public final CouponView lecturePayCoupon;

    /**
     * This is the same view that ZJPayActivity.initAssistView finds by id, then shows or hides
     * depending on its assist link.
     */
    @NonNull
    public final LinearLayout assistContainer;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final PayChannelVerticalView payChannel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final PayBar payBar;

    /**
     * Takes the root first, then the children in the order bind looks them up. Arguments of the
     * same type, such as the two FrameLayout stubs, can be swapped and still compile, so keep the
     * call in bind in step with this order.
     */
    public ZjkeLecturePayActivityBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ImageView arrowView,
                                         @NonNull LinearLayout assistContainer,
                                         @NonNull CouponView lecturePayCoupon,
                                         @NonNull InvitationCodeView lectureInvite,
                                         @NonNull FrameLayout payAddressStub,
                                         @NonNull PayBar payBar,
                                         @NonNull PayChannelVerticalView payChannel,
                                         @NonNull ScrollView payContentArea,
                                         @NonNull FrameLayout payUserInfoStub,
                                         @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.payContentArea = payContentArea;
        this.payAddressStub = payAddressStub;
        this.payUserInfoStub = payUserInfoStub;
        this.lectureInvite = lectureInvite;
        this.lecturePayCoupon = lecturePayCoupon;
        this.assistContainer = assistContainer;
        this.arrowView = arrowView;
        this.payChannel = payChannel;
        this.titleBar = titleBar;
        this.payBar = payBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZjkeLecturePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZjkeLecturePayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters; when attachToParent is true
        // the view is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zjke_lecture_pay_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZjkeLecturePayActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id just
        // tried. For example, if pay_bar is absent after the first five views were found, the
        // error names pay_bar, and pay_channel through title_bar are never searched.
        missingId: {
        id = R.id.arrow_view;
        ImageView arrowView = rootView.findViewById(id);
        if (arrowView == null) {
            break missingId;
        }

        id = R.id.assistContainer;
        LinearLayout assistContainer = rootView.findViewById(id);
        if (assistContainer == null) {
            break missingId;
        }

        id = R.id.lecture_pay_coupon;
        CouponView lecturePayCoupon = rootView.findViewById(id);
        if (lecturePayCoupon == null) {
            break missingId;
        }

        id = R.id.lecture_pay_invite;
        InvitationCodeView lectureInvite = rootView.findViewById(id);
        if (lectureInvite == null) {
            break missingId;
        }

        id = R.id.pay_address_stub;
        FrameLayout payAddressStub = rootView.findViewById(id);
        if (payAddressStub == null) {
            break missingId;
        }

        id = R.id.pay_bar;
        PayBar payBar = rootView.findViewById(id);
        if (payBar == null) {
            break missingId;
        }

        id = R.id.pay_channel;
        PayChannelVerticalView payChannel = rootView.findViewById(id);
        if (payChannel == null) {
            break missingId;
        }

        id = R.id.pay_content_area;
        ScrollView payContentArea = rootView.findViewById(id);
        if (payContentArea == null) {
            break missingId;
        }

        id = R.id.pay_user_info_stub;
        FrameLayout payUserInfoStub = rootView.findViewById(id);
        if (payUserInfoStub == null) {
            break missingId;
        }

        id = R.id.title_bar;
        TitleBar titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            break missingId;
        }

        // The ConstraintLayout cast runs only after all ten lookups succeed, so a wrong root type
        // shows up as a ClassCastException only when no id is missing.
        return new ZjkeLecturePayActivityBinding((ConstraintLayout) rootView, arrowView,
                assistContainer, lecturePayCoupon, lectureInvite, payAddressStub, payBar,
                payChannel, payContentArea, payUserInfoStub, titleBar);
        }
        // Reached only through a break; the numeric id becomes its resource name so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
