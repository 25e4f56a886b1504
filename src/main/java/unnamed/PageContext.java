package unnamed;

/**
 * A page (a screen) whose lifecycle the helpers it hands itself to follow.
 */
public interface PageContext extends ApiHost {
}
