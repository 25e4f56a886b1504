package unnamed;

/**
 * Base of the handlers a screen gives the page seek dialog: the screen moves to the page picked.
 */
public class PageSeekListener implements PageSeekHandler {
    private final BrowseHost host;

    public PageSeekListener() {
        this(null);
    }

    public PageSeekListener(BrowseHost host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int page) {
        host.setCurrentIndex(page);
    }
}
