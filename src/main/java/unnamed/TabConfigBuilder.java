/*
 * Built through with(context) and chained add calls, each of which turns a string resource id into
 * its text at once and appends a Page, so the tab order is the call order. pages, items and tabs
 * are one and the same list object, so a change through any of them shows in the others.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a pager's tabs in order: each a title and the fragment class it shows.
 */
public class TabConfigBuilder {
    public static final class Page {
        public final String title;
        public final Class<? extends Fragment> fragmentClass;

        Page(String title, Class<? extends Fragment> fragmentClass) {
            this.title = title;
            this.fragmentClass = fragmentClass;
        }
    }

    private final Context context;
    public final List<Page> pages = new ArrayList<>();
    public final List<Page> items = pages;

    private TabConfigBuilder(Context context) {
        this.context = context;
    }

    public static TabConfigBuilder with(Context context) {
        return new TabConfigBuilder(context);
    }

    public TabConfigBuilder add(int titleId, Class<? extends Fragment> fragmentClass) {
        // getString resolves the title now, so titles follow the context's locale at build time.
        pages.add(new Page(context.getString(titleId), fragmentClass));
        return this;
    }
    public final List<Page> tabs = pages;
}
