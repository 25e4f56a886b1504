package unnamed;

/**
 * Hears a tap on an item of a flow layout.
 */
public interface FlowLayoutDelegate<T> {
    void onItemClick(T item);
}
