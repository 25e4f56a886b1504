// Stand-in for the app's backend, the study room part: floors and rooms come from the seed
// ("studyRooms"); the seats taken, the study sessions, the messages users send each other by their
// actions and each user's settings are kept here. Backend routes the signed-in user's requests
// under /android/studyroom/ to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class StudyRooms {

    static final int PAGE_SIZE = 10;

    private final JsonObject seed;
    /** roomId -> seatId -> the user on it. */
    final Map<Long, Map<Long, Seat>> seats = new HashMap<>();
    private final Map<Integer, JsonObject> settings = new HashMap<>();
    private final Map<Integer, List<JsonObject>> records = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    private final Map<Integer, Long> lastRead = new HashMap<>();

    static final class Seat {
        final int userId;
        final long since;

        Seat(int userId, long since) {
            this.userId = userId;
            this.since = since;
        }
    }

    static final class Message {
        final long id;
        final int from;
        final int to;
        final String tip;
        final long time;

        Message(long id, int from, int to, String tip, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.tip = tip;
            this.time = time;
        }
    }

    StudyRooms(JsonObject seed) {
        this.seed = seed.getAsJsonObject("studyRooms");
    }

    synchronized MockResponse answer(String method, HttpUrl url, int me) {
        String path = url.encodedPath();
        if (!path.startsWith("/android/studyroom/")) {
            return null;
        }
        switch (method + " " + path.substring("/android/studyroom".length())) {
            case "GET /home":
                return ok(home(me));
            case "GET /message/new":
                return ok(new JsonPrimitive(messages.stream().anyMatch(m -> m.to == me && m.time > lastRead.getOrDefault(me, 0L))));
            case "GET /records":
                return ok(page(records.getOrDefault(me, new ArrayList<>()), page(url)));
            case "GET /floors":
                return ok(filter("floors", "examDirect", Long.parseLong(url.queryParameter("examDirect"))));
            case "GET /floor/rooms":
                return ok(rooms(Long.parseLong(url.queryParameter("floorId"))));
            case "GET /messages":
                return ok(messages(me, Boolean.parseBoolean(url.queryParameter("send")), page(url)));
            case "GET /user":
                return ok(settings(me));
            case "POST /message/switch":
                settings(me).addProperty("msgSwitch", Integer.parseInt(url.queryParameter("msgSwitch")));
                return ok(settings(me).get("msgSwitch"));
            default:
                return reply(404, failure(404, "no such endpoint: " + path));
        }
    }

    private static MockResponse ok(JsonElement data) {
        return reply(200, success(data));
    }

    private static int page(HttpUrl url) {
        String page = url.queryParameter("page");
        return page == null ? 1 : Integer.parseInt(page);
    }

    private static <T extends JsonElement> JsonArray page(List<T> items, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < items.size() && i < page * PAGE_SIZE; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    JsonObject settings(int me) {
        return settings.computeIfAbsent(me, id -> {
            JsonObject user = new JsonObject();
            user.addProperty("msgSwitch", 1);
            user.addProperty("sex", 0);
            return user;
        });
    }

    /** Day from six to six, night otherwise; the room the user sits in, if any. */
    private JsonObject home(int me) {
        JsonObject home = new JsonObject();
        int hour = LocalTime.now().getHour();
        home.addProperty("sunType", hour >= 6 && hour < 18 ? 0 : 1);
        home.addProperty("studyCount", seats.values().stream().mapToInt(Map::size).sum());
        home.addProperty("roomId", roomOf(me));
        return home;
    }

    long roomOf(int me) {
        for (Map.Entry<Long, Map<Long, Seat>> room : seats.entrySet()) {
            if (room.getValue().values().stream().anyMatch(s -> s.userId == me)) {
                return room.getKey();
            }
        }
        return 0;
    }

    JsonArray filter(String list, String key, long value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).getAsLong() == value) {
                out.add(item);
            }
        }
        return out;
    }

    private JsonArray rooms(long floorId) {
        JsonArray out = filter("rooms", "floorId", floorId);
        for (JsonElement room : out) {
            long id = room.getAsJsonObject().get("id").getAsLong();
            room.getAsJsonObject().addProperty("currentSeatNum", seats.getOrDefault(id, new HashMap<>()).size());
        }
        return out;
    }

    private JsonObject messages(int me, boolean send, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if ((send ? m.from : m.to) == me) {
                JsonObject item = new JsonObject();
                item.addProperty("msgId", m.id);
                item.addProperty("tip", m.tip);
                item.addProperty("actionTime", m.time);
                item.addProperty("nickName", "学员" + (send ? m.to : m.from));
                list.add(item);
            }
        }
        if (!send) {
            lastRead.put(me, System.currentTimeMillis());
        }
        JsonObject out = new JsonObject();
        out.add("list", page(list, page));
        out.addProperty("now", System.currentTimeMillis());
        return out;
    }

    void record(int me, long start, long end) {
        JsonObject record = new JsonObject();
        record.addProperty("startTime", start);
        record.addProperty("studyTime", end - start);
        records.computeIfAbsent(me, id -> new ArrayList<>()).add(0, record);
    }
}
