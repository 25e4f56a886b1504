/*
 * Logs each page the user turns to under the "home" event, with the adapter's title for that page
 * as the value.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Logs which page of a pager the user turns to.
 */
public class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPager pager;

    public PagerChangeListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // With no adapter the title is null, and String.valueOf logs it as "null".
        CharSequence title = pager.getAdapter() == null ? null : pager.getAdapter().getPageTitle(position);
        StatLogger.getInstance().logEvent("home", "page_selected", String.valueOf(title));
    }
}
