/*
 * Robolectric tests of the card-study level schedule and the screens its steps start. Before each
 * test a Backend is started and a tourist is logged in. Most tests then open the schedule screen
 * through its route, passing the step list fetched from the server for level 501. tapStep lays out
 * the schedule's list, clicks one step and returns the Intent of the screen it starts. Tests build
 * that activity from the Intent and drive it by clicking its views. Server calls run on a
 * single-thread executor and are awaited with get(). waitFor, borrowed from another test class,
 * pumps the main looper until asynchronous results land.
 */
package com.vallenix.android.module.zhaojiao.kpxx;

import static com.vallenix.android.module.zhaojiao.zjstudyroom.StudyRoomScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardPassBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.UserBookData;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.bean.BookExtBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.ScheduleHomeActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.memory.MemoryWriteActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.ApiServiceProvider;
import unnamed.PrefUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class KpxxScreensTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // The login runs on another thread, and the test blocks on get() until it ends, so the
        // session exists before any screen opens. get() also rethrows any failure from the login.
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
    }

    @After
    public void stop() throws Exception {
        // @After runs even when the test fails, so the backend started in signIn is always
        // stopped.
        backend.shutdown();
    }

    /** Opens a level's schedule as the training camp does: by its route, with the steps. */
    static ScheduleHomeActivity openSchedule() throws Exception {
        // The step list is read from the server's schedule for level 501, the same level id passed
        // as an argument below. It is copied into an ArrayList, the concrete list type handed to
        // the route builder.
        ArrayList<ScheduleBean> steps = new ArrayList<>(Executors.newSingleThreadExecutor()
                .submit(() -> ApiServiceProvider.get().getScheduleList(501).c().getData().reciteExerciseList).get());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route and its arguments are opened from a plain host activity. The schedule screen
        // is then created from the Intent the router actually started, not a hand-made one, so the
        // route mapping is exercised too.
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.addArgument("scheduleListBean", steps);
        builder.addArgument("title", "第一关");
        builder.addArgument("levelId", 501L);
        builder.addArgument("trainCourseId", 61L);
        builder.uriString("/zjkpxx/schedule/home");
        Router.getInstance().open(host, builder.build());
        return Robolectric.buildActivity(ScheduleHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Taps the schedule's step at position once its three steps show, and gives the screen it starts. */
    private static Intent tapStep(ScheduleHomeActivity schedule, int position) throws InterruptedException {
        RecyclerView steps = schedule.binding.scheduleContent;
        // The adapter fills asynchronously, so the test first waits for all three steps. Without
        // measure and layout the RecyclerView has no view holders attached, and
        // findViewHolderForAdapterPosition would return null.
        waitFor(() -> steps.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes unspecified size specs; the 1000 by 1000 layout then gives all
        // three rows room.
        steps.measure(0, 0);
        steps.layout(0, 0, 1000, 1000);
        steps.findViewHolderForAdapterPosition(position).itemView.performClick();
        // peek leaves the Intent in place, so the getNextStartedActivity call after it can still
        // take it.
        waitFor(() -> shadowOf(schedule).peekNextStartedActivity() != null);
        return shadowOf(schedule).getNextStartedActivity();
    }

    @Test
    public void theWritingStepOpensItsCardsAndKeepsTheAnswers() throws Exception {
        ScheduleHomeActivity schedule = openSchedule();
        assertEquals("第一关", schedule.binding.day.getText().toString());

        // The second step (默写) fetches its cards, deciphers them and opens the writing screen.
        MemoryWriteActivity write = Robolectric.buildActivity(MemoryWriteActivity.class, tapStep(schedule, 1)).setup().get();
        // The writing screen receives exactly the two cards of this step, in server order, so the
        // first card's title is known.
        assertEquals(2, write.cardContents.size());
        assertEquals("教育的本质属性", write.cardContents.get(0).title);
        assertEquals("默写", write.binding.titleText.getText().toString());

        // An answer written and committed is kept and shown as the card's answer.
        write.getCurrentWriteView().binding.input.setText("培养人的社会活动");
        write.binding.scheduleBottomView.binding.commit.performClick();
        // The commit is saved asynchronously. The test waits until the current card counts as
        // answered, then reads the step's detail back from the server to check the stored text.
        waitFor(write::isCurrentAnswered);
        assertTrue(write.binding.scheduleBottomView.getIsMasterCommit());
        ScheduleBean detail = Executors.newSingleThreadExecutor().submit(() ->
                ApiServiceProvider.get().getScheduleDetail(501, 5, 0).c().getData()).get();
        assertEquals("培养人的社会活动", detail.answer.get(0).text);

        // On to the second card, unanswered: leaving asks whether to save first.
        write.binding.scheduleBottomView.binding.masterNext.performClick();
        assertEquals(1, write.currentIndex);
        // A back key is sent directly with a null event. The dialog showing while the activity is
        // not finishing shows that leaving is held for confirmation.
        write.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(write.exitDialog.isShowing());
        assertTrue(!write.isFinishing());
    }

    @Test
    public void theCardStepShowsTheCardsAndGoesOnToTheLevelsEnd() throws Exception {
        ScheduleHomeActivity schedule = openSchedule();

        // The first step (卡片学习) opens the practice with the book's two cards, deciphered.
        CardPractiseActivity practise = Robolectric.buildActivity(CardPractiseActivity.class, tapStep(schedule, 0)).setup().get();
        // The pager holds one page per card, so the book's two cards give a count of 2.
        assertEquals(2, practise.pagerAdapter.getCount());
        // The title carries the position and total in brackets, so the first of two cards reads
        // 1/2.
        assertEquals("【1/2】教育的本质属性", practise.getCurrentCardView().titleView.getText().toString());
        assertEquals(android.view.View.VISIBLE, practise.mainBinding.viewScheduleBar.getVisibility());

        // Committing shows the card's answer; next moves to the second card.
        practise.mainBinding.viewScheduleBar.binding.commit.performClick();
        assertTrue(practise.isMasterCommit());
        assertEquals(android.view.View.VISIBLE, practise.getCurrentCardView().binding.viewAnswerView.getVisibility());
        practise.mainBinding.viewScheduleBar.binding.nextArea.performClick();
        assertEquals(1, practise.currentIndex);
        // The pager builds the next card's view asynchronously, so the test waits for it before
        // reading its title.
        waitFor(() -> practise.getCurrentCardView() != null);
        assertEquals("【2/2】教育的个体功能", practise.getCurrentCardView().titleView.getText().toString());

        // Next on the last card of an unfinished step closes the level and asks what follows.
        practise.mainBinding.viewScheduleBar.binding.nextArea.performClick();
        // The check tolerates no dialog yet and a dialog without the continue view. It matches
        // only a showing dialog whose continue button has the expected text.
        waitFor(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.TextView next = dialog == null ? null : dialog.findViewById(R.id.viewContinue);
            return next != null && dialog.isShowing() && "继续默写".contentEquals(next.getText());
        });
    }

    @Test
    public void thePracticeOpenedWithoutCardsClosesItself() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookExtBean book = new BookExtBean();
        book.cardListBean = new ArrayList<>();
        CardPractiseActivity.launchPractise(host, book);
        // Only create() is run: a book with an empty card list makes the activity finish during
        // creation, so later lifecycle steps are not needed.
        CardPractiseActivity practise = Robolectric.buildActivity(CardPractiseActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        assertTrue(practise.isFinishing());
    }

    @Test
    public void theFinishPopupShownAgainSharesItsNewPass() throws Exception {
        CardPractiseActivity practise = Robolectric.buildActivity(CardPractiseActivity.class, tapStep(openSchedule(), 0)).setup().get();
        // type takes the values 1 and then 3, so the finish popup is shown twice. The share button
        // clicked afterwards must act for the second popup.
        for (int type = 1; type <= 3; type += 2) {
            CardPassBean pass = new CardPassBean();
            pass.userPracticeStat = new UserBookData();
            pass.shareType = type;
            practise.showFinishPopup(pass);
        }
        practise.shareButton.performClick();
        // The logged events are read under the tag "event", and the last one must carry the popup
        // type of the second pass.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("event");
        assertEquals("600103317 [弹窗类型, 全书背诵完成]", events.get(events.size() - 1).msg);
    }

    @Test
    public void thePracticeStepOpensTheExerciseOfItsBook() throws Exception {
        ScheduleHomeActivity schedule = openSchedule();

        // The third step (练习) opens the exercise made for the user of the book's keypoint, on the step's course.
        Intent exercise = tapStep(schedule, 2);
        assertEquals(QuestionActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("jszpxxyw", exercise.getStringExtra("tiCourse"));
        // Only a positive id is required, because the exercise id is assigned by the server.
        assertTrue(Integer.parseInt(exercise.getStringExtra("exerciseId")) > 0);
    }

    @Test
    public void listeningSettingsSavedOnceStayWhenOnlyTheSpeedIsChangedLater() throws Exception {
        ScheduleHomeActivity schedule = openSchedule();

        // Repeat all books and a 30 minute timer, saved from the listening settings.
        CardPractiseActivity first = Robolectric.buildActivity(CardPractiseActivity.class, tapStep(schedule, 0)).setup().get();
        // The settings open through the more button and then the audio container. Index 2 picks
        // the third repeat option and index 3 the fourth timer option.
        first.mainBinding.viewSettingMore.performClick();
        first.audioSettingContainer.performClick();
        first.cardPlayController.repeatViews[2].performClick();
        first.cardPlayController.timeViews[3].performClick();
        first.cardPlayController.saveView.performClick();

        // Later, on the step opened again, only the speed is changed.
        CardPractiseActivity again = Robolectric.buildActivity(CardPractiseActivity.class, tapStep(schedule, 0)).setup().get();
        again.mainBinding.viewSettingMore.performClick();
        again.audioSettingContainer.performClick();
        again.cardPlayController.speedViews[1].performClick();
        again.cardPlayController.saveView.performClick();
        // The saved values are read back: speed is the new index 1, while the repeat and timer
        // choices from the first save stay at 2 and 3. This shows the second save kept them.
        assertEquals(1, (int) PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_card_setting_speed", 0));
        assertEquals(2, again.cardPlayController.getRepeatSetting());
        assertEquals(3, (int) PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_card_setting_time", 0));
    }
}
