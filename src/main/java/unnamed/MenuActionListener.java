package unnamed;

import android.view.View;

import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * Told when a menu entry or the card itself of a home card is tapped.
 */
public interface MenuActionListener extends HomeCardListener {
    void onItemClick(View view, MenuInfo.MenuItem menuItem, Card card);

    void onCardClick(Card card, View view);

    @Override
    default void onMenuClick(View v, MenuInfo.MenuItem menu, Card card) {
        onItemClick(v, menu, card);
    }
}
