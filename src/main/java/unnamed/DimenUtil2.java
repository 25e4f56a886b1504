package unnamed;

import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class DimenUtil2 {

    public static void showToast(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
