package unnamed;

import android.content.Context;

/**
 * Opens sign-in by phone and verification code ("/login/select"), the way on when one-tap
 * sign-in is not taken.
 */
public class VerifyLoginLauncher {

    public static void launch(Context context) {
        Router.getInstance().open(context, "/login/select");
    }
}
