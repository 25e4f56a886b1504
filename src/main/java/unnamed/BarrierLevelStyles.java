/*
 * Five parallel tables of resource ids, each with four entries and indexed by level minus one. The
 * first level reads index 0 and the fourth reads index 3, and a level outside one to four runs off
 * the arrays.
 */
package unnamed;

import com.vallenix.android.zhaojiao.R;

/**
 * The looks of the four challenge levels: backgrounds, icons, progress bars and text colours.
 */
public class BarrierLevelStyles {
    /**
     * Holds the same colours as textColors, so a level's text and background match.
     */
    public static final int[] backgrounds = {R.color.zjbarrier_level1, R.color.zjbarrier_level2, R.color.zjbarrier_level3, R.color.zjbarrier_level4};
    public static final int[] icons = {R.drawable.zjbarrier_level_icon1, R.drawable.zjbarrier_level_icon2, R.drawable.zjbarrier_level_icon3, R.drawable.zjbarrier_level_icon4};
    public static final int[] contentBackgrounds = {R.color.zjbarrier_level1_light, R.color.zjbarrier_level2_light, R.color.zjbarrier_level3_light, R.color.zjbarrier_level4_light};
    public static final int[] progressDrawables = {R.drawable.zjbarrier_progress1, R.drawable.zjbarrier_progress2, R.drawable.zjbarrier_progress3, R.drawable.zjbarrier_progress4};
    public static final int[] textColors = {R.color.zjbarrier_level1, R.color.zjbarrier_level2, R.color.zjbarrier_level3, R.color.zjbarrier_level4};
}
