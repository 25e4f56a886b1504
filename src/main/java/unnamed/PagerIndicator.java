/*
 * Draws one dot for each page of the attached pager, filling the current page's dot and outlining
 * the rest. It redraws whenever the pager reports a newly selected page.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager, the current page's dot filled.
 */
public class PagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // Redraws at once so the dots match the newly attached pager.
        invalidate();
    }

    /**
     * The page whose dot is filled.
     */
    public int getCurrent() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or no adapter the count is 0, and nothing is drawn.
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        // Each dot has a radius of height/4, and centres are 4 radii apart, so the row spans
        // (4·count−2) radii and start is the first centre. For width 200, height 20 and 3 pages:
        // radius 5, span 50, centres at 80, 100 and 120.
        float start = (getWidth() - (count * 4 - 2) * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == getCurrent() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(0xFF3C7CFC);
            canvas.drawCircle(start + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
