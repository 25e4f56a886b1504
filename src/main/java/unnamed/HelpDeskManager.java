package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Readies the helpdesk chat for a consultation. The chat SDK can't be had here (its entry screen
 * is a stand-in that says so), so there is nothing to ready.
 */
public class HelpDeskManager {
    private static final HelpDeskManager INSTANCE = new HelpDeskManager();

    public static HelpDeskManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Activity from) {
        Log.i("HelpDeskManager", "consult from " + from.getClass().getSimpleName());
    }
}
