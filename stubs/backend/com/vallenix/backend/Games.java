// Stand-in for the app's backend, part of zj-games: the challenge (刷题营) endpoints. The challenges, who
// joined them and how many days each member has checked in come from the seed ("challenges", dates counted
// from today); check-ins posted by the app are kept here. Backend routes the signed-in user's requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Games {

    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private final List<JsonObject> challenges = new ArrayList<>();

    Games(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("challenges")) {
            challenges.add(element.getAsJsonObject().deepCopy());
        }
    }

    MockResponse answer(String method, HttpUrl url, int userId) {
        String path = url.encodedPath();
        if (!path.startsWith("/android/zjchallenge/")) {
            return null;
        }
        String key = String.valueOf(userId);
        if (method.equals("GET") && path.equals("/android/zjchallenge/tasks")) {
            int page = intParam(url, "page", 1);
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject c : challenges) {
                if (!members(c).has(key) && c.get("examDirect").getAsLong() == intParam(url, "examDirect", 0)
                        && c.get("schoolSection").getAsLong() == intParam(url, "schoolSection", 0)) {
                    open.add(task(c, key));
                }
            }
            return ok(page(open, page));
        }
        if (method.equals("GET") && path.equals("/android/zjchallenge/user/challenges")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : challenges) {
                if (members(c).has(key)) {
                    mine.add(task(c, key));
                }
            }
            return ok(page(mine, 1));
        }
        if (method.equals("GET") && path.equals("/android/zjchallenge/user/tasks")) {
            JsonArray going = new JsonArray();
            for (JsonObject c : challenges) {
                if (members(c).has(key) && status(c, key) <= 1) {
                    going.add(detail(c, key));
                }
            }
            return ok(going);
        }
        return null;
    }

    private static JsonObject members(JsonObject challenge) {
        return challenge.getAsJsonObject("members");
    }

    static LocalDate begin(JsonObject c) {
        return LocalDate.now().plusDays(c.get("beginInDays").getAsInt());
    }

    static LocalDate end(JsonObject c) {
        return begin(c).plusDays(c.get("days").getAsInt() - 1);
    }

    /**
     * 0 not begun, 1 going on, 2 over with every day checked in, 3 over with days missed.
     */
    static int status(JsonObject c, String userKey) {
        LocalDate today = LocalDate.now();
        if (today.isBefore(begin(c))) {
            return 0;
        }
        if (!today.isAfter(end(c))) {
            return 1;
        }
        int done = c.getAsJsonObject("members").has(userKey) ? c.getAsJsonObject("members").get(userKey).getAsInt() : 0;
        return done >= c.get("days").getAsInt() ? 2 : 3;
    }

    private static JsonObject task(JsonObject c, String userKey) {
        JsonObject task = new JsonObject();
        for (String name : new String[]{"challengeId", "productId", "shortName", "brief", "contentType", "sales", "salesLimit"}) {
            task.add(name, c.get(name));
        }
        task.addProperty("pic", "");
        task.addProperty("studyBeginDate", begin(c).format(DAY));
        task.addProperty("studyEndDate", end(c).format(DAY));
        task.addProperty("orderChallengeStatus", status(c, userKey));
        return task;
    }

    private static JsonObject detail(JsonObject c, String userKey) {
        JsonObject detail = new JsonObject();
        for (String name : new String[]{"challengeId", "productId", "shortName", "brief", "coursePrefix", "examDirect"}) {
            detail.add(name, c.get(name));
        }
        int days = c.get("days").getAsInt();
        int done = c.getAsJsonObject("members").get(userKey).getAsInt();
        detail.addProperty("date", LocalDate.now().format(DAY));
        detail.addProperty("totalDayNumber", days);
        detail.addProperty("completeDayNumber", done);
        detail.addProperty("wholeChallengeStatus", status(c, userKey));
        detail.addProperty("processStatus", status(c, userKey));
        JsonArray levels = new JsonArray();
        for (int day = 0; day < days; day++) {
            JsonObject level = new JsonObject();
            level.addProperty("date", begin(c).plusDays(day).format(DAY));
            level.addProperty("processStatus", day < done ? 1 : 0);
            levels.add(level);
        }
        detail.add("everyLevelStatus", levels);
        return detail;
    }

    private static JsonObject page(List<JsonObject> items, int page) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", items.size() > from + PAGE_SIZE);
        return result;
    }

    private static int intParam(HttpUrl url, String name, int otherwise) {
        String value = url.queryParameter(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static MockResponse ok(JsonElement data) {
        return reply(200, success(data));
    }
}
