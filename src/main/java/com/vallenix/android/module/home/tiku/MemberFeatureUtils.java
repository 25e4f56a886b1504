/*
 * Checks whether the user is a member for a course before opening that course's weekly report.
 * checkMemberFeature shows a loading dialog and asks MemberApi. For a member it routes to the
 * report page; otherwise it shows MemberFeatureDialog, whose button routes to the payment page.
 * Success and failure both dismiss the loading dialog.
 */
package com.vallenix.android.module.home.tiku;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.Locale;

import unnamed.MemberApi;
import unnamed.RouteRequest;
import unnamed.Router;

public class MemberFeatureUtils {
    public static void checkMemberFeature(final FbActivity activity, final String tiCourse) {
        activity.getDialogManager().show(activity, "");
        MemberApi.getInstance().isMember(tiCourse)
                .subscribe(new ApiObserverNew<Boolean>(activity) {
                    @Override
                    public void onSuccess(Boolean feature) {
                        activity.getDialogManager().dismiss();
                        if (feature) {
                            // The path is built from the course; tiCourse "xingce" gives
                            // "/xingce/member/weekly-reports".
                            Router.getInstance().open(activity, String.format(Locale.CHINESE, "/%s/member/weekly-reports", tiCourse));
                        } else {
                            // Skips the dialog once the activity is destroyed; the loading dialog
                            // has already been dismissed above.
                            if (activity.isActivityDestroyed()) {
                                return;
                            }
                            Bundle params = new Bundle();
                            params.putString("tiCourse", tiCourse);
                            activity.getDialogLauncher().show(MemberFeatureDialog.class, params);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        activity.getDialogManager().dismiss();
                    }
                });
    }

    /**
     * Alert dialog with fixed name, message and button text and no title; its arguments must carry
     * tiCourse for the button to route correctly.
     */
    public static class MemberFeatureDialog extends FbAlertDialogFragment {

        @Override
        public String getName() {
            return "会员周报";
        }

        protected String getMessageText() {
            return "会员周报是会员专属权益\n开通会员，享受会员专属权益";
        }

        protected String getButtonText() {
            return "了解会员";
        }

        protected String getTitleText() {
            return null;
        }

        @Override
        public CharSequence getDialogTitle() {
            return getTitleText();
        }

        @Override
        public CharSequence getDialogMessage() {
            return getMessageText();
        }

        @Override
        public CharSequence getPositiveButtonText() {
            return getButtonText();
        }

        @Override
        public void onPositiveButtonClick() {
            // Falls back to "xingce" when the argument is missing; the fb_source parameter ends in
            // "xingce" whatever the course is.
            String tiCourse = getArguments().getString("tiCourse", "xingce");
            Router.getInstance().open(this,
                    new RouteRequest.Builder()
                            .uri("/member/pay")
                            .addParam("tiCourse", tiCourse)
                            .addParam("fb_source", "member_report_" + "xingce")
                            .build()
            );
            // Closes the dialog after routing, even if state has already been saved.
            dismissAllowingStateLoss();
        }

    }
}
