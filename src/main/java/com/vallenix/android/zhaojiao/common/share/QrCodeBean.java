package com.vallenix.android.zhaojiao.common.share;

import com.vallenix.android.common.data.BaseData;

/**
 * The address a share QR code points to.
 */
public class QrCodeBean extends BaseData {
    public String codeUrl;
}
