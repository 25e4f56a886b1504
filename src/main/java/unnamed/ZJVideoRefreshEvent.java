package unnamed;

/**
 * Posted on the EventBus when the video home's tabs are to be built again.
 */
public class ZJVideoRefreshEvent {
}
