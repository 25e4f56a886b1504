package unnamed;

/**
 * The app's event bus under another name: the same bus as {@link EventBus}.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getInstance().post(event);
    }

    public <T> vre<T> toObservable(Class<T> type) {
        return EventBus.getInstance().toObservable(type);
    }
}
