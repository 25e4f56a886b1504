/*
 * Tests the interview solution fragment inside a minimal host activity, the configuration-driven
 * choice of solution type, and Gson decoding of answers and accessories. texts() and find() walk
 * view trees depth-first to read or locate text. texts() is public static and is imported by the
 * other solution tests in this package tree. Host implements SolutionHost and returns a
 * SolutionViewModel for "jszp".
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.report;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.question.data.accessory.AudioAccessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean.ZJSolutionTypeConfigBean;
import com.vallenix.android.question.common.data.Solution;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GsonProvider;
import unnamed.PrefUtils;
import unnamed.SolutionHost;
import unnamed.SolutionRenderFactory;
import unnamed.SolutionViewModel;

@RunWith(RobolectricTestRunner.class)
public class InterviewSolutionTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    /** Stands in for the report screen that hosts the solution pages. */
    public static class Host extends FbActivity implements SolutionHost {
        @Override
        public SolutionViewModel createSolutionViewModel() {
            // Each call builds a fresh model bound to the "jszp" prefix.
            return new SolutionViewModel("jszp");
        }
    }

    /**
     * Collects text in pre-order from every visible TextView, descending only into visible
     * ViewGroups, so a GONE or INVISIBLE container hides its whole subtree. It appends to and
     * returns the given list, so callers pass a new ArrayList each time; reusing one would
     * accumulate duplicates.
     */
    public static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void showsTheSolutionSectionsWithTheMemberPartLockedForOthers() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Course "jszp", question 801 and limit 180000: the same arguments the mock interview card
        // receives in ZjReportActivityTest.
        ZjInterviewSolutionFragment fragment = ZjInterviewSolutionFragment.newInstance("jszp", 801, 180000);
        // commitNow attaches the fragment synchronously, so contentLayout exists before polling
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Both the member-locked prompt and the audio section must have rendered, since they can
        // arrive at different times.
        waitFor(() -> texts(fragment.contentLayout, new ArrayList<>()).contains("开通会员观看示范作答")
                && texts(fragment.contentLayout, new ArrayList<>()).contains("音频读题"));
        List<String> texts = texts(fragment.contentLayout, new ArrayList<>());
        for (String expected : Arrays.asList("音频读题", "解析", "从教育理想、对学生的爱和自身优势三方面作答，结合一次具体经历。",
                "解题思路", "个人陈述 · 会员专享", "思维导图 · 会员专享", "示范作答", "考查能力", "求职动机", "说明", "结构化", "纠错反馈")) {
            // The failure message includes the full text list, to show what actually rendered.
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        // The reading comes first on this (electronic) course; the mock interview card is not on a report.
        assertEquals("音频读题", texts.get(0));
        assertFalse(texts.contains("模拟真实面试场景 快来答题吧"));
        assertEquals(2, fragment.childCallbacks.size());

        // A keypoint with a description (status 0) opens its card over the page.
        find(fragment.contentLayout, "求职动机").performClick();
        // The click adds the keypoint fragment through a transaction, which is flushed here so the
        // lookup by class-name tag finds it.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(com.vallenix.android.question.common.fragment.KeypointFragment.class.getName())
                instanceof com.vallenix.android.question.common.fragment.KeypointFragment);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCourseTakesTheSolutionTypeOfTheFirstConfigThatListsItExactly() {
        // coursePrefixes is a comma-separated list, and "a, jszp" holds " jszp" with a leading
        // space. That does not match "jszp" exactly, so jszp falls through to the second config
        // and gets type 2.
        ZJSolutionTypeConfigBean special = GsonProvider.fromJson("{\"coursePrefixes\":\"a, jszp\",\"type\":1}", ZJSolutionTypeConfigBean.class);
        ZJSolutionTypeConfigBean other = GsonProvider.fromJson("{\"coursePrefixes\":\"XINGCE,jszp\",\"type\":2}", ZJSolutionTypeConfigBean.class);
        PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_solution_type", Arrays.asList(special, other));
        // "xingce" matches "XINGCE", so the case differs and the match still succeeds; whitespace,
        // by contrast, is not ignored.
        assertEquals(2, SolutionRenderFactory.getSolutionType("xingce"));
        assertEquals(2, SolutionRenderFactory.getSolutionType("jszp"));
        // No config lists "shenlun", so it gets the default electronic type.
        assertEquals(SolutionRenderFactory.SOLUTION_TYPE_ELECTRONIC, SolutionRenderFactory.getSolutionType("shenlun"));
    }

    @Test
    public void accessoriesAndAnswersAreReadAsTheClassOfTheirType() {
        // The numeric type chooses the class: 203 decodes the answer as RichTextAnswer, 181 and
        // 185 give label-content and audio accessories, and 7 stays a base accessory that keeps
        // its type.
        Solution solution = GsonProvider.fromJson("{\"id\":1,\"correctAnswer\":{\"type\":203,\"answer\":\"[p]x[/p]\"},"
                + "\"solutionAccessories\":[{\"type\":181,\"label\":\"thought\",\"content\":\"c\"},{\"type\":185,\"url\":\"u\"},{\"type\":7}]}", Solution.class);
        assertTrue(solution.correctAnswer instanceof RichTextAnswer);
        assertTrue(solution.correctAnswer.isDone());
        assertEquals("thought", ((LabelContentAccessory) solution.solutionAccessories[0]).getLabel());
        assertEquals("u", ((AudioAccessory) solution.solutionAccessories[1]).url);
        assertEquals(7, solution.solutionAccessories[2].getType());
        // A body carrying only "choice" still decodes as ChoiceAnswer.
        assertTrue(GsonProvider.fromJson("{\"choice\":[1]}", com.vallenix.android.business.question.data.answer.Answer.class) instanceof ChoiceAnswer);
        assertFalse(GsonProvider.toJson(new ChoiceAnswer(new int[]{2})).contains("type"));
    }
}
