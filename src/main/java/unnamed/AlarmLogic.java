package unnamed;

/**
 * The reminder store (AlarmStore) under the name the profile page uses.
 */
public class AlarmLogic extends AlarmStore {
}
