package unnamed;

/**
 * The template of the template practice: the question types of a full paper, in its order.
 */
public class TemplateHelper {

    public static String getTemplate() {
        return "single,multi,judge";
    }
}
