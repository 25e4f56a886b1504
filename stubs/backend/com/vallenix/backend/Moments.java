// Stand-in for the app's backend, part of modules: the community's fans lists. Who follows whom starts
// from the seed ("momentFans": each user's fans); follows posted by the signed-in user are kept here and
// shown in the relation of each row. Backend routes the signed-in user's requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Moments {

    private final JsonObject fans;
    private final Map<Integer, Set<Long>> follows = new HashMap<>();

    Moments(JsonObject seed) {
        fans = seed.getAsJsonObject("momentFans");
    }

    MockResponse answer(String method, HttpUrl url, int userId) {
        String path = url.encodedPath();
        Set<Long> mine = follows.computeIfAbsent(userId, id -> new HashSet<>());
        if (method.equals("GET") && path.matches("/android/community/users/\\d+/fans")) {
            JsonArray all = fans.has(path.split("/")[4]) ? fans.getAsJsonArray(path.split("/")[4]) : new JsonArray();
            int start = Integer.parseInt(url.queryParameter("start"));
            int len = Integer.parseInt(url.queryParameter("len"));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + len); i++) {
                JsonObject user = all.get(i).getAsJsonObject();
                JsonObject relation = new JsonObject();
                relation.add("userId", user.get("userId"));
                relation.addProperty("follow", mine.contains(user.get("userId").getAsLong()));
                JsonObject row = new JsonObject();
                row.add("userInfo", user);
                row.add("userRelation", relation);
                page.add(row);
            }
            return reply(200, success(page));
        }
        if (method.equals("POST") && path.matches("/android/community/users/\\d+/follow")) {
            long followed = Long.parseLong(path.split("/")[4]);
            if (Boolean.parseBoolean(url.queryParameter("follow"))) {
                mine.add(followed);
            } else {
                mine.remove(followed);
            }
            return reply(200, success(new JsonPrimitive(true)));
        }
        return null;
    }
}
