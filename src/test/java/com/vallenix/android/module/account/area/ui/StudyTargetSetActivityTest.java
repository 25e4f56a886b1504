/*
 * Drives the study target screen step by step against a local backend. choose measures and lays
 * out each option list, finds the option's TextView among its children and clicks it, while await
 * polls a condition and runs the main looper. Three flows are covered: a signed-in user reached
 * through the router, a new tourist sent there by the home screen, and a tourist whose earlier
 * confirm was kept only on the device. Each flow checks either the target saved in SpUtils or the
 * home tabs loaded from it.
 */
package com.vallenix.android.module.account.area.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.area.data.ConfigDetailBean;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.zjhome.zjvideo.ZJLectureHomeFragment;
import com.vallenix.android.zjhome.zjvideo.ZJVideoHomeFragment;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.Router;
import unnamed.SpUtils;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class StudyTargetSetActivityTest {

    @Test
    public void choosingEveryStepSavesTheNewTarget() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The router only records the started intent on the host; that intent is taken and
            // used to build the real activity.
            Router.getInstance().open(host, "/zjAccount/studyTargeSet");
            Intent intent = shadowOf(host).getNextStartedActivity();
            StudyTargetSetActivity activity = Robolectric.buildActivity(StudyTargetSetActivity.class, intent).setup().get();
            // No target details were kept on this device yet, so the choice starts from the exam direction.
            assertEquals(View.GONE, activity.viewBottomBar.getVisibility());

            // choose waits up to about five seconds for each option, so a list that fills
            // asynchronously has its option before the click.
            choose(activity.viewTarget, "教师招聘");
            choose(activity.viewSchool, "小学");
            choose(activity.viewSubject, "小学数学");
            choose(activity.viewAreas, "广东");
            choose(activity.viewCityAreas, "深圳");
            assertEquals(View.VISIBLE, activity.viewBottomBar.getVisibility());

            // Confirming saves the target and finishes the screen. The saved config is read back
            // from the zhaojiao preferences: subject 12 and city 4403 for 小学数学 in 深圳.
            activity.viewConfirm.performClick();
            await(activity::isFinishing);
            UserTargetConfig saved = SpUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
            assertEquals(12, saved.subject);
            assertEquals(4403, saved.cityId);
        } finally {
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }

    @Test
    public void aNewTouristsSavedTargetLoadsTheHomesCardsVideoAndCourseTabs() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Initialises the application as after the privacy terms are agreed, before the home
            // is opened.
            UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
            // The blocking tourist login runs on a separate thread, and get() waits for its
            // result; its user id and token then become the session.
            TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("new").c()).get();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            HomeActivity home = HomeActivityTest.open();
            // No target yet: the home asks for one, and saving it there loads the home.
            HomeActivityTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            // The intent the home started is used to build the target screen, as the home would
            // open it.
            StudyTargetSetActivity activity = Robolectric.buildActivity(StudyTargetSetActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            choose(activity.viewTarget, "教师招聘");
            choose(activity.viewSchool, "小学");
            choose(activity.viewSubject, "小学语文");
            choose(activity.viewAreas, "全国");
            choose(activity.viewCityAreas, "全国");
            activity.viewConfirm.performClick();
            // The home's exercise tab is found by its fragment tag, and its pager getting an
            // adapter shows the home loaded after the save.
            TikuHomeFragment exercise = (TikuHomeFragment) home.getSupportFragmentManager().findFragmentByTag("exercise");
            HomeActivityTest.waitFor(() -> exercise.viewPager.getAdapter() != null);
            assertTrue(activity.isFinishing());
            assertEquals("小学语文", exercise.viewPager.getAdapter().getPageTitle(0).toString());
            ZJVideoHomeFragment video = (ZJVideoHomeFragment) HomeActivityTest.select(home, "tab_zjvideo");
            // The columns come with their own request, which may answer after the exercise tab.
            HomeActivityTest.waitFor(() -> !video.tabConfigs.isEmpty());
            List<String> columns = new ArrayList<>();
            video.tabConfigs.forEach(tab -> columns.add(tab.name));
            assertEquals("[视频, 晨读, 写作素材, 电子书]", columns.toString());
            // The 课程 tab's courses, one an exam direction, in the area of the target's province (全国).
            ZJLectureHomeFragment lecture = (ZJLectureHomeFragment) HomeActivityTest.select(home, "lecture");
            HomeActivityTest.waitFor(() -> lecture.binding.tabLayout.getTabCount() == 2);
            assertEquals(2, lecture.binding.tabLayout.getTabCount());
        } finally {
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }

    @Test
    public void aTargetWhoseSaveNeverReachedTheServerCanBeChosenAgain() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("new").c()).get();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            // An earlier confirm kept the chosen details on this device, but its save request failed,
            // so there is still no user target.
            ConfigDetailBean kept = new ConfigDetailBean();
            // Only the exam direction, 1 for 教师招聘, is filled in on the kept details.
            kept.examDirect = 1;
            kept.examDirectionName = "教师招聘";
            SpUtils.putObject("sp_name_zhaojiao", "sp_zj_key_config_detail", kept);
            StudyTargetSetActivity activity = Robolectric.buildActivity(StudyTargetSetActivity.class).setup().get();
            choose(activity.viewTarget, "教师招聘");
            choose(activity.viewSchool, "小学");
            choose(activity.viewSubject, "小学语文");
            choose(activity.viewAreas, "全国");
            choose(activity.viewCityAreas, "全国");
            activity.viewConfirm.performClick();
            await(activity::isFinishing);
            // Subject 11 is read back for 小学语文, so the new choice was saved even though details
            // were already kept.
            assertEquals(11, SpUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class).subject);
        } finally {
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }

    /**
     * Clicks the option with the given text in list. On each poll the list is measured at 1080
     * wide with an unspecified height and laid out, since a RecyclerView creates its children only
     * during layout. After the click it runs a second of main-looper time so tasks posted by the
     * click run.
     */
    private static void choose(RecyclerView list, String option) throws Exception {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 1080, 1920);
            return find(list, option) != null;
        });
        find(list, option).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Returns the first child of list that is a TextView whose text equals option, or null. Only
     * attached children are searched, so options outside the laid-out 1920-pixel area are not
     * found.
     */
    private static View find(RecyclerView list, String option) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && option.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Polls condition up to 100 times, 50 ms apart, running queued main-looper tasks between
     * tries. It then asserts the condition once more, so one still false after about five seconds
     * fails the test.
     */
    private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
