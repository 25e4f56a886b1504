package unnamed;

/**
 * The tag requests' failure messages (see TagErrorCodes).
 */
public class ErrorMessages extends TagErrorCodes {
}
