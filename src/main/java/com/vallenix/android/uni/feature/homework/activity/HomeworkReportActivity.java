/*
 * Report screen for a homework exercise: it reads the homework id from the Intent, defaulting to
 * -1. It then extends the parent's data preparation with a synchronous HomeworkReport fetch and
 * passes the result to the report fragment. The screen counts as ready only when the parent's data
 * and the homework report are both present.
 */
package com.vallenix.android.uni.feature.homework.activity;

import android.os.Bundle;

import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.uni.feature.homework.data.HomeworkReport;
import com.vallenix.android.uni.feature.homework.fragment.HomeworkReportFragment;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;

import unnamed.ApiException;
import unnamed.HomeworkReportApi;
import unnamed.RequestException;
import unnamed.SyncCallException;

public class HomeworkReportActivity
        extends ReportActivity {
    private long homeworkId;
    private HomeworkReport homeworkReport;

    @Override
    protected final boolean isDataReady() {
        // A failed or skipped fetch leaves homeworkReport null, so this stays false.
        return homeworkReport != null && super.isDataReady();
    }

    @Override
    protected final BaseExerciseReportFragment createReportFragment() {
        HomeworkReportFragment reportFragment = new HomeworkReportFragment();
        reportFragment.homeworkReport = homeworkReport;
        return reportFragment;
    }

    @Override
    protected final void prepareData() throws ApiException, RequestException {
        super.prepareData();
        // The fetch runs only after the parent's data is prepared and is skipped for the -1
        // default. API and sync-call errors are printed and swallowed here, so they are not
        // rethrown to the caller.
        if (-1 != homeworkId) {
            try {
                homeworkReport = new HomeworkReportApi(homeworkId).syncCall(this);
            } catch (ApiException e) {
                e.printStackTrace();
            } catch (SyncCallException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            homeworkId = getIntent().getLongExtra("id.homework", -1L);
        }
    }
}
