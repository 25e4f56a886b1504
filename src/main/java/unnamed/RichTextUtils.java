package unnamed;

import android.text.TextUtils;

/**
 * Builds UBB rich text ([p], [b] ... tags, a tag's colour given as [b=color:#RRGGBB]).
 */
public final class RichTextUtils {

    /**
     * A paragraph of the label followed by the content; empty when the content is empty.
     */
    public static String concat(String content, String label) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return "[p]" + label + content + "[/p]";
    }

    /**
     * Gives the first tag of the text the colour ("[b]x[/b]" becomes "[b=color:#1B2126]x[/b]");
     * text that does not start with a plain tag is returned as it is.
     */
    public static String colored(String text, int color) {
        int end = text.indexOf(']');
        if (!text.startsWith("[") || end < 0 || text.substring(0, end).contains("=")) {
            return text;
        }
        return text.substring(0, end) + String.format("=color:#%06X", color & 0xFFFFFF) + text.substring(end);
    }
}
