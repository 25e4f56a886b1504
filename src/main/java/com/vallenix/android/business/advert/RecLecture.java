package com.vallenix.android.business.advert;

import com.vallenix.android.common.data.BaseData;

/**
 * A recommended lecture shown as an advert: its link, and a link to call when it is opened.
 */
public class RecLecture extends BaseData {
    private String url;
    private String logUrl;

    public String getUrl() {
        return url;
    }

    public String getLogUrl() {
        return logUrl;
    }
}
