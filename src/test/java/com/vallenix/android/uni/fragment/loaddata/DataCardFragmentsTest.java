/*
 * Checks the solution cards: keypoint, tag, media tip and law. Each card is attached to the host
 * activity and polled until its text shows. signIn starts a Backend and logs in a tourist on a
 * worker thread. It saves the session and loads the course set and the courses for quiz 1101, then
 * sets that quiz on the stored user so the cards load for it. stop clears the quiz, the user and
 * the preferences before shutting the backend.
 */
package com.vallenix.android.uni.fragment.loaddata;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.profile.Quiz;

import com.vallenix.android.uni.logic.CourseManager;

import com.vallenix.android.uni.data.sikao.LawAccessory;

import unnamed.CourseLogic;
import unnamed.GsonProvider;
import unnamed.SikaoDataManager;
import unnamed.CurrentCourseSetHolder;
import unnamed.QuizManager;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class DataCardFragmentsTest {
    /** Stands in for the solution screens that would show these cards (their factory is not in the build). */
    public static class Host extends FbActivity {
    }

    /**
     * Both fields are set in signIn and used by show and stop; the backend is shut down in stop.
     */
    private Backend backend;
    private Host host;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // The session is saved right after login, ahead of the course-set and course fetches that
        // follow it, and get() waits for all of them.
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            CurrentCourseSetHolder.getInstance().load();
            CourseLogic.getInstance().fetchCourses(1101);
            CourseManager.getInstance().loadCourses();
            return null;
        }).get();
        // The user is changed on the main thread after the worker finishes, and QuizManager is
        // refreshed so it reads the saved quiz.
        User user = UserPrefs.getInstance().getUser();
        user.setQuiz(new Quiz(1101, "小学语文"));
        UserPrefs.getInstance().saveUser(user);
        QuizManager.getInstance().refresh();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        // Reverses signIn: the quiz is cleared and refreshed, the session user is dropped and the
        // preferences reloaded, and the backend stops last.
        User user = UserPrefs.getInstance().getUser();
        user.setQuiz(null);
        UserPrefs.getInstance().saveUser(user);
        QuizManager.getInstance().refresh();
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    /**
     * Sets the arguments, attaches the fragment synchronously, then polls up to 100 rounds of 50
     * ms until the TextView with the given id has text. It returns the view even if that text is
     * still empty.
     */
    private View show(Fragment fragment, Bundle args, int id) throws InterruptedException {
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // getView is read fresh each round, so the check follows the fragment's current view.
        BooleanSupplier shown = () -> ((TextView) fragment.getView().findViewById(id)).getText().length() > 0;
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return fragment.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void keypointCardShowsItsPlaceInTheOutlineFrequencyAndDescription() throws Exception {
        // Keypoint 20102 lies in the outline, so its text shows the parent name, a ">" and then
        // its own name.
        View card = show(new KeypointFragment(), KeypointFragment.createArguments(new IdName(20102, "字音字形")), R.id.text_keypoints);
        assertEquals("语文基础知识 > 字音字形", text(card, R.id.text_keypoints));
        // Three of the course's questions are on this keypoint.
        assertEquals(3, ((DiscreteProgressBar) card.findViewById(R.id.frequency_progress)).getProgress());
        assertEquals("考查常用汉字的读音与字形辨析。", text(card, R.id.ubb_desc));
        // The description container is visible because this keypoint has a description.
        assertEquals(View.VISIBLE, card.findViewById(R.id.container_desc).getVisibility());
    }

    @Test
    public void keypointOutsideTheOutlineIsNamedWithoutLoading() throws Exception {
        // An id of -1 with no name is outside the outline, so the card shows a fixed phrase ending
        // in "考试大纲的题目" instead of a path.
        View card = show(new KeypointFragment(), KeypointFragment.createArguments(new IdName(-1, null)), R.id.text_keypoints);
        assertEquals(true, text(card, R.id.text_keypoints).endsWith("考试大纲的题目"));
    }

    @Test
    public void tagAndTipCardsShowTheirText() throws Exception {
        Bundle tag = new Bundle();
        // TagFragment reads its IdName as JSON under the "idName" key, so the bundle is filled by
        // hand.
        tag.putString("idName", new IdName(7, "易错字").writeJson());
        View tagCard = show(new TagFragment(), tag, R.id.text_tag);
        assertEquals("易错字", text(tagCard, R.id.text_tag));
        assertEquals("形近字、同音字常被混用。", text(tagCard, R.id.ubb_desc));
        // The media tip needs no arguments, and an empty Bundle is enough for it to show its text.
        View tipCard = show(new MediaTipFragment(), new Bundle(), R.id.ubb_content);
        assertEquals("音视频题请先戴上耳机，听完再作答。", text(tipCard, R.id.ubb_content));
    }

    @Test
    public void lawCardShowsThePrimaryThenTheSecondaryLawsAndKeepsThem() throws Exception {
        // The primary laws are listed as 32 then 31 and the secondary as 33; the card shows two
        // primary rows and one secondary row.
        Bundle args = LawFragment.createArguments(GsonProvider.fromJson(
                "{\"primary\":[{\"id\":32},{\"id\":31}],\"second\":[{\"id\":33}]}", LawAccessory.class));
        LawFragment fragment = new LawFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup first = fragment.getView().findViewById(R.id.container_first);
        // The laws arrive as child views rather than text, so the poll waits on container_first's
        // child count.
        for (int i = 0; i < 100 && first.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, first.getChildCount());
        assertEquals(true, ((TextView) first.getChildAt(0)).getText().toString().startsWith("《国家通用语言文字法》第十条"));
        ViewGroup second = fragment.getView().findViewById(R.id.container_second);
        assertEquals(1, second.getChildCount());
        assertEquals(true, ((TextView) second.getChildAt(0)).getText().toString().startsWith("《教师法》"));
        // The laws are kept: the next card with them shows at once.
        assertEquals(3, SikaoDataManager.getLawData().lawCache.getWithoutPermute(201, new int[]{31, 32, 33}).size());
    }
}
