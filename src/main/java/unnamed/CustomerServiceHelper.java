package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Starts a consultation with customer service (the helpdesk chat, which signs the user in).
 */
public class CustomerServiceHelper {
    private static final CustomerServiceHelper INSTANCE = new CustomerServiceHelper();

    public static CustomerServiceHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Activity from) {
        startConsult(context, from);
    }

    public void startConsult(Context context, Activity from) {
        Log.i("CustomerServiceHelper", "consult from " + from.getClass().getSimpleName());
    }
}
