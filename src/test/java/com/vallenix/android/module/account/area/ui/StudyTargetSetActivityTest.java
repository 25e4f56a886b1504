package com.vallenix.android.module.account.area.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.Router;
import unnamed.SpUtils;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class StudyTargetSetActivityTest {

    @Test
    public void choosingEveryStepSavesTheNewTarget() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.getInstance().open(host, "/zjAccount/studyTargeSet");
            Intent intent = shadowOf(host).getNextStartedActivity();
            StudyTargetSetActivity activity = Robolectric.buildActivity(StudyTargetSetActivity.class, intent).setup().get();
            // No target details were kept on this device yet, so the choice starts from the exam direction.
            assertEquals(View.GONE, activity.viewBottomBar.getVisibility());

            choose(activity.viewTarget, "教师招聘");
            choose(activity.viewSchool, "小学");
            choose(activity.viewSubject, "小学数学");
            choose(activity.viewAreas, "广东");
            choose(activity.viewCityAreas, "深圳");
            assertEquals(View.VISIBLE, activity.viewBottomBar.getVisibility());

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

    private static void choose(RecyclerView list, String option) throws Exception {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 1080, 1920);
            return find(list, option) != null;
        });
        find(list, option).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View find(RecyclerView list, String option) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && option.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
