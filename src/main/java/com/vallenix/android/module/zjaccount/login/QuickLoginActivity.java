/*
 * Runs the one-tap phone-number login page built on the gateway auth SDK: the SDK draws the masked
 * number and the login button, while a custom layout adds back, tourist, other-login and agreement
 * controls. buildUIConfig computes two bottom offsets from the screen height and stores them in
 * fields. buildXmlConfig hands those same values to QuickLoginViewDelegate, so the custom views
 * line up with the SDK's. When the SDK delivers a token, onTokenReceived exchanges it for a User
 * through QuickLoginApi, saves the session and navigates on. An empty token, a failed request or
 * an empty response all end in onAuthFailed.
 */
package com.vallenix.android.module.zjaccount.login;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.accountcommon.R;
import com.vallenix.android.module.accountcommon.login.ZJLoginUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;

import unnamed.AgreementHelper;
import unnamed.EventTracker;
import unnamed.LoginManager;
import unnamed.QuickLoginApi;
import unnamed.UserSession;
import unnamed.VerifyLoginLauncher;
import unnamed.ViewHolderHelper;

@Route("/login/quick")
public class QuickLoginActivity extends BaseAuthActivity {

    @Override
    public AuthUIConfig.Builder buildUIConfig() {
        AuthUIConfig.Builder builder = super.buildUIConfig();
        // Reads the full display size in pixels, because both offsets below are fractions of its
        // height.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Offsets are measured from the bottom of the screen
        phoneMarginTop = (int) (outMetrics.heightPixels * 0.6f);
        // Example: a 2000 px tall display gives phoneMarginTop 1200 px and quickLoginMarginTop 780
        // px, so the number field sits above the login button.
        quickLoginMarginTop = (int) (outMetrics.heightPixels * 0.39f);
        // The SDK offsets take dp, hence px2dp; the fields keep raw pixels because the
        // ConstraintSet margins in the delegate are in pixels.
        builder.setNumberSize(20)
                .setNumFieldOffsetY_B(SizeUtils.px2dp(phoneMarginTop))
                .setLogBtnOffsetY_B(SizeUtils.px2dp(quickLoginMarginTop));
        return builder;
    }

