/*
 * Tests ScratchFragment's stroke history: strokes drawn with synthetic touch events, an undo,
 * saving on back press, and restoring. Host reports width 7 and height 2 through ScratchHost, the
 * same pair the draft is later loaded by from ScratchManager. Host counts reset calls and always
 * allows finishing. A fragment reopened on a new Host with the same pair must restore the strokes
 * and the undo index.
 */
package com.vallenix.android.uni.ui.question.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.uni.data.question.ScratchPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScratchHost;
import unnamed.ScratchManager;

@RunWith(RobolectricTestRunner.class)
public class ScratchFragmentTest {
    public static class Host extends FragmentActivity implements ScratchHost {
        /**
         * Counts reset calls so the test can see that one back press caused exactly one.
         */
        int resets;
        public int width() { return 7; }
        public int height() { return 2; }
        public void attach() { }
        public void reset() { resets++; }
        public boolean canFinish() { return true; }
    }

    @Test
    public void strokesAreSavedOnBackWithTheirUndoStateAndRestoredForTheSamePage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ScratchFragment scratch = open(host);
        draw(scratch, 10, 10, 60, 60, 120, 90);
        draw(scratch, 200, 200, 260, 260, 300, 320);
        scratch.toolbarActions.undo();
        // After the undo both strokes are still held, and pathIndex 1 marks only the first as
        // current, so the undone one can still be redone.
        assertEquals(2, scratch.paths.size());
        assertEquals(1, scratch.pathIndex);

        // Going through the dispatcher reaches the fragment's back callback, which saves, resets
        // the host once and finishes it.
        host.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, host.resets);
        assertTrue(host.isFinishing());
        // In the loaded pair, second.first is the stroke array and second.second the undo index;
        // first is not checked.
        Pair<Pair<Integer, Integer>, Pair<ScratchPath[], Integer>> draft = ScratchManager.getInstance().load(7, 2);
        assertEquals(2, draft.second.first.length);
        assertEquals(1, (int) draft.second.second);
        // The first stroke was sent as DOWN, MOVE, MOVE and then UP at the last point, which gives
        // 4 x values.
        assertEquals(4, draft.second.first[0].getXs().length);

        ScratchFragment again = open(Robolectric.buildActivity(Host.class).setup().get());
        assertEquals(2, again.paths.size());
        assertEquals(1, again.pathIndex);
        // A clear after an undo takes the undone stroke's place, so there is nothing left to redo.
        again.toolbarActions.clear();
        // The size stays 2 because the undone second stroke is dropped and the clear entry takes
        // its slot.
        assertEquals(2, again.paths.size());
        assertTrue(again.lastIsClear());
    }

    private static ScratchFragment open(Host host) {
        ScratchFragment scratch = new ScratchFragment();
        // The host is attached before commitNow runs the fragment's lifecycle.
        ScratchFragment.setHost(scratch, host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scratch).commitNow();
        // Fires the global-layout listeners on scratchScroll's view tree by hand before any
        // drawing happens.
        scratch.scratchScroll.getViewTreeObserver().dispatchOnGlobalLayout();
        return scratch;
    }

    private static void draw(ScratchFragment scratch, float... xy) {
        long t = SystemClock.uptimeMillis();
        // xy holds x,y pairs, and last is the index of the final pair's x, for example 4 for six
        // values.
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            // Only the first pair starts the stroke; each later pair moves it.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            scratch.contentLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        // The UP time is last + 1, later than every event before it, and UP is sent at the final
        // point.
        scratch.contentLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + last + 1, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }
}
