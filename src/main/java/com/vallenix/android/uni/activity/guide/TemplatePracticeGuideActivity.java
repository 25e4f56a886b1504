package com.vallenix.android.uni.activity.guide;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;
import unnamed.GuidePrefs;
import unnamed.TemplateHelper;

/**
 * Shown before the first template practice: says what it is; starting marks the guide as shown and
 * opens a template practice of 5 questions.
 */
public class TemplatePracticeGuideActivity extends BaseCourseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_practice_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuidePrefs.getInstance().setTemplateGuideShown(true);
                ActivityNavigator.toTemplatePractice(TemplatePracticeGuideActivity.this, getCourseId(),
                        TemplateHelper.getTemplate(), 5);
                finish();
            }
        });
    }
}
