package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import java.util.List;

/**
 * The home's tab bar: a tab item's text and icon, a tab's place in the bar (by the name in its
 * tag), the selections logged, and the user's exam direction for the tab events.
 */
public class HomeTabHelper {

    public static void bindTabItem(View tab, int textRes, int iconRes) {
        ((TextView) tab.findViewById(R.id.tab_item_text)).setText(textRes);
        ((ImageView) tab.findViewById(R.id.tab_item_icon)).setImageResource(iconRes);
    }

    /** The index of the tab named so among the group's children, -1 when none is. */
    public static int indexOfTab(String name, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (name.equals(group.getChildAt(i).getTag())) {
                return i;
            }
        }
        return -1;
    }

    public static void onTabSelected(ViewGroup group, String name) {
        Logger.log("home", "tab selected " + name);
    }

    public static void onTabReselected(ViewGroup group, String name) {
        Logger.log("home", "tab reselected " + name);
    }

    /** The name of the user's exam direction (the saved study target's), "" when none is saved. */
    public static String getTargetExamCategory() {
        UserTargetConfig config = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        List<TargetType> types = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_exam_directions",
                new TypeToken<List<TargetType>>() {
                }.getType());
        if (config != null && types != null) {
            for (TargetType type : types) {
                if (type.key == config.examDirect) {
                    return type.value;
                }
            }
        }
        return "";
    }
}
