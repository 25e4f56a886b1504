package unnamed;

/**
 * Posted on the {@link RxBus} when the study target has been saved.
 */
public class ConfigSavedEvent {
}
