package unnamed;

/**
 * Hears the download panel: onComplete when the selection is done (downloads started or
 * cancelled), which by default closes it.
 */
public abstract class SelectionCallback {

    public void onClose() {
    }

    public void onComplete() {
        onClose();
    }
}
