package unnamed;

/**
 * An entry of an episode's menu: its kind (1 favour, 2 unfavour, 3 tags), which screens read as
 * type or id.
 */
public class EpisodeMenuItem extends PopupMenuItem {
    public final int type;
    public final int id;

    public EpisodeMenuItem(int type, int iconResId, String title) {
        super(iconResId, title);
        this.type = type;
        this.id = type;
    }
}
