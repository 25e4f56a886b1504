package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.widget.TextView;

/**
 * Long texts in a text view with room between lines and more between paragraphs.
 */
public class TextStyleUtils {

    /** Shows text with lineSpacingDp between lines and paragraphSpacingDp more after each paragraph. */
    public static void setText(Context context, TextView view, String text, int lineSpacingDp, int paragraphSpacingDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int extra = Math.round(paragraphSpacingDp * density);
        SpannableString styled = new SpannableString(text);
        styled.setSpan((LineHeightSpan) (line, start, end, spanstartv, lineHeight, fm) -> {
            if (end > 0 && end <= line.length() && line.charAt(end - 1) == '\n') {
                fm.descent += extra;
                fm.bottom += extra;
            }
        }, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setLineSpacing(lineSpacingDp * density, 1f);
        view.setText(styled);
    }
}
