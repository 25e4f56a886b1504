/*
 * Shows the landscape mark buttons and forwards each tap to a Listener. Whether the bar appears
 * depends on two inputs: the visibility the caller last asked for and the orientation last
 * reported. Both land in fields, and update combines them every time either one changes.
 */
package com.vallenix.android.module.video.mark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;

import unnamed.OrientationListener;
import unnamed.OrientationUtils;

/**
 * The mark buttons beside the video in landscape: mark back, mark forward, a note mark, the mark
 * list, and hiding the bars.
 */
public class CenterBar implements OrientationListener {
    public interface Listener {
        void onHide();

        void onMarkListClick();

        void onForward();

        void onBackward();

        void onMarkClick();
    }

    /**
     * When true, the bar is shown only in landscape; when false, orientation has no effect on it.
     */
    private final boolean landscapeOnly;
    private final View rootView;
    /**
     * Both flags start false, so nothing shows until setVisibility(View.VISIBLE) is called, and a
     * landscape-only bar stays hidden until the first orientation report.
     */
    private boolean visible;
    private boolean landscape;

    public CenterBar(boolean landscapeOnly, ViewGroup container, Listener listener) {
        this.landscapeOnly = landscapeOnly;
        // With attachToRoot true, inflate returns the container itself, so rootView and every
        // later visibility change apply to the whole container.
        rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.video_center_bar, container, true);
        rootView.findViewById(R.id.center_bar_backward).setOnClickListener(v -> listener.onBackward());
        rootView.findViewById(R.id.center_bar_forward).setOnClickListener(v -> listener.onForward());
        rootView.findViewById(R.id.center_bar_mark).setOnClickListener(v -> listener.onMarkClick());
        rootView.findViewById(R.id.center_bar_mark_list).setOnClickListener(v -> listener.onMarkListClick());
        rootView.findViewById(R.id.center_bar_hide).setOnClickListener(v -> listener.onHide());
    }

    public void setVisibility(int visibility) {
        // Any value other than VISIBLE, whether INVISIBLE or GONE, counts as hidden.
        visible = visibility == View.VISIBLE;
        update();
    }

    private void update() {
        // For example, with landscapeOnly true in portrait, the bar stays hidden even after
        // setVisibility(VISIBLE); with landscapeOnly false, it simply follows the requested
        // visibility.
        OrientationUtils.setVisible(rootView, visible && (landscape || !landscapeOnly));
    }

    @Override
    public void onOrientationChanged(int newState) {
        landscape = OrientationUtils.isLandscape(newState);
        update();
    }
}
