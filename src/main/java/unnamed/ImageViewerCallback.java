package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.MemoryWriteView;

import java.util.List;

/**
 * Takes back the images left after the image viewer's delete mode: none left removes the answer's
 * image.
 */
public class ImageViewerCallback implements ResultLauncher.Callback {

    private final MemoryWriteView view;

    public ImageViewerCallback(MemoryWriteView view) {
        this.view = view;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<?> left = data == null ? null : (List<?>) data.getSerializableExtra("images");
        if (left == null || left.isEmpty()) {
            view.imagePath = null;
            view.images.clear();
            view.updateImage();
        }
    }
}
