package com.vallenix.android.module.zhaojiao.zjtrain;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.mine.ZJMineTrainActivity;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ZJTrainScreensTest {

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
    public void homeRouteListsTheTargetsCoursesAndOpensTheBoughtOnes() throws Exception {
        Intent intent = route("/zjtrain/home");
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
        Intent mineIntent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ZJMineTrainActivity.class.getName(), mineIntent.getComponent().getClassName());
        ZJMineTrainActivity mine = Robolectric.buildActivity(ZJMineTrainActivity.class, mineIntent).setup().get();
        waitFor(() -> mine.page > 1);

        assertEquals(1, mine.adapter.dataList.size());
        assertEquals(301, mine.adapter.dataList.get(0).id);
        assertEquals(View.GONE, mine.binding.noDataContainer.getVisibility());
    }
}
