package com.vallenix.android.common.data;

import unnamed.GsonProvider;

/**
 * Base of the JSON data classes: they are read and written with the shared Gson.
 */
public class BaseData {

    public String writeJson() {
        return GsonProvider.toJson(this);
    }

    @Override
    public String toString() {
        return writeJson();
    }
}
