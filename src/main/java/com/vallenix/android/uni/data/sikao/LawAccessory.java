package com.vallenix.android.uni.data.sikao;

import com.vallenix.android.common.data.BaseData;

/**
 * The laws a question cites: the primary ones and the secondary ones (either may be null).
 */
public class LawAccessory extends BaseData {
    private Law[] primary;
    private Law[] second;

    public Law[] getPrimary() {
        return primary;
    }

    public Law[] getSecond() {
        return second;
    }
}
