package unnamed;

/**
 * Gets the button clicks of a QuestionBar (and of its subclasses' buttons): back, scratch, answer
 * card, time, more (with the button's y position on screen) and collect (the state wanted).
 */
public interface QuestionBarListener {
    void onBack();

    void onScratch();

    void onAnswerCard();

    void onTime();

    void onMore(int y);

    void onCollect(boolean collect);

    /**
     * The browse-progress button of the solution bars (with the button's y position on screen).
     */
    default void onBrowseProgress(int y) {
    }

    /**
     * The remove button of the wrong-question solution bar.
     */
    default void onRemove() {
    }
}
