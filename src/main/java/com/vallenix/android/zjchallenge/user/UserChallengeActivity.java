/*
 * Hosts ChallengeFragment as the content of a routed screen with a back button. onCreate places
 * the fragment, reusing one already registered under fragmentTag, and then attaches the click
 * listener. onClick finishes the activity for the back view and passes every click to the
 * analytics helper.
 */
package com.vallenix.android.zjchallenge.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zjchallenge.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentTransaction;

@Route("/zjchallenge/user")
public class UserChallengeActivity extends BaseActivity implements View.OnClickListener {
    public static void launch(Context context) {
        Intent i = new Intent(context, UserChallengeActivity.class);
        context.startActivity(i);
    }

    /**
     * The tag is the class name, letting showChallengeFragment find an existing fragment, such as
     * one restored after the activity is recreated, instead of adding a duplicate.
     */
    public final String fragmentTag = UserChallengeActivity.class.getName();
    @BindView(R.id.viewBack)
    public View viewBack;

    @Override
    public int getLayoutId() {
        return R.layout.zjchallenge_user_activity;
    }

    public final void bindClickListeners() {
        viewBack.setOnClickListener(this);
    }

    public final void showChallengeFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (f == null) {
            f = ChallengeFragment.newInstance();
        }
        // A fragment found by tag is already added, so it is only shown; a new one is added into
        // viewUserChanllengeContent under the tag and shown in the same transaction.
        if (f.isAdded()) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.show(f);
            t.commit();
        } else {
            FragmentTransaction t2 = getSupportFragmentManager().beginTransaction();
            t2.add(R.id.viewUserChanllengeContent, f, fragmentTag);
            t2.show(f);
            t2.commit();
        }
    }

    @Override
    public String getPageId() {
        return "fbtc_MyChallenge";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showChallengeFragment();
        bindClickListeners();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view finishes the activity; the tracking call below still runs for any
        // clicked view.
        if (v.getId() == R.id.viewBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
