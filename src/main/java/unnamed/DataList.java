package unnamed;

import java.util.ArrayList;

/**
 * A list of items handed to a list view.
 */
public class DataList<T> extends ArrayList<T> {
}
