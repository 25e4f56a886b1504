package unnamed;

/**
 * Posted on the {@link EventBus} when the user leaves a card book to choose another.
 */
public class BookSwitchEvent {
}
