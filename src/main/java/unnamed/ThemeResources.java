package unnamed;

import com.vallenix.android.zhaojiao.R;

/**
 * The video home bar's styles. The backgrounds are one a page type (0 video, 1 material, 2 e-book,
 * 3 morning reading); the tab and subject colours are two sets, 0 the plain bar over videos (and
 * the dark bar while stuck), 1 the warm bar over the reading pages.
 */
public final class ThemeResources {
    public static final int[] topBackgrounds = {R.color.zjhome_theme_video, R.color.zjhome_theme_material,
            R.color.zjhome_theme_ebook, R.color.zjhome_theme_morning};
    public static final int[] bottomBackgrounds = topBackgrounds;
    public static final int[] indicatorColors = {R.color.zjcommon_3c7cfc, R.color.zjcommon_ff7519};
    public static final int[] tabTextNormalColors = {R.color.zjcommon_a8acb0, R.color.zjhome_theme_text_warm};
    public static final int[] tabTextSelectedColors = {R.color.zjcommon_3c464f, R.color.zjcommon_ff7519};
    public static final int[] dividerBackgrounds = {R.color.zjcommon_f5f6f9, R.color.zjhome_theme_divider_warm};
    public static final int[] subjectTextColors = {R.color.zjcommon_3c464f, R.color.zjcommon_ff7519};

    private ThemeResources() {
    }
}
