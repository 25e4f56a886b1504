// Stand-in for the app's backend, part of zj-games: the home tabs' lists (e-books of a category). The books come
// from the seed ("zjhome"), paged as asked.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ZjHome {
    private final JsonObject home;

    ZjHome(JsonObject seed) {
        home = seed.getAsJsonObject("zjhome");
    }

    MockResponse answer(String method, HttpUrl url) {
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
