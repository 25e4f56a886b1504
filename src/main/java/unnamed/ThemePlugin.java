package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours and images of the current theme (day or night). A resource is used as it is by day; at
 * night its "_night" variant is used when the app has one. The apply methods set a view's (or a
 * child's, by id) text colour, background or image.
 */
public class ThemePlugin {
    public enum THEME {
        DAY, NIGHT
    }

    private static final ThemePlugin INSTANCE = new ThemePlugin();
    public THEME currentTheme = THEME.DAY;

    public static ThemePlugin getInstance() {
        return INSTANCE;
    }

    public THEME getTheme() {
        return currentTheme;
    }

    public void setTheme(THEME theme) {
        this.currentTheme = theme;
    }

    private int resolve(Context context, int resId) {
        if (currentTheme == THEME.NIGHT) {
            Resources res = context.getResources();
            int night = res.getIdentifier(res.getResourceEntryName(resId) + "_night", res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (night != 0) {
                return night;
            }
        }
        return resId;
    }

    /**
     * A colour (or colour state list) resource as the text colour.
     */
    public ThemePlugin applyTextColor(TextView view, int colorRes) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColorStateList(view.getContext(), resolve(view.getContext(), colorRes)));
        }
        return this;
    }

    public ThemePlugin applyTextColor(View parent, int childId, int colorRes) {
        return applyTextColor((TextView) parent.findViewById(childId), colorRes);
    }

    public ThemePlugin setChildTextColor(View parent, int childId, int colorRes) {
        return applyTextColor(parent, childId, colorRes);
    }

    public ThemePlugin applyChildTextColor(View parent, int childId, int colorRes) {
        return applyTextColor(parent, childId, colorRes);
    }

    public ThemePlugin applyBackgroundColor(View view, int colorRes) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), resolve(view.getContext(), colorRes)));
        }
        return this;
    }

    /**
     * The list's row dividers in the theme's colour, one pixel high.
     */
    public ThemePlugin setDividerColor(android.widget.ListView list, int colorRes) {
        if (list != null) {
            list.setDivider(new android.graphics.drawable.ColorDrawable(ContextCompat.getColor(list.getContext(), resolve(list.getContext(), colorRes))));
            list.setDividerHeight(1);
        }
        return this;
    }

    public ThemePlugin setBackgroundColor(Context context, View view, int colorRes) {
        return applyBackgroundColor(view, colorRes);
    }

    public ThemePlugin setBackground(View view, int drawableRes) {
        return applyBackgroundDrawable(view, drawableRes);
    }

    public ThemePlugin applyBackground(View view, int drawableRes) {
        return applyBackgroundDrawable(view, drawableRes);
    }

    /**
     * Sets the view's left, top, right and bottom drawables (0: none).
     */
    public ThemePlugin applyCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        Context c = view.getContext();
        view.setCompoundDrawablesWithIntrinsicBounds(left == 0 ? 0 : resolve(c, left), top == 0 ? 0 : resolve(c, top),
                right == 0 ? 0 : resolve(c, right), bottom == 0 ? 0 : resolve(c, bottom));
        return this;
    }

    public ThemePlugin setTextColor(TextView view, int colorRes) {
        return applyTextColor(view, colorRes);
    }

    public ThemePlugin setTextColor(Activity activity, TextView view, int colorRes) {
        return applyTextColor(view, colorRes);
    }

    public ThemePlugin setBackgroundDrawable(View view, int drawableRes) {
        return applyBackgroundDrawable(view, drawableRes);
    }

    public ThemePlugin setBackgroundDrawable(Activity activity, View view, int drawableRes) {
        return applyBackgroundDrawable(view, drawableRes);
    }

    /**
     * A colour resource colours a text view's text, any other resource is the view's background.
     */
    public ThemePlugin apply(Activity activity, View view, int resId) {
        if (view instanceof TextView && "color".equals(view.getResources().getResourceTypeName(resId))) {
            return applyTextColor((TextView) view, resId);
        }
        return applyBackgroundDrawable(view, resId);
    }

    public ThemePlugin setSkinColor(View view, int colorRes) {
        return applyBackgroundColor(view, colorRes);
    }

    public ThemePlugin applyBackgroundColor(View parent, int childId, int colorRes) {
        return applyBackgroundColor(parent.findViewById(childId), colorRes);
    }

    public ThemePlugin applyChildBackground(View parent, int childId, int colorRes) {
        return applyBackgroundColor(parent, childId, colorRes);
    }

    public ThemePlugin applyBackgroundDrawable(View view, int drawableRes) {
        if (view != null) {
            view.setBackgroundResource(resolve(view.getContext(), drawableRes));
        }
        return this;
    }

    /**
     * The screen's window and the given view get the colour.
     */
    public ThemePlugin applyActivityBackgroundColor(Activity activity, View view, int colorRes) {
        if (activity != null) {
            activity.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(activity, resolve(activity, colorRes)));
        }
        return applyBackgroundColor(view, colorRes);
    }

    /**
     * A text view's image above its text (the bar buttons).
     */
    public ThemePlugin applyDrawable(TextView view, int drawableRes) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, resolve(view.getContext(), drawableRes), 0, 0);
        }
        return this;
    }

    /**
     * A text view gets the colour as its text colour.
     */
    public ThemePlugin apply(TextView view, int colorRes) {
        return applyTextColor(view, colorRes);
    }

    /**
     * An image view gets the drawable as its image.
     */
    public ThemePlugin apply(ImageView view, int drawableRes) {
        if (view != null) {
            view.setImageResource(resolve(view.getContext(), drawableRes));
        }
        return this;
    }

    /**
     * Any other view gets the drawable as its background.
     */
    public ThemePlugin apply(View view, int drawableRes) {
        return applyBackgroundDrawable(view, drawableRes);
    }

    /**
     * An image view gets the drawable as its image.
     */
    public ThemePlugin applyImage(ImageView view, int drawableRes) {
        return apply(view, drawableRes);
    }
}
