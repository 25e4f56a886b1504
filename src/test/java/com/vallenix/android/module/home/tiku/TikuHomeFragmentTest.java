package com.vallenix.android.module.home.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.HomeCardPagerAdapter;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class TikuHomeFragmentTest {

    public static class Host extends BaseActivity {
    }

    /** Lets the main looper's clock run too, so that layout passes and delayed posts happen. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void showsTheTargetAndOneCardPerCourseWithItsKeypoints() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            String base = System.getProperty("vallenix.api.base");
            Request favorite = new Request.Builder().url(base + "/android/jszp/subjects")
                    .put(RequestBody.create("[{\"courseSetId\":301,\"quizId\":1101}]", MediaType.get("application/json"))).build();
            try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(favorite).execute()) {
                assertTrue(response.isSuccessful());
            }
            User user = new User();
            user.setId(1001);
            UserSession.getInstance().setUser(user);
            ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
            TikuHomeFragment home = new TikuHomeFragment();
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

            ZjMoreTestSupport.waitFor(() -> home.viewPager.getAdapter() != null);
            assertEquals("教师招聘", home.viewSubjectName.getText().toString());
            assertEquals("小学", home.viewSchoolChoose.getText().toString());
            HomeCardPagerAdapter cards = (HomeCardPagerAdapter) home.viewPager.getAdapter();
            assertEquals(2, cards.getCount());
            assertEquals("小学语文", cards.getPageTitle(0).toString());

            // Coming back to the screen loads the shown card: its keypoint tree under the header.
            await(() -> cards.getFragment(0) != null);
            controller.pause().resume();
            await(() -> ((HomeCardFragment) cards.getFragment(0)).treeView.getAdapter() != null
                    && ((HomeCardFragment) cards.getFragment(0)).treeView.getAdapter().getCount() > 2);
            ListAdapter list = ((HomeCardFragment) cards.getFragment(0)).treeView.getAdapter();
            View row = list.getView(1, null, ((HomeCardFragment) cards.getFragment(0)).treeView);
            assertEquals("语文基础知识", ((TextView) row.findViewById(com.vallenix.android.zhaojiao.R.id.keypoint_name)).getText().toString());
        } finally {
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }
}
