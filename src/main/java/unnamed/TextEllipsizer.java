package unnamed;

import android.graphics.Paint;

/**
 * Shortens a text to a width, ending it with "…" when it does not fit.
 */
public class TextEllipsizer {

    /**
     * The text as drawn at textSize (px), cut to fit width (px).
     */
    public static String ellipsize(String text, float width, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        if (text == null || paint.measureText(text) <= width) {
            return text;
        }
        int end = paint.breakText(text, true, width - paint.measureText("…"), null);
        return text.substring(0, Math.max(0, end)) + "…";
    }
}
