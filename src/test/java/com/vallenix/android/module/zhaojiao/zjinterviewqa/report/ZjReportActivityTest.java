/*
 * Tests the mock interview report screen. The first test taps the ZJMnmsRender card's start
 * button, follows the started intent into ZjReportActivity and inspects the first page and its
 * embedded solution. The second test creates an exercise and uploads an answer video through
 * direct HTTP calls to the test backend, then opens the report by route. page() reads pager
 * fragments, and post() sends raw requests with the app's own OkHttp client.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.report;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static com.vallenix.android.module.zhaojiao.zjinterviewqa.report.InterviewSolutionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.render.ZJMnmsRender;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class ZjReportActivityTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    /** Stands in for the solution page that shows the mock interview card (its browse screens are not in the build). */
    public static class Host extends FbActivity {
    }

    /**
     * Can return null until the adapter has created the fragment, which is why the waits check it
     * first.
     */
    private static ZjReportFragment page(ZjReportActivity report, int position) {
        return (ZjReportFragment) report.pagerAdapter.getFragment(report.viewPager, position);
    }

    @Test
    public void mockInterviewCardMakesAnExerciseOfTheQuestionAndOpensItsReport() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ZJMnmsRender card = new ZJMnmsRender(host, host, "jszp", 801, 180000);
        host.setContentView(card.getView());
        card.getContainer().findViewById(com.vallenix.android.question.common.R.id.start_answer_btn).performClick();
        waitFor(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ZjReportActivity.class.getName(), intent.getComponent().getClassName());

        ZjReportActivity report = Robolectric.buildActivity(ZjReportActivity.class, intent).setup().get();
        waitFor(() -> report.pagerAdapter != null && page(report, 0) != null && page(report, 0).questionContentView != null);
        ZjReportFragment page = page(report, 0);
        assertEquals("请谈谈你为什么选择当一名教师。", page.questionContentView.getText().toString());
        // A freshly made exercise has no correction and no answer video yet, so both views are
        // GONE.
        assertEquals(View.GONE, page.correctionContainer.getVisibility());
        assertEquals(View.GONE, page.videoPlayerView.getVisibility());
        // The solution fragment lives in the page's child fragment manager, under the question
        // container id.
        ZjInterviewSolutionFragment solution = (ZjInterviewSolutionFragment) page.getChildFragmentManager().findFragmentById(com.vallenix.android.zhaojiao.R.id.question);
        waitFor(() -> solution.contentLayout != null && texts(solution.contentLayout, new ArrayList<>()).contains("解析"));
        assertTrue(texts(solution.contentLayout, new ArrayList<>()).contains("解题思路"));
        // The title bar's second child is expected to hold empty text on this report.
        assertEquals("", ((android.widget.TextView) ((android.view.ViewGroup) report.titleBar).getChildAt(1)).getText().toString());
    }

    @Test
    public void anAnsweredQuestionShowsItsAnswerVideoAndOneNotAnsweredHidesThePlayer() throws Exception {
        // Creates one exercise with questions 801 and 802. The upload and the route below use
        // exercise id 7001, so the test relies on the backend assigning that id.
        post("/android/interview_remark/create_exercises_with_zj_questions", RequestBody.create(
                "{\"tikuPrefix\":\"jszp\",\"questions\":[{\"questionId\":801,\"limitTime\":180000},{\"questionId\":802,\"limitTime\":180000}]}",
                MediaType.get("application/json")));
        // Uploads a three-byte video for question 801 only, leaving 802 unanswered.
        post("/android/jszp/simulate_interviews/answer?exercise_id=7001&question_id=801&answer_time=60&type=1",
                RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("video/mp4")));
        ZjReportActivity report = Robolectric.buildActivity(ZjReportActivity.class,
                route("/jszp/zjinterview/qa/student/correction?exerciseId=7001")).setup().get();
        // The wait targets page 1 so that both pages exist before either is checked.
        waitFor(() -> report.pagerAdapter != null && page(report, 1) != null && page(report, 1).videoPlayerView != null);
        assertEquals(View.VISIBLE, page(report, 0).videoPlayerView.getVisibility());
        assertNotNull(page(report, 0).userQuestion.getAnswerVideo());
        assertEquals(View.GONE, page(report, 1).videoPlayerView.getVisibility());
    }

    private static void post(String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("vallenix.api.base") + path).post(body).build();
        // try-with-resources closes the response, and with it its body; each call must return a
        // 2xx status.
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
