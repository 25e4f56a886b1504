package unnamed;

import com.vallenix.android.uni.ui.UniUbbView;

import java.util.List;

/**
 * Lays out the UBB views of a course's card at one text size (px).
 */
public class UbbViewRenderer {
    public int courseId;
    private int textSize;

    public UbbViewRenderer(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Forgets the text size of the last render.
     */
    public void reset() {
        textSize = 0;
    }

    public void render(List<UniUbbView> views, int textSize) {
        if (textSize == this.textSize) {
            return;
        }
        this.textSize = textSize;
        for (UniUbbView view : views) {
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