    @Override
    public AuthRegisterXmlConfig.Builder buildXmlConfig() {
        // Reads the offsets written by buildUIConfig, so it relies on that method having run
        // first; otherwise the delegate is built with whatever the fields held before.
        return new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.zjaccount_login_quick_activity,
                        new QuickLoginViewDelegate(this, phoneMarginTop, quickLoginMarginTop));
    }

    @Override
    public void onAuthPageShown() {
        super.onAuthPageShown();
        EventTracker.track(60001101L);
    }

    @Override
    public void onTokenReceived(String token) {
        EventTracker.track(60001103L);
        // A null or empty token cannot be exchanged, so it goes straight to the fallback page
        // without a request.
        if (TextUtils.isEmpty(token)) {
            onAuthFailed();
            return;
        }
        ApiObserverNew<BaseRsp<User>> observer = new ApiObserverNew<BaseRsp<User>>() {
            @Override
            public void onFailure(Throwable e) {
                QuickLoginActivity.this.onAuthFailed();
            }

            @Override
            public void onSuccess(BaseRsp<User> rsp) {
                // A successful response with no user in it is handled the same way as a failed
                // request.
                if (ObjectUtils.isEmpty(rsp.getData())) {
                    QuickLoginActivity.this.onAuthFailed();
                    return;
                }
                User user = rsp.getData();
                // Stores the user keyed by its phone and marks that phone as current before
                // navigating, so the next screen sees the new session.
                UserSession.getInstance().saveUser(user.getPhone(), user);
                UserSession.getInstance().setCurrentPhone(user.getPhone());
                // The second argument is true only when the user's status equals 1.
                ZJLoginUtils.loginAndNavigate(QuickLoginActivity.this.asBaseActivity(), user.getStatus() == 1);
            }
        };
        // A tourist session also sends its tourist token along with the SDK token; otherwise only
        // the SDK token is sent. Both paths pass the two empty strings as they are and share one
        // observer.
        if (LoginManager.getInstance().isTourist()) {
            QuickLoginApi.getInstance()
                    .loginFromTourist("", "", token, LoginManager.getInstance().getTouristToken())
                    .subscribe(observer);
        } else {
            QuickLoginApi.getInstance().login("", "", token).subscribe(observer);
        }
    }

    @Override
    public void onAuthFailed() {
        // Opens the VerifyLoginLauncher page and finishes this one, so the user never stays on a
        // failed one-tap screen.
        VerifyLoginLauncher.launch(asBaseActivity());
        finish();
    }

    /**
     * Builds the custom controls inside the SDK page. It holds the activity only weakly and
     * registers as its lifecycle observer, so on destroy it can unregister and drop the reference
     * instead of keeping the activity alive.
     */
    public static class QuickLoginViewDelegate extends AbstractPnsViewDelegate implements LifecycleObserver {

        /**
         * Checkbox state kept only in this delegate and starting false; each tap flips it and
         * swaps the image.
         */
        public boolean privacyChecked;
        public final int phoneMarginTop;
        public final int quickLoginMarginTop;
        public final WeakReference<FbActivity> activityRef;

        public QuickLoginViewDelegate(FbActivity activity, int phoneMarginTop, int quickLoginMarginTop) {
            this.phoneMarginTop = phoneMarginTop;
            this.quickLoginMarginTop = quickLoginMarginTop;
            activityRef = new WeakReference<>(activity);
            activity.getLifecycle().addObserver(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Unregisters while the activity can still be reached, then clears the reference so
            // later click handlers see null and skip their action.
            if (activityRef != null) {
                if (activityRef.get() != null) {
                    activityRef.get().getLifecycle().removeObserver(this);
                }
                activityRef.clear();
            }
        }

        @Override
        public void onViewCreated(View rootView) {
            ViewHolderHelper helper = new ViewHolderHelper(rootView);
            helper.setOnClickListener(R.id.back, v -> {
                // The activity may already be gone when a click arrives, so each handler reads the
                // weak reference and skips its action on null, but still reports the click.
                FbActivity activity = (activityRef == null) ? null : activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // A user already in tourist mode gets no tourist entry; INVISIBLE rather than GONE
            // keeps its space so the layout does not shift.
            helper.setVisibility(R.id.tourist_area, LoginManager.getInstance().isTourist() ? View.INVISIBLE : View.VISIBLE);
            helper.setOnClickListener(R.id.tourist_area, v -> {
                FbActivity activity = (activityRef == null) ? null : activityRef.get();
                if (activity != null) {
                    EventTracker.track(60001102L);
                    ZJLoginUtils.touristLogin(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.verify_login, v -> {
                FbActivity activity = (activityRef == null) ? null : activityRef.get();
                if (activity != null) {
                    EventTracker.track(60001104L);
                    VerifyLoginLauncher.launch(activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Sets the image from the current flag before any tap, so the checkbox matches
            // privacyChecked whenever the view is created.
            helper.setImageResource(R.id.privacy_checkbox,
                    privacyChecked ? R.drawable.checkbox_checked_new : R.drawable.checkbox_normal_new);
            helper.setOnClickListener(R.id.privacy_checkbox, v -> {
                privacyChecked = !privacyChecked;
                ((ImageView) v).setImageResource(
                        privacyChecked ? R.drawable.checkbox_checked_new : R.drawable.checkbox_normal_new);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.user_agreement_link, v -> {
                AgreementHelper.openUserAgreement(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.privacy_link, v -> {
                AgreementHelper.openPrivacyPolicy(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The agreement row is always hidden on this page, although its links are still wired
            // above.
            helper.setVisibility(R.id.agreement_area, View.INVISIBLE);
            ConstraintLayout container = (ConstraintLayout) findViewById(R.id.login_container);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            // 4 is ConstraintSet.BOTTOM and 0 is ConstraintSet.PARENT_ID, so both views are pinned
            // bottom-to-bottom to the parent with the same pixel margins the SDK received in dp.
            // The custom views therefore line up with the SDK's number field and button.
            constraintSet.connect(R.id.phone_number, 4, 0, 4, phoneMarginTop);
            constraintSet.connect(R.id.quick_login, 4, 0, 4, quickLoginMarginTop);
            constraintSet.applyTo(container);
        }
    }
}
