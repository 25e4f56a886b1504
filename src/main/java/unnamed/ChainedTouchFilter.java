/*
 * Decides whether a view accepts or rejects a touch. When a next filter is set it answers
 * entirely; otherwise the stored event is tested through TouchUtils. Callers set the event, and
 * optionally the reversed flag, before asking.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ChainedTouchFilter implements TouchFilter {
    public MotionEvent event;
    public TouchFilter next;
    public boolean reversed;

    @Override
    public boolean acceptsTouch(View view) {
        return this.next != null ? this.next.acceptsTouch(view) : TouchUtils.acceptsTouch(view, this.event);
    }

    @Override
    public boolean rejectsTouch(View view) {
        // The reversed flag only matters when there is no next filter, and then it swaps the
        // reject test for the negated allow test.
        return this.next != null ? this.next.rejectsTouch(view) : (this.reversed ? !TouchUtils.allowsTouch(view, this.event) : TouchUtils.rejectsTouch(view, this.event));
    }

    public void setEvent(MotionEvent event) {
        this.event = event;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void setNext(TouchFilter next) {
        this.next = next;
    }
}
