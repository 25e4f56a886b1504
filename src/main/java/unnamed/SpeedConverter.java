package unnamed;

/**
 * The speed after the given one in the configured speeds, back to the first after the last.
 */
public class SpeedConverter {

    public static float next(float speed) {
        int index = SpeedConfig.speeds.indexOf(speed);
        return SpeedConfig.speeds.get((index + 1) % SpeedConfig.speeds.size());
    }
}
