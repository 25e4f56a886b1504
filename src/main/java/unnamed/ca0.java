package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/** Image loading on Glide: ca0.v(view) starts a request for the view, A(url) loads a url, E0(image) shows it. */
public final class ca0 {
    private final View view;
    private RequestBuilder<Drawable> request;

    private ca0(View view) {
        this.view = view;
    }

    public static ca0 v(View view) {
        return new ca0(view);
    }

    public ca0 A(String url) {
        request = Glide.with(view).load(url);
        return this;
    }

    public void E0(ImageView image) {
        request.into(image);
    }
}
