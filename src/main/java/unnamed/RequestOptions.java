package unnamed;

/**
 * How an image is shown ({@link Glide}): the placeholder while it loads, the image on an error,
 * and whether it is cut to a circle (circleCrop).
 */
public class RequestOptions {
    int placeholder;
    int error;
    boolean circle;
    ImageOptions.Transform transform;

    /** Options that change the image by the given transform before it is shown. */
    public static RequestOptions bitmapTransform(ImageOptions.Transform transform) {
        RequestOptions options = new RequestOptions();
        options.transform = transform;
        return options;
    }

    public RequestOptions placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public RequestOptions error(int errorRes) {
        error = errorRes;
        return this;
    }

    public RequestOptions circleCrop() {
        circle = true;
        return this;
    }
}
