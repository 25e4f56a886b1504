/*
 * Adapts the shared answer upload screen to this route. Opening it logs an event, and a successful
 * submission opens the correction page for the same exercise and closes this screen.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise;

import android.os.Bundle;

import com.vallenix.android.module.interview_qa.student.answer_upload.AnswerUploadActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.EventTracker;
import unnamed.Router;

@Route("/{kePrefix}/zjmnms/student/exercise/{exerciseId}/upload")
public class ZjAnswerUploadActivity extends AnswerUploadActivity {

    @Override
    public void onSubmitSuccess() {
        Router router = Router.get();
        getBaseActivity();
        // With kePrefix "abc" and exerciseId 42, the path becomes
        // /abc/zjinterview/qa/student/correction?exerciseId=42.
        router.open(this,
                String.format("/%s/zjinterview/qa/student/correction?exerciseId=%s", kePrefix, exerciseId));
        // finish() runs after the route is opened, so going back from the correction page skips
        // the upload screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackEvent(60011331L);
    }
}
