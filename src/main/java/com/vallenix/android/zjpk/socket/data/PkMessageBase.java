/*
 * Holds one socket message with type, course, source and sheet ids, which encode turns into a JSON
 * string through JsonParser.toJson; payLoad stays a raw JsonElement, so its shape is not fixed
 * here.
 */
package com.vallenix.android.zjpk.socket.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import unnamed.JsonParser;

public class PkMessageBase extends BaseData {

    public int type;
    public int courseId;
    public int source;
    public long sheetId;
    public JsonElement payLoad;

    public static final String encode(PkMessageBase messageBase) {
        return JsonParser.toJson(messageBase);
    }
}
