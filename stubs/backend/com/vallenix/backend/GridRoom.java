// Part of the backend replacement (see Backend): the drill study room of a lesson (part zj-more's
// zjzixi grid room): the users getting ready and voting to start early (the live service's room
// endpoints), the praises given in a lesson, the lesson's questions with their materials from the
// seed's questions, and the reasons to report a user with the reports made (seed "gridRoom"); and
// the user's study room lessons (module zixi's room) with the exercise made from each lesson's
// sheet and handed in.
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
    private static final Pattern SHEET_EXERCISE = Pattern.compile("/android/[^/]+/sheets/(\\d+)/exercise");
    private static final Pattern SUBMIT = Pattern.compile("/android/[^/]+/exercises/(\\d+)/submit");

    private final JsonObject seed;
    private final JsonArray questions;
    /** The users ready in each room, and those who voted to start it early. */
    private final Map<Long, Set<Integer>> ready = new HashMap<>();
    private final Map<Long, Set<Integer>> votes = new HashMap<>();
    /** Each lesson's praises: praised user -> the users who praised them. */
    private final Map<Long, Map<Long, Set<Integer>>> praises = new HashMap<>();
    /** The reports made: type, target, reason, by whom. */
    final List<JsonObject> reports = new ArrayList<>();
    /** The exercises made on the lessons' sheets, by id; each keeps its user and sheet. */
    private final Map<Long, JsonObject> exercises = new HashMap<>();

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
        } else if (method.equals("GET") && path.equals("/studyroom/android/user_study_rooms/detail")) {
            for (JsonElement element : seed.getAsJsonArray("studyRoomLessons")) {
                JsonObject lesson = element.getAsJsonObject().deepCopy();
                if (lesson.get("id").getAsString().equals(url.queryParameter("user_study_room_id"))) {
                    JsonObject exercise = lesson.getAsJsonObject("exercise");
                    for (JsonObject made : exercises.values()) {
                        if (made.get("userId").getAsInt() == userId && made.get("sheetId").equals(exercise.get("tiSheetId"))
                                && made.get("status").getAsInt() == 1) {
                            exercise.add("tikuExerciseId", made.get("id"));
                        }
                    }
                    return reply(200, success(lesson));
                }
            }
            return reply(200, Backend.failure(404, "no study room " + url.queryParameter("user_study_room_id")));
        } else if (method.equals("GET") && (m = SHEET_EXERCISE.matcher(path)).matches()) {
            JsonArray sheet = seed.getAsJsonObject("sheets").getAsJsonArray(m.group(1));
            if (sheet == null) {
                return reply(200, Backend.failure(404, "no sheet " + m.group(1)));
            }
            JsonObject exercise = null;
            for (JsonObject made : exercises.values()) {
                if (made.get("userId").getAsInt() == userId && made.get("sheetId").getAsString().equals(m.group(1))) {
                    exercise = made;
                }
            }
            if (exercise == null) {
                exercise = new JsonObject();
                exercise.addProperty("id", 96001 + exercises.size());
                exercise.addProperty("sheetId", Long.parseLong(m.group(1)));
                exercise.addProperty("questionCount", sheet.size());
                exercise.addProperty("status", 0);
                exercise.addProperty("userId", userId);
                exercises.put(exercise.get("id").getAsLong(), exercise);
            }
            return reply(200, success(exercise));
        } else if (method.equals("POST") && (m = SUBMIT.matcher(path)).matches()) {
            JsonObject exercise = exercises.get(Long.parseLong(m.group(1)));
            if (exercise == null || exercise.get("userId").getAsInt() != userId) {
                return reply(200, Backend.failure(404, "no exercise " + m.group(1)));
            }
            exercise.addProperty("status", 1);
            return reply(200, success(exercise));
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
