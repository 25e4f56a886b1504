/*
 * Opens a question-bank card's menu entry through Router, with the card's course prefix put into
 * the link. logMenuClick sends a home_menu_click event with the course, the menu type and whether
 * the tap came from the more menu.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;

/**
 * Opens a menu entry of a question-bank card by its link, the course's prefix filling
 * "{tiCourse}", and logs the tap.
 */
public class MenuActionHandler {

    public boolean tryOpenMenu(FbActivity activity, MenuInfo.MenuItem menu, Card card) {
        // A null menu or an empty url returns false without routing.
        if (menu == null || TextUtils.isEmpty(menu.url)) {
            return false;
        }
        // For example, "/{tiCourse}/exercise" with prefix "abc" opens "/abc/exercise". Router's
        // false result, for a link it can't open, is passed back.
        return Router.getInstance().open(activity, menu.url.replace("{tiCourse}", card.getCurrentCoursePrefix()));
    }

    public void openMenu(FbActivity activity, MenuInfo.MenuItem menu, Card card) {
        if (!tryOpenMenu(activity, menu, card)) {
            // Tells the user the entry type is unsupported and to upgrade the app.
            ToastUtils.show("不支持的类型，请升级客户端版本");
        }
    }

    public void logMenuClick(Card card, MenuInfo.MenuItem menu, boolean fromMoreMenu) {
        // A null card is logged with a null course.
        EventRecord.create().put("course", card == null ? null : card.getCurrentCoursePrefix())
                .put("menu", menu.type).put("more", fromMoreMenu).withDefaults().send("home_menu_click");
    }
}
