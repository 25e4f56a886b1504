package com.vallenix.android.zjchallenge.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.LoginApi;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class UserChallengeActivityTest {

    /** Signs in the seed's user 1001, who has joined one going, one coming and one finished challenge. */
    public static void signIn() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("phone", "13800000001");
        query.put("password", "demo-pass-1");
        Executors.newSingleThreadExecutor().submit(() -> LoginApi.create().passwordLogin(query).c()).get();
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheJoinedChallengesWithTheirState() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            signIn();
            UserChallengeActivity activity = Robolectric.buildActivity(UserChallengeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserChallengeActivity.class)).setup().get();
            RecyclerView list = activity.findViewById(R.id.viewTaskList);
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                idle();
            }
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.viewNodataContainer).getVisibility());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            String[] actions = new String[3];
            for (int i = 0; i < 3; i++) {
                actions[i] = ((TextView) list.getChildAt(i).findViewById(R.id.viewAction)).getText().toString();
            }
            // Going on: 查看; not begun: 未开始 (with the days to go); over with every day done: 已完成.
            assertEquals("查看,未开始,已完成", String.join(",", actions));
            assertEquals("还有3天开课", ((TextView) list.getChildAt(1).findViewById(R.id.viewRemainder)).getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
