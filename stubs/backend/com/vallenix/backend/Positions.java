// Stand-in for the app's backend, part of modules: the job positions a user marked as not interesting,
// kept for each user as they are added and taken off.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * answer keys on method and path: add takes positionId from the query, delete an array from the
 * JSON body; each replies whether the user's set changed.
 */
final class Positions {

    private final Map<Long, Set<Long>> unInterest = new HashMap<>();

    MockResponse answer(String method, HttpUrl url, String body, long userId) {
        Set<Long> mine = unInterest.computeIfAbsent(userId, id -> new HashSet<>());
        switch (method + " " + url.encodedPath()) {
            case "POST /android/position/unInterest/add": {
                String id = url.queryParameter("positionId");
                if (id == null) {
                    return reply(200, failure(400, "positionId is required"));
                }
                return reply(200, success(new JsonPrimitive(mine.add(Long.parseLong(id)))));
            }
            case "POST /android/position/unInterest/delete": {
                boolean removed = false;
                for (JsonElement id : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("positionId")) {
                    removed |= mine.remove(id.getAsLong());
                }
                return reply(200, success(new JsonPrimitive(removed)));
            }
            default:
                return null;
        }
    }
}
