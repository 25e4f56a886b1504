/*
 * Shows a banner that gates access to a report behind membership. bindBanner chooses the button
 * text and sets up the click path. If the user can view, it runs onClick straight away. If free
 * trials remain, it spends one through the member API, then rebinds the banner and runs onClick.
 * Otherwise it opens MemberAdvertDialog, whose buy button routes to the member payment page. The
 * static loadMemberInfo queries member state and the remaining trial count and posts them into
 * LiveData as a MemberInfo, ready to feed bindBanner. The views are bound by ButterKnife in
 * inflateContent, so bindBanner must be called after that.
 */
package com.vallenix.android.mkds.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.mkds.R;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ContextUtils;
import unnamed.EventTracker;
import unnamed.MemberApi;
import unnamed.MemberApiFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper;
import unnamed.eye;
import unnamed.jse;
import unnamed.vre;

public class JamMemberReportBanner extends FbLinearLayout {

    /**
     * Assigned by the generated binding; it stays null until inflateContent has run
     * ButterKnife.bind.
     */
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.entry_view)
    public TextView entryView;

    public JamMemberReportBanner(Context context) {
        super(context);
    }

    public JamMemberReportBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JamMemberReportBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateContent(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateContent(context, inflater, attrs);
        inflater.inflate(R.layout.jam_member_report_banner, this);
        // Binding must follow the inflate, because it looks the ids up among the children just
        // added.
        ButterKnife.bind(this);
    }

    /**
     * Sends the trial type with the constant 2, the same value loadMemberInfo passes to
     * getTrialCount. onSuccess runs only from the observer's success callback, so a failed call
     * leaves the banner unchanged.
     */
    public final void consumeFreeTrial(int freeTrialType, final Runnable onSuccess) {
        MemberApiFactory.getApi().useFreeTrial(freeTrialType, 2)
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserver<BaseRsp<String>>() {
                    @Override
                    public void onSuccess(BaseRsp<String> stringBaseRsp) {
                        onSuccess.run();
                    }
                });
    }

    public void bindBanner(final String course, final int freeTrialType, final boolean canView, final int trialCount, final Runnable onClick) {
        String buttonText;
        // The checks run in order: viewing rights first, then free trials, then purchase. With
        // canView false and trialCount 1, the text reads as one free view.
        if (canView) {
            buttonText = "立即查看";
        } else if (trialCount > 0) {
            buttonText = "免费1次查看";
        } else {
            buttonText = "开通会员";
        }
        entryView.setText(buttonText);
        rootContainer.setOnClickListener(view -> {
            if (canView) {
                onClick.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (trialCount > 0) {
                consumeFreeTrial(freeTrialType, () -> {
                    // Each listener keeps the trialCount it was built with, so rebinding with one
                    // fewer trial updates both the text and the next click's decision; with 1
                    // trial, the next click opens the purchase dialog.
                    bindBanner(course, freeTrialType, canView, trialCount - 1, onClick);
                    onClick.run();
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            Context context = getContext();
            Activity activity = ContextUtils.findActivity(context);
            // The dialog needs the host's DialogManager, so it is shown only when the context
            // resolves to an FbActivity; for any other host the click is only tracked.
            if (activity instanceof FbActivity) {
                DialogManager dialogManager = ((FbActivity) activity).getDialogManager();
                new MemberAdvertDialog(context, dialogManager, course, onClick).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * An inner class bound to a banner instance; the onSuccess passed to its constructor is not
     * kept.
     */
    public class MemberAdvertDialog extends BaseDialog {
        public String course;

        public MemberAdvertDialog(Context context, DialogManager dialogManager, String course, Runnable onSuccess) {
            super(context, dialogManager, null);
            this.course = course;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.mkds_member_advert_dialog, null);
            setContentView(view);
            ViewHelper viewHelper = new ViewHelper(view);
            viewHelper.setClickListener(R.id.mask, v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            viewHelper.setClickListener(R.id.content, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

            // Routes to the payment page with the course and a source tag built from it; for
            // example, "xingce" gives "mkdsreport_popup_xingce". Request code 201 tags the result
            // sent back to the host. The dialog then logs an event and closes.
            viewHelper.setClickListener(R.id.buy_member, v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/member/pay");
                builder.addParam("tiCourse", course);
                builder.addParam("fb_source", String.format("mkdsreport_popup_%s", course));
                builder.requestCode(201);
                RouteRequest request = builder.build();
                Router.getInstance().route(ContextUtils.contextOf(this), request);

                EventTracker.trackEvent(10012927l, "course", course);

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Holds the result of loadMemberInfo. It is one object filled in step by step across the
     * request chain and then posted.
     */
    static public class MemberInfo extends BaseData {
        public int trialCount;
        public boolean isMember;
        public int memberType;
    }

    public static void loadMemberInfo(String course, MutableLiveData<MemberInfo> memberInfo) {
        MemberApi memberApi = MemberApiFactory.getApi();
        MemberInfo memberInfo1 = new MemberInfo();

        // "xingce" and "shenlun" are checked together, with the requested course first; that order
        // matters, because the first response is the one used when neither course shows
        // membership.
        List<String> courses = new ArrayList<>();
        if (course.equals("xingce") || course.equals("shenlun")) {
            if (course.equals("xingce")) {
                courses.add("xingce");
                courses.add("shenlun");
            } else {
                courses.add("shenlun");
                courses.add("xingce");
            }
        } else {
            courses.add(course);
        }

        vre.W(courses)
                .r(mKtiCourse -> memberApi.getMemberState(mKtiCourse))
                .P0()
                .q()
                .Q(memberUserInfoList -> {
                    // result is picked from the responses using the isMember predicate, with the
                    // first response, which belongs to the requested course, passed to d. The
                    // member type is copied from that result.
                    BaseRsp<UserMemberState> result = vre.W(memberUserInfoList)
                            .N(input -> input.getData().isMember())
                            .d(memberUserInfoList.get(0));
                    memberInfo1.memberType = result.getData().getMemberType();
                    if (result.getData().isMember()) {
                        memberInfo1.isMember = true;
                        // Members skip the getFreeTrialInfo call, so the next step reads its trial
                        // count from a newly created FreeTrialInfo.
                        BaseRsp<FreeTrialInfo> trialCountObservable = new BaseRsp<>();
                        trialCountObservable.setData(new FreeTrialInfo());
                        return vre.d0(trialCountObservable);
                    } else {
                        return memberApi.getFreeTrialInfo(memberInfo1.memberType);
                    }
                })
                .Q(trialCountObservable -> {
                    // Uses the same trial key 2 that consumeFreeTrial sends when spending a trial.
                    memberInfo1.trialCount = trialCountObservable.getData().getTrialCount(2);
                    return vre.d0(memberInfo1);
                })

                .C0(eye.b())
                .j0(eye.b())
                .x0(memberInfo1_ -> memberInfo.setValue(memberInfo1_));
    }
}
