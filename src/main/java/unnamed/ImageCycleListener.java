package unnamed;

import android.widget.ImageView;

/**
 * Fills and answers the pages of an image carousel.
 */
public interface ImageCycleListener {
    void loadImage(String imageUrl, ImageView imageView);

    void onItemClick(int position);
}
