package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the episode a player plays once it is loaded, and hands it to whoever waits for it (at
 * once when it is already there).
 */
public class EpisodeSource<T> {
    public interface Observer<T> {
        void onChanged(T value);
    }

    private T value;
    private final List<Observer<T>> observers = new ArrayList<>();

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void observe(Observer<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }
}
