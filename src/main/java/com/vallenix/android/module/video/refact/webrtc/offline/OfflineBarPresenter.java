/*
 * Extends the shared video bar presenter with collect handling and back navigation, backed by an
 * episode view model and a download presenter. The constructor passes the view model's episode to
 * the superclass and shows progress only when that episode has an MP4 format video. The collect
 * methods delegate to the view model, and toggleCollect and onBackClick each log a click event
 * built from the inherited page and course info.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;

import java.util.List;

import unnamed.EventLogger;
import unnamed.NavigationHelper;
import unnamed.OfflineVideoBarView;
import unnamed.PlayerStatusListener;
import unnamed.ProgressBarView;
import unnamed.SubtitleComponent;
import unnamed.BarActionHandler;
import unnamed.VideoPlayerPresenter;

public class OfflineBarPresenter extends VideoBarPresenter {

    /**
     * Provides the episode passed to the superclass, the collected state and the ids used for back
     * navigation.
     */
    public final EpisodeViewModel episodeViewModel;
    public final DownloadPresenter downloadPresenter;

    public OfflineBarPresenter(FbActivity activity,
                               EpisodeViewModel episodeViewModel,
                               DownloadPresenter downloadPresenter,
                               VideoPlayerPresenter videoPlayerPresenter,
                               @NonNull PlayerStatusListener statusListener,
                               OfflineVideoBarView barView,
                               ProgressBarView progressBarView,
                               BarActionHandler actionHandler,
                               SubtitleComponent speedPresenter,
                               MarkListComponent gearPresenter) {
        super(activity, videoPlayerPresenter, episodeViewModel.getEpisode(), statusListener, barView, progressBarView,
                actionHandler, speedPresenter, gearPresenter);
        this.episodeViewModel = episodeViewModel;
        this.downloadPresenter = downloadPresenter;

        // Example: an episode without an MP4 format video sets progress to not visible on the bar
        // view.
        barView.setProgressVisible(episodeViewModel.getEpisode().hasMp4FormatVideo());
    }

    public void uncollect() {
        episodeViewModel.uncollect();
    }

    public void onBackClick() {
        // The course, episode id and download presenter come from this class's own fields. The log
        // call after this reads its ids from the inherited course info instead.
        NavigationHelper.navigateBack(activity,
                episodeViewModel.course,
                episodeViewModel.episodeId,
                downloadPresenter);
        // 点击返回
        EventLogger.trackClick(
                this.page,
                "fb_course_live_click",
                "live.back",
                courseInfo.getCourseId(),
                courseInfo.getEpisodeId()
        );
    }

    public void collect() {
        episodeViewModel.collect();
    }

    public void toggleCollect() {
        // The state is read once to pick the opposite action. The same live.collect event is
        // logged in both directions, after the change is requested.
        if (episodeViewModel.isCollected()) {
            uncollect();
        } else {
            collect();
        }
        EventLogger.trackClick(
                this.page,
                "fb_course_live_click",
                "live.collect",
                courseInfo.getCourseId(),
                courseInfo.getEpisodeId()
        );
    }

    /**
     * Adds callbacks for playback progress, player state, tick marks, seek position and collected
     * state to the shared bottom-bar contract.
     */
    public interface PresenterCallback extends VideoBarPresenter.BottomBar {

        void onProgressChanged(float percent);

        void onPlayerStateChanged(int playerState, int fbContentType);

        void setProgressTicks(List<Integer> ticks);

        void onSeekChanged(int progress, int total);

        void onCollectedChanged(boolean collected);
    }

}
