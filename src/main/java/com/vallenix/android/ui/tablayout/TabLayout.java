/*
 * Shows one text tab per page of a ViewPager in a horizontally scrolling strip and keeps the two
 * in step. setupWithViewPager builds the tabs from the adapter's page titles and hooks a page
 * listener. A tap calls setCurrentItem, the pager reports the new page to pageListener, and select
 * records the index, restyles the tabs and notifies listeners. The field selected is shared by
 * select, updateColors and dispatchDraw, which paints the underline after the children.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's tab strip: one tab per page of a pager, titled by the page; the selected tab has the
 * selected text colour, in bold, with a line under it. Tapping a tab turns the pager, turning the pager
 * selects the tab, and the listeners hear each selection.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final CharSequence text;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private int selected = -1;
    private ViewPager pager;
    /**
     * Routes every page change from the pager into select, so taps and swipes take the same path.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(selectedColor);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the old pager first stops it from still driving this strip after a
        // switch.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        strip.removeAllViews();
        tabs.clear();
        // Resetting to -1 means the first select after a rebuild reports only onTabSelected, with
        // no unselect of a stale index.
        selected = -1;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter or a zero count leaves the strip empty, and select is then skipped, so
        // selected stays -1.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tabs.add(tab);
            TextView view = new TextView(getContext());
            view.setText(tab.getText());
            view.setGravity(Gravity.CENTER);
            // Converts 12 dp to pixels; at density 2 this gives 24 px on each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> pager.setCurrentItem(tab.getPosition()));
            strip.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (!tabs.isEmpty()) {
            select(pager.getCurrentItem());
        }
    }

    private void select(int position) {
        int previous = selected;
        selected = position;
        updateColors();
        // Iterates over a copy so a listener that adds another listener during a callback does not
        // disturb the loop.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            // Example: with tab 1 selected, page 2 gives onTabUnselected(tab 1) then
            // onTabSelected(tab 2); page 2 again gives onTabReselected(tab 2).
            if (previous == position) {
                listener.onTabReselected(tabs.get(position));
            } else {
                if (previous >= 0 && previous < tabs.size()) {
                    listener.onTabUnselected(tabs.get(previous));
                }
                listener.onTabSelected(tabs.get(position));
            }
        }
    }

    private void updateColors() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Every child is cast to TextView, so only views built by setupWithViewPager may be
            // placed in strip.
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(i == selected ? selectedColor : normalColor);
            tab.setSelected(i == selected);
            tab.setTypeface(i == selected ? android.graphics.Typeface.DEFAULT_BOLD : android.graphics.Typeface.DEFAULT);
        }
        // Invalidating makes dispatchDraw run again, which moves the underline to the new tab.
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        updateColors();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the line on top of the tab views.
        super.dispatchDraw(canvas);
        // With nothing selected no line is drawn, and getChildAt gives null for an index past the
        // last child.
        View tab = selected >= 0 ? strip.getChildAt(selected) : null;
        if (tab != null) {
            // 3 dp tall; at density 3 the line is 9 px, flush with the bottom edge and spanning
            // the tab's left to right.
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
        }
    }
}
