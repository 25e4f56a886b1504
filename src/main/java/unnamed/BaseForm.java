package unnamed;

/**
 * The form of a request; EmptyForm for a request that sends none.
 */
public class BaseForm {
    public static class EmptyForm extends BaseForm {
    }
}
