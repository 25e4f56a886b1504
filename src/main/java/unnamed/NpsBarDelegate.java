package unnamed;

/**
 * Told when the survey's submit is clicked.
 */
public interface NpsBarDelegate {
    void onSubmit();
}
