package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows a rule text from the server, whose highlights are HTML (such as font colours), with extra
 * space between its lines and around it (both in dp).
 */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    public static void highlight(Context context, TextView view, String text, int lineSpacingDp, int paddingDp) {
        view.setText(text == null ? "" : Html.fromHtml(text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY));
        view.setLineSpacing(DensityUtils.dpToPx(lineSpacingDp), 1f);
        int padding = DensityUtils.dpToPx(paddingDp);
        view.setPadding(padding, padding, padding, padding);
    }
}
