package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Loads an image url into an image view: with(view).load(url).apply(options).into(view). The
 * placeholder shows until the image has loaded, the error image when there is no url.
 */
public final class Glide {

    public static Request with(View view) {
        return new Request();
    }

    /** One image request. */
    public static final class Request {
        private String url;
        private RequestOptions options = new RequestOptions();

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public Request apply(RequestOptions options) {
            this.options = options;
            return this;
        }

        public void into(ImageView view) {
            if (url == null || url.isEmpty()) {
                if (options.error != 0) {
                    view.setImageResource(options.error);
                }
                return;
            }
            if (options.placeholder != 0) {
                view.setImageResource(options.placeholder);
            }
            ImageLoader.display(view, url);
        }
    }
}
