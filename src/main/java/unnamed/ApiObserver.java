package unnamed;

/**
 * The observer of a request's answer, under the name some screens import.
 */
public abstract class ApiObserver<T> extends com.vallenix.android.retrofit.observer.ApiObserver<T> {
}
