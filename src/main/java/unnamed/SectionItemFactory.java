/*
 * Holds a nested SectionItem that forwards both constructors unchanged to the top-level
 * unnamed.SectionItem, so callers can name it through this holder; the private constructor means
 * the holder itself is never instantiated.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.question.common.render.SectionRender;

/** The sections the solution factory makes around blocks that load their data later. */
public final class SectionItemFactory {

    private SectionItemFactory() {
    }

    /**
     * It has the same simple name as its superclass, so the superclass is written fully qualified.
     */
    public static class SectionItem extends unnamed.SectionItem {
        public SectionItem(Activity activity, String title, SolutionItemRender content) {
            super(activity, title, content);
        }

        public SectionItem(Activity activity, String title, SolutionItemRender content, SectionRender.Style style, boolean unlocked, boolean showTitle) {
            super(activity, title, content, style, unlocked, showTitle);
        }
    }
}
