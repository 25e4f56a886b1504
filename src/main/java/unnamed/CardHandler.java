package unnamed;

/**
 * What the question-bank home does with a card once it is loaded.
 */
public interface CardHandler {
}
