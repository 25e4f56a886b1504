package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.feature.mkds.view.MkdsListItemView;
import com.vallenix.android.zjhome.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HomeCardPagerAdapter;

/** The exercise tab's home as the home shows it once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner.class)
public class ZJHomeFragmentTest {

    private Backend backend;

    @After
    public void tearDown() throws Exception {
        HomeActivityTest.signOut(backend);
    }

    @Test
    public void showsTheZhaojiaoCardsAndItsMoreMenuOpensTheChallengePkAndMockExam() throws Exception {
        backend = HomeActivityTest.signIn();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        HomeActivity host = HomeActivityTest.open();
        ZJHomeFragment home = (ZJHomeFragment) host.getSupportFragmentManager().findFragmentByTag("exercise");

        HomeActivityTest.waitFor(() -> home.viewPager.getAdapter() != null && ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0) != null);
        ZJHomeCardFragment card = (ZJHomeCardFragment) ((HomeCardPagerAdapter) home.viewPager.getAdapter()).getFragment(0);
        HomeActivityTest.waitFor(() -> card.card.infoLoaded && card.treeView.getAdapter() != null && card.treeView.getAdapter().getCount() > 2);
        assertTrue(card.card.infoLoaded);

        home.viewMore.performClick();
        HomeActivityTest.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(ZJHomeMoreMenuFragment.class.getName()) != null);
        ZJHomeMoreMenuFragment menu = (ZJHomeMoreMenuFragment) host.getSupportFragmentManager().findFragmentByTag(ZJHomeMoreMenuFragment.class.getName());
        // The target's exam has a challenge center, which the challenge entry opens.
        assertEquals("com.vallenix.android.zjsale.ui.ZJChallengeSaleCenterActivity", tap(menu, host, "闯关").getComponent().getClassName());
        assertEquals("com.vallenix.android.zjpk.home.ZJPkHomeActivity", tap(menu, host, "PK").getComponent().getClassName());
        // An item of the server's menu with no case of its own opens its url: the mock exam's
        // enrolment, which lists the exams of the home's course (no course set of the course-tree
        // home is chosen).
        Intent mkds = tap(menu, host, "模考大赛");
        assertEquals(ZjEnrollActivity.class.getName(), mkds.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(ZjEnrollActivity.class, mkds).setup().get().findViewById(com.vallenix.android.zhaojiao.R.id.mkds_list);
        HomeActivityTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        assertEquals("教师招聘全国模考·小学语文", ((MkdsListItemView) list.getAdapter().getView(1, null, list)).mkdsTitle.getText().toString());
    }

    /** Taps the menu entry of that name and answers the screen it opens. */
    private static Intent tap(ZJHomeMoreMenuFragment menu, HomeActivity host, String name) throws InterruptedException {
        RecyclerView.Adapter adapter = menu.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder item = adapter.createViewHolder(menu.recyclerView, 0);
            adapter.bindViewHolder(item, i);
            if (name.equals(((TextView) item.itemView.findViewById(R.id.ti_home_menu_item_text)).getText().toString())) {
                item.itemView.performClick();
                Intent[] opened = new Intent[1];
                HomeActivityTest.waitFor(() -> (opened[0] = shadowOf(host).getNextStartedActivity()) != null);
                return opened[0];
            }
        }
        return null;
    }
}
