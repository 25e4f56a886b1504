package unnamed;

/**
 * The form of a request; EmptyForm for a request that sends none.
 */
public class BaseForm {
    /**
     * The request that sends this form to the given url, or null to send a plain GET to it.
     */
    public okhttp3.Request.Builder toRequest(String url) {
        return null;
    }

    public static class EmptyForm extends BaseForm {
    }
}
