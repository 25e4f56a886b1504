/*
 * Immutable holder of a width and a height in pixels, set once by the constructor and only read
 * back.
 */
package unnamed;

/**
 * A screen's size in pixels.
 */
public class ScreenSize {
    private final int width;
    private final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
