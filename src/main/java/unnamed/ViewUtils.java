/*
 * Combines the _ViewBinding lookups with small, unrelated view helpers. The lookups delegate to
 * ViewFinder, so both classes throw the same errors. The helpers cover orientation checks,
 * inflation, re-parenting, margins, hiding the keyboard and drawing a view into a bitmap. The
 * class has no fields, so no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

/**
 * The {@code _ViewBinding} lookups (the same as ViewFinder's) and small view helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return ViewFinder.findRequiredView(source, id, who);
    }

    /**
     * The same as findRequiredViewAsType: throws when the view is missing or is not a cls.
     */
    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * Both findView and findOptionalView return null for a missing view and never throw.
     */
    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static View findOptionalView(View source, int id, String who) {
        return source.findViewById(id);
    }

    /**
     * Optional lookup of a typed view: null when missing, an error when of another type.
     */
    public static <T> T findViewOfType(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return ViewFinder.castView(view, id, who, cls);
    }

    /** Gives a pull-to-refresh frame its header, which shows the pull and refresh states. */
    public static void initPtrFrame(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // The header is set as the frame's header view and also registered as a UI handler, so it
        // both shows in the frame and receives its pull and refresh callbacks.
        com.vallenix.android.uni.ui.list.PullRefreshHeaderView header = new com.vallenix.android.uni.ui.list.PullRefreshHeaderView(frame.getContext());
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
    }

    public static boolean isVisible(View view) {
        // Null counts as not visible, and INVISIBLE and GONE both give false. A VISIBLE view
        // inside a hidden parent still gives true.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isLandscape(int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscapeScreen(Resources resources) {
        // An undefined orientation counts as not landscape.
        return isLandscape(resources.getConfiguration().orientation);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        // Attaches only when a parent is given, and then LayoutInflater returns the parent, not
        // the new view. With null, the new unattached view itself is returned.
        return LayoutInflater.from(context).inflate(layoutId, parent, parent != null);
    }

    /**
     * Adds the view to the container, first taking it out of any other parent.
     */
    public static void addView(ViewGroup container, View view) {
        // Adding a view that already has a parent would make addView throw IllegalStateException,
        // so it is detached first. Re-adding to the same container moves it to the end.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params without margins are skipped, so the call then does nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            // Setting the params again makes the view request a new layout with the changed
            // margin.
            view.setLayoutParams(params);
        }
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** Sets the margins of a view already added to its parent, in pixels. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Unchecked cast, unlike setTopMargin: params without margins throw ClassCastException,
        // and a view with no params yet throws NullPointerException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable, nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getTouchSlop(ViewConfiguration configuration) {
        // The slop is scaled to the display density, in pixels.
        return configuration.getScaledTouchSlop();
    }

    /**
     * Lays the view out at the given size and draws it into a new bitmap.
     */
    public static Bitmap createBitmap(View view, int width, int height) {
        // Both specs are EXACTLY, so the view is measured at width x height whatever its own
        // layout params say; 720 and 1280 give a 720 x 1280 bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Children get their positions only after layout, which must follow measure and come
        // before draw.
        view.layout(0, 0, width, height);
        // Throws IllegalArgumentException when width or height is zero or below.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The text's QR code as a drawable of the given size in dp. */
    public static android.graphics.drawable.Drawable createQrCode(android.content.Context context, String text, float widthDp, float heightDp) {
        return QrCodeUtils.createDrawable(context, text, widthDp, heightDp);
    }
}
