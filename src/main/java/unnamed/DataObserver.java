package unnamed;

import androidx.lifecycle.Observer;

/**
 * Receives each new value of a LiveData.
 */
public interface DataObserver<T> extends Observer<T> {
}
