package unnamed;

import android.app.Activity;

import java.util.Set;

/**
 * The screens where questions are answered or read (BaseActivity.isQuestionActivity fills it on
 * first use).
 */
public class ActivityClassRegistry {
    public static ActivityClassRegistry instance;

    public Set<Class<? extends Activity>> activityClasses;
}
