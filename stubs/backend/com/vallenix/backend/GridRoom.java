// Part of the backend replacement (see Backend): the drill study room of a lesson (part zj-more's
// zjzixi grid room): the users getting ready and voting to start early (the live service's room
// endpoints), the praises given in a lesson, the lesson's questions with their materials from the
// seed's questions, and the reasons to report a user with the reports made (seed "gridRoom").
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class GridRoom {

    private static final Pattern LIVE = Pattern.compile("/biz/teacher_exercise_study_room/(vote|prepare|cancel/prepare)/(\\d+)");
    private static final Pattern PRAISE_STAT = Pattern.compile("/android/zixi/lessons/(\\d+)/praise/stat");
    private static final Pattern MIX = Pattern.compile("/android/[^/]+/mix_questions");

    private final JsonObject seed;
    private final JsonArray questions;
    /** The users ready in each room, and those who voted to start it early. */
    private final Map<Long, Set<Integer>> ready = new HashMap<>();
    private final Map<Long, Set<Integer>> votes = new HashMap<>();
    /** Each lesson's praises: praised user -> the users who praised them. */
    private final Map<Long, Map<Long, Set<Integer>>> praises = new HashMap<>();
    /** The reports made: type, target, reason, by whom. */
    final List<JsonObject> reports = new ArrayList<>();

    GridRoom(JsonObject seed) {
        this.seed = seed.getAsJsonObject("gridRoom");
        this.questions = seed.getAsJsonArray("questions");
    }

    MockResponse answer(String method, HttpUrl url, String body, int userId) {
        String path = url.encodedPath();
        Matcher m;
        if (method.equals("POST") && (m = LIVE.matcher(path)).matches()) {
            long room = Long.parseLong(m.group(2));
            Set<Integer> users = (m.group(1).equals("vote") ? votes : ready).computeIfAbsent(room, r -> new LinkedHashSet<>());
            if (m.group(1).startsWith("cancel")) {
                users.remove(userId);
            } else {
                users.add(userId);
            }
            return reply(200, success(new JsonPrimitive(String.valueOf(users.size()))));
        } else if (method.equals("GET") && (m = PRAISE_STAT.matcher(path)).matches()) {
            JsonArray stats = new JsonArray();
            praises.getOrDefault(Long.parseLong(m.group(1)), new HashMap<>()).forEach((praised, by) -> {
                JsonObject stat = new JsonObject();
                stat.addProperty("userId", praised);
                stat.addProperty("count", by.size());
                stat.addProperty("praised", by.contains(userId));
                stats.add(stat);
            });
            return reply(200, success(stats));
        } else if (method.equals("POST") && path.equals("/android/zixi/lessons/praise")) {
            JsonObject praise = JsonParser.parseString(body).getAsJsonObject();
            Set<Integer> by = praises.computeIfAbsent(praise.get("lessonId").getAsLong(), l -> new HashMap<>())
                    .computeIfAbsent(praise.get("praisedUserId").getAsLong(), u -> new LinkedHashSet<>());
            boolean changed = praise.get("status").getAsString().equals("1") ? by.add(userId) : by.remove(userId);
            return reply(200, success(new JsonPrimitive(changed)));
        } else if (method.equals("GET") && MIX.matcher(path).matches()) {
            JsonArray found = new JsonArray();
            JsonArray materials = new JsonArray();
            for (String id : url.queryParameter("ids").split(",")) {
                for (JsonElement element : questions) {
                    JsonObject question = element.getAsJsonObject();
                    if (question.get("id").getAsString().equals(id)) {
                        JsonObject mixed = question.deepCopy();
                        if (question.has("material")) {
                            JsonArray indexes = new JsonArray();
                            indexes.add(materials.size());
                            materials.add(question.get("material"));
                            mixed.add("materialIndexes", indexes);
                        }
                        found.add(mixed);
                    }
                }
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("questions", found);
            wrapper.add("materials", materials);
            return reply(200, wrapper);
        } else if (method.equals("GET") && path.equals("/android/complain/tags")) {
            return reply(200, success(seed.getAsJsonObject("complainTags").get(url.queryParameter("type"))));
        } else if (method.equals("POST") && path.equals("/android/complain")) {
            JsonObject report = new JsonObject();
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                report.addProperty(pair[0], HttpUrl.parse("http://x/?v=" + (pair.length > 1 ? pair[1] : "")).queryParameter("v"));
            }
            report.addProperty("userId", userId);
            reports.add(report);
            return reply(200, success(new JsonPrimitive(true)));
        }
        return null;
    }
}
