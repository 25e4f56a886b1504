/*
 * Holds one snapshot of a load: its Status, plus the data on success or the error on failure. Each
 * factory fills only the field its state needs and leaves the other null. A reader should
 * therefore check status before using data or error.
 */
package unnamed;

import com.vallenix.android.zhaojiao.common.utils.Status;

/**
 * A load's state with its data (on success) or its error.
 */
public class StatusData<T> {

    public final Status status;
    public final T data;
    public final Throwable error;

    /**
     * Nothing is checked here; any combination can be built directly.
     */
    public StatusData(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> StatusData<T> start() {
        return new StatusData<>(Status.Start, null, null);
    }

    public static <T> StatusData<T> success(T data) {
        return new StatusData<>(Status.Success, data, null);
    }

    public static <T> StatusData<T> error(Throwable error) {
        return new StatusData<>(Status.Error, null, error);
    }
}
