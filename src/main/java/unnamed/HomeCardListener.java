package unnamed;

import android.view.View;

import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * Told when a menu entry of a question-bank card is tapped.
 */
public interface HomeCardListener {
    void onMenuClick(View v, MenuInfo.MenuItem menu, Card card);
}
