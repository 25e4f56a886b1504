/*
 * Splits a card's cover menu items into pages of four. Each page is a horizontal LinearLayout
 * built fresh in instantiateItem, with one equal-weight view per item. bind swaps in the card, the
 * listener and the items, then notifies the pager. Taps go to the bound HomeCardListener along
 * with the card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.home.ui.TiHomeMenuView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu entries on a question-bank card, four to a page; a tap goes to the card listener.
 */
public class HomeMenuPagerAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 4;
    private List<MenuInfo.MenuItem> items = new ArrayList<>();
    private Card card;
    private HomeCardListener listener;

    public void bind(Card card, HomeCardListener listener) {
        this.card = card;
        this.listener = listener;
        // Missing menu info or a missing cover list gives an empty list, and so zero pages;
        // otherwise the card's own list is used.
        items = card.menuInfo == null || card.menuInfo.cover == null ? new ArrayList<>() : card.menuInfo.cover;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Ceiling division: 9 items give (9 + 3) / 4 = 3 pages, the last holding one item; 0 items
        // give 0 pages.
        return (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        // For page 2 of 9 items the loop runs from 8 to min(9, 12) = 9, so only index 8; min keeps
        // the last page within the list.
        for (int i = position * PAGE_SIZE; i < Math.min(items.size(), (position + 1) * PAGE_SIZE); i++) {
            MenuInfo.MenuItem item = items.get(i);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ti_home_menu_item, page, false);
            // A type missing from ICON_MAP falls back to the unknown-item icon.
            Integer icon = TiHomeMenuView.ICON_MAP.get(item.type);
            ((ImageView) view.findViewById(R.id.ti_home_menu_item_icon)).setImageResource(icon == null ? R.drawable.home_menu_report_unknown_more : icon);
            ((TextView) view.findViewById(R.id.ti_home_menu_item_text)).setText(item.name);
            view.setOnClickListener(v -> listener.onMenuClick(v, item, card));
            // Width 0 with weight 1 splits the row evenly among the page's own items, so on a
            // short last page each item is wider.
            page.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
        // bind relies on to show a new card's menu.
        return POSITION_NONE;
    }
}
