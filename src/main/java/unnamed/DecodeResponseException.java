package unnamed;

/**
 * A reply that could not be read as the data its API expects.
 */
public class DecodeResponseException extends com.vallenix.android.network.exception.DecodeResponseException {

    public DecodeResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
