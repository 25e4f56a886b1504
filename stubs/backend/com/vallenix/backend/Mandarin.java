// Stand-in for the app's backend, part of modules: the mandarin (putonghua) practice endpoints. Course
// types, chapters with their cards, the practice papers and the score levels come from the seed
// ("mandarin"); a handed-in paper's score is the mean of the part scores it carries, and its level the
// highest one whose begin that score reaches. Backend routes the signed-in user's requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Mandarin {

    private static final String[] PART_SCORES = {"singleScore", "multipleScore", "sectionScore", "titlePhoneScore", "titleToneScore"};

    private final JsonObject seed;

    Mandarin(JsonObject seed) {
        this.seed = seed.getAsJsonObject("mandarin");
    }

    MockResponse answer(String method, HttpUrl url, String body) {
        String path = url.encodedPath();
        if (!path.startsWith("/android/mandarin/")) {
            return null;
        }
        if (method.equals("GET") && path.equals("/android/mandarin/types")) {
            JsonArray types = new JsonArray();
            for (JsonElement type : seed.getAsJsonArray("types")) {
                JsonObject brief = course(type.getAsJsonObject());
                JsonArray chapters = brief.remove("chapters").getAsJsonArray();
                int cards = 0;
                for (JsonElement chapter : chapters) {
                    cards += chapter.getAsJsonObject().getAsJsonArray("cards").size();
                }
                brief.addProperty("chapterNumber", chapters.size());
                brief.addProperty("cardNumber", cards);
                types.add(brief);
            }
            return reply(200, success(types));
        }
        if (method.equals("GET") && path.matches("/android/mandarin/courses/\\d+")) {
            JsonObject type = byId(seed.getAsJsonArray("types"), Long.parseLong(path.replaceAll("\\D", "")));
            return type == null ? reply(404, Backend.failure(404, "no such course")) : reply(200, success(course(type)));
        }
        if (method.equals("GET") && path.equals("/android/mandarin/paper")) {
            JsonObject paper = seed.getAsJsonObject("papers").getAsJsonObject(url.queryParameter("exerciseType"));
            return paper == null ? reply(404, Backend.failure(404, "no such paper")) : reply(200, success(course(paper)));
        }
        if (method.equals("GET") && path.matches("/android/mandarin/chapters/\\d+/cards")) {
            JsonObject chapter = byId(seed.getAsJsonArray("chapters"), Long.parseLong(path.replaceAll("\\D", "")));
            return chapter == null ? reply(404, Backend.failure(404, "no such chapter"))
                    : reply(200, success(chapter.getAsJsonArray("cards").deepCopy()));
        }
        if (method.equals("POST") && path.equals("/android/mandarin/report")) {
            return reply(200, success(report(JsonParser.parseString(body).getAsJsonObject())));
        }
        return null;
    }

    /**
     * The course or paper with its chapters (each with its cards) in place of their ids.
     */
    private JsonObject course(JsonObject source) {
        JsonObject course = source.deepCopy();
        JsonArray chapters = new JsonArray();
        for (JsonElement id : course.remove("chapterIds").getAsJsonArray()) {
            chapters.add(byId(seed.getAsJsonArray("chapters"), id.getAsLong()).deepCopy());
        }
        course.add("chapters", chapters);
        return course;
    }

    private JsonObject report(JsonObject submitted) {
        float sum = 0;
        int parts = 0;
        for (String name : PART_SCORES) {
            float score = submitted.has(name) ? submitted.get(name).getAsFloat() : 0;
            if (score > 0) {
                sum += score;
                parts++;
            }
        }
        float score = parts == 0 ? 0 : sum / parts;
        JsonArray levels = seed.getAsJsonArray("levels");
        JsonObject level = levels.get(0).getAsJsonObject();
        for (JsonElement element : levels) {
            if (score >= element.getAsJsonObject().get("begin").getAsInt()
                    && element.getAsJsonObject().get("begin").getAsInt() >= level.get("begin").getAsInt()) {
                level = element.getAsJsonObject();
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("score", score);
        report.add("level", level.deepCopy());
        report.add("levelList", levels.deepCopy());
        return report;
    }

    private static JsonObject byId(JsonArray items, long id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
