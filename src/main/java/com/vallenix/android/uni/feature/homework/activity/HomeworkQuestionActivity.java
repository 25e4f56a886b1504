/*
 * Question screen for a homework exercise: it requires a homework id in the launching Intent and
 * closes with a toast when none is given. It routes the report to the homework report, passing
 * that id along.
 */
package com.vallenix.android.uni.feature.homework.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;

public class HomeworkQuestionActivity
        extends QuestionActivity {
    private long homeworkId;

    @Override
    protected final void goToReport(Activity aty, int requestCode, int currentStep, boolean fromHistory) {
        // Unlike the list screen's report launch, this passes true as the last argument and
        // supplies currentStep where the list passes the exercise id.
        ActivityNavigator.toReport(aty, requestCode, currentStep, homeworkId, 11, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The value -1 doubles as the missing-extra default, so a homework id of -1 is rejected
        // the same as no id.
        if (getIntent() != null && getIntent().getLongExtra(
                "id.homework", -1L) != -1L) {
            homeworkId = getIntent().getLongExtra(
                    "id.homework", -1L);
        } else {
            Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
