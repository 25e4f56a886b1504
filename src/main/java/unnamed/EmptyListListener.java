package unnamed;

/**
 * Told when a list being edited has been emptied (the download lists call onEmpty, the download
 * screen closes its edit mode in onFinish).
 */
public interface EmptyListListener {
    void onFinish();

    default void onEmpty() {
        onFinish();
    }
}
