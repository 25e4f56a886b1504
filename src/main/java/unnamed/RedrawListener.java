package unnamed;

/**
 * Told when what a view shows has moved and it must be drawn again.
 */
public interface RedrawListener {
    void redraw();
}
