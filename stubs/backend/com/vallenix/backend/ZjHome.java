// Stand-in for the app's backend, part of zj-games: the home tabs' lists (e-books of a category, paged as asked;
// a course's writing material home and its members), from the seed ("zjhome"), and the school province each user syncs from the lecture home.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ZjHome {
    private static final java.util.regex.Pattern MATERIAL = java.util.regex.Pattern.compile("/android/(\\w+)/zjmaterial/(home|member)");
    private final JsonObject home;

    /** The school province each user last synced from the lecture home. */
    final java.util.Map<Integer, Long> schoolProvinces = new java.util.HashMap<>();

    ZjHome(JsonObject seed) {
        home = seed.getAsJsonObject("zjhome");
    }

    MockResponse answer(String method, HttpUrl url, int userId) {
        if (method.equals("POST") && url.encodedPath().equals("/android/user_config/school_province")) {
            schoolProvinces.put(userId, Long.parseLong(url.queryParameter("schoolProvinceId")));
            return reply(200, success(new com.google.gson.JsonPrimitive(true)));
        }
        java.util.regex.Matcher material = MATERIAL.matcher(url.encodedPath());
        if (method.equals("GET") && material.matches()) {
            JsonObject course = home.getAsJsonObject("material").getAsJsonObject(material.group(1));
            if (material.group(2).equals("home")) {
                return course == null ? reply(200, Backend.failure(-1, "no material for this course")) : reply(200, success(course));
            }
            // A member of the type: one the seed lists as such for the course (payment never completes here).
            JsonArray members = course == null || !course.has("members") ? new JsonArray() : course.getAsJsonArray("members");
            return reply(200, success(new com.google.gson.JsonPrimitive(members.contains(new com.google.gson.JsonPrimitive(userId)))));
        }
        if (!method.equals("GET") || !url.encodedPath().equals("/android/ebooks")) {
            return null;
        }
        long category = Long.parseLong(url.queryParameter("categoryId"));
        int start = Integer.parseInt(url.queryParameter("start"));
        int len = Integer.parseInt(url.queryParameter("len"));
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement book : home.getAsJsonArray("ebooks")) {
            if (book.getAsJsonObject().get("categoryId").getAsLong() == category && index++ >= start && page.size() < len) {
                page.add(book);
            }
        }
        return reply(200, success(page));
    }
}
