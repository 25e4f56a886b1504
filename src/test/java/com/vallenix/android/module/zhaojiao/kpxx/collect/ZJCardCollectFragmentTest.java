/*
 * Robolectric test that picking a book of collected cards in the collection fragment opens a
 * practice limited to those cards. It starts a Backend, logs in as a tourist and collects one card
 * on the server. It then stores a user target and saves one course in CourseManager under the
 * current course set and quiz ids. Next it hosts the fragment in AllStudyCardsActivity, clicks its
 * only row and builds the practice screen from the Intent this starts. The backend is shut down in
 * finally, so a failed assertion still stops it.
 */
package com.vallenix.android.module.zhaojiao.kpxx.collect;

import static com.vallenix.android.module.zhaojiao.zjstudyroom.StudyRoomScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.module.zhaojiao.kpxx.ui.AllStudyCardsActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.CardPractiseActivity;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

import unnamed.AccountHolder;
import unnamed.ApiServiceProvider;
import unnamed.CourseSetHolder;
import unnamed.PrefUtils;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class ZJCardCollectFragmentTest {

    @Test
    public void aBookOfCollectedCardsOpensThePracticeOfThoseCards() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Login and collect run in one task, in that order, and get() waits for both before
            // any screen is built.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                return ApiServiceProvider.getCardService().collect(9002, 801).c();
            }).get();
            UserTargetConfig target = new UserTargetConfig();
            target.examDirect = 1;
            target.schoolSection = 1;
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            // Gson needs the TypeToken to build a List of CourseWithConfig instead of plain maps.
            List<CourseWithConfig> courses = new Gson().fromJson("[{\"id\": 204, \"prefix\": \"jszpjyzh\", \"courseSubjectId\": \"11\"}]",
                    new TypeToken<List<CourseWithConfig>>() { }.getType());
            CourseManager.getInstance().saveCourses(CourseSetHolder.getInstance().getCourseSetId(), AccountHolder.getInstance().getQuizId(), courses);

            // The collection tab lists the book with the collected card; picking it opens the practice of that card.
            AllStudyCardsActivity host = Robolectric.buildActivity(AllStudyCardsActivity.class).setup().get();
            ZJCardCollectFragment fragment = new ZJCardCollectFragment();
            // commitNow attaches the fragment synchronously, so its views and adapter exist when
            // the wait below starts.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.adapter.getItemCount() == 1);
            // Without measure and layout the list has no view holders, and
            // findViewHolderForAdapterPosition(0) would return null.
            fragment.viewCollectContent.measure(0, 0);
            fragment.viewCollectContent.layout(0, 0, 1000, 1000);
            fragment.viewCollectContent.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            CardPractiseActivity practise = Robolectric.buildActivity(CardPractiseActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            // Only the one collected card reaches the practice, not the whole book.
            assertEquals(1, practise.cardList.size());
            assertEquals("教育的个体功能", practise.cardList.get(0).title);
            assertEquals(1, practise.typeFrom);
        } finally {
            backend.shutdown();
        }
    }
}
