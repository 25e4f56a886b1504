/*
 * Asks the user to enter the current exam. onCreate uses the cached latest info to find cached
 * exam info. If that is missing, it starts loadTask to fetch both, and a failed load shows a toast
 * and closes the screen. Once examInfo is set, showEnterState fills the title and sets up the main
 * button, whose click either opens the exam or switches to a late notice.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.MkdsInfoManager;
import unnamed.MkdsLatestInfoProvider;
import unnamed.ToastUtil;

public class MkdsNotifyActivity extends BaseActivity{
    public MkdsNotifyActivity() {
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.mkds_notify_activity;
    }

    @ViewId(R.id.mkds_notify_btn)
    Button btn;
    @ViewId(R.id.mkds_notify_late)
    TextView lateView;
    @ViewId(R.id.mkds_notify_title)
    TextView titleView;
    @ViewId(R.id.mkds_notify_wait)
    View waitBtn;
    MkdsInfo examInfo;
    private AsyncTask loadTask;
    /**
     * Holds the "from" intent extra, passed as the third argument of every AnalyticsHelper event
     * here. It stays null when the intent has no such extra.
     */
    String fromSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            fromSource = getIntent().getStringExtra("from");
        }
        // Both views stay hidden until they are needed: the title until exam info is known, the
        // late notice until a late click.
        titleView.setVisibility(View.GONE);
        lateView.setVisibility(View.GONE);
        waitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().onEvent("mkds_remind_suspend_layer", "neglect", fromSource);
                MobclickAgent.onEvent(MkdsNotifyActivity.this, "fb_mkds_second_remind_show_normal_neglect");
                onBackPressed();
            }
        });

        MkdsLatestInfo latestInfo = MkdsLatestInfoProvider.getInstance().getCachedLatestInfo();
        examInfo = MkdsInfoManager.getInstance().getCachedInfo(latestInfo.getJamId(),
                latestInfo.getJamVersion());
        if (examInfo != null) {
            showEnterState();
        }
        else {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            // Any exception from either fetch is printed and reported as false, and a null exam
            // info also gives false. The failure branch therefore handles both cases with a toast
            // and finish.
            loadTask = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        MkdsLatestInfo latestInfo = MkdsLatestInfoProvider.getInstance().fetchLatestInfo();
                        // examInfo is set here, not in onPostExecute, which reads it through
                        // showEnterState when the result is true.
                        examInfo = MkdsInfoManager.getInstance().fetchInfo(latestInfo.getJamId(), latestInfo.getJamVersion());
                        return examInfo != null;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    if (aBoolean) {
                        showEnterState();
                    }
                    else {
                        ToastUtil.show(MkdsNotifyActivity.this, R.string.load_data_fail);
                        finish();
                    }
                }
            }.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a load that is still running when the screen goes away.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Must run only once examInfo is non-null, because it reads the subject now and the start time
     * on click.
     */
    final void showEnterState() {
        titleView.setText(examInfo.getSubject());
        titleView.setVisibility(View.VISIBLE);
        btn.setText("进入考场");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lateness is judged when the button is clicked, not when this state is shown, and
                // the comparison is strict. With startTime 0, a click at 1,800,000 enters the
                // exam, while one at 1,800,001 shows the late notice. This matches the
                // STATUS_EXAM_NOT_ENTER boundary in getExamStatus.
                if (System.currentTimeMillis() > examInfo.getStartTime() + MkdsInfo.LATE_TIME) {
                    waitBtn.setVisibility(View.GONE);
                    lateView.setVisibility(View.VISIBLE);
                    btn.setText("我知道了");
                    // Replacing the listener means the next press only closes the screen.
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                else {
                    AnalyticsHelper.getInstance().onEvent("mkds_remind_suspend_layer", "enter", fromSource);
                    MobclickAgent.onEvent(MkdsNotifyActivity.this, "fb_mkds_second_remind_show_normal_enter");
                    logger.logEvent("mkds.notify.exam", null);
                    ActivityNavigator.navigateToExam(MkdsNotifyActivity.this, examInfo);
                    finish();
                }
            }
        });
    }
}
