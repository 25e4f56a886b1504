package unnamed;

import android.app.Activity;

import com.vallenix.android.question.common.render.SectionRender;

/** A titled section around a block that loads its data later: shown once the block has something. */
public class SectionItem extends SectionRender {

    public SectionItem(Activity activity, String title, SolutionItemRender content) {
        super(activity, title, content);
    }

    public SectionItem(Activity activity, String title, SolutionItemRender content, Style style, boolean unlocked, boolean showTitle) {
        super(activity, title, content, style, unlocked, showTitle);
    }
}
