// Stand-in for the app's backend, the study room part: floors and rooms come from the seed
// ("studyRooms"), keypoints from the courses of the seed; the seats taken and what their users do
// on them, the study sessions, the messages users send each other by their actions and each
// user's settings are kept here. Each room's web socket (/android/studyroom/socket) gets the
// changes of its seats pushed, and a user the actions on their seat and the end of their nap.
// The study check-in challenge (/android/study/challenge) comes from the seed ("studyChallenge"):
// a user joins it for a gift, which starts the cycle that day, and checks in on each day whose
// study room time reached its minutes.
// The daily sign-in (/android/study/sign) keeps the days each user signed in. Backend routes the
// signed-in user's requests under these paths to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class StudyRooms {

    static final int PAGE_SIZE = 10;
    /** Taps and notes a user may send a day, each. */
    static final int ACTIONS_A_DAY = 10;
    static final int PUSH_SEAT = 2001;
    static final int PUSH_NAP_OVER = 2004;
    static final int PUSH_ACTION = 2006;

    private final JsonObject seed;
    /** roomId -> seatId -> the user on it. */
    private final Map<Long, Map<Long, Seat>> seats = new HashMap<>();
    private final Map<Integer, JsonObject> settings = new HashMap<>();
    private final Map<Integer, List<JsonObject>> records = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<Integer, Long> lastRead = new HashMap<>();
    private final Map<String, Integer> actionsToday = new HashMap<>();
    /** The open web sockets: user -> socket, and user -> the room the socket is in. */
    private final Map<Integer, WebSocket> sockets = new HashMap<>();
    private final Map<Integer, Long> socketRooms = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "study-room-naps");
        thread.setDaemon(true);
        return thread;
    });
    private final JsonObject seedRoot;
    private final IntFunction<String> names;

    /** A taken seat: 1 held, 2 studying, 3 on the phone, 4 resting, 5 napping. */
    static final class Seat {
        final int userId;
        final long since;
        int status = 1;
        int sex;
        String keyPoint;
        long started;
        long planSeconds;
        long studiedSeconds;

        Seat(int userId, long since) {
            this.userId = userId;
            this.since = since;
        }

        /** Seconds studied so far, the running stretch included. */
        long studied(long now) {
            return studiedSeconds + (status == 2 ? (now - started) / 1000 : 0);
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

    StudyRooms(JsonObject seed, IntFunction<String> names) {
        this.seedRoot = seed;
        this.seed = seed.getAsJsonObject("studyRooms");
        this.names = names;
    }

    synchronized MockResponse answer(String method, HttpUrl url, int me) {
        String path = url.encodedPath();
        if (path.equals("/android/study/sign")) {
            return ok(sign(me, method.equals("POST")));
        }
        if (path.equals("/android/study/statistics")) {
            return ok(statistics(me));
        }
        if (path.equals("/android/study/rank")) {
            return ok(rank(me));
        }
        if (path.startsWith("/android/study/challenge")) {
            return challenge(method + " " + path.substring("/android/study/challenge".length()), url, me);
        }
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
            case "POST /user/sex":
                settings(me).addProperty("sex", Integer.parseInt(url.queryParameter("sex")));
                return ok(new JsonPrimitive(true));
            case "GET /socket":
                return socket(me);
            case "GET /keypoints":
                return ok(keypoints(url.queryParameter("prefix")));
            default:
                break;
        }
        long roomId = number(url, "roomId");
        JsonObject room = item("rooms", roomId);
        if (room == null) {
            return reply(200, failure(404, "no such room"));
        }
        Map<Long, Seat> taken = seats.computeIfAbsent(roomId, id -> new HashMap<>());
        if (path.equals("/android/studyroom/room")) {
            return ok(room(room, taken, me));
        }
        if (path.equals("/android/studyroom/seat/quick")) {
            for (long seatId = roomId * 100 + 1; seatId <= roomId * 100 + room.get("seatNum").getAsInt(); seatId++) {
                if (!taken.containsKey(seatId)) {
                    JsonObject join = new JsonObject();
                    join.addProperty("seatId", seatId);
                    return take(roomId, taken, seatId, me, url) ? ok(join) : reply(200, failure(409, "already seated"));
                }
            }
            return reply(200, failure(409, "the room is full"));
        }
        long seatId = number(url, "seatId");
        Seat seat = taken.get(seatId);
        if (path.equals("/android/studyroom/seat/occupy")) {
            JsonObject join = new JsonObject();
            join.addProperty("result", seat == null && seatId / 100 == roomId && take(roomId, taken, seatId, me, url));
            return ok(join);
        }
        if (path.equals("/android/studyroom/action")) {
            return seat == null ? reply(200, failure(404, "nobody sits there")) : action(me, roomId, seatId, seat, url);
        }
        if (seat == null || seat.userId != me) {
            return reply(200, failure(403, "not your seat"));
        }
        long now = System.currentTimeMillis();
        switch (path.substring("/android/studyroom".length())) {
            case "/seat/leave":
                taken.remove(seatId);
                push(roomId, seatId, PUSH_SEAT, seat(seatId, null, me, now));
                JsonObject left = new JsonObject();
                left.addProperty("result", true);
                return ok(left);
            case "/study/start":
                seat.keyPoint = url.queryParameter("keyPoint");
                seat.planSeconds = Long.parseLong(url.queryParameter("duration"));
                seat.sex = Integer.parseInt(url.queryParameter("sex"));
                return state(roomId, seatId, seat, 2, now, me);
            case "/study/resume":
                return state(roomId, seatId, seat, 2, now, me);
            case "/study/phone":
                return state(roomId, seatId, seat, 3, now, me);
            case "/study/rest":
                return state(roomId, seatId, seat, 4, now, me);
            case "/study/pause":
                timer.schedule(() -> napOver(roomId, seatId, seat), Long.parseLong(url.queryParameter("duration")), TimeUnit.SECONDS);
                return state(roomId, seatId, seat, 5, now, me);
            case "/study/end":
                taken.remove(seatId);
                push(roomId, seatId, PUSH_SEAT, seat(seatId, null, me, now));
                long studied = seat.studied(now);
                record(me, seat.since, now);
                JsonObject end = new JsonObject();
                end.addProperty("studyScoreType", studied >= seat.planSeconds ? 1 : 2);
                end.addProperty("realStudyTime", studied);
                end.addProperty("planStudyTime", seat.planSeconds);
                end.addProperty("tip", studied >= seat.planSeconds ? "目标达成" : "还差一点就达成目标了");
                return ok(end);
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
                item.addProperty("nickName", names.apply(send ? m.to : m.from));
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

    // ---- the daily sign-in of the study check screen

    /** Rewards come for each five days signed in a row. */
    static final int SIGN_ROUND = 5;
    static final int SIGN_REWARD = 5;
    /** user -> the days signed in. */
    private final Map<Integer, java.util.TreeSet<LocalDate>> signs = new HashMap<>();

    /** The user's sign-in state, after signing in today when sign is set. */
    private JsonObject sign(int me, boolean sign) {
        java.util.TreeSet<LocalDate> days = signs.computeIfAbsent(me, id -> new java.util.TreeSet<>());
        LocalDate today = LocalDate.now();
        if (sign) {
            days.add(today);
        }
        int run = 0;
        for (LocalDate d = days.contains(today) ? today : today.minusDays(1); days.contains(d); d = d.minusDays(1)) {
            run++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("consecutiveSign", run);
        info.addProperty("signToday", days.contains(today));
        JsonArray flows = new JsonArray();
        for (LocalDate d : days) {
            flows.add(d.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        info.add("signFlows", flows);
        JsonObject round = new JsonObject();
        int inRound = run == 0 ? 0 : (run - 1) % SIGN_ROUND + 1;
        round.addProperty("activityConsecutiveSign", inRound);
        round.addProperty("show", true);
        round.addProperty("complete", inRound == SIGN_ROUND);
        round.addProperty("reward", SIGN_REWARD);
        info.add("signActivityDTO", round);
        return info;
    }

    // ---- the check-in challenge

    /** The challenge of a user: the gift chosen and the days checked in. */
    private final Map<Integer, JsonObject> challenges = new HashMap<>();

    private MockResponse challenge(String route, HttpUrl url, int me) {
        JsonObject seedChallenge = seedRoot.getAsJsonObject("studyChallenge");
        JsonObject mine = challenges.get(me);
        switch (route) {
            case "GET ":
                JsonObject info = new JsonObject();
                info.add("actId", seedChallenge.get("actId"));
                info.add("studyMinutes", seedChallenge.get("studyMinutes"));
                info.add("giftS", seedChallenge.get("gifts"));
                info.addProperty("status", mine == null ? 0 : state(mine));
                info.addProperty("todayStudyTime", studiedToday(me));
                if (mine != null) {
                    info.add("gift", mine.get("gift"));
                    info.add("clockOffRecords", mine.get("records"));
                }
                return ok(info);
            case "POST /join":
                for (JsonElement gift : seedChallenge.getAsJsonArray("gifts")) {
                    if (gift.getAsJsonObject().get("id").getAsLong() == number(url, "giftId")) {
                        JsonObject joined = new JsonObject();
                        joined.add("gift", gift);
                        JsonArray days = new JsonArray();
                        days.add(checkIn(1, gift, 0));
                        joined.add("records", days);
                        challenges.put(me, joined);
                        return ok(new JsonPrimitive(true));
                    }
                }
                return reply(200, failure(404, "no such gift"));
            case "POST /sign":
                if (mine == null) {
                    return reply(200, failure(409, "not in the challenge"));
                }
                if (studiedToday(me) / 60 < seedChallenge.get("studyMinutes").getAsInt()) {
                    return reply(200, failure(409, "studied too little today"));
                }
                JsonArray records = mine.getAsJsonArray("records");
                JsonObject today = null;
                for (JsonElement record : records) {
                    if (record.getAsJsonObject().get("date").getAsString().equals(day(LocalDate.now()))) {
                        today = record.getAsJsonObject();
                    }
                }
                if (today == null) {
                    today = checkIn(records.size() + 1, mine.get("gift"), 0);
                    records.add(today);
                } else if (today.get("status").getAsInt() == 1) {
                    return reply(200, failure(409, "checked in today already"));
                }
                today.addProperty("status", 1);
                return ok(new JsonPrimitive(true));
            case "POST /quit":
                challenges.remove(me);
                return ok(new JsonPrimitive(true));
            default:
                return reply(404, failure(404, "no such endpoint: " + route));
        }
    }

    private static String day(LocalDate date) {
        return date.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static JsonObject checkIn(int id, JsonElement gift, int status) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.add("giftId", gift.getAsJsonObject().get("id"));
        record.addProperty("date", day(LocalDate.now()));
        record.addProperty("status", status);
        return record;
    }

    /**
     * 1 running, 2 done (a check-in on each day of the gift's days), 3 failed (a day of the cycle
     * before today without one). The cycle starts on the day of the first record.
     */
    private static int state(JsonObject mine) {
        JsonArray records = mine.getAsJsonArray("records");
        java.util.Set<String> checked = new java.util.HashSet<>();
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("status").getAsInt() == 1) {
                checked.add(record.getAsJsonObject().get("date").getAsString());
            }
        }
        if (checked.size() >= mine.getAsJsonObject("gift").get("inviteNum").getAsInt()) {
            return 2;
        }
        LocalDate start = LocalDate.parse(records.get(0).getAsJsonObject().get("date").getAsString(),
                java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        for (LocalDate d = start; d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            if (!checked.contains(day(d))) {
                return 3;
            }
        }
        return 1;
    }

    /** The user's study days and the seconds studied today, as the question-bank home shows them. */
    JsonObject studyState(int me) {
        JsonObject state = new JsonObject();
        state.addProperty("studyDays", studied(me)[3]);
        state.addProperty("todayStudyTime", studiedToday(me));
        return state;
    }

    /** Seconds studied in the study rooms today, the running study included. */
    private long studiedToday(int me) {
        long midnight = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long now = System.currentTimeMillis();
        long seconds = 0;
        for (JsonObject record : records.getOrDefault(me, new ArrayList<>())) {
            if (record.get("startTime").getAsLong() >= midnight) {
                seconds += record.get("studyTime").getAsLong() / 1000;
            }
        }
        for (Map<Long, Seat> room : seats.values()) {
            for (Seat seat : room.values()) {
                if (seat.userId == me) {
                    seconds += seat.studied(now);
                }
            }
        }
        return seconds;
    }

    private static long number(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null ? 0 : Long.parseLong(value);
    }

    private JsonObject item(String list, long id) {
        JsonArray items = filter(list, "id", id);
        return items.size() == 0 ? null : items.get(0).getAsJsonObject();
    }

    /** Seats the user, unless they sit elsewhere already. */
    private boolean take(long roomId, Map<Long, Seat> taken, long seatId, int me, HttpUrl url) {
        if (roomOf(me) != 0) {
            return false;
        }
        Seat seat = new Seat(me, System.currentTimeMillis());
        seat.sex = (int) number(url, "sex");
        taken.put(seatId, seat);
        push(roomId, seatId, PUSH_SEAT, seat(seatId, seat, me, seat.since));
        return true;
    }

    private JsonObject room(JsonObject room, Map<Long, Seat> taken, int me) {
        long roomId = room.get("id").getAsLong();
        long now = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        JsonObject info = room.deepCopy();
        info.addProperty("currentSeatNum", taken.values().stream().filter(s -> s.status >= 2).count());
        out.add("room", info);
        out.addProperty("findFriendTime", 60);
        JsonArray list = new JsonArray();
        JsonObject user = new JsonObject();
        user.addProperty("userId", me);
        user.addProperty("status", 0);
        for (int i = 1; i <= room.get("seatNum").getAsInt(); i++) {
            long seatId = roomId * 100 + i;
            Seat seat = taken.get(seatId);
            JsonObject item = seat(seatId, seat, me, now);
            item.addProperty("index", i - 1);
            list.add(item);
            if (seat != null && seat.userId == me) {
                user = state(seat, now);
                user.addProperty("userId", me);
            }
        }
        out.add("userState", user);
        out.add("seats", list);
        return out;
    }

    private JsonObject seat(long seatId, Seat seat, int me, long now) {
        JsonObject item = new JsonObject();
        item.addProperty("id", seatId);
        item.addProperty("status", seat == null ? 0 : seat.status);
        if (seat != null) {
            item.addProperty("me", seat.userId == me);
            item.addProperty("studyTime", seat.studied(now));
            item.addProperty("keyPoint", seat.keyPoint);
            item.addProperty("nickName", names.apply(seat.userId));
            item.addProperty("sex", seat.sex);
            item.addProperty("province", "");
        }
        return item;
    }

    /** The user's study state: a planned study counts down the time left, else the time studied counts up. */
    private JsonObject state(Seat seat, long now) {
        JsonObject state = new JsonObject();
        state.addProperty("status", seat.status);
        state.addProperty("startTime", seat.since);
        state.addProperty("keyPoint", seat.keyPoint);
        state.addProperty("studyTime", seat.studied(now));
        state.addProperty("nickName", names.apply(seat.userId));
        state.addProperty("province", "");
        boolean planned = seat.planSeconds > 0;
        long display = planned ? Math.max(0, seat.planSeconds - seat.studied(now)) : seat.studied(now);
        state.addProperty("timeDirect", planned ? 2 : 1);
        state.addProperty("displayTime", display);
        state.addProperty("displayTimeStr", String.format("%02d:%02d:%02d", display / 3600, display / 60 % 60, display % 60));
        return state;
    }

    private MockResponse state(long roomId, long seatId, Seat seat, int status, long now, int me) {
        seat.studiedSeconds = seat.studied(now);
        seat.status = status;
        seat.started = now;
        push(roomId, seatId, PUSH_SEAT, seat(seatId, seat, me, now));
        return ok(state(seat, now));
    }

    private synchronized void napOver(long roomId, long seatId, Seat seat) {
        if (seats.getOrDefault(roomId, new HashMap<>()).get(seatId) == seat && seat.status == 5) {
            seat.status = 2;
            seat.started = System.currentTimeMillis();
            JsonObject over = new JsonObject();
            over.addProperty("userId", seat.userId);
            send(seat.userId, roomId, seatId, PUSH_NAP_OVER, over);
        }
    }

    private MockResponse action(int me, long roomId, long seatId, Seat seat, HttpUrl url) {
        int type = (int) number(url, "type");
        String key = me + "/" + type + "/" + LocalDate.now();
        int used = actionsToday.getOrDefault(key, 0);
        if (used >= ACTIONS_A_DAY) {
            return reply(200, failure(429, "no more today"));
        }
        actionsToday.put(key, used + 1);
        long now = System.currentTimeMillis();
        String tip = type == 2 ? "拍了拍你" : url.queryParameter("data");
        Message message = new Message(messages.size() + 1, me, seat.userId, tip, now);
        messages.add(message);
        JsonObject push = new JsonObject();
        push.addProperty("actionType", type);
        push.addProperty("msgId", message.id);
        push.addProperty("tip", tip);
        push.addProperty("actionTime", now);
        push.addProperty("nickName", names.apply(me));
        send(seat.userId, roomId, seatId, PUSH_ACTION, push);
        return ok(new JsonPrimitive(ACTIONS_A_DAY - used - 1));
    }

    private JsonArray keypoints(String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement course : seedRoot.getAsJsonArray("courses")) {
            JsonObject c = course.getAsJsonObject();
            JsonElement tree = seedRoot.getAsJsonObject("keypoints").get(c.get("id").getAsString());
            if (c.get("prefix").getAsString().equals(prefix) && tree != null) {
                names(tree.getAsJsonArray(), out);
            }
        }
        return out;
    }

    private static void names(JsonArray nodes, JsonArray out) {
        for (JsonElement node : nodes) {
            JsonObject keypoint = new JsonObject();
            keypoint.add("name", node.getAsJsonObject().get("name"));
            out.add(keypoint);
            if (node.getAsJsonObject().has("children")) {
                names(node.getAsJsonObject().getAsJsonArray("children"), out);
            }
        }
    }

    // ---- the web socket

    private MockResponse socket(int me) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (StudyRooms.this) {
                    sockets.put(me, webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject msg = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
                synchronized (StudyRooms.this) {
                    switch (msg.get("type").getAsInt()) {
                        case 1001:
                            socketRooms.put(me, msg.get("roomId").getAsLong());
                            break;
                        case 1002:
                            socketRooms.remove(me);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
                synchronized (StudyRooms.this) {
                    sockets.remove(me, webSocket);
                    socketRooms.remove(me);
                }
            }
        });
    }

    /** A seat's change to everybody else in its room. */
    private void push(long roomId, long seatId, int type, JsonObject payload) {
        for (Map.Entry<Integer, Long> user : socketRooms.entrySet()) {
            if (user.getValue() == roomId) {
                send(user.getKey(), roomId, seatId, type, payload);
            }
        }
    }

    private void send(int userId, long roomId, long seatId, int type, JsonObject payload) {
        WebSocket socket = sockets.get(userId);
        if (socket != null && socketRooms.getOrDefault(userId, 0L) == roomId) {
            JsonObject msg = new JsonObject();
            msg.addProperty("roomId", roomId);
            msg.addProperty("seatId", seatId);
            msg.addProperty("type", type);
            msg.add("payLoad", payload);
            socket.send(msg.toString());
        }
    }

    /** A user's study room seconds: [0] today, [1] all, [2] longest session, [3] days studied. */
    private long[] studied(int user) {
        long[] sums = new long[4];
        java.util.Set<LocalDate> days = new java.util.HashSet<>();
        for (JsonObject record : records.getOrDefault(user, new ArrayList<>())) {
            long seconds = record.get("studyTime").getAsLong() / 1000;
            LocalDate day = java.time.Instant.ofEpochMilli(record.get("startTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (day.equals(LocalDate.now())) {
                sums[0] += seconds;
            }
            sums[1] += seconds;
            sums[2] = Math.max(sums[2], seconds);
            days.add(day);
        }
        sums[3] = days.size();
        return sums;
    }

    /** The study record: study room time counts as "other" study; today is set against the other users and yesterday. */
    private JsonObject statistics(int me) {
        long[] mine = studied(me);
        int below = 0;
        for (int user : records.keySet()) {
            below += studied(user)[0] < mine[0] ? 1 : 0;
        }
        long yesterday = 0;
        for (JsonObject record : records.getOrDefault(me, new ArrayList<>())) {
            if (java.time.Instant.ofEpochMilli(record.get("startTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now().minusDays(1))) {
                yesterday += record.get("studyTime").getAsLong() / 1000;
            }
        }
        JsonObject today = new JsonObject();
        today.addProperty("statDate", day(LocalDate.now()));
        today.addProperty("duration", mine[0]);
        today.addProperty("otherDuration", mine[0]);
        today.addProperty("otherPercent", mine[0] > 0 ? 100 : 0);
        today.addProperty("moreThanOthersPercent", records.isEmpty() ? 0 : below * 100 / records.size());
        today.addProperty("moreThanSelfPercent", yesterday == 0 ? 0 : (mine[0] - yesterday) * 100 / yesterday);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("studyDays", mine[3]);
        statistics.add("todayLearningRecord", today);
        statistics.addProperty("sumDuration", mine[1]);
        statistics.addProperty("maxSingleDuration", mine[2]);
        statistics.addProperty("clockOffTip", "已连续签到" + sign(me, false).get("consecutiveSign").getAsInt() + "天");
        return statistics;
    }

    /** The users who studied in the study rooms, most time today first. */
    private JsonObject rank(int me) {
        List<Integer> users = new ArrayList<>(records.keySet());
        users.sort((a, b) -> Long.compare(studied(b)[0], studied(a)[0]));
        JsonObject rank = new JsonObject();
        JsonArray top = new JsonArray();
        for (int user : users) {
            long[] sums = studied(user);
            JsonObject row = new JsonObject();
            row.addProperty("name", names.apply(user));
            row.addProperty("todayStudyTime", sums[0]);
            row.addProperty("studyDays", sums[3]);
            row.addProperty("isMe", user == me);
            top.add(row);
            if (user == me) {
                rank.add("me", row);
            }
        }
        rank.addProperty("total", users.size());
        rank.add("top", top);
        rank.addProperty("rankStr", users.contains(me) ? "第" + (users.indexOf(me) + 1) + "名" : "未上榜");
        return rank;
    }

    private void record(int me, long start, long end) {
        JsonObject record = new JsonObject();
        record.addProperty("startTime", start);
        record.addProperty("studyTime", end - start);
        records.computeIfAbsent(me, id -> new ArrayList<>()).add(0, record);
    }
}
