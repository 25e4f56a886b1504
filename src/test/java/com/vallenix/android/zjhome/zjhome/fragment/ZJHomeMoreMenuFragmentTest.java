package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.ZJMenuRouter;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJHomeMoreMenuFragmentTest {

    public static class Host extends BaseActivity {
    }

    private static final String CARD = "{\"currentCourse\": 204, \"courseList\": [{\"id\": 204, \"prefix\": \"jszpjyzh\"}],"
            + " \"menuInfo\": {\"users\": [{\"name\": \"PK\", \"type\": \"pk\"}, {\"name\": \"挑战\", \"type\": \"jiaoshi_challenge\"}]}}";

    private static Intent nextStarted(Host host) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(host).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void theMoreMenuListsTheCardsEntriesAndItsPkEntryOpensThePkHome() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ZJHomeMoreMenuFragment menu = new ZJHomeMoreMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(Card.class.getName(), new Gson().fromJson(CARD, Card.class));
        menu.setArguments(args);
        menu.show(host.getSupportFragmentManager(), "more");
        host.getSupportFragmentManager().executePendingTransactions();

        RecyclerView.Adapter adapter = menu.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder pk = adapter.createViewHolder(menu.recyclerView, 0);
        adapter.bindViewHolder(pk, 0);
        assertEquals("PK", ((TextView) pk.itemView.findViewById(R.id.ti_home_menu_item_text)).getText().toString());
        pk.itemView.performClick();
        Intent opened = nextStarted(host);
        assertEquals("com.vallenix.android.zjpk.home.ZJPkHomeActivity", opened.getComponent().getClassName());
    }

    @Test
    public void theChallengeEntryOpensTheTargetsSaleCenterElseTheChallengeHome() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            UserTargetConfig target = new UserTargetConfig();
            target.examDirect = 1;
            target.schoolSection = 1;
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            new ZJMenuRouter().routeToChallenge(host, "jszpjyzh");
            Intent opened = nextStarted(host);
            assertEquals("com.vallenix.android.zjsale.ui.ZJChallengeSaleCenterActivity", opened.getComponent().getClassName());

            target.schoolSection = 2;
            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
            new ZJMenuRouter().routeToChallenge(host, "jszpjyzh");
            opened = nextStarted(host);
            assertEquals("com.vallenix.android.zjchallenge.home.ZJChallengeHomeActivity", opened.getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }
}
