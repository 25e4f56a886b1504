/*
 * Loads one exercise on create, then builds a pager with one correction page for each user
 * interview question in the returned detail. The title bar shows the current page over the
 * question count and is rewritten on each page change, and its right button opens the history with
 * kePrefix. Each page is a StudentCorrectionFragment whose arguments are packed here under keys
 * that the fragment reads back, so the two must stay in step. As a SolutionHost it also hands out
 * solution view models built on the same kePrefix.
 */
package com.vallenix.android.module.interview_qa.student.correction;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.ExerciseApi;
import unnamed.ExerciseNavigator;
import unnamed.FbFragmentPagerAdapter;
import unnamed.SolutionHost;
import unnamed.SolutionViewModel;
import unnamed.eye;
import unnamed.jse;

/**
 * The correction report of a student's mock interview: one page a question (its answer video, the
 * teacher's correction, the question with its solution), the bar telling which question is shown,
 * its right button leading to the student's other exercises.
 */
public class StudentCorrectionActivity extends FbActivity implements SolutionHost {

    /**
     * Course prefix from the route path. It picks the API for the exercise and is passed to every
     * page and to the history screen.
     */
    @PathVariable
    public String kePrefix;
    /**
     * Which exercise to load. Pages take their own id from the loaded detail instead.
     */
    @RequestParam
    public long exerciseId;
    /** Extra request parameters handed on to the report's data. */
    @RequestParam
    public String extraParams;

    public TitleBar titleBar;
    public FbViewPager viewPager;
    public FbFragmentPagerAdapter pagerAdapter;
    public ExerciseDetail exerciseDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.interview_student_correction_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        viewPager = findViewById(R.id.view_pager);
        // Views are found before the load because the success callback writes into titleBar and
        // viewPager.
        reloadExercise();
    }

    public String getTiCourse() {
        return kePrefix;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    /** Asks for the exercise again and shows it anew. */
    public void reloadExercise() {
        // Nothing is drawn until this request succeeds, and a response with no data leaves the
        // screen as it was.
        ExerciseApi.create(kePrefix).getExercise(exerciseId).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<ExerciseDetail>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ExerciseDetail> rsp) {
                        if (rsp.getData() != null) {
                            renderExerciseDetail(rsp.getData());
                        }
                    }
                });
    }

    public void renderExerciseDetail(ExerciseDetail exerciseDetail) {
        this.exerciseDetail = exerciseDetail;
        // A null question list counts as zero pages. The count is fixed here and captured by the
        // adapter and the title listener, so a reload builds a new adapter rather than changing
        // this one.
        int count = exerciseDetail.getUserInterviewQuestions() == null ? 0 : exerciseDetail.getUserInterviewQuestions().size();
        pagerAdapter = new FbFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                return createCorrectionFragment(exerciseDetail, position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Page 0 is already shown after setAdapter, so its title is set by hand here; the listener
        // below fires only on later changes.
        titleBar.setTitle(pageTitle(0, count));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleBar.setTitle(pageTitle(position, count));
            }
        });
        titleBar.setRightText("作答历史");
        titleBar.showRightButton(true);
        titleBar.setTitleBarDelegate(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                ExerciseNavigator.openHistory(StudentCorrectionActivity.this, kePrefix, "");
            }
        });
    }

    private static String pageTitle(int position, int count) {
        // Pages are 0-based and the title is 1-based: position 2 of 5 reads "第 3/5 题".
        return String.format("第 %s/%s 题", position + 1, count);
    }

    public StudentCorrectionFragment createCorrectionFragment(ExerciseDetail exerciseDetail, int position) {
        StudentCorrectionFragment fragment = new StudentCorrectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key.ke.prefix", kePrefix);
        bundle.putLong("key.exercise.id", exerciseDetail.getExerciseId());
        // Only the question at this position goes in, with the whole detail beside it. The
        // position must be below the size that getCount reported.
        bundle.putParcelable("key.question.correction", exerciseDetail.getUserInterviewQuestions().get(position));
        bundle.putParcelable("exercise", exerciseDetail);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SolutionViewModel createSolutionViewModel() {
        return new SolutionViewModel(getTiCourse());
    }
}
