package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text that opens a lecture's page.
 */
public class LectureSpan extends ClickableSpan {
    private final int lectureId;

    public LectureSpan(int lectureId) {
        this.lectureId = lectureId;
    }

    @Override
    public void onClick(View widget) {
        ActivityNavigator.toBannerItem(widget.getContext(), lectureId, "mkds");
    }
}
