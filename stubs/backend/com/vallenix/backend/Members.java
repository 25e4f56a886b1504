// Stand-in for the app's backend, part of modules: the membership service. Nobody is a member (no
// purchase can be made here); the member type that covers a course comes from the seed
// ("members": "types"), and each user gets the seed's number of free report views a member type
// ("members": "freeTrials"), counted down as they are used.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Members {
    /** The trial type of a member report view. */
    private static final int REPORT_TRIAL = 2;

    private final JsonObject seed;
    private final Map<String, Integer> usedTrials = new HashMap<>();

    Members(JsonObject seed) {
        this.seed = seed.getAsJsonObject("members");
    }

    MockResponse answer(String method, HttpUrl url, long userId) {
        switch (method + " " + url.encodedPath()) {
            case "GET /android/member/state": {
                String course = url.queryParameter("tiCourse");
                JsonObject state = new JsonObject();
                state.addProperty("tiCourse", course);
                JsonObject types = seed.getAsJsonObject("types");
                state.addProperty("memberType", course != null && types.has(course) ? types.get(course).getAsInt() : 0);
                state.addProperty("member", false);
                return reply(200, success(state));
            }
            case "GET /android/member/freeTrial": {
                JsonObject trial = new JsonObject();
                trial.addProperty("type", REPORT_TRIAL);
                trial.addProperty("count", trialsLeft(userId, number(url, "memberType")));
                JsonArray trials = new JsonArray();
                trials.add(trial);
                JsonObject info = new JsonObject();
                info.add("trials", trials);
                return reply(200, success(info));
            }
            case "POST /android/member/freeTrial/use": {
                int memberType = number(url, "memberType");
                if (number(url, "type") != REPORT_TRIAL || trialsLeft(userId, memberType) <= 0) {
                    return reply(200, failure(403, "no free trial left"));
                }
                usedTrials.merge(userId + "/" + memberType, 1, Integer::sum);
                return reply(200, success(new JsonPrimitive("ok")));
            }
            default:
                return null;
        }
    }

    private int trialsLeft(long userId, int memberType) {
        return seed.get("freeTrials").getAsInt() - usedTrials.getOrDefault(userId + "/" + memberType, 0);
    }

    private static int number(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
