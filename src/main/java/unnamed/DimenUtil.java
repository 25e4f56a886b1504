package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Converts dp and sp to pixels.
 */
public class DimenUtil {

    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int c(float sp) {
        return SizeUtils.sp2px(sp);
    }

    public static int dpToPx(float dp) {
        return a(dp);
    }
}
