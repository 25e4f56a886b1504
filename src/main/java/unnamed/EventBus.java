package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process events: post() delivers an event, on the posting thread, to every subscriber of its
 * type that is subscribed at that moment.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<zxe<? super Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        for (zxe<? super Object> subscriber : subscribers) {
            if (subscriber.isDisposed()) {
                subscribers.remove(subscriber);
            } else {
                subscriber.onNext(event);
            }
        }
    }

    /**
     * The events of the given type posted from now on; the stream never completes, disposing the
     * subscription ends it.
     */
    public <T> vre<T> toObservable(Class<T> type) {
        vre<Object> events = new vre<Object>() {
            @Override
            protected void subscribeActual(zxe<? super Object> observer) {
                subscribers.add(observer);
            }
        };
        return events.N(type::isInstance).g0(type::cast);
    }

    /** The events of a type posted from now on (toObservable under the name the video page uses). */
    public <T> vre<T> observe(Class<T> type) {
        return toObservable(type);
    }
}
