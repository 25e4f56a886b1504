package unnamed;

/**
 * The scratch paper's edits that its bar offers.
 */
public interface ScratchActions {
    void clear();

    void undo();

    void redo();
}
