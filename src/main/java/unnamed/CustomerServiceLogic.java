package unnamed;

/**
 * The customer service consultation (CustomerServiceHelper) under the name the profile page uses.
 */
public class CustomerServiceLogic extends CustomerServiceHelper {
}
