/*
 * Serves ViewPager pages for a list of cards. Each MemoryWriteView is made on first request and
 * cached in an array sized to the card count at construction. Because views are never rebuilt, a
 * page keeps its view across destroyItem and instantiateItem, and onPageSelected refreshes the
 * answer and theme of the page shown. cards must keep its size after construction, because the
 * cache array does not grow.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.module.zhaojiao.kpxx.data.CardContentBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.MemoryWriteView;

import java.util.List;
import java.util.Map;

/**
 * The pages of the write-from-memory step: one {@link MemoryWriteView} per card, made once and
 * kept, showing the card and the answer written for it.
 */
public class MemoryPageAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Answers keyed by card id; a card with no entry gets null.
     */
    private final Map<Long, ScheduleBean.AnswerBean> answers;
    private final MemoryWriteView[] views;
    public List<CardContentBean> cards;

    public MemoryPageAdapter(Context context, List<CardContentBean> cards, Map<Long, ScheduleBean.AnswerBean> answers) {
        this.context = context;
        this.cards = cards;
        this.answers = answers;
        views = new MemoryWriteView[cards.size()];
    }

    public MemoryWriteView getWriteView(int position) {
        // Built once per position; later calls return the same view with its first binding.
        if (views[position] == null) {
            views[position] = new MemoryWriteView(context);
            CardContentBean card = cards.get(position);
            // Passes the card's index and the total, for example 2 and 5 for the third of five
            // cards.
            views[position].bindCard(card, position, cards.size(), answers.get(card.id));
        }
        return views[position];
    }

    /** Shows the page's card in the current theme and answer. */
    public void onPageSelected(MemoryWriteView view, int position) {
        // The answer is looked up again because answers may have changed since the view was built.
        view.setAnswerBean(answers.get(cards.get(position).id));
        view.applyTheme();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getWriteView(position);
        // The cached view is added only when it has no parent, because adding a view that already
        // has a parent throws.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays cached in views for reuse.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
