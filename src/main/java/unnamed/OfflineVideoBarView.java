/*
 * Top bar for offline video playback. It inflates its layout into the given container and routes
 * button clicks to the player and bar presenters. It also shows orientation, title, download
 * status and favourite state in its views. Presenters arrive later through setPresenters, and
 * several buttons send tracking events before delegating.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.databinding.VideoWebrtcOfflineTopBarBinding;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflinePlayerPresenter;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OfflineVideoBarView implements
        VideoBarPresenter.TopBarView,
        VideoBarPresenter.BarView,
        DownloadStatusHost,
        ExternalFuncHost {

    public VideoWebrtcOfflineTopBarBinding binding;
    public OfflinePlayerPresenter playerPresenter;
    public OfflineBarPresenter barPresenter;

    public final ViewGroup container;
    public final ProgressViewHelper progressPresenter;

    public OfflineVideoBarView(ViewGroup container) {
        this.container = container;
        // Passing true attaches the bar to the container right away, so it is part of the
        // container's hierarchy from construction on.
        binding = VideoWebrtcOfflineTopBarBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        // Each listener reads a presenter field only at click time, so a click before
        // setPresenters would meet a null presenter.
        binding.closeView.setOnClickListener(view -> {
            barPresenter.onCloseClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.progressView.setOnClickListener(view -> {
            playerPresenter.onProgressClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The download view's handler reports the prev-click event and calls onBackClick; the lock
        // view's handler reports the next-click event and toggles the favourite.
        binding.downloadView.setOnClickListener(view -> {
            reportPrevClick();
            barPresenter.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.lockView.setOnClickListener(view -> {
            reportNextClick();
            barPresenter.toggleCollect();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.moreView.setOnClickListener(view -> {
            barPresenter.onMoreClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.playbackView.setOnClickListener(view -> {
            barPresenter.onPlaybackClick();
            EventTracker.track(40011757L, "type", "回放");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.replayView.setOnClickListener(view -> {
            reportReplayClick();
            barPresenter.onReplayClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        progressPresenter = new ProgressViewHelper(binding.progressView);
    }

    public void reportReplayClick() {
        EventTracker.track(40011721L);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean landscape = ViewUtils.isLandscape(orientation);
        ((ConstraintLayout.LayoutParams) binding.topBar.getLayoutParams()).height = DensityUtils.dp2px(landscape ? 88 : 60);
        // Landscape shows the divider, playback, replay and title views and hides the more button;
        // portrait does the opposite.
        binding.landscapeDivider.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.moreView.setVisibility(landscape ? View.GONE : View.VISIBLE);
        binding.playbackView.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.replayView.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.titleView.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String name) {
        binding.titleView.setText(name);
    }

    /**
     * Holds the last status seen so the binder can compare it with the new one; it is null before
     * the first change.
     */
    public Status status;

    @Override
    public void onStatusChanged(Status status) {
        // The previous status is passed before the field is overwritten, so these two lines must
        // stay in this order.
        DownloadStatusBinder.bind(binding.downloadView, binding.downloadStatusView, this.status, status);
        this.status = status;
    }

    @Override
    public boolean isVisible() {
        // Visibility is judged on the container, not on the inflated bar.
        return container.getVisibility() == View.VISIBLE;
    }

    @Override
    public LinearLayout getExternalFuncContainer() {
        return binding.externalFuncContainer;
    }

    /**
     * The favourite (lock) button shows whether the episode is in the favourites.
     */
    public void updateFavorite(Boolean collected) {
        // Comparing with Boolean.TRUE treats a null value as not collected.
        binding.lockView.setSelected(Boolean.TRUE.equals(collected));
    }

    public void setLockButtonVisible(boolean visible) {
        // Goes through ViewStateHelper rather than setVisibility, unlike setNextButtonVisible,
        // which also targets the lock view.
        ViewStateHelper.apply(binding.lockView, visible);
    }

    public void setProgressVisible(boolean visible) {
        progressPresenter.setVisible(visible);
    }

    public void setPrevButtonVisible(boolean visible) {
        binding.downloadView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNextButtonVisible(boolean visible) {
        binding.lockView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPresenters(OfflinePlayerPresenter playerPresenter, OfflineBarPresenter barPresenter) {
        this.playerPresenter = playerPresenter;
        this.barPresenter = barPresenter;
    }

    public void reportPrevClick() {
        EventTracker.track(40011719L);
    }

    public void reportNextClick() {
        EventTracker.track(40011717L);
    }

    @Override
    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
        // After the container's visibility changes, the status-bar and side spacers are adjusted
        // again for the current context.
        BarInsetsHelper.adjust(container.getContext(), binding.statusBarSpace, binding.leftSpace, binding.rightSpace);
    }
}
