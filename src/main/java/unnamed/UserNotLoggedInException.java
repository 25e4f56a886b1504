package unnamed;

/**
 * Thrown where a signed-in user is needed and there is none.
 */
public class UserNotLoggedInException extends RuntimeException {

    public UserNotLoggedInException() {
        super("no user is signed in");
    }
}
