package unnamed;

import com.vallenix.android.business.ke.data.Episode;

/**
 * What an episode's type allows: interactive (mic) lessons and exercises in class.
 */
public class EpisodeTypeUtils {

    public static boolean isInteractive(Episode episode) {
        return episode.isInteractive();
    }

    public static boolean hasExercise(Episode episode) {
        return episode.isHasExercise();
    }
}
