package unnamed;

/**
 * The video's chat group was joined (posted on the EventBus).
 */
public class GroupJoinedEvent {
}
