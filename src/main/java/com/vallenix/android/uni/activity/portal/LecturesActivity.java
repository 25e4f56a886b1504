/*
 * Hosts two lecture lists that share one container and are switched by two tab buttons, plus a
 * pop-up menu dialog. onCreate wires the tabs and the menu button, then shows the all-lectures
 * list by default. A tab click marks its own button selected, clears the other one, logs an
 * analytics event and replaces the container's fragment. Each fragment is created on first use and
 * reused on later clicks. The menu button opens MenuFragment, which always offers a collection
 * entry and shows an interview entry only when a feature flag is on and a server request returns
 * an active status.
 */
package com.vallenix.android.uni.activity.portal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.interviewTraining.activity.InterviewTrainingCampActivity;
import com.vallenix.android.uni.feature.interviewTraining.data.MyInterview;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.fragment.LectureAllFragment;
import com.vallenix.truman.fragment.MyLectureAllFragment;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.FeatureConfigLogic;
import unnamed.MyInterviewApi;

public class LecturesActivity extends BaseActivity {

    /**
     * The tag used by both tabs' replace calls in this activity.
     */
    static final String allFragmentTag = LectureAllFragment.class.getName();

    static {
        MyLectureAllFragment.class.getName();
    }

    Button allTab;
    Button mineTab;
    /**
     * Each fragment is created on first use and kept in a field, so switching back to a tab reuses
     * the same instance instead of building a new one.
     */
    private LectureAllFragment allFragment;
    MyLectureAllFragment mineFragment;

    public static class MenuFragment extends FbDialogFragment implements View.OnClickListener {
        @ViewId(R.id.lecture_tab_menu_collect)
        private ViewGroup collectMenu;
        @ViewId(R.id.lecture_tab_menu_interview)
        ViewGroup interviewMenu;
        private MyInterviewApi interviewRequest;
        /**
         * Holds the interview record returned by the request. The interview entry passes this
         * record on to the training screen.
         */
        MyInterview interview;

        @Override
        protected final Dialog createDialog(final Bundle savedInstanceState) {
            // The translucent no-title theme lets the inflated layout cover the screen. The click
            // handler on container_root below then dismisses the dialog, which acts as tap-outside
            // for a full-screen dialog.
            final Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(LayoutInflater.from((FbActivity) getActivity())
                    .inflate(R.layout.lecture_tab_menu, null));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.container_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        @Override
        protected final void setupDialog(Dialog dialog) {
            super.setupDialog(dialog);
            collectMenu.setOnClickListener(this);
            interviewMenu.setOnClickListener(this);
            // The interview entry starts hidden and can only be made visible by the request
            // callback below, so it never appears before a record has been loaded.
            interviewMenu.setVisibility(View.GONE);
            FeatureConfigLogic gate = FeatureConfigLogic.getInstance();
            // If the feature config has not been loaded (config is null), the flag counts as off
            // and no request is made.
            if (gate.config == null ? false : FeatureConfigLogic.isOn(gate.config.getParams().getMsfd())) {
                interviewRequest = new MyInterviewApi() {
                    @Override
                    protected final void onSuccess(final Object result) {
                        MyInterview loaded = (MyInterview) result;
                        super.onSuccess(loaded);
                        interview = loaded;
                        // When isStatus is false, the record is still stored but the entry stays
                        // hidden.
                        if (interview.isStatus()) {
                            interviewMenu.setVisibility(View.VISIBLE);
                            interviewMenu.setOnClickListener(MenuFragment.this);
                        }
                    }
                };
                // The request is kept in a field so that onDismiss can cancel it if the dialog
                // closes before the response arrives.
                interviewRequest.call((FbActivity) getActivity());
            }
        }

        @Override
        public void onClick(View v) {
            // Both known entries log an event and open a screen. Any click, including an
            // unrecognised view id, ends by dismissing the dialog.
            switch (v.getId()) {
                case R.id.lecture_tab_menu_collect:
                    AnalyticsHelper.getInstance();
                    AnalyticsHelper.onEvent(getActivity(), "fb_favorites_mine");
                    ActivityNavigator.openCollection(getActivity(), false);
                    break;
                case R.id.lecture_tab_menu_interview:
                    AnalyticsHelper.getInstance();
                    AnalyticsHelper.onEvent(getActivity(), "fb_interview_guidance");
                    FragmentActivity activity = getActivity();
                    MyInterview my = interview;
                    Intent intent = new Intent(activity, InterviewTrainingCampActivity.class);
                    // Passes the record loaded in setupDialog under "interview.mine" to the
                    // training camp screen.
                    intent.putExtra("interview.mine", my);
                    ActivityNavigator.openIntent(activity, intent, true);
                    break;
                default:
                    break;
            }
            dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // interviewRequest stays null when the feature flag was off, and then there is nothing
            // to cancel.
            if (interviewRequest != null) {
                interviewRequest.cancel();
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lectures;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allTab = (Button) findViewById(R.id.lectureTabAll);
        mineTab = (Button) findViewById(R.id.lectureTabMine);
        findViewById(R.id.lectureContainer);
        findViewById(R.id.lectureMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(LecturesActivity.this, "fb_lecture_more_click");
                // Shows the menu dialog by its class through the base activity's dialogManager,
                // with no arguments.
                dialogManager.showDialog(MenuFragment.class, null);
            }
        });
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllLectures();
            }
        });
        mineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same steps as showAllLectures, but for the other tab: log the event,
                // flip the selection, create the fragment if needed, then replace.
                MobclickAgent.onEvent(getBaseContext(), "fb_lecture_mine");
                mineTab.setSelected(true);
                allTab.setSelected(false);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mineFragment == null) {
                    mineFragment = new MyLectureAllFragment();
                }
                transaction.replace(R.id.lectureContainer, mineFragment, allFragmentTag);
                // commitAllowingStateLoss lets the swap go through even after the activity's state
                // has been saved, but then the change may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        });
        // The all tab is selected every time the activity is created.
        showAllLectures();
    }

    /**
     * Selects the all tab and puts the all-lectures fragment into the container. It is called from
     * onCreate and from the all tab's click handler.
     */
    final void showAllLectures() {
        Context context = getBaseContext();
        String event = "fb_lecture_all";
        MobclickAgent.onEvent(context, event);
        allTab.setSelected(true);
        mineTab.setSelected(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (allFragment == null) {
            allFragment = new LectureAllFragment();
        }
        transaction.replace(R.id.lectureContainer, allFragment, allFragmentTag);
        transaction.commitAllowingStateLoss();
    }
}
