/*
 * Holds the list of banners for the question-bank home. Each Banner has an id, a link URL, an
 * image URL and a text content, readable through getters only.
 */
package com.vallenix.android.module.home.banner;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The banners of the question-bank home.
 */
public class BannerData extends BaseData {
    /**
     * Gson leaves this null when the response has no such field, so callers should check it before
     * iterating.
     */
    public List<Banner> datas;

    public static class Banner extends BaseData {
        private int id;
        private String url;
        private String imageUrl;
        private String content;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
