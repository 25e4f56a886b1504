package unnamed;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The pager adapter of the lecture home's course tabs: one fragment page per item.
 */
public class PagerItemAdapter extends FragmentPagerItemAdapter {

    public PagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
