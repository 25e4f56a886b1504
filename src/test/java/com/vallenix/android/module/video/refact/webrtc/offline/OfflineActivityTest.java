/*
 * Tests OfflineActivity as opened by the lecture episode route, with a signed-in session from the
 * ZjMoreTestSupport.SignedIn rule. Each open checks that the route resolves to this activity and
 * waits until its player presenter exists and is playing. The tests cover pause, seek, marking,
 * collecting and saved progress; moving on to the next episode at the end; and the failure view
 * for an episode that cannot be loaded.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import unnamed.ReplayProgressHelper;

@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {

    /**
     * The rule signs a user in around each test.
     */
    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    /**
     * Fails early if the route resolves elsewhere, and returns only once playback has started.
     */
    private static OfflineActivity open(String path) throws Exception {
        Intent intent = ZjMoreTestSupport.route(path);
        assertEquals(OfflineActivity.class.getName(), intent.getComponent().getClassName());
        OfflineActivity activity = Robolectric.buildActivity(OfflineActivity.class, intent).setup().get();
        ZjMoreTestSupport.waitFor(() -> activity.playerPresenter != null && activity.playerPresenter.isPlaying());
        return activity;
    }

    @Test
    public void theRouteOpensTheEpisodesReplayWhichPlaysPausesSeeksAndIsResumedWhereLeft() throws Exception {
        OfflineActivity activity = open("/zjgwy/lecture/31/episode/301/video");
        assertEquals("数量关系（一）", activity.topBarPresenter.binding.titleView.getText().toString());
        // Control positions are in seconds: 7200 is two hours.
        assertEquals(7200, activity.playerControlPresenter.getDuration());
        assertFalse(activity.playerView.isCoverShown());

        // The play button pauses a playing video.
        activity.playerControlPresenter.findView(R.id.bottom_bar_play).performClick();
        assertFalse(activity.playerPresenter.isPlaying());
        activity.playerPresenter.seekTo(600);
        ZjMoreTestSupport.waitFor(() -> activity.playerControlPresenter.getCurrentPosition() == 600);
        assertEquals(600, activity.playerControlPresenter.getCurrentPosition());
        // The control presenter reports 600 in seconds, while the player presenter reports 600,000
        // in milliseconds for the same point.
        assertEquals(600_000L, activity.playerPresenter.getCurrentTime());

        // The second toolbar child is the mark control.
        View highlight = activity.binding.toolbarContainer.getChildAt(1);
        highlight.performClick();
        ZjMoreTestSupport.waitFor(() -> "已标记".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已标记", ShadowToast.getTextOfLatestToast());
        // A second click right after the first leaves a single mark in the view model.
        highlight.performClick();
        assertEquals(1, activity.markViewModel.marks.getValue().size());

        // The lock view is the collect toggle here; it turns selected once the episode is
        // collected.
        activity.topBarPresenter.binding.lockView.performClick();
        ZjMoreTestSupport.waitFor(() -> activity.topBarPresenter.binding.lockView.isSelected());
        assertTrue(activity.episodeViewModel.isCollected());

        activity.finish();
        // Finishing stores 600 as the last position of this episode.
        assertEquals(600, ReplayProgressHelper.getLastPosition(activity.episode));
    }

    @Test
    public void atTheEndTheNextEpisodeOfTheLectureOpens() throws Exception {
        OfflineActivity activity = open("/zjgwy/lecture/31/episode/301/video");
        ZjMoreTestSupport.waitFor(() -> activity.courseListPresenter != null);
        // Seeking to the full 7200 s ends episode 301; the activity finishes and starts episode
        // 302.
        activity.playerPresenter.seekTo(7200);
        ZjMoreTestSupport.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The episode id extra may be a Long or a string, so both forms are read.
        assertEquals(302L, next.getExtras().get("episodeId") instanceof Long ? next.getExtras().getLong("episodeId")
                : Long.parseLong(String.valueOf(next.getExtras().get("episodeId"))));
    }

    @Test
    public void anEpisodeThatCannotBeLoadedSaysSo() throws Exception {
        // Built directly instead of via open(), because an episode that fails to load never plays
        // and open() would wait in vain.
        Intent intent = ZjMoreTestSupport.route("/zjgwy/lecture/31/episode/999/video");
        OfflineActivity activity = Robolectric.buildActivity(OfflineActivity.class, intent).setup().get();
        ZjMoreTestSupport.waitFor(() -> activity.binding.loadFailedView.getVisibility() == View.VISIBLE);
        assertTrue(activity.binding.loadFailedView.getText().toString().startsWith("数据加载失败"));
    }
}
