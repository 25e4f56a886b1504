/*
 * Strategy for walking a tree: looks up a node's children and tests each node.
 */
package unnamed;

import java.util.List;

public interface TreeNavigator<T> {

    List<T> getChildren(T node);

    boolean test(T node);

}
