/*
 * Row of small round views that mirrors a ViewPager. setViewPager registers a page-change listener
 * on the pager, and each selection rebuilds every dot through update. The current item's dot is
 * dark gray and the rest light gray. setViewPager must run before update, since update reads the
 * pager field.
 */
package com.vallenix.android.uni.ui.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a pager; the dot of the shown page is dark.
 */
public class DotsIndicator extends LinearLayout {
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            update();
        }
    };

    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches the listener from a previous pager so it stops driving these dots.
        if (pager != null) {
            pager.removeOnPageChangeListener(listener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(listener);
        update();
    }

    private void update() {
        removeAllViews();
        // A pager without an adapter yields no dots; adapter changes alone trigger no rebuild,
        // only a page selection or setViewPager does.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // 6 dp in pixels, e.g. 12 px at density 2; the margins of half that on each side leave a
        // full dot width between dots.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
