package unnamed;

import androidx.fragment.app.Fragment;

/** Where a list is shown. */
public final class ListContext {

    private ListContext() {
    }

    /** The screen part that shows the list; its rows open their pages from it. */
    public static final class Item {
        public final Fragment fragment;

        public Item(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
