package unnamed;

/**
 * The discovery tab's mode, kept on this device: 1 not chosen yet, 2 the basic discovery, 3 the
 * discovery without personal data, 4 the full discovery (the privacy terms are agreed).
 */
public class DiscoveryModePrefs {

    public static int getMode() {
        return PrefUtils.getInt("discovery_mode", "mode", 1);
    }

    public static void setMode(int mode) {
        PrefUtils.putInt("discovery_mode", "mode", mode);
    }

    /** The mode the home's tabs start with: the one kept. */
    public static int getInitialMode() {
        return getMode();
    }
}
