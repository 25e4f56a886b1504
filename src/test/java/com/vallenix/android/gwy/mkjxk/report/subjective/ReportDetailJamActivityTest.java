/*
 * Hands in an exercise through real HTTP calls, then opens the subjective report screen by route
 * and checks the questions it renders. handIn creates the exercise with a POST, answers it with a
 * PUT and returns the exercise id. The test puts that id into the route, checks which activity the
 * route resolves to, builds that activity from the intent, and waits for the asynchronous load
 * before reading the question views.
 */
package com.vallenix.android.gwy.mkjxk.report.subjective;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.zhaojiao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailJamActivityTest {

    /**
     * Runs around each test, so both the backend calls and the activity run with a signed-in user.
     */
    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    /** The user's exercise of the seed's mock exam 501 on paper 902, handed in with question 1 right, 2 wrong. */
    private static String handIn() throws Exception {
        String exam = ApiHosts.getBaseUrl() + "/jszpxxyw/mkds/501/exercise";
        // The POST creates the exercise, and the "id" field of its JSON reply is the exercise id
        // that the report route asks for.
        String id = JsonParser.parseString(call("POST", exam, "{\"paperIds\":[902]}")).getAsJsonObject().get("id").getAsString();
        // Saves answers for question indexes 0 and 1 at version 1 with status 1; these are the
        // handed-in answers the report marks.
        call("PUT", exam + "/answers", "{\"version\":1,\"status\":1,\"userAnswers\":["
                + "{\"questionIndex\":0,\"questionId\":30101,\"answer\":\"1\"},{\"questionIndex\":1,\"questionId\":30201,\"answer\":\"1\"}]}");
        return id;
    }

    /**
     * Runs the request synchronously on the shared OkHttp client, always with a JSON body, and
     * returns the body text; try-with-resources closes the response once the body has been read.
     */
    private static String call(String method, String url, String json) throws Exception {
        Request request = new Request.Builder().url(url).method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void showsTheMarkedScoresOfThePaperTheRouteNames() throws Exception {
        String exerciseId = handIn();
        Intent intent = ZjMoreTestSupport.route("/jszpxxyw/jam_analysis/manual_report/detail_jam?jamId=501&exerciseId="
                + exerciseId + "&paperId=902&manualMode=true");
        assertEquals(ReportDetailJamActivity.class.getName(), intent.getComponent().getClassName());
        ReportDetailJamActivity activity = Robolectric.buildActivity(ReportDetailJamActivity.class, intent).setup().get();
        // The page fills in asynchronously, so this polls until it has children before any
        // assertion runs.
        ZjMoreTestSupport.waitFor(() -> activity.essayQuestionPage.getChildCount() > 0);

        assertEquals("主观题练习报告", ((TextView) activity.findViewById(R.id.essay_jam_title)).getText().toString());
        // Not the exam's own paper (901, 12 questions): a course other than shenlun reads the paper of the route.
        assertEquals(4 * 3, activity.essayQuestionPage.getChildCount());
        assertEquals("1. 下列词语中，没有错别字的一项是", text(activity, 0));
        assertEquals("人工批改得分 25.0 / 25.0", text(activity, 1));
        assertEquals("模考结束后公布参考答案", text(activity, 2));
        assertEquals("人工批改得分 0.0 / 25.0", text(activity, 4));
    }

    /**
     * Casts the child to TextView, so a child of any other type throws ClassCastException.
     */
    private static String text(ReportDetailJamActivity activity, int index) {
        return ((TextView) activity.essayQuestionPage.getChildAt(index)).getText().toString();
    }
}
