package unnamed;

/**
 * A settable live value under the name some view models use.
 */
public class MutableLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
}
