package unnamed;

/**
 * Data a request gave that cannot be used (a list that is missing or does not fit the request).
 */
public class DataException extends ApiException {

    public DataException(String message) {
        super(message);
    }
}
