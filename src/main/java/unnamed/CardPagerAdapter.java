/*
 * Supplies a ViewPager's pages from the public cards list, one CardView per card. Each view gets
 * the shared SoundPool, the right and wrong sound ids and the mode, and is bound to its card, its
 * position and the card count when it is built. Built pages are tracked by position, so
 * getCardView returns the live view while the pager holds it.
 */
package unnamed;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CardView;

import java.util.List;

/**
 * The pages of the card practice pager: one {@link CardView} a card, bound to it when built, with the
 * sounds of a right and a wrong answer.
 */
public class CardPagerAdapter extends PagerAdapter {

    public List<CardContentBean> cards;
    private final Context context;
    private final SoundPool soundPool;
    private final int rightSoundId;
    private final int errorSoundId;
    private final int mode;
    /**
     * Holds the pages the pager currently has, keyed by position. instantiateItem fills it and
     * destroyItem empties it.
     */
    private final SparseArray<CardView> views = new SparseArray<>();

    public CardPagerAdapter(Context context, SoundPool soundPool, int rightSoundId, int errorSoundId, int mode) {
        this.context = context;
        this.soundPool = soundPool;
        this.rightSoundId = rightSoundId;
        this.errorSoundId = errorSoundId;
        this.mode = mode;
    }

    /** The page built for a position, or null while the pager has not built it. */
    public CardView getCardView(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager can be attached before cards is set.
        return cards == null ? 0 : cards.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardView view = new CardView(context, soundPool, rightSoundId, errorSoundId, mode);
        view.bindData(cards.get(position), position, cards.size());
        container.addView(view);
        views.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removes the entry only if it still holds this view, so a newer page stored at the same
        // position is kept.
        if (views.get(position) == object) {
            views.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. Each view is
        // then bound again with the current card and count.
        return POSITION_NONE;
    }
}
