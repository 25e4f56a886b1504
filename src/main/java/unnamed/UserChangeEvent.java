package unnamed;

/**
 * Posted on the event bus when the signed-in user or their study target changes.
 */
public class UserChangeEvent {
}
