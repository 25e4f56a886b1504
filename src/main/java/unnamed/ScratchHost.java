package unnamed;

/**
 * The screen that shows the scratch paper: width() and height() are the question id and page its draft is
 * kept under.
 */
public interface ScratchHost {
    int width();
    int height();
    void attach();
    void reset();
    boolean canFinish();
}
