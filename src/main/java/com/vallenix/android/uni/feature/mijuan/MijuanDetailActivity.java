/*
 * On every onResume the activity fetches the current course's paper afresh, and show() fills the
 * name and description and wires both buttons from the JSON reply. The start button either reopens
 * the user's unfinished exercise or creates a new one from paperId. The solution button opens
 * MijuanSolutionActivity with the exercise id, but only once the paper is handed in. Because the
 * fetch runs in onResume, coming back from the exercise or solution screen reloads exerciseId and
 * submitted, so the buttons follow the server's latest state.
 */
package com.vallenix.android.uni.feature.mijuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BaseApi;
import unnamed.CachedDataTask;
import unnamed.HostConfig;
import unnamed.RequestPolicy;

/**
 * The exclusive paper (mijuan) of the current course: its name and description, a button to
 * practise it (or go on with the user's exercise) and, once handed in, one to read its solutions.
 * GET <base>/android/{coursePrefix}/mijuan answers
 * {"paperId":1,"name":"..","description":"..","exerciseId":0,"submitted":false}.
 */
public class MijuanDetailActivity extends BaseCourseActivity {
    @ViewId(R.id.title_bar)
    private BackBar titleBar;
    @ViewId(R.id.text_name)
    private TextView nameView;
    @ViewId(R.id.text_description)
    private TextView descriptionView;
    @ViewId(R.id.btn_start)
    private TextView startButton;
    @ViewId(R.id.btn_solution)
    private TextView solutionButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mijuan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(R.string.mijuan_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prefix is read on each resume, so the URL always follows the course that is current
        // at that moment.
        final String prefix = CourseManager.getInstance().getCoursePrefix();
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                // The empty braces make an anonymous BaseApi subclass, and get() performs the
                // request. Its result arrives in onSuccess as an Object, which is then cast to the
                // JSONObject that show() reads.
                return new BaseApi(HostConfig.getBaseUrl() + "/android/" + prefix + "/mijuan", RequestPolicy.NORMAL) {
                }.get();
            }

            @Override
            protected void onSuccess(Object result) {
                show((JSONObject) result);
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.handleApiError(this, e);
            }
        }.call(this);
    }

    private void show(JSONObject mijuan) {
        // optInt and optBoolean give 0 and false when a key is missing, so a reply without
        // exerciseId counts as "no exercise yet", and the start button then creates a new exercise
        // from paperId.
        final int paperId = mijuan.optInt("paperId");
        final int exerciseId = mijuan.optInt("exerciseId");
        final boolean submitted = mijuan.optBoolean("submitted");
        nameView.setText(mijuan.optString("name"));
        descriptionView.setText(mijuan.optString("description"));
        startButton.setVisibility(View.VISIBLE);
        // The same test decides both the label and the click. For example, exerciseId 12 with
        // submitted false shows "continue" and opens exercise 12. exerciseId 0, or exerciseId 12
        // with submitted true, shows "start" and builds a new exercise from paperId.
        startButton.setText(exerciseId > 0 && !submitted ? R.string.mijuan_continue : R.string.mijuan_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exerciseId > 0 && !submitted) {
                    ActivityNavigator.openExercise(MijuanDetailActivity.this, getCourseId(), exerciseId);
                } else {
                    ActivityNavigator.toCreateExercise(MijuanDetailActivity.this, getCourseId(),
                            CreateExerciseApi.CreateExerciseForm.genPaperForm(paperId));
                }
            }
        });
        // The listener below is attached on every load, but the button stays gone until submitted
        // is true. Only then is exerciseId the handed-in exercise whose solutions are opened.
        solutionButton.setVisibility(submitted ? View.VISIBLE : View.GONE);
        solutionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ActivityNavigator.createIntent(MijuanDetailActivity.this, MijuanSolutionActivity.class, getCourseId());
                intent.putExtra("exerciseId", exerciseId);
                ActivityNavigator.startActivity(MijuanDetailActivity.this, intent, true);
            }
        });
    }
}
