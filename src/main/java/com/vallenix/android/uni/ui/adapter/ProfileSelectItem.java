/*
 * A list row that shows one option's description in a text view and marks the checked row with a
 * trailing check drawable. It implements Checkable so a host list can drive it through setChecked
 * or toggle, which both go through one flag; the icon is redrawn only when that flag changes or
 * the theme is reapplied.
 */
package com.vallenix.android.uni.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.ProfileOption;

public class ProfileSelectItem extends FbLinearLayout implements Checkable {
    @ViewId(R.id.profile_item)
    private TextView profileItemView;
    /**
     * Mirrors the state the icon shows; it starts false, so a new row shows no check.
     */
    private boolean checked;

    public ProfileSelectItem(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.initView(context, layoutInflater, attributeSet);
        // Inflates with attachToRoot true, so the layout's views become children of this row
        // before injection looks them up.
        layoutInflater.inflate(R.layout.adapter_profile_select, this, true);
        // Binds profileItemView from R.id.profile_item, so it must run after the inflate that
        // creates that view.
        Injector.inject(this, this);
    }

    public final void setItem(ProfileOption item) {
        profileItemView.setText(item.getDesc());
    }

    private void updateCheckedIcon(boolean checked) {
        // Passing 0 as the end drawable clears it, so unchecking removes the icon.
        int drawableId = checked ? R.drawable.checked_blue : 0;
        profileItemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            updateCheckedIcon(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().apply(profileItemView, R.color.text_content);
        // Redraws the icon from the stored flag after theming, so a checked row keeps its mark.
        updateCheckedIcon(checked);
    }
}
