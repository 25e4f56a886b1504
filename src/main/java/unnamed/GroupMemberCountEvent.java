package unnamed;

/**
 * How many members the video's chat group has (posted on the EventBus).
 */
public class GroupMemberCountEvent {
    public long count;
}
