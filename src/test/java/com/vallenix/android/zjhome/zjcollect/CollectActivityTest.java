/*
 * Tests the collections screen reached through the /zj/collect route: a keypoint tab with an
 * export toggle in the title bar, and a card tab. collectOneKeypoint does the setup both tests
 * share, in order: it signs in, stores course 201 as the current course, collects question 30102
 * over HTTP and turns the route into an intent. Both tests take the title-right button turning
 * visible as the sign that the keypoint list has loaded. The second test also checks that this
 * still happens after the screen is recreated.
 */
package com.vallenix.android.zjhome.zjcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.module.zhaojiao.kpxx.collect.ZJCardCollectFragment;
import com.vallenix.android.ti.keypointtree.QuestionsKeypointFragment;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.AccountHolder;
import unnamed.ApiServiceFactory;
import unnamed.CourseSetHolder;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void listsTheCollectedKeypointsAndSwitchesToTheCards() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, collectOneKeypoint()).setup().get();
            // fragmentCache index 0 holds the keypoint tab, which exists as soon as the activity
            // is set up.
            QuestionsKeypointFragment keypoints = (QuestionsKeypointFragment) activity.fragmentCache.get(0);
            for (int i = 0; i < 100 && activity.viewTitleRight.getVisibility() != View.VISIBLE; i++) {
                UserChallengeActivityTest.idle();
            }
            assertTrue(((ListView) keypoints.getView()).getAdapter().getCount() > 0);

            // One tap switches the keypoint fragment into export mode and changes the button's
            // text to cancel.
            activity.viewTitleRight.performClick();
            assertTrue(keypoints.exportMode);
            assertEquals("取消", activity.viewTitleRight.getText().toString());

            // Switching to the card tab creates the card fragment at index 1 and hides the
            // keypoint fragment without removing it. It also hides the export button, which only
            // the keypoint tab uses.
            activity.viewCardTab.performClick();
            assertTrue(activity.fragmentCache.get(1) instanceof ZJCardCollectFragment);
            assertTrue(keypoints.isHidden());
            assertEquals(View.GONE, activity.viewTitleRight.getVisibility());
        } finally {
            backend.shutdown();
        }
    }

    /** Signs in, collects a question of the course jszpxxyw and gives the intent of its route /zj/collect. */
    private static Intent collectOneKeypoint() throws Exception {
        UserChallengeActivityTest.signIn();
        List<CourseWithConfig> courses = new Gson().fromJson("[{\"id\": 201, \"prefix\": \"jszpxxyw\"}]",
                new TypeToken<List<CourseWithConfig>>() { }.getType());
        CourseManager.getInstance().saveCourses(CourseSetHolder.getInstance().getCourseSetId(),
                AccountHolder.getInstance().getQuizId(), courses);
        // The base URL comes from the system property named by Backend.BASE_PROPERTY. The empty
        // JSON POST collects question 30102 on course 201, the course stored just above.
        Request collect = new Request.Builder().url(System.getProperty(Backend.BASE_PROPERTY) + "/android/courses/201/collects/30102")
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        // The request goes through the app's own OkHttp client on another thread and is awaited
        // with get(); close() releases the response.
        Executors.newSingleThreadExecutor().submit(() -> {
            ApiServiceFactory.getInstance().getOkHttpClient().newCall(collect).execute().close();
            return null;
        }).get();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Router turns the route into a started intent, which Robolectric records on this
        // throwaway activity so it can be returned.
        Router.getInstance().open(from, "/zj/collect?tiCourse=jszpxxyw");
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void showsTheExportButtonAgainWhenTheScreenIsRecreated() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class, collectOneKeypoint()).setup();
            // A rotation: the keypoint tab comes back from the saved state, found by its tag.
            controller.recreate();
            // get() after recreate returns the rebuilt activity, not the one that setup made.
            CollectActivity activity = controller.get();
            for (int i = 0; i < 100 && activity.viewTitleRight.getVisibility() != View.VISIBLE; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(View.VISIBLE, activity.viewTitleRight.getVisibility());

            activity.viewTitleRight.performClick();
            // Looking the fragment up in the manager checks that the tap reached the restored
            // instance, the one now attached.
            QuestionsKeypointFragment keypoints = (QuestionsKeypointFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(QuestionsKeypointFragment.class.getName());
            assertTrue(keypoints.exportMode);
        } finally {
            backend.shutdown();
        }
    }
}
