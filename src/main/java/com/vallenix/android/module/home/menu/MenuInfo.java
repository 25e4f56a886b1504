package com.vallenix.android.module.home.menu;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The menu of a question-bank card: the entries shown on the card (cover) and the further ones of
 * the more menu (users).
 */
public class MenuInfo extends BaseData {
    public List<MenuItem> cover;
    public List<MenuItem> users;

    public static class MenuItem extends BaseData {
        public String name;
        public String type;
        public String url;
        public String icon;
    }
}
