package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.Law;

/** The laws a question cites (accessory type 183): the primary ones and the secondary ones. */
public class LawAccessory extends Accessory {
    public Law[] primary;
    public Law[] second;

    public Law[] getPrimary() {
        return primary;
    }

    public Law[] getSecond() {
        return second;
    }
}
