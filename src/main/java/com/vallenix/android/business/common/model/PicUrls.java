package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's pictures; the avatar as a local file's url, null while there is none.
 */
public class PicUrls extends BaseData {

    private String localAvatarUrl;

    public String getLocalAvatarUrl() {
        return localAvatarUrl;
    }

    public void setLocalAvatarUrl(String localAvatarUrl) {
        this.localAvatarUrl = localAvatarUrl;
    }
}
