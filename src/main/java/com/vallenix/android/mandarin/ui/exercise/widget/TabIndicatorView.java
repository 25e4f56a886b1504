/*
 * Draws a row of equal tab segments across the screen width, with a progress view layered over
 * them. setTabCount builds the segments and the progress view, and it must run before the other
 * calls have anything to act on. setCurrPos highlights every segment before the current one and
 * moves the progress view to the start of the current segment. setProgress then widens the
 * progress view within that one segment.
 */
package com.vallenix.android.mandarin.ui.exercise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.mandarin.R;

import java.util.ArrayList;

import unnamed.DimenUtil;
import unnamed.ScreenUtil;

public class TabIndicatorView extends FrameLayout {
    public ArrayList<View> tabViews = new ArrayList<>();
    public View progressView;
    public float barHeight;
    public float tabSpacing;
    public int sidePadding;
    /**
     * Width in px of a single segment. It is shared by the segment layout, the progress width and
     * the current-position offset.
     */
    public int tabWidth;

    public TabIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public TabIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TabIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDimens();
    }

    public final void initDimens() {
        barHeight = DimenUtil.dpToPx(4.0f);
        tabSpacing = DimenUtil.dpToPx(10.0f);
        sidePadding = DimenUtil.dpToPx(27.5f);
    }

    public void setTabCount(int tabCount) {
        tabViews.clear();
        // Rebuilds from scratch, so a second call replaces the earlier segments and progress view.
        removeAllViews();
        int totalWidth = ScreenUtil.getScreenWidth();

        // Divides the screen width, minus both side paddings and the gaps between tabs, evenly
        // among the tabs. For a 1000 px screen, 80 px padding, 30 px spacing and 3 tabs, this
        // gives (1000 − 160 − 60) / 3 = 260 px, and tab i starts at 80 + i × 290.
        tabWidth = (int) ((totalWidth - 2 * sidePadding - (tabCount - 1) * tabSpacing) / tabCount);
        for (int i = 0; i < tabCount; i++) {
            View tabView = new View(getContext());
            tabView.setBackgroundResource(R.drawable.mandarin_rec_f0f2f5);
            LayoutParams params = new LayoutParams(tabWidth, (int) barHeight);
            params.leftMargin = (int) (sidePadding + i * (tabWidth + tabSpacing));
            addView(tabView, params);
            tabViews.add(tabView);
        }

        // Added last so it draws over the segments. It starts with zero width at the left edge of
        // the first segment.
        progressView = new View(getContext());
        progressView.setBackgroundResource(R.drawable.mandarin_rec_3377ff);
        LayoutParams params = new LayoutParams(0, (int) barHeight);
        params.leftMargin = sidePadding;
        addView(progressView, params);
    }

    public void setProgress(float progress) {
        if (progressView != null) {
            LayoutParams params = (LayoutParams) progressView.getLayoutParams();
            // progress is a fraction of one segment: 0.5 × 260 gives 130 px.
            params.width = (int) (progress * tabWidth);
            progressView.setLayoutParams(params);
        }
    }

    public void setCurrPos(int pos) {
        for (int i = 0; i < tabViews.size(); i++) {
            // Segments before pos get the highlight drawable, and pos and later segments get the
            // base drawable, so moving backwards also removes highlights.
            if (i < pos) {
                tabViews.get(i).setBackgroundResource(R.drawable.mandarin_rec_3377ff);
            } else {
                tabViews.get(i).setBackgroundResource(R.drawable.mandarin_rec_f0f2f5);
            }
        }

        if (progressView != null) {
            LayoutParams params = (LayoutParams) progressView.getLayoutParams();
            // Moves the progress view to the left edge of segment pos and resets its width to
            // zero, so setProgress starts again from there.
            params.leftMargin = (int) (sidePadding + pos * (tabWidth + tabSpacing));
            params.width = 0;
            progressView.setLayoutParams(params);
        }
    }
}
