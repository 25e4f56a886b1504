package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A back button: it goes back in the screen it is on.
 */
public class BackClickListener implements View.OnClickListener {
    private final Context context;

    public BackClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
