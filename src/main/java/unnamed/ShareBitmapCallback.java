package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;

/**
 * What a share channel shares of a picture: the picture, saved to a file.
 */
public class ShareBitmapCallback implements ShareDialog.ShareInfoSource {
    private final Bitmap bitmap;

    public ShareBitmapCallback(Activity activity, Bitmap bitmap, int shareType) {
        this.bitmap = bitmap;
    }

    @Override
    public ShareInfo get() {
        ShareInfo info = new ShareInfo();
        info.setImageUrl(ShareUtils.saveBitmap(bitmap));
        return info;
    }
}
