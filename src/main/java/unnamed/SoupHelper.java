package unnamed;

import java.util.Random;

/**
 * The sayings a practice reminder shows (R.array.alarm_soups), picked at random.
 */
public class SoupHelper {
    private static final SoupHelper INSTANCE = new SoupHelper();
    private static final Random RANDOM = new Random();

    public static SoupHelper getInstance() {
        return INSTANCE;
    }

    private static String[] soups() {
        return AppRuntime.getContext().getResources().getStringArray(com.vallenix.android.zhaojiao.R.array.alarm_soups);
    }

    public static int randomSoupIndex() {
        return RANDOM.nextInt(soups().length);
    }

    /**
     * The saying of the index; a random one for an index of none (-1).
     */
    public static String getSoup(int index) {
        String[] soups = soups();
        return soups[index >= 0 && index < soups.length ? index : RANDOM.nextInt(soups.length)];
    }
}
