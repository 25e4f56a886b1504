package unnamed;

import android.widget.ImageView;

/**
 * Shows an avatar from its url in an image view.
 */
public class AvatarLoader {

    public static void load(ImageView view, String url) {
        if (url != null) {
            ImageLoader.display(view, url);
        }
    }
}
