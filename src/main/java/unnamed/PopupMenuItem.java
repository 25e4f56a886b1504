package unnamed;

/**
 * An entry of a popup menu: icon (0 for none) and title.
 */
public class PopupMenuItem {
    public final int iconResId;
    public final String title;

    public PopupMenuItem(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }
}
