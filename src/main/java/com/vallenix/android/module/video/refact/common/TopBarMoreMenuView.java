/*
 * Implements a top-bar overflow menu with a brightness slider, a volume slider and a complain
 * entry, inflated into the given container. While the menu is shown, it installs itself as the
 * view of the brightness and volume presenters and remembers their previous views; hideMenu puts
 * those views back. Slider drags are forwarded to the presenters, and the menu hides itself on a
 * tap outside the menu area or when the orientation leaves landscape. setPresenters must be called
 * before showMenu or any slider or complain interaction, since those paths dereference the
 * presenter fields.
 */
package com.vallenix.android.module.video.refact.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BrightnessContract;
import unnamed.OrientationListener;
import unnamed.MoreMenuContract;
import unnamed.VolumeContract;
import unnamed.OrientationUtils;

public class TopBarMoreMenuView implements BrightnessContract.Listener,
        OrientationListener, MoreMenuContract.MenuView, VolumeContract.Listener {
    @BindView(R.id.menu_area)
    ViewGroup menuArea;
    @BindView(R.id.menu_volume_seek_bar)
    SeekBar volumeSeekBar;
    @BindView(R.id.menu_brightness_seek_bar)
    SeekBar brightnessBar;
    @BindView(R.id.menu_complain_area)
    protected View complainArea;
    private ViewGroup menuView;
    private ViewGroup containerView;

    private BrightnessContract.Presenter brightnessPresenter;
    private VolumePresenter volumePresenter;
    private MoreMenuContract.Presenter complainListener;

    private BrightnessContract.Listener brightnessListener;
    private VolumeContract.Listener volumeListener;
    /**
     * 记录是否bind了亮度和声音，用于hide menu时解绑
     */
    private boolean brightnessBound = false;
    private boolean volumeBound = false;

    public TopBarMoreMenuView(ViewGroup containerView) {
        this.containerView = containerView;

        // ButterKnife.bind must follow the inflate, since the bound fields are looked up inside
        // menuView.
        menuView = (ViewGroup) OrientationUtils.inflate(containerView,
                R.layout.video_top_bar_external_menu_view, false);
        OrientationUtils.addView(containerView, menuView);
        ButterKnife.bind(this, menuView);
        menuView.setOnClickListener(this::onRootClick);
        // menuArea has its own click listener, so taps inside the menu are consumed there and do
        // not reach the root listener that hides the menu.
        menuArea.setOnClickListener(TopBarMoreMenuView::onMenuAreaClick);
        complainArea.setOnClickListener(this::onComplainClick);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags are forwarded while the thumb moves; progress set by
                    // showBrightness arrives with fromUser false and is not sent back.
                    brightnessPresenter.setBrightness(progress, true, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightnessPresenter.setBrightness(seekBar.getProgress(), true, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The bar runs at 20 steps per volume unit, and integer division maps progress
                    // back, so 159 / 20 = 7.
                    volumePresenter.setVolume(progress / 20);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                volumePresenter.setVolume(seekBar.getProgress() / 20);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    private void onRootClick(View view) {
        hideMenu();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void onMenuAreaClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onComplainClick(View view) {
        complainListener.complain();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setPresenters(MoreMenuContract.Presenter complainListener,
                              BrightnessPresenter brightnessPresenter,
                              VolumePresenter volumePresenter) {
        this.complainListener = complainListener;
        this.brightnessPresenter = brightnessPresenter;
        this.volumePresenter = volumePresenter;
    }

    @Override
    public void showMenu() {
        // Saves each presenter's current view before replacing it with this menu, so hideMenu can
        // restore it; the flags record that a swap happened.
        brightnessBound = true;
        brightnessListener = brightnessPresenter.getView();
        brightnessPresenter.setView(this);

        volumeBound = true;
        volumeListener = volumePresenter.getView();
        volumePresenter.setView(this);

        menuView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.VISIBLE);
    }

    public void hideMenu() {
        menuView.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);

        // Without a prior showMenu, the flags are false and only the visibility changes.
        if (brightnessBound) {
            brightnessPresenter.setView(brightnessListener);
            brightnessBound = false;
        }
        if (volumeBound) {
            volumePresenter.setView(volumeListener);
            volumeBound = false;
        }
    }

    @Override
    public void showBrightness(int brightness, int max) {
        brightnessBar.setMax(max);
        brightnessBar.setProgress(brightness);
    }

    @Override
    public void showVolume(int volume, int max) {
        // Example: volume 7 of max 15 gives a bar max of 300 and progress 140, matching the
        // division by 20 in the listeners.
        volumeSeekBar.setMax(max * 20);
        volumeSeekBar.setProgress(volume * 20);
    }

    @Override
    public void onOrientationChanged(int newState) {
        // Any non-landscape state hides the menu and restores the presenters' views.
        if (!OrientationUtils.isLandscape(newState)) {
            hideMenu();
        }
    }
}
