package com.vallenix.android.business.question.data.accessory;

/** The accessory of type 103: the name of the sub-question that a question's options belong to. */
public class OptionSubAccessory extends Accessory {
    public String name;

    public String getName() {
        return name;
    }
}
