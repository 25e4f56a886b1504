package unnamed;

/**
 * How an image is shown ({@link Glide}): the placeholder while it loads (Z), the image on an error
 * (k), and whether it is cut to a circle (f).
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

    public RequestOptions Z(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public RequestOptions k(int errorRes) {
        error = errorRes;
        return this;
    }

    public RequestOptions placeholder(int placeholderRes) {
        return Z(placeholderRes);
    }

    public RequestOptions error(int errorRes) {
        return k(errorRes);
    }

    public RequestOptions f() {
        circle = true;
        return this;
    }
}
