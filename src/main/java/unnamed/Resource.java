/*
 * Builds load states on StatusData: loading has neither data nor error, success has only the data,
 * and error has only an error.
 */
package unnamed;

import com.vallenix.android.zhaojiao.common.utils.Status;

/**
 * A load's state with its data; same as {@link StatusData}.
 */
public class Resource<T> extends StatusData<T> {

    public Resource(Status status, T data, Throwable error) {
        super(status, data, error);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.Start, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.Success, data, null);
    }

    /**
     * The message becomes the Exception's message; no cause is kept.
     */
    public static <T> Resource<T> error(String message) {
        return new Resource<>(Status.Error, null, new Exception(message));
    }
}
