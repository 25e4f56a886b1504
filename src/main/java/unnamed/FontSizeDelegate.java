package unnamed;

/**
 * Told the text size (sp) the user picked in the font bar.
 */
public interface FontSizeDelegate {
    void onFontSizeChanged(int size);
}
