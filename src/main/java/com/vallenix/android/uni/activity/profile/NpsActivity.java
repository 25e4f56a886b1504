/*
 * Nps survey screen. NpsBar's submit calls the delegate, which reads the score from NpsView and
 * refuses the unset value -1. It then sends SubmitNpsApi with the score and the logged-in user's
 * id, and finishes with a toast on success. An analytics event carrying the score is also logged.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.NpsBar;
import com.vallenix.android.uni.ui.profile.NpsView;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.AccountManager;
import unnamed.NpsBarDelegate;
import unnamed.SubmitNpsApi;
import unnamed.ToastUtil;

public class NpsActivity extends BaseActivity {
    /**
     * Created with the activity but connected to NpsBar only in onCreate, so submit has no effect
     * before then.
     */
    private NpsBarDelegate delegate = new NpsBarDelegate() {
        @Override
        public final void onSubmit() {
            int score = NpsActivity.this.npsView.getScore();
            // -1 means no score has been picked yet
            if (score == -1) {
                ToastUtil.show(R.string.tip_nps_not_scored);
                return;
            }
            int userId = AccountManager.getInstance().getLoginUser().getId();
            new SubmitNpsApi(score, userId) {
                @Override
                public final void onSuccess(Object result) {
                    ToastUtil.show(R.string.tip_nps_submit_done);
                    NpsActivity.this.finish();
                }

                @Override
                protected final Class<? extends FbProgressDialogFragment> getLoadingDialogClass() {
                    // Reuses FeedbackActivity's submit dialog as the loading dialog for this
                    // request.
                    return FeedbackActivity$SubmitFeedbackDialog.class;
                }
            }.call(NpsActivity.this);
            // Logged in onSubmit itself, so it is recorded whether or not onSuccess runs; for
            // example, score 9 goes in as "9".
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("score", "" + score);
            MobclickAgent.onEvent(NpsActivity.this, "fb_my_satisfaction_survey_submit", map);
        }
    };
    @ViewId(R.id.nps_bar)
    private NpsBar npsBar;
    @ViewId(R.id.nps_view)
    NpsView npsView;
    @ViewId(R.id.text_tip)
    private TextView tipView;

    @Override
    protected final int getLayoutId() {
        return R.layout.profile_activity_nps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NpsBar npsBar = this.npsBar;
        NpsBarDelegate npsBarDelagate = this.delegate;
        npsBar.setDelegate(npsBarDelagate);
        // nps_desc is formatted with the app name as its single argument.
        this.tipView.setText(getString(R.string.nps_desc, new Object[]{getString(R.string.app_name)}));
    }
}
