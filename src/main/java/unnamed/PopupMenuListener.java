package unnamed;

/**
 * Hears a popup menu's entries.
 */
public interface PopupMenuListener {
    void onMenuItemClick(PopupMenuItem item);
}
