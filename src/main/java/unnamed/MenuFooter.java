package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.zjhome.zjhome.ZJMenuRouter;

/**
 * The row under a question-bank card's keypoint list: the user's menu entries, each opening as in
 * the home's more menu; the row scrolls sideways when they are wider than the screen.
 */
public class MenuFooter {
    private final FbActivity activity;
    private final LinearLayout view;
    private final HorizontalScrollView row;
    private final ZJMenuRouter menuRouter = new ZJMenuRouter();

    public MenuFooter(FbActivity activity) {
        this.activity = activity;
        view = new LinearLayout(activity);
        view.setGravity(Gravity.CENTER);
        row = new HorizontalScrollView(activity);
        row.setFillViewport(true);
        row.addView(view);
    }

    public View getView() {
        return row;
    }

    public void bind(Card card) {
        MenuInfo menuInfo = card.menuInfo;
        view.removeAllViews();
        if (menuInfo == null || menuInfo.users == null) {
            return;
        }
        for (MenuInfo.MenuItem item : menuInfo.users) {
            TextView entry = new TextView(activity);
            entry.setText(item.name);
            entry.setPadding(24, 24, 24, 24);
            entry.setOnClickListener(v -> menuRouter.openMenu(activity, item, card));
            view.addView(entry);
        }
    }
}
