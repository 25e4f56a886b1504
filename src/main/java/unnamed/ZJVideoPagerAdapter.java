/*
 * Builds one fragment per tab, choosing its class from the tab type, and keeps every fragment the
 * pager makes so later calls can reach it. The expanded state of the home's bar is stored here and
 * pushed to each video content page both when it is made and whenever the state changes. Only the
 * current page is resumed.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.zhaojiao.common.user.ExamPositionBean;
import com.vallenix.android.zhaojiao.common.user.TabConfigBean;
import com.vallenix.android.zhaojiao.common.user.ZJVideoSubjectBean;
import com.vallenix.android.zjhome.zjvideo.ZJVideoContentFragment;
import com.vallenix.android.zjhome.zjvideo.ebook.ZJEbooklistFragment;
import com.vallenix.android.zjhome.zjvideo.material.ZJMaterialFragment;
import com.vallenix.android.zjhome.zjvideo.morning.ZJMorningFragment;

import java.util.List;

/**
 * The video home's pages, one a tab: its type picks the page (videos, morning reading, writing
 * material, e-books), the tab's section entry (if any) what the page shows. Whether the home's
 * bar is expanded is handed to the video pages, which refresh by pulling only then.
 */
public class ZJVideoPagerAdapter extends FragmentPagerAdapter {
    private final List<TabConfigBean> tabs;
    private final ZJVideoSubjectBean subject;
    /**
     * Sized once from the tab count in the constructor and filled as the pager makes pages, so the
     * tab list must not grow afterwards or the index goes out of bounds.
     */
    private final Fragment[] fragments;
    /**
     * Starts true, so pages made before any setAppBarExpanded call are told the bar is expanded.
     */
    private boolean appBarExpanded = true;

    public ZJVideoPagerAdapter(FragmentManager fm, List<TabConfigBean> tabs, ZJVideoSubjectBean subject) {
        // With this behavior, pages that are not current stop at STARTED and only the current page
        // reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.subject = subject;
        this.fragments = new Fragment[tabs.size()];
    }

    @Override
    public Fragment getItem(int position) {
        TabConfigBean tab = tabs.get(position);
        // With no section entries, an empty ExamPositionBean is used, so the page gets that bean's
        // default field values instead of a null.
        ExamPositionBean sub = tab.examPositionSubs != null && !tab.examPositionSubs.isEmpty()
                ? tab.examPositionSubs.get(0) : new ExamPositionBean();
        switch (tab.type) {
            case TabConfigBean.TYPE_MORNING:
                return ZJMorningFragment.newInstance(sub.memberType);
            case TabConfigBean.TYPE_MATERIAL:
                return ZJMaterialFragment.newInstance(sub.tikuPrefix, sub.memberType);
            case TabConfigBean.TYPE_EBOOK:
                // memberType is passed as both of the last two arguments.
                return ZJEbooklistFragment.newInstance(tab.name, sub.categoryId, sub.memberType, sub.memberType);
            default:
                // Any type not matched above, including the video type, gets a video content page;
                // with no subject, id 0 is sent.
                return ZJVideoContentFragment.newInstance(subject == null ? 0 : subject.id, sub.tikuPrefix);
        }
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem, so caching and pushing the bar state here covers both new and restored
        // pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        if (fragment instanceof ZJVideoContentFragment) {
            ((ZJVideoContentFragment) fragment).setAppBarExpanded(appBarExpanded);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    /** The page at position once the pager has made it, else null. */
    public Fragment getFragment(int position) {
        // Positions outside the array, and pages not yet made, give null.
        return position >= 0 && position < fragments.length ? fragments[position] : null;
    }

    public void setAppBarExpanded(boolean expanded) {
        appBarExpanded = expanded;
        // Slots not yet filled are null and fail the instanceof test, so they are skipped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ZJVideoContentFragment) {
                ((ZJVideoContentFragment) fragment).setAppBarExpanded(expanded);
            }
        }
    }
}
