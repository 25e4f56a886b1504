/*
 * Screen where the user taps a button to draw an interview question, sees a one-shot SVGA
 * animation, and moves on once the drawn exercise is ready. onCreate sets the title and hint text
 * from type and the FeatureSwitch modes, wires the button, and decodes the animation asset. A tap
 * starts the animation and requestExercise at the same moment. In lecture mode, both the network
 * chain and a 1500 ms delay call goToPrepareIfReady, which proceeds only when both have finished.
 * In course-set mode, the screen jumps straight to the exercise when the chain succeeds.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EventTracker;
import unnamed.ExerciseConfig;
import unnamed.ExerciseNavigator;
import unnamed.ExerciseRepository;
import unnamed.ExerciseService;
import unnamed.FeatureSwitch;
import unnamed.AccountHolder;
import unnamed.vre;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.SessionHolder;

/**
 * The router matches this activity on paths with a kePrefix segment, and goToPrepareIfReady builds
 * PrepareActivity's route from the same prefix.
 */
@Route({"/{kePrefix}/zjinterview/chouti"})
public class ChoutiActivity extends BaseActivity {
    @RequestParam
    public String tiCourseSetPrefix;
    // Chooses the title and tracking label (2 versus any other value) and is sent as the first
    // argument of getFilteredQuestions.
    @RequestParam
    public int type;
    // Filled from the create-exercise response inside requestExercise; until then it stays 0,
    // which goToPrepareIfReady treats as not ready.
    public long exerciseId;
    @PathVariable
    public String kePrefix;
    // Set only by the lecture-mode chain on success; null means the detail has not arrived yet.
    public ExerciseDetail exerciseDetail;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.chouti_svga)
    public SVGAImageView choutiSvga;
    @BindView(R.id.chouti_btn)
    public RoundCornerButton choutiBtn;
    // True from a tap until the 1500 ms delayed reset; it blocks repeat taps and also holds back
    // navigation until the animation has played.
    public boolean isClicked = false;

    @Override
    public int getLayoutId() {
        return R.layout.zjinterview_chouti_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The progress dialog stays up until the SVGA asset finishes decoding and onComplete
        // dismisses it.
        dialogManager.showProgress(this, "");
        String typeName = type == 2 ? "说课抽题" : "试讲抽题";
        if (FeatureSwitch.isCourseSetMode()) {
            typeName = "面试抽题";
        }
        titleBar.setTitle(typeName);

        SpanUtils builder = new SpanUtils();
        builder.append("请点击【抽题】按钮\n抽取本次面试题目");
        builder.setForegroundColor(getResources().getColor(R.color.fb_black));
        // Lecture mode appends extra text after the prompt; each setForegroundColor colors the
        // segment appended just before it.
        if (FeatureSwitch.isLectureMode()) {
            builder.append("第 3 题");
            builder.setForegroundColor(getResources().getColor(R.color.fb_yellow));
            builder.append("试讲题目");
            builder.setForegroundColor(getResources().getColor(R.color.fb_black));
        }
        desc.setText(builder.create());
        choutiBtn.setOnClickListener(v -> {
            //不可重复点击
            if (isClicked) {
                // A repeat tap is still reported to the click tracker but otherwise ignored.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Set before the request starts, so a fast response cannot navigate before the
            // animation delay ends.
            isClicked = true;
            choutiSvga.startAnimation();
            // Worked timing: if the lecture-mode response lands at 800 ms, onSuccess finds
            // isClicked still true and returns, and this runnable navigates at 1500 ms. If the
            // response lands at 2000 ms, this runnable finds exerciseDetail null and returns, and
            // onSuccess navigates at 2000 ms.
            choutiSvga.postDelayed(() -> {
                isClicked = false;
                if (FeatureSwitch.isLectureMode()) {
                    goToPrepareIfReady();
                }
            }, 1500);
            requestExercise();
            EventTracker.track(60011315L, "面试形式", type == 2 ? "说课" : "试讲");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Forward fill mode and no clearing after stop keep the final frame on screen once the
        // single loop ends.
        choutiSvga.setFillMode(SVGAImageView.FillMode.Forward);
        choutiSvga.setClearsAfterStop(false);
        choutiSvga.setLoops(1);
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets("zjinterview_chouti_printer.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity sVGAVideoEntity) {
                dialogManager.dismissProgress();
                choutiSvga.setVideoItem(sVGAVideoEntity);
                // Posting with no delay defers this to a later message on the view's thread.
                // Starting and then stepping to frame 0 with play set to false leaves the first
                // frame showing, still, until a tap calls startAnimation again.
                choutiSvga.postDelayed(() -> {
                    choutiSvga.startAnimation();
                    choutiSvga.stepToFrame(0, false);
                }, 0);
            }

            @Override
            public void onError() {

            }
        });
    }


    // Draws questions for whichever FeatureSwitch mode is on, creates an exercise from them with
    // createBiz 3, then loads its detail. The two mode checks are independent ifs, not else-if.
    public final void requestExercise() {
        if (FeatureSwitch.isLectureMode()) {
            // The quiz for the current course supplies the id; with no quiz, 0 is sent instead.
            Quiz quiz = AccountHolder.getInstance().getQuiz(SessionHolder.getInstance().getCourse());
            ExerciseService.api().getFilteredQuestions(type,
                                  quiz != null ? quiz.getId() : 0,
                                  ExerciseConfig.getStage(),
                                  ExerciseConfig.getSubject(),
                                  ExerciseConfig.getRegion(),
                                  ExerciseConfig.getTikuPrefix())
                    .Q(rsp -> ExerciseRepository.createApi().createExercise(
                            new ExerciseParam(ExerciseConfig.getTikuPrefix(), rsp.getData(), 3)))
                    .Q(rsp -> {
                        // Stored in the field because goToPrepareIfReady and the route URL both
                        // need it after the chain ends.
                        exerciseId = rsp.getData();
                        return ExerciseRepository.detailApi(kePrefix)
                                .getExerciseDetail(rsp.getData());
                    })
                    .subscribe(new ApiObserverCommon<BaseRsp<ExerciseDetail>>(this) {
                        @Override
                        public void onSuccess(BaseRsp<ExerciseDetail> rsp) {
                            // This call covers a response that arrives after the 1500 ms delay; if
                            // the delay has not passed yet, isClicked is still true and it returns
                            // without navigating.
                            exerciseDetail = rsp.getData();
                            goToPrepareIfReady();
                        }
                    });
        }
        //面试抽题
        if (FeatureSwitch.isCourseSetMode()) {
            // Course-set mode draws by tiCourseSetPrefix, which also becomes the exercise's
            // tikuPrefix.
            ExerciseService.api().getRemarkQuestions(tiCourseSetPrefix)
                    .Q(rsp -> ExerciseRepository.createApi().createExercise(
                            new ExerciseParam(tiCourseSetPrefix, rsp.getData(), 3)))
                    .Q(rsp -> {
                        exerciseId = rsp.getData();
                        // A non-positive id skips the detail request; an empty BaseRsp carrying
                        // the create response's message is handed on instead.
                        if (exerciseId <= 0) {
                            BaseRsp<ExerciseDetail> emptyRsp = new BaseRsp<>();
                            emptyRsp.setMsg(rsp.getMsg());
                            return vre.d0(emptyRsp);
                        } else {
                            return ExerciseRepository.detailApi(kePrefix)
                                    .getExerciseDetail(rsp.getData());
                        }
                    })
                    .subscribe(new ApiObserverCommon<BaseRsp<ExerciseDetail>>(this) {
                        @Override
                        public void onSuccess(BaseRsp<ExerciseDetail> rsp) {
                            getActivity();
                            // Course-set mode goes straight to the exercise, skipping the prepare
                            // screen and the animation wait, then closes this screen.
                            ExerciseNavigator.startExercise(ChoutiActivity.this, kePrefix, exerciseId, tiCourseSetPrefix);
                            finish();
                        }
                    });
        }
    }

    // Navigates only when three conditions hold together: the delay has reset isClicked,
    // exerciseId is positive, and exerciseDetail has arrived. Both the delayed runnable and the
    // response call it, so whichever comes second proceeds and the earlier one returns.
    public final void goToPrepareIfReady() {
        if (isClicked || exerciseId <= 0 || exerciseDetail == null) {
            return;
        }
        // The question text comes from getQuestion(2) and is passed on, so PrepareActivity can
        // skip its own detail request.
        String content = exerciseDetail.getQuestion(2)
                .getInterviewQuestion()
                .getContent();
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // For kePrefix "abc" and exerciseId 42, this yields /abc/zjinterview/prepare/42, matching
        // PrepareActivity's route pattern.
        builder.url(String.format("/%s/zjinterview/prepare/%s",
                kePrefix,
                exerciseId));
        builder.addParam("tiCourseSetPrefix", tiCourseSetPrefix);
        builder.addParam("content", content);
        router.open(this, builder.build());
        finish();
    }
}
