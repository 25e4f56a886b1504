package com.vallenix.android.module.zhaojiao.kpxx;

import static com.vallenix.android.module.zhaojiao.zjstudyroom.StudyRoomScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.ScheduleHomeActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import unnamed.ApiServiceProvider;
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
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Opens a level's schedule as the training camp does: by its route, with the steps. */
    static ScheduleHomeActivity openSchedule() throws Exception {
        ArrayList<ScheduleBean> steps = new ArrayList<>(Executors.newSingleThreadExecutor()
                .submit(() -> ApiServiceProvider.get().getScheduleList(501).c().getData().reciteExerciseList).get());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.addArgument("scheduleListBean", steps);
        builder.addArgument("title", "第一关");
        builder.addArgument("levelId", 501L);
        builder.addArgument("trainCourseId", 61L);
        builder.uriString("/zjkpxx/schedule/home");
        Router.getInstance().open(host, builder.build());
        return Robolectric.buildActivity(ScheduleHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theScheduleShowsTheLevelsSteps() throws Exception {
        ScheduleHomeActivity schedule = openSchedule();
        assertEquals("第一关", schedule.binding.day.getText().toString());
        waitFor(() -> schedule.binding.scheduleContent.getAdapter().getItemCount() == 3);
        assertEquals("默写", schedule.scheduleListBean.get(1).name);
    }
}
