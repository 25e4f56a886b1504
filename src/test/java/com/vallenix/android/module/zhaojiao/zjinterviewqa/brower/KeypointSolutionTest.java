/*
 * Robolectric tests of the keypoint solution browser for keypoint 31. Each test builds the screen
 * through open() and polls with waitFor until the asynchronously loaded question ids and pager
 * adapter exist. The tests then check paging, the index label, the favourite toggle, the restored
 * page and the index mode. The SignedIn rule supplies the session, and the second test builds its
 * preference key from that session's user id.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static com.vallenix.android.module.zhaojiao.zjinterviewqa.report.InterviewSolutionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Set;

import unnamed.DefaultDataSource;
import unnamed.GsonProvider;
import unnamed.PrefUtils;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class KeypointSolutionTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    /**
     * Asserts that the route resolves to this activity before building it, so a routing change
     * fails here and not later as a cast or null error. setup() drives the activity through
     * create, start and resume.
     */
    private static ZJKeypointSolutionActivity open() {
        Intent intent = route("/jszp/keypoint/31/solution?title=求职动机");
        assertEquals(ZJKeypointSolutionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZJKeypointSolutionActivity.class, intent).setup().get();
    }

    @Test
    public void pagesThroughTheKeypointsQuestionsWithTheirSolutionsAndKeepsAFavourite() throws Exception {
        ZJKeypointSolutionActivity browse = open();
        // favoriteModel is created asynchronously, so it is polled before its value is read.
        waitFor(() -> browse.favoriteModel != null);
        Set<Long> unasked = browse.favoriteModel.favorites.getValue();
        waitFor(() -> browse.questionIds != null && browse.viewPager.getAdapter() != null);
        // The backend serves two questions for keypoint 31, so the count is 2 and the index starts
        // at "1/2".
        assertEquals(2, browse.viewPager.getAdapter().getCount());
        assertEquals("1/2", browse.questionIndex.indexView.getText().toString());
        assertEquals("求职动机", browse.questionIndex.titleView.getText().toString());
        // The page fragment is fetched through the adapter for position 0; its content loads
        // separately, so it is polled as well.
        ZJBaseSolutionFragment page = (ZJBaseSolutionFragment) ((ZJKeypointSolutionActivity.KeypointPagerAdapter) browse.viewPager.getAdapter())
                .getFragment(browse.viewPager, 0);
        waitFor(() -> texts(page.contentLayout, new ArrayList<>()).contains("解析"));
        // The solution of a question bank question offers its mock interview.
        assertTrue(texts(page.contentLayout, new ArrayList<>()).contains("模拟真实面试场景 快来答题吧"));

        // The page's own ask for the favourites has come back (it may have already): a later answer would undo the tap.
        waitFor(() -> browse.favoriteModel.favorites.getValue() != unasked);
        browse.favoriteView.performClick();
        // The toggle completes asynchronously, so the selected state is awaited rather than
        // asserted at once.
        waitFor(() -> browse.favoriteView.isSelected());
        // 801 is the id of the first question, the page shown when the tap happened.
        assertTrue(browse.favoriteModel.isFavorite(801));
        // Moving to index 1 updates the label and re-reads the favourite state for the second
        // question, which was never tapped and so shows unselected.
        browse.setCurrentIndex(1);
        assertEquals("2/2", browse.questionIndex.indexView.getText().toString());
        assertEquals(false, browse.favoriteView.isSelected());
    }

    @Test
    public void reopensAtTheLastPageViewedClampedToTheQuestionsThere() throws Exception {
        // The key is userId + "_jszp_browse.solution.index_keypoint_31" in the
        // "module_gwy_question" store. A saved index of 12 with only two questions is clamped to
        // the last valid index, 1, which shows as "2/2".
        PrefUtils.putInt("module_gwy_question", UserSession.getInstance().getUserId() + "_jszp_browse.solution.index_keypoint_31", 12);
        ZJKeypointSolutionActivity browse = open();
        waitFor(() -> browse.questionIds != null && browse.viewPager.getAdapter() != null);
        assertEquals(1, browse.getCurrentIndex());
        assertEquals("2/2", browse.questionIndex.indexView.getText().toString());
    }

    @Test
    public void aChoiceQuestionLeftWithNoOptionChosenShowsAsNotAnsweredInTheIndex() throws Exception {
        ZJKeypointSolutionActivity browse = open();
        waitFor(() -> browse.questionIds != null && browse.viewPager.getAdapter() != null);
        UserAnswer none = new UserAnswer();
        none.setAnswer(new ChoiceAnswer(new int[0]));
        // Replaced after loading, so every question now reports an answer whose choice array is
        // empty.
        browse.dataSource = new DefaultDataSource() {
            @Override
            public UserAnswer getAnswer(long questionId) {
                return none;
            }
        };
        // Gives the first question a correct answer of choice [1]. An empty choice compared
        // against it yields Mode.NONE, not a wrong-answer mode.
        browse.dataSource.putSolution(GsonProvider.fromJson("{\"id\":" + browse.questionIds.get(0) + ",\"correctAnswer\":{\"choice\":[1]}}", Solution.class));
        assertEquals(QuestionIndexView.Mode.NONE, browse.getIndexMode(0));
    }
}
