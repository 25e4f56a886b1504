// Stand-in for the app's backend, the rank lists of a lecture (daily reports, challenges, study
// rooms): computed at each request from the study records and challenge scores under "jpbRanks"
// in the seed, best first, each entry with its place (equal values share a place).
package com.vallenix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Ranks {

    private static final Pattern RANK = Pattern.compile(
            "/android/jpb/lectures/(\\d+)/(daily_report/rank|challenge/rank|rooms/(\\d+)/rank)");
    private final JsonObject seed;

    Ranks(JsonObject seed) {
        this.seed = seed;
    }

    MockResponse answer(String method, HttpUrl url) {
        Matcher m = RANK.matcher(url.encodedPath());
        if (!method.equals("GET") || !m.matches()) {
            return null;
        }
        long lectureId = Long.parseLong(m.group(1));
        String room = m.group(3) != null ? m.group(3) : url.queryParameter("roomId");
        long roomId = room == null ? 0 : Long.parseLong(room);
        JsonObject ranks = seed.getAsJsonObject("jpbRanks");
        if (m.group(2).startsWith("challenge")) {
            String type = url.queryParameter("type");
            return Backend.reply(200, Backend.success(rank(ranks.getAsJsonArray("challenges"), lectureId, roomId,
                    type == null ? null : Long.parseLong(type), "score")));
        }
        // The daily report rank goes by questions done, the room rank by minutes studied.
        return Backend.reply(200, Backend.success(rank(ranks.getAsJsonArray("studies"), lectureId, roomId, null,
                m.group(3) != null ? "studyMinutes" : "questionCount")));
    }

    private JsonArray rank(JsonArray records, long lectureId, long roomId, Long type, String by) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("lectureId").getAsLong() == lectureId
                    && (roomId == 0 || record.get("roomId").getAsLong() == roomId)
                    && (type == null || record.get("type").getAsLong() == type)) {
                kept.add(record.deepCopy());
            }
        }
        kept.sort((a, b) -> Integer.compare(b.get(by).getAsInt(), a.get(by).getAsInt()));
        JsonArray result = new JsonArray();
        for (int i = 0; i < kept.size(); i++) {
            JsonObject entry = kept.get(i);
            boolean tie = i > 0 && kept.get(i - 1).get(by).getAsInt() == entry.get(by).getAsInt();
            entry.addProperty("rank", tie ? kept.get(i - 1).get("rank").getAsInt() : i + 1);
            result.add(entry);
        }
        return result;
    }
}
