/*
 * Runs one online PK match for the current course, starting as soon as the screen opens and again
 * on each rematch tap. match() first puts the views into the matching state: the ripple runs and
 * the fail and success panels are hidden. The request runs on the io scheduler and its result is
 * observed on the main thread, so both callbacks can touch views. On success both players are
 * shown and, once the count down ends, the question screen opens with the returned PKQuestionBean;
 * this screen then reports RESULT_OK and closes. On failure the ripple gives way to the fail panel
 * with its rematch button.
 */
package com.vallenix.android.zjpk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjpk.data.PKQuestionBean;
import com.vallenix.android.zjpk.databinding.ZjpkMatchActivityBinding;

import unnamed.MainScheduler;
import unnamed.PkApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;

/**
 * Finds a rival for an online PK (sourceType 101) in the current course; when one is found, both
 * players are shown with the count down, then the questions open. A failed match can be tried
 * again.
 */
public class ZJPkMatchActivity extends BaseActivity {
    @ViewBinding
    public ZjpkMatchActivityBinding binding;
    /**
     * Read once in onCreate from the launching intent and sent unchanged with every match request,
     * rematches included.
     */
    private int sourceType;

    public static void start(Context context, int sourceType) {
        // Callers choose the source type here; startForResult below always passes 101.
        context.startActivity(new Intent(context, ZJPkMatchActivity.class).putExtra("sourceType", sourceType));
    }

    public static void startForResult(Activity activity, int requestCode) {
        // The caller gets RESULT_OK only after a match succeeds and its count down has played;
        // this screen sets no result when the user backs out or gives up after a failure.
        activity.startActivityForResult(new Intent(activity, ZJPkMatchActivity.class).putExtra("sourceType", 101), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 101 when the intent carries no sourceType.
        sourceType = getIntent().getIntExtra("sourceType", 101);
        binding.backBtn.setOnClickListener(v -> finish());
        // Rematch reuses match(), which resets the panels and restarts the ripple before sending a
        // new request.
        binding.rematch.setOnClickListener(v -> match());
        match();
    }

    private void match() {
        // Both result panels are hidden first because on a rematch the fail panel from the last
        // try is still showing.
        binding.matchFailContainer.setVisibility(View.GONE);
        binding.successAniView.setVisibility(View.GONE);
        binding.matchingContainer.setVisibility(View.VISIBLE);
        binding.matchingRipple.startRippleAnimation();
        // The course is read at each match, and the lambda below builds the route from these same
        // values. For example, tiCourse "abc" and courseId 12 give the path
        // "/abc/zjpk/question/12".
        String tiCourse = CourseManager.getInstance().getCurrentTiCourse();
        int courseId = CourseManager.getInstance().getCurrentCourseId();
        PkApi.get().match(courseId, tiCourse, sourceType, null)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<PKQuestionBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<PKQuestionBean> rsp) {
                        binding.matchingRipple.stopRippleAnimation();
                        binding.matchingContainer.setVisibility(View.GONE);
                        binding.successAniView.setVisibility(View.VISIBLE);
                        binding.successAniView.bindUsers(rsp.getData().simpleBeans);
                        binding.successAniView.playCountDown(none -> {
                            Router.getInstance().open(ZJPkMatchActivity.this, new RouteRequest.Builder()
                                    .path(String.format("/%s/zjpk/question/%s", tiCourse, courseId))
                                    .addParam("pkQuestionBean", rsp.getData())
                                    .build());
                            // The result is set before finish() so that a caller using
                            // startForResult sees the success.
                            setResult(RESULT_OK);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        binding.matchingRipple.stopRippleAnimation();
                        binding.matchingContainer.setVisibility(View.GONE);
                        binding.matchFailContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Frees the success view's resources whether or not a match ever played.
        binding.successAniView.releaseResources();
        super.onDestroy();
    }
}
