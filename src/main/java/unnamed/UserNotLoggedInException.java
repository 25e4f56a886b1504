package unnamed;

/**
 * Thrown where a signed-in user is needed and there is none.
 */
public class UserNotLoggedInException extends Exception {

    public UserNotLoggedInException() {
        super("no user is signed in");
    }
}
