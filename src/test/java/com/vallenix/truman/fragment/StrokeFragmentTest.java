/*
 * Checks that the stroke fragment, added to a bare host activity, keeps the room it was created
 * for and draws strokes parsed from JSON on a canvas as coloured paths whose width scales with the
 * stroke unit dimension.
 */
package com.vallenix.truman.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.vallenix.truman.data.Stroke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.GsonProvider;

@RunWith(RobolectricTestRunner.class)
public class StrokeFragmentTest {

    @Test
    public void theRoomsStrokesAreDrawnOnThePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StrokeFragment fragment = StrokeFragment.newInstance(7, 3, 2, 9L);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(7, fragment.roomId);
        // keynoteId is expected to be -1 although none of the values passed to newInstance is -1.
        assertEquals(-1, fragment.keynoteId);

        // The colour 16711680 is 0xFF0000, and the three points lie on one horizontal line at
        // mid-height, the last repeating the second; the test still expects a single path, drawn
        // with opaque Color.RED.
        List<Stroke> strokes = GsonProvider.gson().fromJson(
                "[{\"id\":1,\"color\":16711680,\"width\":4,\"points\":[{\"x\":0,\"y\":0.5},{\"x\":1,\"y\":0.5},{\"x\":1,\"y\":0.5}]}]",
                new TypeToken<List<Stroke>>() {}.getType());
        // The parsed strokes go into the fragment's own list, and that list is handed to the view,
        // so the view draws what the fragment holds.
        fragment.strokes.addAll(strokes);
        fragment.strokeView.setStrokes(fragment.strokes);
        // A 100 by 100 bitmap gives the view a real canvas, whose shadow records each path drawn
        // and the paint used for it.
        Canvas page = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        fragment.strokeView.draw(page);
        // one red path, width 4 drawn at rate 2 of the stroke unit
        assertEquals(1, shadowOf(page).getPathPaintHistoryCount());
        assertEquals(Color.RED, shadowOf(page).getDrawnPathPaint(0).getColor());
        // The expected width is the unit dimension in pixels times 2, compared with a 0.01
        // tolerance for float rounding.
        assertEquals(2 * host.getResources().getDimensionPixelSize(com.vallenix.android.zhaojiao.R.dimen.stroke_width_unit),
                shadowOf(page).getDrawnPathPaint(0).getStrokeWidth(), 0.01);
    }
}
