/*
 * Checks that the lectures screen's menu offers the interview training camp when the current
 * course set has it, and that choosing it opens the camp with the user's interview. A worker
 * thread logs in as a tourist, loads the current course set and fetches the feature configuration
 * before the activity is built. The backend is shut down in finally.
 */
package com.vallenix.android.uni.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.uni.feature.interviewTraining.activity.InterviewTrainingCampActivity;
import com.vallenix.android.uni.feature.interviewTraining.data.MyInterview;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.CurrentCourseSetHolder;
import unnamed.FeatureConfigLogic;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class LecturesActivityTest {

    @Test
    public void menuOpensTheInterviewTrainingCampWhenTheCourseSetHasIt() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The three calls run in order on one worker thread, and get() waits for them. The
            // activity is built only after the course set and feature configuration are loaded.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                CurrentCourseSetHolder.getInstance().load();
                FeatureConfigLogic.getInstance().fetch();
                return null;
            }).get();
            LecturesActivity activity = Robolectric.buildActivity(LecturesActivity.class).setup().get();
            // The all-lectures tab is selected when the screen opens.
            assertTrue(activity.findViewById(R.id.lectureTabAll).isSelected());

            activity.findViewById(R.id.lectureMenu).performClick();
            View interview = null;
            // The menu opens as a dialog, so the latest dialog is polled until its interview entry
            // exists and is VISIBLE.
            for (int i = 0; i < 100 && (interview == null || interview.getVisibility() != View.VISIBLE); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                Dialog dialog = ShadowDialog.getLatestDialog();
                interview = dialog == null ? null : dialog.findViewById(R.id.lecture_tab_menu_interview);
            }
            assertEquals(View.VISIBLE, interview.getVisibility());
            interview.performClick();
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(InterviewTrainingCampActivity.class.getName(), started.getComponent().getClassName());
            // The camp receives a MyInterview parcelable under interview.mine, and its status must
            // be true.
            assertTrue(((MyInterview) started.getParcelableExtra("interview.mine")).isStatus());
        } finally {
            backend.shutdown();
        }
    }
}
