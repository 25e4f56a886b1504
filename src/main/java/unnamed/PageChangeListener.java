package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Told when a pager or page seek bar moves to another page; a pager's listener may hear its
 * scrolls too.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    default void onPageChanged(int page) {
    }

    @Override
    default void onPageSelected(int page) {
        onPageChanged(page);
    }

    @Override
    default void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
