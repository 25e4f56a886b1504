/*
 * Routed activity that reuses the student correction screen for the interview report. After the
 * base render, it adds a page listener that pauses video on the other pages and logs each page
 * selection, and it clears the title bar. It supplies ZjReportFragment pages, names the page by
 * feature switch, and builds a keyed CorrectionViewModel as the solution view model. It also
 * reloads after a successful result for request code 2000 and releases the shared video player on
 * destroy.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.report;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.student.correction.StudentCorrectionActivity;
import com.vallenix.android.module.interview_qa.student.correction.StudentCorrectionFragment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.EventTracker;
import unnamed.CorrectionViewModel;
import unnamed.FeatureSwitch;
import unnamed.ReportNames;
import unnamed.TiCourseViewModel;
import unnamed.ExerciseStatistics;
import unnamed.KeyedViewModelProvider;
import unnamed.SolutionViewModel;

@Route({"/{kePrefix}/zjinterview/qa/student/correction"})
public class ZjReportActivity extends StudentCorrectionActivity {

    // Filled from the route's request parameter and defaults to empty; it is only read when
    // logging page selection.
    @RequestParam
    public String tiCourseSetPrefix = "";
    public TiCourseViewModel tiCourseViewModel;

    @Override
    public void renderExerciseDetail(ExerciseDetail exerciseDetail) {
        super.renderExerciseDetail(exerciseDetail);
        // Registered after the base render, so the pager and adapter it uses already exist.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // 暂停其他页面的视频
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    if (i == position) {
                        continue;
                    }
                    Fragment fragment = pagerAdapter.getFragment(viewPager, i);
                    if (fragment instanceof ZjReportFragment) {
                        ((ZjReportFragment) fragment).pauseVideo();
                    }
                }

                ExerciseStatistics.logPageSelected(ZjReportActivity.this.getBaseActivity(), ZjReportActivity.this.tiCourseSetPrefix);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after the base render so the title, right button and delegate it set up are
        // overridden.
        titleBar.setTitle("");
        titleBar.showRightButton(false);
        titleBar.setTitleBarDelegate(null);
    }

    @Override
    public StudentCorrectionFragment createCorrectionFragment(ExerciseDetail exerciseDetail, int position) {
        // Each page is built from the course prefix, the whole detail and the page position, which
        // picks that page's question.
        return ZjReportFragment.newInstance(kePrefix, exerciseDetail, position);
    }

    @Override
    public String getPageName() {
        // The mock-interview switch takes priority over the name from ReportNames.
        if (FeatureSwitch.isMockInterviewEnabled()) {
            return "ky.mockinterview.report";
        }

        return ReportNames.getName(this);
    }

    @Override
    public SolutionViewModel createSolutionViewModel() {
        // The view model is keyed by course, exercise id and extra params, so the same arguments
        // return the same instance.
        CorrectionViewModel.Args argv = new CorrectionViewModel.Args(getTiCourse(), getExerciseId(), extraParams);
        return new KeyedViewModelProvider(this, argv).get(CorrectionViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 with RESULT_OK is handled. The exercise is reloaded in either
        // case, and loadQuestion runs only for a positive question id.
        if(2000 == requestCode){
            if(resultCode!=RESULT_OK){
                return ;
            }
            long questionId = data.getIntExtra("key.question.id", 0);
            String kePrefix = data.getStringExtra("key.question.tiCourse");
            reloadExercise();
            // The TiCourseViewModel is keyed by the course prefix returned in the result and kept
            // in the field.
            TiCourseViewModel viewModel = new KeyedViewModelProvider(this).get(kePrefix, TiCourseViewModel.class);
            tiCourseViewModel = viewModel;
            if(questionId>0){
                viewModel.loadQuestion(questionId);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.track(60011332L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player manager's shared instance after the base teardown.
        FbVideoPlayerView.PlayerManager.getInstance().release();
    }

}
