/*
 * Checks the video tab after sign-in and privacy agreement. It waits for the exercise tab to save
 * the tab config, selects the video tab, checks its header and tabs, then drives the first page's
 * episodes. The episode list shows one day at a time. The test plays today's live episode,
 * switches to tomorrow, asks for a reminder and waits until the column is marked remind. One
 * holder is rebound after every change so its text reflects the new state, and sign-out in finally
 * undoes the sign-in.
 */
package com.vallenix.android.zjhome.zjvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zhaojiao.video.mp4.ZJVideoPlayActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjhome.zjvideo.morning.ZJMorningFragment;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ZJVideoHomeFragmentTest {

    @Test
    public void showsTheLoadedTabsOfTheUsersDirectionAndItsVideosRemindOfTomorrowsEpisodes() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            PrefUtils.put("privacy", "agreed_version", PrivacyManager.getVersion());
            HomeActivity host = HomeActivityTest.open();
            // The exercise tab loads the tab config with the user's config (教师招聘, 小学).
            HomeActivityTest.waitFor(() -> PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_tab_config", List.class) != null);
            // Selected only after the config wait, since its tabs and header are read from what
            // the exercise tab saved.
            ZJVideoHomeFragment home = (ZJVideoHomeFragment) HomeActivityTest.select(host, "tab_zjvideo");
            // Its header names the target the exercise tab worked out.
            assertEquals("教师招聘", home.viewSubjectName.getText().toString());
            assertEquals("小学", home.view_SubjectChoose.getText().toString());

            // The seed's four tabs of the user's direction; the other direction's tab is left out.
            assertEquals(4, home.pagerAdapter.getCount());
            assertEquals("写作素材", home.pagerAdapter.getPageTitle(2).toString());
            // Reads memberType from the second tab's first position sub, so the loaded config
            // keeps each tab's nested subs.
            assertEquals(5, home.tabConfigs.get(1).examPositionSubs.get(0).memberType);
            ZJVideoContentFragment videos = (ZJVideoContentFragment) home.pagerAdapter.getFragment(0);
            // Idles up to 400 times until the first page's columns have loaded.
            for (int i = 0; i < 400 && videos.columns.isEmpty(); i++) {
                UserChallengeActivityTest.idle();
            }
            // Today's episode of the direction, a live one opened with its type and start, then
            // tomorrow's, whose reminder is asked for.
            assertEquals(3, videos.columns.size());
            // Three columns but one adapter item, because the list shows the episode of the
            // selected day only.
            assertEquals(1, videos.adapter.getItemCount());
            RecyclerView.ViewHolder item = videos.adapter.createViewHolder(new FrameLayout(host), 0);
            videos.adapter.bindViewHolder(item, 0);
            item.itemView.performClick();
            Intent play = shadowOf(host).getNextStartedActivity();
            assertEquals(ZJVideoPlayActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("0", play.getStringExtra("videoType"));
            // Today's episode is column 1, and the play Intent carries its start time as a string.
            assertEquals(String.valueOf(videos.columns.get(1).startTime), play.getStringExtra("startTime"));
            videos.viewTommorowGroup.performClick();
            // Switching to tomorrow changes what position 0 binds to, so the same holder is bound
            // again before its state text is read.
            videos.adapter.bindViewHolder(item, 0);
            TextView state = item.itemView.findViewById(R.id.zjhome_video_episode_state);
            assertEquals("提醒我", state.getText().toString());
            item.itemView.performClick();
            // The reminder request completes asynchronously, so the test idles until column 2,
            // tomorrow's episode, has remind set.
            for (int i = 0; i < 400 && !videos.columns.get(2).remind; i++) {
                UserChallengeActivityTest.idle();
            }
            videos.adapter.bindViewHolder(item, 0);
            assertEquals("已预约", state.getText().toString());

            home.viewContentContainer.setCurrentItem(1);
            // One idle pass lets the pager create the page at index 1 before it is checked.
            UserChallengeActivityTest.idle();
            assertTrue(home.pagerAdapter.getFragment(1) instanceof ZJMorningFragment);
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }
}
