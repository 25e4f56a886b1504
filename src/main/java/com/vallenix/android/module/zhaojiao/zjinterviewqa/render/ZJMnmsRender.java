/*
 * Renders a mock-interview entry card for one question into its own vertical LinearLayout and
 * creates an exercise when the user taps the start button. The constructor stores the question
 * data, builds the container and then calls initView, which inflates the card and wires the
 * answer-history, guide and start buttons. Starting goes through the static startExercise into
 * submitExercise. That method picks a create-exercise request by feature switch, shows a progress
 * dialog while it runs, and on success opens the report page for the returned exercise id. The
 * static accessors let the anonymous observer read the renderer's fields.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.render;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ExerciseParam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;
import unnamed.ExerciseApi;
import unnamed.PageContext;
import unnamed.eye;
import unnamed.ExerciseNavigator;
import unnamed.FeatureSwitch;
import unnamed.QuestionTimeApi;
import unnamed.AppSettings;
import unnamed.jse;
import unnamed.ExerciseStatistics;
import unnamed.PrefUtils;
import unnamed.UserAccount;
import unnamed.DimenUtil;
import unnamed.UbbRenderer;
import unnamed.vre;
import unnamed.MnmsGuideDialog;

public class ZJMnmsRender extends UbbRenderer {

    /**
     * Taken from the activity in the constructor, so the activity must be non-null; it shows and
     * dismisses the progress dialog around the create request and is handed to the guide dialog.
     */
    public final DialogManager dialogManager;

    public LinearLayout container;

    public FbActivity activity;

    public String tikuPrefix;

    public long questionId;

    /**
     * Used only by the mock-interview branch of submitExercise; the target-config branch takes its
     * limit time from the server response instead.
     */
    public long limitTime;

    /**
     * Passed to ApiObserverCommon so the create-exercise subscription is tied to this page.
     */
    public PageContext lifecycleOwner;

    public ZJMnmsRender(PageContext lifecycleOwner, FbActivity activity, String tikuPrefix, long questionId, long limitTime) {
        this.activity = activity;
        this.dialogManager = this.activity.getDialogManager();
        this.tikuPrefix = tikuPrefix;
        this.questionId = questionId;
        this.limitTime = limitTime;
        this.lifecycleOwner = lifecycleOwner;

        // The container must exist before initView runs, because initView clears it and adds the
        // inflated card to it.
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);

        // Called last so that the click handlers it installs see the fields already set.
        initView();
    }

    @Override
    public View getContainer() {
        return this.container;
    }

    /**
     * Clears the container first, so calling this again rebuilds one card instead of stacking a
     * second copy.
     */
    public final void initView() {
        container.removeAllViews();

        View mnmsView = LayoutInflater.from(activity)
                .inflate(R.layout.solution_mnms_view, container, false);

        TextView remarkTip = mnmsView.findViewById(R.id.remark_tip);
        remarkTip.setText("模拟真实面试场景 快来答题吧");

        TextView historyAnswer = mnmsView.findViewById(R.id.count);
        historyAnswer.setTextSize(14);
        historyAnswer.setTextColor(activity.getResources()
                .getColor(R.color.fb_blue));

        historyAnswer.setText("作答历史");
        // Opens the answer history for the current course and user id, not for this question.
        historyAnswer.setOnClickListener(v -> {
            ExerciseNavigator.openAnswerHistory(activity, AppSettings.getInstance()
                    .getTiCourse(), UserAccount.getInstance()
                    .getUserId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View remarkTipBtn = mnmsView.findViewById(R.id.remark_tip_btn);
        remarkTipBtn.setOnClickListener(v -> {
            // The guide dialog gets this renderer, the activity and the shared dialog manager; the
            // last argument is passed as null.
            MnmsGuideDialog dialog = new MnmsGuideDialog(this, activity, dialogManager, null);
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The start button id comes from the question common module's R class, not this module's
        // R, because the layout reuses that id.
        View startAnswerBtn = mnmsView.findViewById(com.vallenix.android.question.common.R.id.start_answer_btn);
        startAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Goes through the static startExercise, which only forwards to submitExercise.
                startExercise(ZJMnmsRender.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ViewUtils.addView(container, mnmsView);
        // The 15 dp top margin is converted to pixels and applied after the card is added to the
        // container.
        ViewUtils.setTopMargin(mnmsView, DimenUtil.dpToPx(15.0F));
    }

    /**
     * Each feature-switch branch may assign the request. If both switches are on, the
     * mock-interview branch runs second and its request replaces the target-config one. If neither
     * is on, the method returns without sending anything.
     */
    public final void submitExercise() {
        vre<BaseRsp<Long>> submitObservable = null;
        // 创建 exercise
        if (FeatureSwitch.isTargetConfigEnabled()) {
            // A null config means no exam direction has been saved, so the method shows a toast
            // and stops before any network call.
            UserTargetConfig userTargetConfig = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);

            if (userTargetConfig == null) {
                ToastUtils.showShort("请选择考试方向");
                return;
            }

            // Chains two calls: it first fetches the question time for the config's subject, then
            // builds a one-question ExerciseParam from that response and creates the exercise. The
            // resulting stream emits the new exercise id.
            submitObservable = QuestionTimeApi.getInstance()
                    .getQuestionTime(userTargetConfig.subject)
                    .Q(
                            questionTimeBeanBaseRsp -> {
                                ExerciseParam.Question question1 = new ExerciseParam.Question();
                                // The limit comes from the server response here, so this.limitTime
                                // is ignored on this path.
                                question1.limitTime = questionTimeBeanBaseRsp.getData().time;
                                question1.questionId = questionId;
                                question1.tikuPrefix = tikuPrefix;

                                List<ExerciseParam.Question> questionList1 = new ArrayList<>();
                                questionList1.add(question1);

                                ExerciseParam exerciseParam = new ExerciseParam(tikuPrefix,
                                        questionList1, 2);
                                vre<BaseRsp<Long>> exerciseId = ExerciseApi.getInstance()
                                        .createExercise(exerciseParam);
                                return exerciseId;
                            }
                    );
        }

        // mock_interview
        if (FeatureSwitch.isMockInterviewEnabled()) {
            // Builds the same single-question param, but uses the limitTime passed to the
            // constructor and calls createSingleExercise.
            ExerciseParam.Question question = new ExerciseParam.Question();
            question.limitTime = limitTime;
            question.questionId = questionId;
            question.tikuPrefix = tikuPrefix;

            List<ExerciseParam.Question> questionList = new ArrayList<>();
            questionList.add(question);

            ExerciseParam exerciseParam = new ExerciseParam(tikuPrefix,
                    questionList, 2);
            submitObservable = ExerciseApi.getInstance()
                    .createSingleExercise(exerciseParam);
        }

        // Null when neither switch is enabled.
        if (submitObservable == null) {
            return;
        }
        // 跳转报告页面
        submitObservable.C0(eye.b())
                .j0(jse.a())
                .H(disposable -> dialogManager.showProgress(activity, ""))
                .subscribe(
                        new ApiObserverCommon<BaseRsp<Long>>(lifecycleOwner) {

                            @Override
                            public void onFinish() {
                                // The base onFinish runs first, then the progress dialog shown at
                                // subscription is dismissed.
                                super.onFinish();
                                getDialogManager(ZJMnmsRender.this).dismissProgress();
                            }

                            @Override
                            public void onSuccess(BaseRsp<Long> rsp) {
                                // Opens the report using the exercise id from the response and
                                // this question's tiku prefix, then logs the submit with the
                                // question id.
                                ExerciseNavigator.openReport(getActivity(ZJMnmsRender.this), AppSettings.getInstance()
                                        .getTiCourse(), rsp.getData().longValue(), getTikuPrefix(ZJMnmsRender.this));

                                ExerciseStatistics.logSubmit(getActivity(ZJMnmsRender.this).getBaseActivity(), getTikuPrefix(ZJMnmsRender.this), getQuestionId(ZJMnmsRender.this));
                            }
                        });

    }

    /**
     * Static entry used by the start button's anonymous listener.
     */
    public static void startExercise(ZJMnmsRender instance) {
        instance.submitExercise();
    }

    /**
     * Static accessors let the anonymous ApiObserverCommon subclass reach the renderer's fields.
     */
    public static FbActivity getActivity(ZJMnmsRender render) {
        return render.activity;
    }

    public static String getTikuPrefix(ZJMnmsRender render) {
        return render.tikuPrefix;
    }

    public static long getQuestionId(ZJMnmsRender render) {
        return render.questionId;
    }

    public static DialogManager getDialogManager(ZJMnmsRender render) {
        return render.dialogManager;
    }
}
