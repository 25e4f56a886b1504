package com.vallenix.android.business.question.data.accessory;

/**
 * A question's recorded audio (accessory type 185).
 */
public class AudioAccessory extends Accessory {
    public String url;
}
