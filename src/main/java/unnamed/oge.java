package unnamed;

/**
 * Told when a refresh layout's list asks for its next page, under the short name the pages use.
 */
public interface oge extends RefreshListener {
    void a(ege refreshLayout);

    @Override
    default void onRefresh(ege refreshLayout) {
        a(refreshLayout);
    }
}
