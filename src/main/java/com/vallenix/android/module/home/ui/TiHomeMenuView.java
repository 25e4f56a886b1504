/*
 * Static lookup from a menu entry's type string to the drawable shown for it on the question-bank
 * home. It holds five types.
 */
package com.vallenix.android.module.home.ui;

import com.vallenix.android.zhaojiao.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The icons of the question-bank home's menu entries, by entry type.
 */
public class TiHomeMenuView {
    /**
     * Built with double-brace initialisation, which makes an anonymous HashMap subclass. The map
     * is public and mutable, and a get with a type not listed here returns null, so callers need a
     * fallback icon.
     */
    public static final Map<String, Integer> ICON_MAP = new HashMap<String, Integer>() {
        {
            put("error", R.drawable.home_menu_icon_error);
            put("collect", R.drawable.home_menu_icon_collect);
            put("history", R.drawable.home_menu_icon_history);
            put("note", R.drawable.home_menu_icon_note);
            put("u_report", R.drawable.home_menu_report_unknown_more);
        }
    };
}
