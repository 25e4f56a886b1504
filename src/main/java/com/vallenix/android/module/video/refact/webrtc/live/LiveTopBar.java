/*
 * Top bar view for live video that inflates its layout through a view binding, forwards each
 * button click to a LiveBarPresenter and reports the click to analytics. The binding and context
 * are set in onInflate, while the presenter comes later through setPresenter. applyMode swaps the
 * layout between portrait and landscape, and each switch to visible re-runs an adjustment over the
 * start, center and end views.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.VideoWebrtcLiveTopBarBinding;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BarVisibilityHelper;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.LiveBarView;
import unnamed.SelectedStateHelper;
import unnamed.ViewUtils;

public class LiveTopBar extends FbLinearLayout implements VideoBarPresenter.TopBar, VideoBarPresenter.ToggleableBar,
        LiveBarView {
    /**
     * Saved in onInflate for the visibility adjustment, so it is null before inflation.
     */
    public Context context;
    /**
     * Null until onInflate runs, so every method that reaches a child view must run after it.
     */
    public VideoWebrtcLiveTopBarBinding binding;
    public LiveBarPresenter presenter;

    public LiveTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTopBar(Context context) {
        super(context);
    }

    @Override
    public void applyMode(int rotate) {
        // Example: a landscape rotation gives the content an 88 dp height, shows the landscape
        // view, landscape button and extra button, and hides the portrait button; portrait uses 60
        // dp and the opposite visibilities.
        boolean isLandscape = ViewUtils.isLandscape(rotate);
        // The bar is taller in landscape
        ((ConstraintLayout.LayoutParams) binding.barContent.getLayoutParams()).height =
                DensityUtils.dp2px(isLandscape ? 88 : 60);
        binding.landscapeView.setVisibility(isLandscape ? VISIBLE : GONE);
        binding.portraitButton.setVisibility(isLandscape ? GONE : VISIBLE);
        binding.landscapeButton.setVisibility(isLandscape ? VISIBLE : GONE);
        binding.landscapeExtraButton.setVisibility(isLandscape  ? VISIBLE : GONE);
    }

    @Override
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setFavoriteVisible(boolean visible) {
        binding.favorite.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFavoriteSelected(boolean selected) {
        SelectedStateHelper.setSelected(binding.favorite, selected);
    }

    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.onInflate(context, inflater, attrs);
        this.context = context;
        // Attaches the inflated layout to this view, so the binding's children become this bar's
        // children.
        binding = VideoWebrtcLiveTopBarBinding.inflate(inflater, this, true);
        // The handlers read the presenter only at click time. The favorite and landscape extra
        // buttons log their event before calling the presenter, and the other buttons call the
        // presenter first. Every handler ends with the auto-track call.
        binding.backButton.setOnClickListener(view -> {
            presenter.onBackButtonClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.landscapeButton.setOnClickListener(view -> {
            presenter.onLandscapeButtonClick();
            EventTracker.track(40011757L, "type", "直播");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.favorite.setOnClickListener(view -> {
            EventTracker.track(40011717L);
            presenter.toggleFavorite();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.portraitButton.setOnClickListener(view -> {
            presenter.onPortraitButtonClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.landscapeExtraButton.setOnClickListener(view -> {
            EventTracker.track(40011721L);
            presenter.onLandscapeExtraButtonClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Returns this so creation and assignment can be chained, and it must run before a click can
     * reach a handler.
     */
    public LiveTopBar setPresenter(LiveBarPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public boolean isBarVisible() {
        // Checks only this view's own flag, so the bar still counts as visible when a parent hides
        // it.
        return this.getVisibility() == View.VISIBLE;
    }

    @Override
    public LinearLayout getExternalFuncContainer() {
        return binding.externalFuncContainer;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called for changes on this view or an ancestor. Only a change to VISIBLE runs the
        // adjustment, and hiding does nothing.
        if (visibility == VISIBLE) {
            BarVisibilityHelper.adjust(context, binding.startView, binding.centerView, binding.endView);
        }
    }
}
