/*
 * Checks that ZJRewardInfoView.updateRewards, given three days of rewards (10 coins each, only the
 * first one claimed), fills those three slots and shows the unclaimed state on slots beyond the
 * list, up to index 6.
 */
package com.vallenix.android.zjpk.home.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.zjpk.home.data.RewardInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZJRewardInfoViewTest {

    @Test
    public void aWeekOfFewerDaysThanSlotsShowsTheRestUnclaimed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZJRewardInfoView view = new ZJRewardInfoView(activity, null);
        List<RewardInfoBean> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RewardInfoBean day = new RewardInfoBean();
            // Date strings are built by appending 5, 6 and 7 to a fixed prefix, and only the first
            // day is marked as claimed.
            day.date = "2026010" + (5 + i);
            day.gift = 10;
            day.status = i == 0;
            days.add(day);
        }
        view.updateRewards(System.currentTimeMillis(), days);
        // Slot 2 shows the gift as "+10", slot 0 shows the claimed state, and slot 6 has no data
        // behind it, so it shows the never-claimed state.
        assertEquals("+10", view.statusViews.get(2).binding.coinCount.getText().toString());
        assertEquals(View.VISIBLE, view.statusViews.get(0).binding.statusObtain.getVisibility());
        assertEquals(View.VISIBLE, view.statusViews.get(6).binding.statusNever.getVisibility());
    }
}
