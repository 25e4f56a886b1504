package unnamed;

/**
 * No user is signed in.
 */
public class NotLoginException extends Exception {
}
