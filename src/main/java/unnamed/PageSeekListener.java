package unnamed;

/**
 * Base of the handlers a screen gives the page seek dialog: the screen moves to the page picked.
 */
public abstract class PageSeekListener implements PageSeekHandler {
}
