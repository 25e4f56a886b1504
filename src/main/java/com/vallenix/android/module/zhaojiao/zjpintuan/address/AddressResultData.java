package com.vallenix.android.module.zhaojiao.zjpintuan.address;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * What the page shows once the shipping address is in: the activity's pictures.
 */
public class AddressResultData extends BaseData {
    private List<String> imgUrls;

    public List<String> getImgUrls() {
        return imgUrls;
    }
}
