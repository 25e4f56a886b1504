package unnamed;

/**
 * The view side of a screen's presenter, such as {@link ChatInputView}.
 */
public interface BaseView {
}
