package com.vallenix.android.business.question.data.accessory;

/** The translation of a question's material (accessory type 151). */
public class TranslationAccessory extends Accessory {
    public String translation;

    public String getTranslation() {
        return translation;
    }
}
