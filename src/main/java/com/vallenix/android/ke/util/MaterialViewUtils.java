package com.vallenix.android.ke.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.zhaojiao.R;

/**
 * The look the lecture pages give material views.
 */
public class MaterialViewUtils {

    /** Grey tabs, the selected one in the tab colour with its indicator. */
    public static void styleTabLayout(Context context, TabLayout tabLayout) {
        int selected = ContextCompat.getColor(context, R.color.fbui_color_tab_select_typ2);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.zjcommon_a8acb0), selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
