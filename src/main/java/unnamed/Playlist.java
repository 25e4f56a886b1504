/*
 * Contract for a list of Level items with a current one.
 */
package unnamed;

public interface Playlist {

    Level getCurrent();

    void setItems(Level[] items);

    void add(Level level);

    void clear();

    int size();

}
