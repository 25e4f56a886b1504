package unnamed;

/**
 * Work done once the home screen has started (see StartupLogic$1).
 */
public class StartupLogic {
    private static final StartupLogic INSTANCE = new StartupLogic();

    public static StartupLogic getInstance() {
        return INSTANCE;
    }
}
