package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A media file (video or audio) by its url; a video also by its quality (a key of
 * {@link #MEDIA_QUALITY_DESC}).
 */
public class MediaMeta extends BaseData {
    public static final java.util.Map<Integer, String> MEDIA_QUALITY_DESC = new java.util.HashMap<Integer, String>() {{
        put(1, "标清");
        put(2, "高清");
        put(3, "超清");
    }};
    private String url;
    private int quality;

    public int getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
