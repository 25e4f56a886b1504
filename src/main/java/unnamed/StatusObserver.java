package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes a LiveData of Resource values (start, success, error).
 */
public interface StatusObserver<T> extends Observer<T> {
}
