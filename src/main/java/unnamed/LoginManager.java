/*
 * A singleton whose guest checks read UserSession, where isGuest and isTourist give the same
 * answer. getTouristToken returns the session's guest token, and toLogin opens the "/login/router"
 * route through Router.
 */
package unnamed;

import android.content.Context;

/**
 * Tourist (guest) state and the way to the login screen.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static void toLogin(Context context) {
        Router.getInstance().open(context, "/login/router");
    }

    public boolean isTourist() {
        return UserSession.getInstance().isGuest();
    }

    public boolean isGuest() {
        return isTourist();
    }

    public String getTouristToken() {
        return UserSession.getInstance().getTouristToken();
    }
}
