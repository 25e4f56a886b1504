package unnamed;

/**
 * Handles the cards of the question-bank home for the user's study target.
 */
public class TargetHelper implements CardHandler {
}
