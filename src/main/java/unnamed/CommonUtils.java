package unnamed;

/**
 * Shared helpers of the list screens.
 */
public class CommonUtils {

    /**
     * A sorted copy of the list.
     */
    public static <T> java.util.List<T> sort(java.util.List<T> list, java.util.Comparator<? super T> comparator) {
        java.util.List<T> sorted = new java.util.ArrayList<>(list);
        java.util.Collections.sort(sorted, comparator);
        return sorted;
    }

    /**
     * For each id, the index of the law of that id in the list, or -1.
     */
    public static int[] indexesOf(java.util.List<com.vallenix.android.uni.data.sikao.Law> laws, int[] ids) {
        int[] indexes = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            indexes[i] = -1;
            for (int j = 0; j < laws.size(); j++) {
                if (laws.get(j).getId() == ids[i]) {
                    indexes[i] = j;
                    break;
                }
            }
        }
        return indexes;
    }

    /**
     * Puts in slots[i] the law of id ids[i] (null when the list has none), looked up in the list
     * sorted by the comparator.
     */
    public static void fillLaws(java.util.List<com.vallenix.android.uni.data.sikao.Law> laws, int[] ids,
                                com.vallenix.android.uni.data.sikao.Law[] slots, LawComparator comparator) {
        java.util.List<com.vallenix.android.uni.data.sikao.Law> sorted = sort(laws, comparator);
        int[] indexes = indexesOf(sorted, ids);
        for (int i = 0; i < ids.length && i < slots.length; i++) {
            slots[i] = indexes[i] < 0 ? null : sorted.get(indexes[i]);
        }
    }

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
