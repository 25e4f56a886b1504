// Part of the backend replacement (see Backend): the interview training camp. The seed's
// "uniRest.interviews" lists the live sessions (today's relative to now, the others on a weekday of
// next week, the week that is open for enrolment); attending takes a participant's or an
// observer's place while any is left.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Interviews {
    private static final long DAY = 24 * 3600 * 1000L;
    private final JsonObject own;
    private final List<JsonObject> sessions = new ArrayList<>();
    /** Per session: the users that attend it, each with its attend type (1 take part, 2 observe). */
    private final Map<Integer, Map<Integer, Integer>> attendants = new HashMap<>();

    Interviews(JsonObject seed) {
        own = seed.getAsJsonObject("uniRest").getAsJsonObject("interviews");
        for (JsonElement session : own.getAsJsonArray("sessions")) {
            sessions.add(session.getAsJsonObject());
        }
    }

    /** Monday 00:00 of the week after this one. */
    private static long nextWeekStart() {
        Calendar calendar = Calendar.getInstance();
        int weekday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        calendar.add(Calendar.DATE, 8 - weekday);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long startOf(JsonObject session) {
        int day = session.get("day").getAsInt();
        if (day == 0) {
            return System.currentTimeMillis() / 60000 * 60000 + session.get("startsInMinutes").getAsLong() * 60000;
        }
        String[] clock = session.get("start").getAsString().split(":");
        return nextWeekStart() + (day - 1) * DAY + (Integer.parseInt(clock[0]) * 60 + Integer.parseInt(clock[1])) * 60000L;
    }

    private JsonObject session(int id) {
        for (JsonObject session : sessions) {
            if (session.get("id").getAsInt() == id) {
                return session;
            }
        }
        return null;
    }

    /** A session as the user sees it: places left, who is in the room, whether the user attends. */
    private JsonObject daily(JsonObject session, int userId) {
        Map<Integer, Integer> users = attendants.getOrDefault(session.get("id").getAsInt(), new HashMap<>());
        int taking = 0;
        for (int type : users.values()) {
            taking += type == 1 ? 1 : 0;
        }
        long start = startOf(session);
        JsonObject daily = new JsonObject();
        daily.add("id", session.get("id"));
        daily.add("title", session.get("title"));
        daily.addProperty("startTime", start);
        daily.addProperty("endTime", start + session.get("minutes").getAsLong() * 60000);
        daily.add("attendantLimit", session.get("attendantLimit"));
        daily.add("observerLimit", session.get("observerLimit"));
        daily.addProperty("leftAttendantNum", session.get("attendantLimit").getAsInt() - taking);
        daily.addProperty("leftObserverNum", session.get("observerLimit").getAsInt() - (users.size() - taking));
        daily.addProperty("inRoomNum", users.size());
        daily.addProperty("hasAttend", users.containsKey(userId));
        daily.addProperty("attendType", users.getOrDefault(userId, 0));
        return daily;
    }

    private int weekAttendants() {
        Set<Integer> users = new HashSet<>();
        for (JsonObject session : sessions) {
            if (session.get("day").getAsInt() > 0) {
                users.addAll(attendants.getOrDefault(session.get("id").getAsInt(), new HashMap<>()).keySet());
            }
        }
        return users.size();
    }

    private JsonObject span(int id, long start, long end) {
        JsonObject span = new JsonObject();
        span.addProperty("id", id);
        span.addProperty("startTime", start);
        span.addProperty("endTime", end);
        span.addProperty("totalAttendNum", weekAttendants());
        return span;
    }

    /**
     * GET /android/interview/mine, GET /android/interview/weekly/{id} (next week's sessions grouped
     * by time of day), GET /android/interview/daily/{id} and POST .../daily/{id}/attend?atType=.
     * Null for other paths.
     */
    synchronized MockResponse answer(String method, HttpUrl url, int userId) {
        String path = url.encodedPath();
        if (method.equals("GET") && path.equals("/android/interview/mine")) {
            return reply(200, mine(userId));
        }
        int weeklyId = own.get("weeklyId").getAsInt();
        if (method.equals("GET") && path.equals("/android/interview/weekly/" + weeklyId)) {
            JsonObject weekly = span(weeklyId, nextWeekStart(), nextWeekStart() + 7 * DAY - 1);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject session : sessions) {
                if (session.get("day").getAsInt() > 0) {
                    JsonObject daily = daily(session, userId);
                    JsonObject group = groups.computeIfAbsent(session.get("start").getAsString(), key -> {
                        JsonObject created = new JsonObject();
                        created.add("startTime", daily.get("startTime"));
                        created.add("endTime", daily.get("endTime"));
                        created.add("interviews", new JsonArray());
                        return created;
                    });
                    group.getAsJsonArray("interviews").add(daily);
                }
            }
            JsonObject dailyGroup = new JsonObject();
            groups.forEach(dailyGroup::add);
            weekly.add("dailyGroup", dailyGroup);
            return reply(200, weekly);
        }
        Matcher m = Courses.match("/android/interview/daily/(\\d+)(/attend)?", path);
        if (m == null) {
            return null;
        }
        JsonObject session = session(Integer.parseInt(m.group(1)));
        if (session == null) {
            return Courses.notFound(path);
        }
        if (m.group(2) == null && method.equals("GET")) {
            return reply(200, daily(session, userId));
        }
        if (m.group(2) == null || !method.equals("POST")) {
            return null;
        }
        int type = Integer.parseInt(String.valueOf(url.queryParameter("atType")));
        JsonObject before = daily(session, userId);
        int left = before.get(type == 1 ? "leftAttendantNum" : "leftObserverNum").getAsInt();
        if (!before.get("hasAttend").getAsBoolean() && left > 0 && (type == 1 || type == 2)) {
            attendants.computeIfAbsent(session.get("id").getAsInt(), id -> new HashMap<>()).put(userId, type);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalAttendNum", weekAttendants());
        result.add("dailyInterviewInfo", daily(session, userId));
        return reply(200, result);
    }

    private JsonObject mine(int userId) {
        JsonObject mine = new JsonObject();
        mine.addProperty("status", !sessions.isEmpty());
        mine.addProperty("totalAttendNum", weekAttendants());
        mine.add("weeklyInterview", span(own.get("weeklyId").getAsInt(), nextWeekStart(), nextWeekStart() + 7 * DAY - 1));
        JsonArray enrolled = new JsonArray();
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
        for (JsonObject session : sessions) {
            JsonObject daily = daily(session, userId);
            long start = daily.get("startTime").getAsLong();
            if (today.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(start)))) {
                mine.add("dailyInterview", daily);
            }
            if (start > now && daily.get("attendType").getAsInt() == 1) {
                enrolled.add(daily);
            }
        }
        mine.add("enrollEpisodes", enrolled);
        if (own.has("replayWeeksAgo")) {
            long start = nextWeekStart() - (own.get("replayWeeksAgo").getAsInt() + 1) * 7 * DAY;
            mine.add("replayListInfo", span(0, start, start + 7 * DAY - 1));
        }
        return mine;
    }
}
