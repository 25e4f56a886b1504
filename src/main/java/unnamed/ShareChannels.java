package unnamed;

/**
 * The share channels a share dialog offers (indices into its channel names).
 */
public final class ShareChannels {
    public static final int[] DEFAULT = {0, 1, 2, 3, 4};
}
