/*
 * Shows the summary of a training camp exercise. On create it requests the summary for the
 * tiCourse, productId and exerciseId path values. When the reply has data, it builds a presenter
 * for the summary's campType with SummaryArgs and lets it present into this activity. A reply
 * without data leaves the screen as it is.
 */
package com.vallenix.android.training_camp.summary;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.training_camp.TrainingCampApi;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.Presenter;
import unnamed.SummaryArgs;
import unnamed.eye;
import unnamed.jse;

/** The summary of a camp exercise: loads it, then hands it to the presenter of the camp's type. */
public class CampSummaryActivity extends BaseActivity {

    /** A camp exercise's result: the camp type, its title and how many questions were right. */
    public static class Summary {
        public int campType;
        public String title;
        public int correctCount;
        public int questionCount;
    }

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long productId;
    @PathVariable
    public long exerciseId;
    public Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tiCourse path value is sent as the prefix segment of the request.
        TrainingCampApi.create().getSummary(tiCourse, productId, exerciseId).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<Summary>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Summary> rsp) {
                        // SummaryArgs carries the three path values together with the loaded
                        // summary.
                        if (rsp.getData() != null) {
                            presenter = createSummaryPresenter(rsp.getData().campType,
                                    new SummaryArgs(tiCourse, productId, exerciseId, rsp.getData()));
                            presenter.present(CampSummaryActivity.this);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.camp_summary_activity;
    }

    /**
     * A subclass may override this to pick a presenter for the camp type.
     */
    public Presenter createSummaryPresenter(int campType, SummaryArgs args) {
        return null;
    }
}
