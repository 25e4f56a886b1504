package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Tells which page of the pager is shown ("第 2/11 页") to accessibility services. */
public class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager pager;

    public PageIndicatorListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.setContentDescription(String.format("第 %s/%s 页", position + 1, pager.getAdapter().getCount()));
    }
}
