package unnamed;

/**
 * The player's more menu and the complaint it opens.
 */
public interface MoreMenuContract {
    interface MenuView {
        void showMenu();
    }

    interface Presenter {
        void complain();
    }
}
