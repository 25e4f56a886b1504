package unnamed;

/**
 * What owns the push registration (the app), handed to the receiver that renews it.
 */
public interface PushLogicOwner {
}
