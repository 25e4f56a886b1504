package unnamed;

import com.vallenix.android.zhaojiao.common.utils.Status;

/**
 * A load's state with its data; same as {@link StatusData}.
 */
public class Resource<T> extends StatusData<T> {

    public Resource(Status status, T data, Throwable error) {
        super(status, data, error);
    }
}
