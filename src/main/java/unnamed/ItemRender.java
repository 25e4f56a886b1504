/*
 * Wraps another SolutionItemRender's view in a padded frame and adds no title of its own.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** A block shown as it is, without a title, in a frame padded like the sections. */
public class ItemRender extends SolutionItemRender {
    private final Activity activity;
    private final SolutionItemRender content;

    public ItemRender(Activity activity, SolutionItemRender content) {
        this.activity = activity;
        this.content = content;
        // Makes this render the content's holder.
        content.setHolder(this);
    }

    @Override
    protected View createView() {
        View view = content.getView();
        if (view == null) {
            // When there is no content view, there is no frame either.
            return null;
        }
        FrameLayout frame = new FrameLayout(activity);
        frame.setPadding(DimenUtil.dp(20), DimenUtil.dp(10), DimenUtil.dp(20), DimenUtil.dp(10));
        frame.addView(view);
        // The frame copies the content's visibility, so a hidden block hides its padding too.
        frame.setVisibility(view.getVisibility());
        return frame;
    }
}
