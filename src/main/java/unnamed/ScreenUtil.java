package unnamed;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The screen's width in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int b() {
        return getScreenWidth();
    }
}
