package com.vallenix.android.uni.ui.profile;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text row of a section of choices: a ProfileItem (its name, description, icon and arrow).
 */
public class ProfileSectionItemTextCell extends ProfileItem {
    public ProfileSectionItemTextCell(Context context) {
        super(context);
    }

    public ProfileSectionItemTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileSectionItemTextCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
