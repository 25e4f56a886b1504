/*
 * Robolectric tests for the training-course screens: the home list, the bought-courses list, the
 * detail of course 301 and the screens its cards open. The detail tests share layOutFirstChapter,
 * which gives the first chapter's card list a real size so its rows exist as views. Most card
 * tests go through tapLevel, which reads course 301 and reports study of every card before the
 * named one, off the main thread. It then opens a fresh detail screen, taps that card and returns
 * the Intent it started. Each test then checks only that Intent or the screen built from it.
 */
package com.vallenix.android.module.zhaojiao.zjtrain;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.refact.mp4.Mp4Activity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.ScheduleHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.detail.ZJTrainDetailActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.detail.ZJTrainFragment;
import com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.CardItemBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainItemBean;
import com.vallenix.android.module.zhaojiao.zjtrain.mine.ZJMineTrainActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.ZJTrainApi;

@RunWith(RobolectricTestRunner.class)
public class ZJTrainScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void homeRouteListsTheTargetsCoursesAndOpensTheBoughtOnes() throws Exception {
        Intent intent = route("/zjtrain/home");
        assertEquals(ZJTrainHomeActivity.class.getName(), intent.getComponent().getClassName());
        ZJTrainHomeActivity home = Robolectric.buildActivity(ZJTrainHomeActivity.class, intent).setup().get();
        // The title and the list are checked together so that neither assertion below reads a
        // half-filled screen.
        waitFor(() -> home.adapter.getItemCount() == 2 && home.binding.title.length() > 0);

        assertEquals("小学教招专项导学", home.binding.title.getText().toString());
        assertEquals(2, home.adapter.getItemCount());
        // The play icon is expected to be INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, home.binding.videoPlayIcon.getVisibility());
        RecyclerView list = home.binding.content;
        // Both measure specs are 0, that is unspecified, so the list takes its own size before it
        // is laid out 480 by 1600.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("教育学基础专项", ((TextView) list.getChildAt(0).findViewById(R.id.viewTrainName)).getText().toString());

