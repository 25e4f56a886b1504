package unnamed;

/**
 * Asked for the next page when a list is scrolled to its end (the lecture lists' name for it).
 */
public interface OnLoadMoreListener extends LoadMoreListener {
}
