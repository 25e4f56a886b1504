/*
 * Adapts PopupMenuListener so that subclasses receive EpisodeMenuItem; items of any other type
 * fail the cast.
 */
package unnamed;

/**
 * Hears an episode menu's entries.
 */
public abstract class MenuItemClickListener implements PopupMenuListener {

    public abstract void onMenuItemClick(EpisodeMenuItem item);

    @Override
    public final void onMenuItemClick(PopupMenuItem item) {
        onMenuItemClick((EpisodeMenuItem) item);
    }
}
