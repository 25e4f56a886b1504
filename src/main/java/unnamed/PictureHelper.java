package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Opens the picture search with a photo the user took.
 */
public class PictureHelper {
    public static void handlePicture(Context context, String source, String picturePath) {
        Router.getInstance().open(context, "/picsearch/result?source=" + source + "&path=" + Uri.encode(picturePath));
    }
}
