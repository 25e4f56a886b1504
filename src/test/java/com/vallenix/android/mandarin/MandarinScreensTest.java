/*
 * Robolectric tests of the mandarin screens: home, course introduction, syllable practice, quick
 * practice, original paper and report. Before each test a user is signed in against a backend and
 * audio recording is granted; after each test the backend is shut down and the session cleared.
 * Screens are opened through the Router from a blank host activity, and the intent that the Router
 * starts is turned into the activity under test. Loads and navigation are asynchronous, so the
 * helpers poll by sleeping and idling the main looper. Navigation is checked by taking the next
 * started intent from the activity's shadow, and visible text is checked by collecting it
 * recursively from the view tree.
 */
package com.vallenix.android.mandarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.mandarin.ui.exercise.OriginPreviewActivity;
import com.vallenix.android.mandarin.ui.exercise.PractiseActivity;
import com.vallenix.android.mandarin.ui.exercise.QuickPrepareActivity;
import com.vallenix.android.mandarin.ui.home.MandarHomeActivity;
import com.vallenix.android.mandarin.ui.introduce.MandarIntroduceActivity;
import com.vallenix.android.mandarin.ui.practise.SyllablePractiseActivity;
import com.vallenix.android.mandarin.ui.report.MandarinReportActivity;
import com.vallenix.android.mandarin.ui.report.data.LevelBean;
import com.vallenix.android.mandarin.ui.report.data.ReportBean;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MandarinScreensTest {

    /**
     * Kept so that stop can shut down the backend that signIn started.
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = ZjMoreTestSupport.signIn();
        // Granted before any screen opens, so the tests that record run with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Clears the singleton session, so the next test starts with no signed-in user.
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void homeListsCourseTypesAndOpensACourse() throws Exception {
        MandarHomeActivity home = Robolectric.buildActivity(MandarHomeActivity.class).setup().get();
        awaitText(home, "2节共2个");
        // Measuring and laying out at 1080x1920 gives the list real children, so getChildAt(0) has
        // a view to click.
        home.binding.viewTypeContent.measure(0, 0);
        home.binding.viewTypeContent.layout(0, 0, 1080, 1920);
        home.binding.viewTypeContent.getChildAt(0).performClick();
        Intent next = awaitStarted(home);
        assertEquals(MandarIntroduceActivity.class.getName(), next.getComponent().getClassName());

        // getNextStartedActivity takes each intent off the shadow's queue, so this await sees only
        // the start caused by the second click.
        home.binding.viewExerciseQuick.performClick();
        assertEquals(QuickPrepareActivity.class.getName(), awaitStarted(home).getComponent().getClassName());
    }

    @Test
    public void courseShowsItsChaptersAndStudyOpensTheFirstChapter() throws Exception {
        MandarIntroduceActivity course = open(MandarIntroduceActivity.class, "/mandarin/introduce/1");
        awaitText(course, "2节");
        assertEquals("单音节字词", course.binding.viewTitle.getText().toString());
        course.binding.viewStudy.performClick();
        Intent next = awaitStarted(course);
        assertEquals(SyllablePractiseActivity.class.getName(), next.getComponent().getClassName());
        // Compares the extra as text, so the check holds whether the id is stored as a number or
        // as a string.
        assertEquals("11", String.valueOf(next.getExtras().get("id")));
    }

    @Test
    public void syllablePracticeShowsTheCardsAndAFailedEvaluationEndsTheRecording() throws Exception {
        SyllablePractiseActivity practise = open(SyllablePractiseActivity.class, "/mandarin/syllable/11/1");
        // Polls up to 100 times at 50 ms, about 5 seconds, and idles the looper each round so
        // posted results reach the adapter.
        for (int i = 0; i < 100 && practise.adapter.items.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, practise.adapter.items.size());
        assertEquals(4, practise.adapter.items.get(0).syllableDataList.size());

        practise.binding.contentView.measure(0, 0);
        practise.binding.contentView.layout(0, 0, 1080, 1920);
        practise.binding.contentView.getChildAt(0).findViewById(R.id.viewMic).performClick();
        // The click marks the card as recording at once; idling the looper then runs the posted
        // evaluation, which fails here, so recording ends and the score is -1.
        assertTrue(practise.adapter.items.get(0).isRecording);
        ShadowLooper.idleMainLooper();
        assertFalse(practise.adapter.items.get(0).isRecording);
        assertEquals(-1, practise.adapter.items.get(0).score);
    }

    @Test
    public void quickPracticeCountsDownAndTellsWhenTheRecordingFails() throws Exception {
        QuickPrepareActivity prepare = open(QuickPrepareActivity.class, "/mandarin/prepare");
        awaitText(prepare, "1.每题准备5秒后开始录音\n2.录满10秒后可进入下一题\n");
        prepare.binding.viewPrepare.performClick();
        Intent next = awaitStarted(prepare);
        assertEquals(PractiseActivity.class.getName(), next.getComponent().getClassName());

        // Only create has run, so the title and the starting countdown are read before any tick.
        ActivityController<PractiseActivity> controller = Robolectric.buildActivity(PractiseActivity.class, next).create();
        assertEquals("快速练习", controller.get().binding.viewTitle.getText().toString());
        assertEquals("00:05", controller.get().binding.viewSecond.getText().toString());
        // The ticks run out the countdown, recording starts, and the evaluation reports its failure.
        controller.start().postCreate(null).resume().visible();
        // Moves the looper clock 6 seconds, past the 5-second countdown, so recording starts and
        // its failure dialog appears.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Searches the dialog's whole view tree, because the message view has no id to look up.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前题目录音异常，是否重新录制"));
        controller.destroy();
    }

    @Test
    public void originPaperShowsItsPartsAndStartsThePractice() throws Exception {
        OriginPreviewActivity preview = open(OriginPreviewActivity.class, "/mandarin/origin");
        for (int i = 0; i < 100 && preview.binding.viewContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, preview.binding.viewContainer.getChildCount());
        assertTrue(texts(preview.binding.viewContainer).contains("我(wǒ)的(de)家(jiā)乡(xiāng)"));
        preview.binding.viewTop.performClick();
        Intent next = awaitStarted(preview);
        assertEquals(PractiseActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PractiseActivity> practise = Robolectric.buildActivity(PractiseActivity.class, next).create();
        assertEquals("原题练习", practise.get().binding.viewTitle.getText().toString());
        // Read right after create, before any tick changes the countdown.
        assertEquals("00:07", practise.get().binding.viewSecond.getText().toString());
        practise.destroy();
    }

    @Test
    public void handedInScoresOpenTheReportWithTheirLevel() throws Exception {
        OriginPreviewActivity preview = open(OriginPreviewActivity.class, "/mandarin/origin");
        // Waits until the paper data has loaded, so the start click opens practice with that data.
        for (int i = 0; i < 100 && preview.introduceData == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        preview.binding.viewTop.performClick();
        PractiseActivity practise = Robolectric.buildActivity(PractiseActivity.class, awaitStarted(preview)).setup().get();
        // Sets both scores directly and submits, without recording, to drive the report path.
        practise.submitBean.singleScore = 90;
        practise.submitBean.multipleScore = 96;
        practise.submitPractise();
        Intent next = awaitStarted(practise);
        assertEquals(MandarinReportActivity.class.getName(), next.getComponent().getClassName());

        MandarinReportActivity report = Robolectric.buildActivity(MandarinReportActivity.class, next).setup().get();
        assertEquals("达到一级水平", report.binding.viewReportInfo.getText().toString());
    }

    @Test
    public void aReportWithoutLevelListStillPlacesItsScore() throws Exception {
        // The level object is created empty, so the report gets no level list to place the score
        // against.
        ReportBean bean = new ReportBean();
        bean.score = 90;
        bean.level = new LevelBean();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bean goes through the Router as a route parameter rather than as an intent extra set
        // by hand.
        Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/mandarin/report").param("reportBean", bean).build());
        MandarinReportActivity report = Robolectric.buildActivity(MandarinReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A delta of 0 requires the view's score to be exactly 90.
        assertEquals(90, report.binding.reportView.score, 0);
    }

    /**
     * Fails at once if the path routes to any class other than the expected one, then builds and
     * sets up that activity from the routed intent.
     */
    private <T extends Activity> T open(Class<T> type, String path) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().open(host, path);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns null when nothing has started within about 5 seconds; callers then fail with a
     * NullPointerException on getComponent.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The assertion message lists every text that was found, which shows what the screen held when
     * the wait ran out.
     */
    private static void awaitText(Activity activity, String text) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 100 && !found.contains(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            found = texts(activity.getWindow().getDecorView());
        }
        assertTrue(found.toString(), found.contains(text));
    }

    /**
     * Collects depth-first, a parent's own text before its children's, from any view, including a
     * dialog's decor view.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
