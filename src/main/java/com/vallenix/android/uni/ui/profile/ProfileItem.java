/*
 * Builds a settings-style row from XML attributes. initAttributes reads styled values into fields,
 * and init inflates the layout, finds its child views and applies those fields to them. init
 * relies on those fields, so initAttributes has to run before it; otherwise nameColorResId stays 0
 * and no color can be resolved. The public setters then update both the stored field and the view.
 */
package com.vallenix.android.uni.ui.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.Styleable;
import unnamed.StringUtil;

public class ProfileItem extends FbRelativeLayout {
    /**
     * View references are looked up in init, so they are null until init has run.
     */
    private ImageView iconView;
    private TextView nameView;
    public ImageView remindView;
    private TextView descView;
    private ImageView arrowView;
    private View dividerView;
    private String nameText;
    private String descText;
    /**
     * A value of 0 means no icon and hides the icon view.
     */
    private int iconResId;
    private boolean showDivider;
    private boolean showArrow;
    private boolean indentDivider;
    private int nameColorResId;
    private int arrowResId;

    public ProfileItem(Context context) {
        super(context);
    }

    public ProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        inflater.inflate(R.layout.profile_item, this, true);

        iconView = (ImageView) findViewById(R.id.profileIcon);
        nameView = (TextView) findViewById(R.id.profileName);
        remindView = (ImageView) findViewById(R.id.profileRemind);
        descView = (TextView) findViewById(R.id.profileDesc);
        arrowView = (ImageView) findViewById(R.id.profileArrow);
        dividerView = findViewById(R.id.profileDivider);

        nameView.setText(nameText);
        nameView.setTextColor(getResources().getColor(this.nameColorResId));
        // The remind image always starts hidden and appears only through showRemind.
        remindView.setVisibility(View.GONE);
        // A blank description shows as an empty string.
        if (!StringUtil.isBlank(descText)) {
            descView.setText(descText);
        }else {
            descView.setText("");
        }
        // A missing icon uses GONE, so it takes no space and the name moves to the start.
        if (iconResId != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (showArrow) {
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setImageResource(arrowResId);
        } else {
            // The arrow uses INVISIBLE instead of GONE, so its space in the layout is kept.
            arrowView.setVisibility(View.INVISIBLE);
        }

        updateDivider();
    }

    @Override
    protected final void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        // Retrieve styled attr values
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.ProfileItem, 0, 0);

        // Styled values are read by position in Styleable.ProfileItem; index 1 is a string
        // resource reference. getResourceId returns the default 0 for a literal that is not a
        // reference, which gives an empty name.
        int styledAttrResId = typedArray.getResourceId(1, 0);
        this.nameText = styledAttrResId != 0 ? getResources().getString(styledAttrResId) : "";
        // If no color is given, the name uses R.color.profile_name.
        this.nameColorResId = typedArray.getResourceId(2, R.color.profile_name);

        styledAttrResId = typedArray.getResourceId(3, 0);
        this.descText = styledAttrResId != 0 ? getResources().getString(styledAttrResId) : "";

        this.iconResId = typedArray.getResourceId(0, 0);
        // Defaults: the divider is shown and indented, and the arrow is shown using the
        // right-arrow drawable.
        this.showDivider = typedArray.getBoolean(4, true);
        this.arrowResId = typedArray.getResourceId(6, R.drawable.arrow_right_function_list);
        this.indentDivider = typedArray.getBoolean(5, true);
        this.showArrow = typedArray.getBoolean(7, true);

        // The TypedArray must be recycled once every value has been read, and no reads may follow.
        typedArray.recycle();
    }

    private void updateDivider() {
        if (showDivider) {
            dividerView.setVisibility(View.VISIBLE);

            if (!this.indentDivider) {
                // The cast needs the divider's layout params to be LinearLayout ones. Only the
                // left margin is set to 0; the top, right and bottom margins are kept.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)dividerView.getLayoutParams();
                params.setMargins(0, params.topMargin, params.rightMargin, params.bottomMargin);
            }
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    public void setProfileArrow(int figure) {
        arrowView.setImageResource(figure);
    }

    public void setDescBgResrouce(int resId) {
        descView.setBackgroundResource(resId);
    }

    public void setDesc(String desc) {
        // Stores and shows the description directly, without the blank-to-empty mapping that init
        // applies.
        this.descText = desc;
        descView.setText(desc);
    }

    public void setDescColor(int colorResId) {
        descView.setTextColor(getResources().getColor(colorResId));
    }

    public void setName(String name) {
        this.nameText = name;
        nameView.setText(name);
    }

    public final void showRemind() {
        remindView.setVisibility(View.VISIBLE);
    }

    public final void hideRemind() {
        remindView.setVisibility(View.GONE);
    }

    public void setRemindImageResource(int resId) {
        remindView.setImageResource(resId);
    }

    public final void hideDivider(boolean hide) {
        // Sets showDivider to false and reruns updateDivider, which sets the divider to GONE.
        this.showDivider = false;
        updateDivider();
    }
}
