package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Starts an article's audio from a screen, through the one AudioManager.
 */
public class AudioPlayHelper {
    private static final AudioPlayHelper INSTANCE = new AudioPlayHelper();

    public static AudioPlayHelper getInstance() {
        return INSTANCE;
    }

    public void play(FbActivity activity, AudioParam param, int breakpoint) {
        AudioManager.getInstance().play(param, breakpoint);
    }
}
