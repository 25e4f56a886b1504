package unnamed;

import java.util.List;

/**
 * A provider providing a list of {@link Item} information.
 */
public interface ItemListProvider extends BaseItem, Identifiable {
    /**
     * Get list of {@link Item} in the provider.
     *
     * @return list of {@link Item}
     */
    List<Item> getItems();
}
