package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The replay speeds the player offers.
 */
public class SpeedConfig {
    public static final List<Float> speeds = Arrays.asList(1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f);
}
