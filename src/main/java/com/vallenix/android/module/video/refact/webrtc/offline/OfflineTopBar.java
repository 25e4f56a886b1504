/*
 * Builds the offline player's top bar inside a given parent view. It inflates its layout into that
 * parent, binds the back, title, mark-list, screen-cast, download, favorite, complain and menu
 * controls, and turns taps into calls on a PlayerController or OfflinePlayerPresenter plus
 * analytics events. bindPresenters supplies those collaborators and has to run before any tap.
 * Download state is redrawn through renderDownloadStatus, which keeps the previous Status to pass
 * along with the new one. Visibility is that of the parent view, and orientation changes swap
 * which controls show.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.common.DownloadPresenter;
import com.vallenix.taskqueue.request.Status;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityFinder;
import unnamed.BarIcons;
import unnamed.BarView;
import unnamed.DownloadUi;
import unnamed.EventTracker;
import unnamed.PlayerController;
import unnamed.ScreenCastHelper;
import unnamed.ViewUtils;

public class OfflineTopBar implements DownloadUi.DownloadView, BarView, BarIcons.FavoriteView, PlayerController.TopBar {
    private ViewGroup parentView;

    @BindView(R.id.top_bar_back)
    View backView;
    @BindView(R.id.top_bar_title)
    TextView titleView;
    @BindView(R.id.top_bar_external_func_container)
    LinearLayout externalFuncContainer;
    @BindView(R.id.top_bar_mark_list)
    View markListView;
    @BindView(R.id.top_bar_miracast)
    View screenCastView;
    @BindView(R.id.top_bar_download)
    ImageView downloadView;
    @BindView(R.id.top_bar_download_anim)
    SVGAImageView downloadAnimView;
    @BindView(R.id.top_bar_favorite)
    ImageView favoriteView;
    @BindView(R.id.top_bar_complain)
    View complainView;
    @BindView(R.id.top_bar_menu)
    View menuView;

    /**
     * Created last in the constructor because it needs the bound screenCastView.
     */
    private ScreenCastHelper screenCastHelper;

    /**
     * The last status drawn; it is null until the first renderDownloadStatus and is handed to the
     * renderer as the previous state.
     */
    private Status downloadStatus;

    /**
     * These three are filled only by bindPresenters, and the click handlers use them directly.
     */
    DownloadPresenter downloadPresenter;
    OfflinePlayerPresenter presenter;
    PlayerController controller;

    public OfflineTopBar(ViewGroup parentView) {
        this.parentView = parentView;
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        // The layout is inflated straight into parentView, so binding searches parentView itself.
        // Any layout returned by getLayoutId has to contain every bound id.
        inflater.inflate(getLayoutId(), parentView);
        ButterKnife.bind(this, parentView);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        screenCastView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScreenCastClick(v);
            }
        });

        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick(v);
            }
        });

        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFavoriteClick(v);
            }
        });

        complainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplainClick(v);
            }
        });

        markListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only handler written inline; it opens the mark list and tags its event with
                // a type attribute.
                controller.showMarkList();
                EventTracker.track(40011757L, new Object[]{"type", "回放"});
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick(v);
            }
        });

        screenCastHelper = new ScreenCastHelper(screenCastView);
    }

    private void onBackClick(View v) {
        controller.back();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onScreenCastClick(View v) {
        presenter.startScreenCast();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDownloadClick(View v) {
        trackDownloadEvent();
        controller.download();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onFavoriteClick(View v) {
        trackFavoriteEvent();
        controller.toggleFavorite();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onComplainClick(View v) {
        controller.complain();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMenuClick(View v) {
        trackMenuEvent();
        controller.showMenu();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public LinearLayout getExternalFuncContainer() {
        return externalFuncContainer;
    }

    /**
     * Protected so that a subclass can change the events sent for favorite, download and menu
     * taps.
     */
    protected void trackFavoriteEvent() {
        EventTracker.track(40011717L, new Object[0]);
    }

    protected void trackDownloadEvent() {
        EventTracker.track(40011719L, new Object[0]);
    }

    protected void trackMenuEvent() {
        EventTracker.track(40011721L, new Object[0]);
    }

    /**
     * Called from the constructor, so an override runs before a subclass's own fields are
     * initialized and must not depend on them.
     */
    protected int getLayoutId() {
        return R.layout.video_webrtc_offline_top_bar;
    }

    public void bindPresenters(OfflinePlayerPresenter presenter, PlayerController controller, DownloadPresenter downloadPresenter) {
        this.presenter = presenter;
        this.controller = controller;
        this.downloadPresenter = downloadPresenter;
    }

    public void setDownloadVisible(boolean visible) {
        downloadView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFavoriteVisible(boolean visible) {
        favoriteView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void renderFavorite(boolean collected) {
        BarIcons.FavoriteIcon.render(favoriteView, collected);
    }

    @Override
    public void renderDownloadStatus(Status newStatus) {
        // The hosting activity is found from parentView and cast to FbActivity, so the bar has to
        // sit inside one. downloadStatus is replaced only after rendering, so the renderer sees
        // both the old state and the new one.
        DownloadUi.DownloadView.render((FbActivity) ActivityFinder.from(parentView), downloadPresenter, downloadView, downloadAnimView, newStatus, downloadStatus);
        downloadStatus = newStatus;
    }

    public void setScreenCastActive(boolean active) {
        screenCastHelper.setActive(active);
    }

    @Override
    public boolean isVisible() {
        // Reports and changes the whole parentView, which includes anything else placed in it.
        return parentView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setVisibility(int visibility) {
        parentView.setVisibility(visibility);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Landscape shows the mark list, menu and title and hides complain; portrait does the
        // reverse. Back, download, favorite and screen cast are left as they are.
        if (ViewUtils.isLandscape(orientation)) {
            complainView.setVisibility(View.GONE);
            markListView.setVisibility(View.VISIBLE);
            menuView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            complainView.setVisibility(View.VISIBLE);
            markListView.setVisibility(View.GONE);
            menuView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
    }
}
