package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.zjhome.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.HomeCardPagerAdapter;
import unnamed.UserSession;

/** The exercise tab's home, shown in a test screen until its tab host is built. */
@RunWith(RobolectricTestRunner.class)
public class ZJHomeFragmentTest {

    public static class Host extends BaseActivity {
    }

    private Backend backend;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
    }

    @After
    public void tearDown() throws java.io.IOException {
        backend.shutdown();
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void showsTheZhaojiaoCardsAndItsMoreMenuOpensTheChallengeAndPk() throws Exception {
        backend = ZjMoreTestSupport.signIn();
        Request put = new Request.Builder().url(System.getProperty("vallenix.api.base") + "/android/jszp/subjects")
                .put(RequestBody.create("[{\"courseSetId\":301,\"quizId\":1101}]", MediaType.get("application/json"))).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(put).execute()) {
            assertTrue(response.isSuccessful());
        }
        User user = new User();
        user.setId(1001);
        UserSession.getInstance().setUser(user);
        ZJHomeFragment home = new ZJHomeFragment();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        await(() -> home.viewPager.getAdapter() != null && ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0) != null);
        ZJHomeCardFragment card = (ZJHomeCardFragment) ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0);
        await(() -> card.card.infoLoaded && card.treeView.getAdapter() != null && card.treeView.getAdapter().getCount() > 2);
        assertTrue(card.card.infoLoaded);

        home.viewMore.performClick();
        await(() -> host.getSupportFragmentManager().findFragmentByTag(ZJHomeMoreMenuFragment.class.getName()) != null);
        ZJHomeMoreMenuFragment menu = (ZJHomeMoreMenuFragment) host.getSupportFragmentManager().findFragmentByTag(ZJHomeMoreMenuFragment.class.getName());
        // The target's exam has a challenge center, which the challenge entry opens.
        assertEquals("com.vallenix.android.zjsale.ui.ZJChallengeSaleCenterActivity", tap(menu, host, "闯关"));
        assertEquals("com.vallenix.android.zjpk.home.ZJPkHomeActivity", tap(menu, host, "PK"));
    }

    /** Taps the menu entry of that name and answers the screen it opens. */
    private static String tap(ZJHomeMoreMenuFragment menu, Host host, String name) throws InterruptedException {
        RecyclerView.Adapter adapter = menu.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder item = adapter.createViewHolder(menu.recyclerView, 0);
            adapter.bindViewHolder(item, i);
            if (name.equals(((TextView) item.itemView.findViewById(R.id.ti_home_menu_item_text)).getText().toString())) {
                item.itemView.performClick();
                Intent[] opened = new Intent[1];
                await(() -> (opened[0] = shadowOf(host).getNextStartedActivity()) != null);
                return opened[0].getComponent().getClassName();
            }
        }
        return null;
    }
}