        // The purchase button starts the bought-courses screen; the shadow hands back that Intent,
        // and the screen is built from it.
        home.binding.purchase.performClick();
        Intent mineIntent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ZJMineTrainActivity.class.getName(), mineIntent.getComponent().getClassName());
        ZJMineTrainActivity mine = Robolectric.buildActivity(ZJMineTrainActivity.class, mineIntent).setup().get();
        // A page counter past 1 is taken as the sign that the first page has arrived.
        waitFor(() -> mine.page > 1);

        assertEquals(1, mine.adapter.dataList.size());
        assertEquals(301, mine.adapter.dataList.get(0).id);
        assertEquals(View.GONE, mine.binding.noDataContainer.getVisibility());
    }

    @Test
    public void detailOpensOnlyTheNextCardAndUnlocksItOnceTheOneBeforeIsStudied() throws Exception {
        Intent intent = route("/zjtrain/detail/301");
        assertEquals(ZJTrainDetailActivity.class.getName(), intent.getComponent().getClassName());
        ZJTrainDetailActivity detail = Robolectric.buildActivity(ZJTrainDetailActivity.class, intent).setup().get();
        // trainItem turns non-null once the course detail has loaded; every check below reads from
        // it or from views it fills.
        waitFor(() -> detail.trainItem != null);
        assertEquals("教育学基础专项", detail.binding.title.getText().toString());
        // For a course the user has, the buy bar is hidden.
        assertEquals(View.GONE, detail.binding.buyContainer.getVisibility());
        assertEquals(2, detail.chapterAdapter.getItemCount());

        RecyclerView cards = layOutFirstChapter(detail, 1600).binding.detailContent;
        // Rows: the chapter's intro, the section tag, then its seven cards.
        assertEquals(9, cards.getAdapter().getItemCount());
        // Child 3 is the second card, after the intro at 0, the tag at 1 and the first card at 2;
        // it is still locked.
        cards.getChildAt(3).performClick();
        // The locked card only tells why (a toast).
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(1, ShadowToast.shownToastCount());

        // Tapping the first card, which is open, shows no new toast, so the count stays at 1.
        cards.getChildAt(2).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // Its study is reported; the course, loaded again, opens the next card.
        int[] polls = {0};
        waitFor(() -> {
            // On the first poll and then every fifth one (counter 0, 5, 10, …), the detail is
            // fetched again; the other polls only check the second card.
            if (polls[0]++ % 5 == 0) {
                detail.loadTrainDetail();
            }
            return detail.trainItem.chapters.get(0).levels.get(1).status == 1;
        });
        // After the report the first card reads 2 and the second reads 1, the value the wait loop
        // watched for.
        assertEquals(2, detail.trainItem.chapters.get(0).levels.get(0).status);
        assertEquals(1, detail.trainItem.chapters.get(0).levels.get(1).status);
    }

    /** Lays the detail out on a 480-wide screen, its first chapter's cards down to cardsBottom, and gives that chapter. */
    private static ZJTrainFragment layOutFirstChapter(ZJTrainDetailActivity detail, int cardsBottom) {
        // The container is measured exactly 480 by 1600 so that the chapter fragment inside it
        // gets a size before its list is laid out.
        detail.binding.contentContainer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        detail.binding.contentContainer.layout(0, 0, 480, 1600);
        // The fragment at index 0 is taken as the first chapter; the cast throws if a fragment of
        // another type sits there.
        ZJTrainFragment chapter = (ZJTrainFragment) detail.getSupportFragmentManager().getFragments().get(0);
        chapter.binding.detailContent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        // A larger cardsBottom lays out more rows; tapLevel passes 3000 so that cards low in the
        // chapter get view holders.
        chapter.binding.detailContent.layout(0, 0, 480, cardsBottom);
        return chapter;
    }

    /**
     * Runs the call on a new single-thread executor and blocks on its result, so API calls happen
     * off the test thread; a failure in the call comes back wrapped in an ExecutionException.
     */
    private static <T> T background(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Course 301's detail with the cards before the named one studied (the report its cards' taps
     * send): taps the named card of its first chapter and gives the screen it starts.
     */
    private static Intent tapLevel(String name) throws Exception {
        // Course 301 is read once to get the first chapter's cards in their order.
        TrainItemBean train = background(() -> ZJTrainApi.create().getTrainDetail(301).c().getData());
        // Each card before the first one named name gets a study report; if no card has that name,
        // every card in the chapter is reported.
        for (CardItemBean level : train.chapters.get(0).levels) {
            if (level.name.equals(name)) {
                break;
            }
            background(() -> ZJTrainApi.create().reportCardStudy(301, level.id).c());
        }
        // A new detail screen is built after the reports so that it loads the course with those
        // cards studied.
        ZJTrainDetailActivity detail = Robolectric.buildActivity(ZJTrainDetailActivity.class, route("/zjtrain/detail/301")).setup().get();
        HomeActivityTest.waitFor(() -> detail.trainItem != null);
        ZJTrainFragment chapter = layOutFirstChapter(detail, 3000);
        RecyclerView cards = chapter.binding.detailContent;
        // The adapter position is one more than the card's index in chapterAdapter.items, so the
        // search starts at row 1 and compares items.get(row - 1); a name that is not in the list
        // runs past its end and throws.
        int row = 1;
        while (!name.equals(chapter.chapterAdapter.items.get(row - 1).name)) {
            row++;
        }
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which is
        // why the list is laid out down to 3000.
        cards.findViewHolderForAdapterPosition(row).itemView.performClick();
        // peek leaves the Intent in place for getNextStartedActivity, which then takes it.
        HomeActivityTest.waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        return Shadows.shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void anExerciseLevelOpensItsExerciseAndOnceHandedInItsReport() throws Exception {
        Intent exercise = tapLevel("语文基础知识练习");
        assertEquals("com.vallenix.android.uni.activity.question.QuestionActivity", exercise.getComponent().getClassName());
        // The exercise id from the started Intent is the one the hand-in request below is built
        // from.
        String id = exercise.getStringExtra("exerciseId");

        // The hand-in is a PUT of a status of 1 to the course 201 exercise answers path under the
        // API base URL, sent with the app's shared OkHttp client; try-with-resources closes the
        // response.
        Request handIn = new Request.Builder().url(ApiHosts.getBaseUrl() + "/courses/201/exercises/" + id + "/answers")
                .put(RequestBody.create("{\"status\": 1}".getBytes())).build();
        try (Response response = background(() -> ApiServiceFactory.getInstance().getOkHttpClient().newCall(handIn).execute())) {
            assertEquals(200, response.code());
        }
        // The same card, tapped after the hand-in, starts the report screen instead of the
        // questions.
        Intent report = tapLevel("语文基础知识练习");
        assertEquals("com.vallenix.android.uni.activity.question.ReportActivity", report.getComponent().getClassName());
    }

    @Test
    public void aVideoLevelPlaysItsEpisode() throws Exception {
        Intent video = tapLevel("教育本质精讲");
        assertEquals(Mp4Activity.class.getName(), video.getComponent().getClassName());
        // The episode id is passed as the string "9101", not as a number.
        assertEquals("9101", video.getStringExtra("episodeId"));
    }

    @Test
    public void aReciteLevelOpensItsBooksCards() throws Exception {
        Intent recite = tapLevel("教育学基础背诵");
        // The practice screen is built from the Intent the recite card started, and it is expected
        // to hold the book's two cards.
        CardPractiseActivity practise = Robolectric.buildActivity(CardPractiseActivity.class, recite).setup().get();
        assertEquals(2, practise.cardList.size());
        assertEquals("教育的本质属性", practise.cardList.get(0).title);

        // A card recited finishes the level (its time shows): the plan after it opens.
        practise.mainBinding.viewRecite.binding.nextText.performClick();
        // finishBinding becomes non-null when the finished view is shown after the last step.
        HomeActivityTest.waitFor(() -> practise.finishBinding != null);
        // The course is read again from the API; index 6 is the seventh card of the first chapter,
        // expected at status 1.
        assertEquals(1, background(() -> ZJTrainApi.create().getTrainDetail(301).c().getData()).chapters.get(0).levels.get(6).status);
    }

    @Test
    public void aPlanLevelOpensItsSteps() throws Exception {
        Intent plan = tapLevel("教育学基础计划");
        ScheduleHomeActivity schedule = Robolectric.buildActivity(ScheduleHomeActivity.class, plan).setup().get();
        assertEquals("教育学基础计划", schedule.binding.day.getText().toString());
        // The plan screen shows the plan's name and three steps.
        assertEquals(3, schedule.binding.scheduleContent.getAdapter().getItemCount());
    }
}
