package com.vallenix.android.zjmaterial.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The writing material home of a course: its title, the page that sells its membership (may be
 * empty) and its themes.
 */
public class MaterialHomeBean extends BaseData {
    public String title;
    public String productUrl;
    public List<Theme> themes;

    public static class Theme extends BaseData {
        public long id;
        public String title;
        public int articleCount;
    }
}
