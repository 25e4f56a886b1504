package unnamed;

import com.vallenix.android.zhaojiao.R;

/**
 * An action of a category's action menu, shown as its icon or else its text.
 */
public class CategoryAction {
    /**
     * Opens or closes the menu's further actions.
     */
    public static final CategoryAction MORE = new CategoryAction(0, R.string.category_action_more);

    public final int iconResId;
    private final int textResId;

    public CategoryAction(int iconResId, int textResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public static int getTextResId(CategoryAction action) {
        return action.textResId;
    }
}
