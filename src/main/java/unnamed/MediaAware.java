package unnamed;

/**
 * A view that follows the progress of the audio it belongs to.
 */
public interface MediaAware {
    void setProgress(int progress);
}
