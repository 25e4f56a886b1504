/*
 * Every toast form ends in show(Context, CharSequence), which drops null or empty text and shows a
 * short toast on the main thread with the application context. Tips are LinearLayouts tagged with
 * TIP_TAG and added over a container's children. hideTip finds them by that tag, so showing a tip
 * first removes any earlier one, and the list variants switch the list's visibility around the
 * tip. The remaining helpers set view visibility, sizes, screen position and drawing to a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.uni.UniApplication;

/**
 * Toasts (show and its other names; the forms without a context use the application), tips shown
 * in place of a list's content, and small view helpers.
 */
public final class ToastUtil {

    /**
     * Tag that marks tip views, so hideTip can tell them apart from the container's own children.
     */
    private static final String TIP_TAG = "ToastUtil.tip";
    /**
     * Main-looper handler; toasts requested from other threads are posted to it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(Context context, final CharSequence text) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        final Context appContext = context.getApplicationContext();
        // Toast needs a looper thread, so off the main thread the toast is posted to MAIN and
        // shown later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, int textId) {
        // A null context is ignored; the resource string then goes through the empty-text check in
        // show.
        if (context != null) {
            show(context, context.getString(textId));
        }
    }

    public static void show(CharSequence text) {
        show(UniApplication.getInstance(), text);
    }

    public static void show(int textId) {
        show(UniApplication.getInstance(), textId);
    }

    public static void toast(Context context, int textId) {
        show(context, textId);
    }

    public static void toast(CharSequence text) {
        show(text);
    }

    public static void toast(int textId) {
        show(textId);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int textId) {
        show(context, textId);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int textId) {
        show(textId);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }

    public static void showWithContext(Context context, int textId) {
        show(context, textId);
    }

    /**
     * Not a toast: these overloads only make the view visible or gone.
     */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Shows a centred tip (with a spinner when hasProgress) over the container's content,
     * replacing an earlier tip.
     */
    public static void showTip(ViewGroup container, CharSequence text, boolean hasProgress) {
        // Removing any earlier tip first keeps at most one tip in each container.
        hideTip(container);
        Context context = container.getContext();
        LinearLayout tip = new LinearLayout(context);
        tip.setTag(TIP_TAG);
        tip.setOrientation(LinearLayout.VERTICAL);
        tip.setGravity(Gravity.CENTER);
        if (hasProgress) {
            tip.addView(new ProgressBar(context));
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        tip.addView(textView);
        // Added last at full size, the tip is the top child, drawn over the earlier children in a
        // layout that stacks them, such as FrameLayout.
        container.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void showTip(ViewGroup container, CharSequence text) {
        showTip(container, text, false);
    }

    /**
     * Hides the list and shows the tip in its wrapper instead.
     */
    public static void showTip(ViewGroup wrapper, View listView, CharSequence text) {
        // Only the list is hidden; hideTip(wrapper, listView) shows it again.
        listView.setVisibility(View.GONE);
        showTip(wrapper, text, false);
    }

    public static void hideTip(ViewGroup container) {
        // Walks from the end so that removing a child does not shift the indices still to be
        // checked; every tagged child is removed, not just the first.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (TIP_TAG.equals(container.getChildAt(i).getTag())) {
                container.removeViewAt(i);
            }
        }
    }

    public static void hideTip(ViewGroup wrapper, View listView) {
        hideTip(wrapper);
        listView.setVisibility(View.VISIBLE);
    }

    public static void showEmptyTip(ViewGroup container, CharSequence text) {
        showTip(container, text, false);
    }

    public static void hideEmptyTip(ViewGroup container) {
        hideTip(container);
    }

    public static void hideLoadingView(ViewGroup container) {
        hideTip(container);
    }

    /**
     * Shows the tip; with hideContent the container's other children are hidden first.
     */
    public static void showEmptyView(ViewGroup container, CharSequence text, boolean hideContent) {
        if (hideContent) {
            // Runs before the tip is added, so the new tip stays visible; neither hideEmptyTip nor
            // hideTip shows the hidden children again.
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setVisibility(View.GONE);
            }
        }
        showTip(container, text, false);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    /**
     * Dimensions read with Resources.getDimension are already pixels: the value is returned as
     * it is.
     */
    public static int convertDimension(int px) {
        return px;
    }

    public static void setTextSize(TextView textView, int dimenId) {
        // getDimension already returns pixels, so the size is set in px units so that it is not
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimension(dimenId));
    }

    /**
     * Sets the text; in an input field the cursor goes to its end.
     */
    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
        // Moves the cursor to the end of the text the field now holds; null text skips this step.
        if (textView instanceof EditText && text != null) {
            ((EditText) textView).setSelection(((EditText) textView).getText().length());
        }
    }

    public static void performClick(View view) {
        view.performClick();
    }

    public static int getLocationY(View view) {
        int[] location = new int[2];
        // The Y of the view's top-left corner relative to the whole screen, not to its parent.
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static int getPositionOnScreen(View view) {
        return getLocationY(view);
    }

    public static Bitmap getViewBitmap(View view) {
        // Width and height are clamped to at least 1 because createBitmap rejects a zero size, so
        // a view that has not been laid out gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Puts a transparent gap of the given height between the list's rows.
     */
    public static void applySpacing(ListView listView, int spacing) {
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(spacing);
    }
}
