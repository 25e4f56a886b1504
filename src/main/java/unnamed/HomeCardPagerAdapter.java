/*
 * Serves one fragment per card. getItem builds a fresh fragment with the card as a Parcelable
 * argument, stored under Card's class name. The constructor fixes the fragment type once, from
 * whether the host is a ZJHomeFragment. instantiateItem and destroyItem keep a map from position
 * to fragment, so getFragment can return a live page.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.module.home.tiku.HomeCardFragment;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.zjhome.zjhome.fragment.ZJHomeCardFragment;
import com.vallenix.android.zjhome.zjhome.fragment.ZJHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the question-bank home: one card fragment per card, titled by its course; the
 * zhaojiao home's pages are its own card fragment.
 */
public class HomeCardPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds only the pages that are currently instantiated; getFragment gives null for any other
     * position.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final boolean zhaojiao;
    private List<Card> cards;

    public HomeCardPagerAdapter(Fragment home, FragmentManager fragmentManager, List<Card> cards) {
        super(fragmentManager);
        this.zhaojiao = home instanceof ZJHomeFragment;
        // Copied into a new ArrayList, so later changes to the caller's list leave the count and
        // the pages unchanged.
        this.cards = new ArrayList<>(cards);
    }

    public void setCards(List<Card> cards) {
        this.cards = new ArrayList<>(cards);
    }

    public Card getCard(int position) {
        // Out-of-range positions give null here, while getItem and getPageTitle throw for them.
        return position >= 0 && position < cards.size() ? cards.get(position) : null;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putParcelable(Card.class.getName(), cards.get(position));
        Fragment fragment = zhaojiao ? new ZJHomeCardFragment() : new HomeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager already holds without calling getItem,
        // so the map is filled here rather than in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cards.get(position).genCardTitle();
    }
}
