/*
 * Shows a jam exam report built from a score passed in the intent plus jam data fetched before the
 * report fragment is created. The overrides tell the parent ReportActivity that extra data must be
 * loaded and that this is not the default report. loadExtraData fills the jam and sometimes a
 * position report, isDataReady waits for the jam, and createReportFragment hands the score, jam
 * and report to the fragment.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.os.Bundle;

import com.easemob.helpdeskdemo.R;
import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.uni.feature.mkds.data.Jam;
import com.vallenix.android.uni.feature.mkds.data.JamPositionReport;
import com.vallenix.android.uni.feature.mkds.data.RunningJams;
import com.vallenix.android.uni.feature.mkds.fragment.UnionJamReportFragment;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;

import unnamed.ApiException;
import unnamed.ExerciseLogic;
import unnamed.JamExerciseLogic;
import unnamed.JamLogic;
import unnamed.JamPositionReportLogic;
import unnamed.RunningJamsLogic;
import unnamed.ToastUtils;

public class GeneralMkdsReportActivity extends ReportActivity {
    private double score = 0;
    private Jam jam;
    private JamPositionReport jamPositionReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获得传递过来的分数信息
        score = getIntent().getDoubleExtra("mkds.xingce.score", -1);

        // The extra defaults to -1, so a missing score is rejected like any negative one, while a
        // score of exactly zero passes.
        boolean legal = !(score < 0);
        if (!legal) {
            ToastUtils.show(getString(R.string.illegal_call));
            finish();
        }
     super.onCreate(savedInstanceState);
  }

    @Override
    protected final boolean isLoadExtraDataNeeded() {
        return true;
    }

    @Override
    protected final boolean isDefaultReport() {
        return false;
    }

    @Override
    protected final boolean isDataReady() {
        // The jam is required on top of the parent's data, but the position report is not, since
        // it may legitimately stay null.
        return jam != null && super.isDataReady();
    }

    @Override
    protected final ExerciseLogic createExerciseLogic() {
        return JamExerciseLogic.getInstance();
    }

    @Override
    protected final BaseExerciseReportFragment createReportFragment() {
        // jamPositionReport is null here when the jam's enroll mode is 0 or its fetch threw after
        // the jam loaded.
        return UnionJamReportFragment.newInstance(score,jam,jamPositionReport);
    }

    // Loads the jam and, for jams with an enroll mode, the position report
    @Override
    protected final void loadExtraData() throws Exception {
        try {
            RunningJams runningJams = RunningJamsLogic.getInstance().getRunningJams(this);
            jam = JamLogic.getInstance().getJam(this.exerciseId, runningJams.getJamVersion());
            // An enroll mode of 0 skips the position report request entirely.
            if (jam.getEnrollMode() != 0) {
                jamPositionReport = JamPositionReportLogic.getInstance().getReport(this.exerciseId, runningJams.getLabelVersion());
            }
        } catch (ApiException e) {
            e.printStackTrace();
            // Without the jam the report never becomes ready, so the loader is told; a missing
            // position report only hides its line.
            if (jam == null) {
                throw e;
            }
        }
    }
}
