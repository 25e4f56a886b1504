package unnamed;

/**
 * Callbacks of a list that loads its data.
 */
public interface ListCallback {

    /**
     * The screen part that hosts such a list.
     */
    interface Listener {
    }
}
