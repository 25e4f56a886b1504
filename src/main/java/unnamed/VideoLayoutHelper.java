package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Lays the video out with its chat: in landscape the video fills the height, beside the right area
 * when the chat is shown there (and the portrait comments hidden); in portrait the video keeps its
 * ratio at the top with the comments below it and no right area.
 */
public class VideoLayoutHelper {
    public static void layout(ViewGroup video, ViewGroup rightArea, ViewGroup portraitComments, WindowManager windowManager,
            int orientation, boolean withRightArea, String ratio) {
        boolean landscape = OrientationUtils.isLandscape(orientation);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) video.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        if (landscape) {
            lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp.dimensionRatio = "";
            lp.width = withRightArea ? metrics.widthPixels * 3 / 4 : ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp.height = 0;
            lp.dimensionRatio = ratio;
        }
        video.setLayoutParams(lp);
        rightArea.setVisibility(landscape && withRightArea ? View.VISIBLE : View.GONE);
        portraitComments.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }
}
