package unnamed;

/**
 * Receives each new value of a LiveData; same as androidx's Observer.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
