package com.vallenix.android.json;

/**
 * A class that writes itself as JSON, under the name some classes use (see
 * com.vallenix.android.network.IJsonable).
 */
public interface IJsonable extends com.vallenix.android.network.IJsonable {
    String writeJson();
}
