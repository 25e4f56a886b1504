package com.vallenix.android.module.zhaojiao.zjinterviewqa;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.ChoutiActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.PrepareActivity;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.description.ZjExerciseDescActivity;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class InterviewScreensTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = ZjMoreTestSupport.signIn();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void homePageDrawsALectureQuestionAndPreparesIt() throws Exception {
        Intent intent = route("/zj/zjinterview/exercise/desc?tiCourse=jszp");
        assertEquals(ZjExerciseDescActivity.class.getName(), intent.getComponent().getClassName());
        ZjExerciseDescActivity desc = Robolectric.buildActivity(ZjExerciseDescActivity.class, intent).setup().get();
        waitFor(() -> desc.summary != null);
        assertTrue(desc.exerciseDesc.getText().toString().startsWith("模拟面试共 3 题"));
        assertEquals("开始面试", desc.startExercise.getText().toString());

        desc.startExercise.performClick();
        Intent choutiIntent = Shadows.shadowOf(desc).getNextStartedActivity();
        assertEquals(ChoutiActivity.class.getName(), choutiIntent.getComponent().getClassName());
        ChoutiActivity chouti = Robolectric.buildActivity(ChoutiActivity.class, choutiIntent).setup().get();
        ShadowLooper.idleMainLooper();
        chouti.choutiBtn.performClick();
        waitFor(() -> chouti.exerciseDetail != null);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);

        Intent prepareIntent = Shadows.shadowOf(chouti).getNextStartedActivity();
        assertEquals(PrepareActivity.class.getName(), prepareIntent.getComponent().getClassName());
        assertTrue(chouti.isFinishing());
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class, prepareIntent).setup().get();
        assertEquals("请以《静夜思》为题，进行 10 分钟试讲。", prepare.questionContent.getText().toString());
        assertTrue(prepare.exerciseStart.isEnabled());
    }
}
