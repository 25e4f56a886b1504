package unnamed;

/**
 * The player's speeds, in the order the speed button steps through them.
 */
public class PlaybackSpeeds {
    public static final float[] VALUES = {1f, 1.25f, 1.5f, 2f, 0.75f};
}
