/*
 * Fetches one exercise's mixed report from the mkjxk report path on an I/O thread and stores it.
 * Back on the main thread, the subclass's render registry turns the subclass's render data into a
 * view, which is added to the report container.
 */
package com.vallenix.android.gwy.mkjxk.resit.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import retrofit2.http.GET;
import retrofit2.http.Path;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.RenderRegistry;
import unnamed.vre;

/**
 * The report of a retaken exercise of a mock exam analysis course: loads it and shows the parts
 * that the screen's render registry makes of it.
 */
public abstract class ReportActivity extends BaseActivity {

    interface ReportApi {
        @GET("{tiCourse}/mkjxk/exercises/{exerciseId}/report")
        vre<MixReport> getReport(@Path("tiCourse") String tiCourse, @Path("exerciseId") long exerciseId);
    }

    @RequestParam
    public String tiCourse;
    @RequestParam
    public long exerciseId;

    public ExerciseReport report;

    public abstract RenderRegistry createRenderRegistry();

    public abstract Object createRenderData(ExerciseReport report);

    @Override
    public int getLayoutId() {
        return R.layout.question_report_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = findViewById(R.id.report_container);
        // subscribeOn moves the request off the main thread and observeOn brings the result back
        // to it, because the callback touches views.
        ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ReportApi.class).getReport(tiCourse, exerciseId)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<MixReport>(this) {
                    @Override
                    public void onSuccess(MixReport data) {
                        report = data;
                        // A new registry and new render data are made for each result; a null view
                        // adds nothing to the container.
                        View view = createRenderRegistry().render(ReportActivity.this, ReportActivity.this, container, createRenderData(data));
                        if (view != null) {
                            container.addView(view);
                        }
                    }
                });
    }
}
