package com.vallenix.android.module.zhaojiao.zjtrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.mine.ZJMineTrainActivity;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.PrefUtils;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class ZJTrainScreensTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        String base = backend.start();
        Request login = new Request.Builder().url(base + "/android/users/loginV2?phone=13800000001&password=demo-pass-1")
                .post(RequestBody.create(new byte[0])).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(login).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void homeRouteListsTheTargetsCoursesAndOpensTheBoughtOnes() throws Exception {
        UserTargetConfig target = new UserTargetConfig();
        target.examDirect = 1;
        target.schoolSection = 1;
        PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().open(launcher, "/zjtrain/home");
        Intent intent = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(ZJTrainHomeActivity.class.getName(), intent.getComponent().getClassName());
        ZJTrainHomeActivity home = Robolectric.buildActivity(ZJTrainHomeActivity.class, intent).setup().get();
        waitFor(() -> home.adapter.getItemCount() == 2);

        assertEquals("小学教招专项导学", home.binding.title.getText().toString());
        assertEquals(2, home.adapter.getItemCount());
        assertEquals(View.INVISIBLE, home.binding.videoPlayIcon.getVisibility());
        RecyclerView list = home.binding.content;
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("教育学基础专项", ((TextView) list.getChildAt(0).findViewById(R.id.viewTrainName)).getText().toString());

        home.binding.purchase.performClick();
        Intent mineIntent = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ZJMineTrainActivity.class.getName(), mineIntent.getComponent().getClassName());
        ZJMineTrainActivity mine = Robolectric.buildActivity(ZJMineTrainActivity.class, mineIntent).setup().get();
        waitFor(() -> mine.page > 1);

        assertEquals(1, mine.adapter.dataList.size());
        assertEquals(301, mine.adapter.dataList.get(0).id);
        assertEquals(View.GONE, mine.binding.noDataContainer.getVisibility());
    }
}
