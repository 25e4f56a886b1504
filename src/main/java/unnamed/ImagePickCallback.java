/*
 * Takes the picker's result and, when the user picked an image, makes it the only image of the
 * MemoryWriteView answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.zhaojiao.kpxx.ui.widget.MemoryWriteView;
import com.vallenix.android.pickimage.Image;

/**
 * Puts the image picked in the system picker into the answer being written.
 */
public class ImagePickCallback implements ResultLauncher.Callback {

    private final MemoryWriteView view;

    public ImagePickCallback(MemoryWriteView view) {
        this.view = view;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // A cancelled pick, or a result without a content Uri, leaves the answer as it was.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Image image = new Image();
            image.setPath(data.getData().toString());
            view.imagePath = image.getPath();
            // Clearing first keeps the answer to one image at most.
            view.images.clear();
            view.images.add(image);
            view.updateImage();
        }
    }
}
