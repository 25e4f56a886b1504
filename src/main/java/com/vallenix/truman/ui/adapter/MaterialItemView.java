/*
 * Displays one material row whose icon reflects either an open state or a checkbox, backed by a
 * MaterialItem that holds the checked flag. init inflates the layout, injects the views and
 * creates an empty MaterialItem. setChecked writes the flag and then refreshes the icon through
 * updateIcon.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.MaterialItem;

public class MaterialItemView extends FbLinearLayout {
    public MaterialItem itemData;
    /**
     * Value 1 selects the open icon; any other value shows a checkbox. Changing it has no visible
     * effect until updateIcon or setChecked runs.
     */
    public int displayMode;

    @ViewId(R.id.material_episode_name)
    public TextView episodeNameView;
    @ViewId(R.id.material_size)
    public TextView sizeView;
    @ViewId(R.id.material_icon)
    ImageView icon;

    public MaterialItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaterialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialItemView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_material, this, true);
        Injector.inject(this, this);
        // Created here, so getData never returns null once init has run.
        itemData = new MaterialItem();
    }

    public MaterialItem getData() {
        return itemData;
    }

    public void setChecked(boolean checked) {
        itemData.checked = checked;
        updateIcon();
    }

    public void updateIcon() {
        // Mode 1 ignores the checked flag entirely; the checkbox drawables appear only in other
        // modes.
        if (displayMode == 1) {
            icon.setImageResource(R.drawable.material_open_big);
        } else {
            if (itemData.checked) {
                icon.setImageResource(R.drawable.checkbox_checked);
            } else {
                icon.setImageResource(R.drawable.checkbox_normal);
            }
        }
    }
}
