package unnamed;

/**
 * Shared helpers of the list screens.
 */
public class CommonUtils {

    /**
     * The text with the characters from start to end (clipped to the text) in the colour colorRes.
     */
    public static CharSequence highlight(android.content.Context context, String text, int colorRes, int start, int end) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
                Math.min(start, text.length()), Math.min(end, text.length()), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void logError(Object source, Throwable e) {
        AppUtils.logError(source, e);
    }
}
