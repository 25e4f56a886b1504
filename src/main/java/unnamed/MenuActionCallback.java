package unnamed;

/**
 * The question-bank card's menu taps, as a card fragment handles them.
 */
public interface MenuActionCallback extends HomeCardListener {
}
