// Part of the backend replacement (see Backend): the user's postal addresses, kept in memory per user.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.status;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import okhttp3.mockwebserver.MockResponse;

final class Addresses {
    private final Map<Integer, JsonObject> byId = new LinkedHashMap<>();
    private int nextId = 1;

    /**
     * GET /android/addresses lists the user's addresses; POST adds one (a name and a phone are
     * needed), PUT /android/addresses/{id} replaces one, DELETE removes one. Null for other paths.
     */
    MockResponse answer(String method, String path, String body, int userId) {
        if (path.equals("/android/addresses")) {
            if (method.equals("GET")) {
                JsonArray list = new JsonArray();
                for (JsonObject address : byId.values()) {
                    if (address.get("userId").getAsInt() == userId) {
                        list.add(address);
                    }
                }
                return reply(200, Courses.datas(list));
            }
            if (method.equals("POST")) {
                JsonObject address = JsonParser.parseString(body).getAsJsonObject();
                if (blank(address, "name") || blank(address, "phone")) {
                    return reply(200, failure(-1, "请填写收货人和手机号"));
                }
                address.addProperty("id", nextId++);
                address.addProperty("userId", userId);
                address.addProperty("updateTime", System.currentTimeMillis());
                byId.put(address.get("id").getAsInt(), address);
                return reply(200, success(address));
            }
            return null;
        }
        Matcher m = Courses.match("/android/addresses/(\\d+)", path);
        if (m == null) {
            return null;
        }
        JsonObject old = byId.get(Integer.parseInt(m.group(1)));
        if (old == null || old.get("userId").getAsInt() != userId) {
            return Courses.notFound(path);
        }
        if (method.equals("DELETE")) {
            byId.remove(old.get("id").getAsInt());
            return status(200);
        }
        if (method.equals("PUT")) {
            JsonObject address = JsonParser.parseString(body).getAsJsonObject();
            address.add("id", old.get("id"));
            address.addProperty("userId", userId);
            address.addProperty("updateTime", System.currentTimeMillis());
            byId.put(old.get("id").getAsInt(), address);
            return status(200);
        }
        return null;
    }

    private static boolean blank(JsonObject object, String key) {
        return !object.has(key) || object.get(key).isJsonNull() || object.get(key).getAsString().trim().isEmpty();
    }
}
