/*
 * Robolectric tests of the interview practice flow: the description page, drawing and preparing a
 * question, the history list, and recording and uploading answers. The SignedIn rule gives each
 * test a fresh signed-in backend with a stored study target. Tests that need an exercise first
 * create one on the server through createExercise. It has one question, 801, with a 180000 ms
 * limit, and the tests then address it as exercise 7001. recordFirstAnswer opens the exercise
 * screen through its route and advances the looper clock past the countdowns to the recording
 * stage. Screens are chained by taking each started Intent from the previous activity's shadow.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ChoutiActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.PrepareActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.description.ZjExerciseDescActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjAnswerUploadActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjExerciseActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.history.HistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;


@RunWith(RobolectricTestRunner.class)
public class InterviewScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void homePageDrawsALectureQuestionAndPreparesIt() throws Exception {
        Intent intent = route("/zj/zjinterview/exercise/desc?tiCourse=jszp");
        assertEquals(ZjExerciseDescActivity.class.getName(), intent.getComponent().getClassName());
        ZjExerciseDescActivity desc = Robolectric.buildActivity(ZjExerciseDescActivity.class, intent).setup().get();
        // The summary loads asynchronously; the description text is checked only after it arrives.
        waitFor(() -> desc.summary != null);
        assertTrue(desc.exerciseDesc.getText().toString().startsWith("模拟面试共 3 题"));
        assertEquals("开始面试", desc.startExercise.getText().toString());

        desc.startExercise.performClick();
        Intent choutiIntent = Shadows.shadowOf(desc).getNextStartedActivity();
        assertEquals(ChoutiActivity.class.getName(), choutiIntent.getComponent().getClassName());
        ChoutiActivity chouti = Robolectric.buildActivity(ChoutiActivity.class, choutiIntent).setup().get();
        ShadowLooper.idleMainLooper();
        chouti.choutiBtn.performClick();
        waitFor(() -> chouti.exerciseDetail != null);
        // The clock is advanced 1.5 s after the drawn question's detail arrives. Only then is the
        // prepare screen's Intent expected and the draw screen finishing.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);

        Intent prepareIntent = Shadows.shadowOf(chouti).getNextStartedActivity();
        assertEquals(PrepareActivity.class.getName(), prepareIntent.getComponent().getClassName());
        assertTrue(chouti.isFinishing());
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class, prepareIntent).setup().get();
        assertEquals("请以《静夜思》为题，进行 10 分钟试讲。", prepare.questionContent.getText().toString());
        assertTrue(prepare.exerciseStart.isEnabled());
    }

    @Test
    public void historyListsTheExercisesMadeAndOffersToContinueAStartedOne() throws Exception {
        createExercise();
        ZjExerciseDescActivity desc = Robolectric.buildActivity(ZjExerciseDescActivity.class,
                route("/zj/zjinterview/exercise/desc?tiCourse=jszp")).setup().get();
        waitFor(() -> desc.summary != null);
        // The exercise just created is the one the summary reports, id 7001.
        assertEquals(7001, desc.summary.getExerciseId());
        desc.historyArea.performClick();
        Intent intent = Shadows.shadowOf(desc).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(R.id.paging_list);
        // The wait is for two history rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // An exact 480 px width and a 1600 px tall layout give the rows a size, so getChildAt(0)
        // returns the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 1600);
        View row = list.getChildAt(0);
        assertEquals("小学语文教师面试", ((TextView) row.findViewById(R.id.exercise_title)).getText().toString());
        // A started, unfinished exercise shows the continue button and hides the report button,
        // which still keeps its space.
        assertEquals(View.VISIBLE, row.findViewById(R.id.continue_exercise).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.to_report).getVisibility());
    }

    @Test
    public void recordedAnswersAreUploadedAndTheExerciseHandedInOnlyOnceEveryQuestionIsAnswered() throws Exception {
        createExercise();
        String upload = "/jszp/zjmnms/student/exercise/7001/upload";
        // Opened before any answer, the upload screen counts zero answered out of one, and submit
        // leaves the screen open.
        ZjAnswerUploadActivity early = Robolectric.buildActivity(ZjAnswerUploadActivity.class, route(upload)).setup().get();
        waitFor(() -> early.exerciseDetail != null);
        assertEquals("共 1 题，已作答 0 题", ((TextView) early.findViewById(R.id.upload_state)).getText().toString());
        early.findViewById(R.id.upload_submit).performClick();
        assertFalse(early.isFinishing());

        ZjExerciseActivity exercise = recordFirstAnswer();
        assertEquals("请谈谈你为什么选择当一名教师。", exercise.questionDescView.getText().toString());
        assertEquals("完成", exercise.nextQuestionView.getText().toString());
        exercise.nextQuestionView.performClick();
        // Finishing asks for confirmation, and the dialog's positive button hands the answer in.
        exercise.alertDialog.findViewById(R.id.alert_positive).performClick();
        waitFor(exercise::isFinishing);
        // The recording must have left a nonempty file at the screen's video path before the
        // upload screen opens.
        assertTrue(new File(exercise.videoFilePath).length() > 0);
        Intent intent = Shadows.shadowOf(exercise).getNextStartedActivity();
        assertEquals(ZjAnswerUploadActivity.class.getName(), intent.getComponent().getClassName());
        ZjAnswerUploadActivity answered = Robolectric.buildActivity(ZjAnswerUploadActivity.class, intent).setup().get();
        waitFor(() -> answered.exerciseDetail != null);
        assertEquals(2, answered.exerciseDetail.getStatus());
        // Once the question is answered, submit finishes the upload screen.
        answered.findViewById(R.id.upload_submit).performClick();
        waitFor(answered::isFinishing);
        assertTrue(answered.isFinishing());
    }

    @Test
    public void answerIsHandedInWhenTimeRunsOutAndOfferedAgainWhenItsRecordingIsMissing() throws Exception {
        createExercise();
        ZjExerciseActivity missing = recordFirstAnswer();
        // Clearing the path makes the answer's recording missing. After confirming, the screen
        // stays open and shows the next button again.
        missing.videoFilePath = null;
        missing.nextQuestionView.performClick();
        missing.alertDialog.findViewById(R.id.alert_positive).performClick();
        waitFor(() -> missing.nextQuestionView.getVisibility() == View.VISIBLE);
        assertFalse(missing.isFinishing());
        assertEquals(View.VISIBLE, missing.nextQuestionView.getVisibility());

        ZjExerciseActivity timedOut = recordFirstAnswer();
        // Advancing 180 s matches the question's 180000 ms limit, so time runs out and the answer
        // is handed in without a click.
        ShadowLooper.idleMainLooper(180, TimeUnit.SECONDS);
        waitFor(timedOut::isFinishing);
        assertEquals(ZjAnswerUploadActivity.class.getName(),
                Shadows.shadowOf(timedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerIsRecordedAfterTheScreenIsLeftAndReturnedTo() throws Exception {
        createExercise();
        // Camera, audio and storage permissions are granted before the screen opens, so it can
        // reach the recording stage.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ZjExerciseActivity> controller = Robolectric.buildActivity(ZjExerciseActivity.class,
                route("/jszp/zjinterview/exercise/7001?tiCourseSetPrefix=")).setup();
        ZjExerciseActivity exercise = controller.get();
        waitFor(() -> exercise.stage == 100);
        // Back on the screen, the question starts again from its read countdown.
        controller.pause().stop().restart().start().resume();
        // 15 s covers the 10 s of read and pre-answer countdowns that start again after the
        // restart.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(120, exercise.stage);
        assertEquals("作答中", exercise.questionStatusView.getText().toString());
    }

    /** Opens the exercise as the prepare screen does and lets the countdowns run until recording. */
    private static ZjExerciseActivity recordFirstAnswer() throws Exception {
        // The same permissions are granted on every call, so each exercise screen opened here can
        // record.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The empty tiCourseSetPrefix value is passed as it stands in the route the prepare screen
        // uses.
        Intent intent = route("/jszp/zjinterview/exercise/7001?tiCourseSetPrefix=");
        assertEquals(ZjExerciseActivity.class.getName(), intent.getComponent().getClassName());
        ZjExerciseActivity exercise = Robolectric.buildActivity(ZjExerciseActivity.class, intent).setup().get();
        waitFor(() -> exercise.stage == 100);
        // 5 s to read, no recorded reading for this question, 5 s before the answer: recording.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(120, exercise.stage);
        return exercise;
    }

    private static void createExercise() throws Exception {
        // The single question's limitTime of 180000 ms is the 180 s that the timeout test advances
        // the clock by.
        post("/android/interview_remark/create_exercises_with_zj_questions",
                "{\"tikuPrefix\":\"jszp\",\"questions\":[{\"questionId\":801,\"limitTime\":180000}],\"createBiz\":3}");
    }

    private static void post(String path, String json) throws Exception {
        // The base address is read from a system property, not from the value Backend.start()
        // returns, so the property must already be set when this runs.
        Request request = new Request.Builder().url(System.getProperty("vallenix.api.base") + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // The try-with-resources closes the response. The assertion fails the test if the server
        // rejects the request.
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
