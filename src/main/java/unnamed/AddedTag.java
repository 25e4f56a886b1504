package unnamed;

import android.app.Activity;
import android.widget.TextView;

/**
 * A tag added to an episode on the tag screen: its view, its name, its position in the lecture's
 * list (-1 when typed) and whether it came selected.
 */
public class AddedTag {
    public final TextView textView;
    public final int index;
    public final String name;
    public final boolean selected;

    public AddedTag(Activity activity, TextView textView, int index, String name, boolean selected) {
        this.textView = textView;
        this.index = index;
        this.name = name;
        this.selected = selected;
    }
}
