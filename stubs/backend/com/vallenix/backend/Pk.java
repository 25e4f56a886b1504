// Stand-in for the app's backend, part of zj-games: the PK (答题PK) endpoints. The PK game server is not rebuilt;
// these requests compute what it would tell: hit points spent and won back over time, a rival for each PK (one
// of the seed's robot players, whose answers follow from its right rate, or the friend in a room), each posted
// answer checked against the seed's question and scored, the result once all are answered, and the user's
// days of PKs (wins, coins) for the home, the ranking and the record. The seed's "zjpk" holds the rules.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Pk {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final Pattern SHEET = Pattern.compile("/android/pk/sheets/(\\d+)/answers");
    private static final Pattern ROOM = Pattern.compile("/android/pk/rooms/(\\d+)(/check|/join|/leave)?");
    private static final Pattern USERS = Pattern.compile("/android/[^/]+/users");

    /** One user's PK state. */
    private static final class Player {
        int points;
        long anchor = System.currentTimeMillis();
        boolean remind;
        int memberStatus = -1;
        int coins;
        boolean eggTaken;
        int questions;
        final Map<LocalDate, int[]> days = new LinkedHashMap<>(); // sum, wins, coins
    }

    private final JsonObject rules;
    private final JsonArray questions;
    private final Courses courses;
    private final IntFunction<String> names;
    private final Map<Integer, Player> players = new HashMap<>();
    private final Map<Long, JsonObject> sheets = new HashMap<>();
    private final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
    private long nextSheet = 9001;
    private long nextRoom = 70001;

    Pk(JsonObject seed, Courses courses, IntFunction<String> names) {
        rules = seed.getAsJsonObject("zjpk");
        questions = seed.getAsJsonArray("questions");
        this.courses = courses;
        this.names = names;
    }

    private int rule(String name) {
        return rules.get(name).getAsInt();
    }

    private Player player(int userId) {
        Player p = players.computeIfAbsent(userId, id -> {
            Player created = new Player();
            created.points = rule("hitPoints");
            return created;
        });
        long interval = rule("hitTimeInterval") * 1000L;
        long now = System.currentTimeMillis();
        while (p.points < rule("hitPoints") && now - p.anchor >= interval) {
            p.points++;
            p.anchor += interval;
        }
        if (p.points >= rule("hitPoints")) {
            p.anchor = now;
        }
        return p;
    }

    private int[] today(Player p) {
        return p.days.computeIfAbsent(LocalDate.now(), d -> new int[3]);
    }

    MockResponse answer(String method, HttpUrl url, int userId, String body) {
        String path = url.encodedPath();
        if (USERS.matcher(path).matches() && url.queryParameter("ids") != null) {
            JsonObject users = new JsonObject();
            for (String id : url.queryParameter("ids").split(",")) {
                JsonObject user = userJson(Integer.parseInt(id.trim()));
                JsonObject info = new JsonObject();
                info.add("userId", user.get("userId"));
                info.add("nickName", user.get("name"));
                info.add("headUrl", user.get("headUrl"));
                users.add(id.trim(), info);
            }
            return reply(200, users);
        }
        if (!path.startsWith("/android/pk/")) {
            return null;
        }
        Player me = player(userId);
        HttpUrl form = HttpUrl.get("http://form/?" + (body == null ? "" : body));
        switch (method + " " + path) {
            case "GET /android/pk/home":
                return ok(home(userId, me));
            case "GET /android/pk/hitpoint":
                return ok(new com.google.gson.JsonPrimitive(me.points));
            case "GET /android/pk/hitpoint/can_match":
                return ok(new com.google.gson.JsonPrimitive(me.points > 0));
            case "POST /android/pk/hitpoint/consume":
                if (me.points <= 0) {
                    return ok(new com.google.gson.JsonPrimitive(false));
                }
                if (me.points == rule("hitPoints")) {
                    me.anchor = System.currentTimeMillis();
                }
                me.points--;
                return ok(new com.google.gson.JsonPrimitive(true));
            case "GET /android/pk/share_egg":
                return ok(egg(me.points <= 0 && !me.eggTaken, rules.get("eggOffer").getAsString()));
            case "POST /android/pk/share_egg/reward":
                if (me.eggTaken) {
                    return ok(egg(false, ""));
                }
                me.eggTaken = true;
                me.points = Math.min(rule("hitPoints"), me.points + 1);
                return ok(egg(true, rules.get("eggGiven").getAsString()));
            case "GET /android/pk/share_info": {
                JsonObject info = new JsonObject();
                int sum = 0, wins = 0;
                for (int[] day : me.days.values()) {
                    sum += day[0];
                    wins += day[1];
                }
                info.addProperty("totalCount", sum);
                info.addProperty("questionCount", me.questions);
                info.addProperty("winCount", wins);
                return ok(info);
            }
            case "POST /android/pk/remind":
                me.remind = !me.remind;
                return ok(new com.google.gson.JsonPrimitive(me.remind ? 1 : 0));
            case "POST /android/pk/member_reward":
                if (me.memberStatus != -1) {
                    return reply(200, Backend.failure(-1, "reward already handled"));
                }
                me.memberStatus = Integer.parseInt(form.queryParameter("status"));
                if (me.memberStatus == 1) {
                    me.coins += rule("memberGift");
                }
                return ok(new com.google.gson.JsonPrimitive(true));
            case "POST /android/pk/match":
                return match(userId, form);
            case "GET /android/pk/rooms/mine":
                return ok(roomCheck(mineRoom(userId)));
            case "POST /android/pk/rooms":
                return createRoom(userId, form);
            case "GET /android/pk/rank":
                return ok(rank(userId, "1".equals(url.queryParameter("type"))));
            case "GET /android/pk/records":
                return ok(records(me));
            default:
                break;
        }
        Matcher sheet = SHEET.matcher(path);
        if (method.equals("POST") && sheet.matches()) {
            return commit(userId, sheets.get(Long.parseLong(sheet.group(1))), form);
        }
        Matcher room = ROOM.matcher(path);
        if (room.matches()) {
            return roomAnswer(method, userId, rooms.get(Long.parseLong(room.group(1))), room.group(2));
        }
        return reply(404, Backend.failure(404, "no such PK request"));
    }

    private static MockResponse ok(JsonElement data) {
        return reply(200, success(data));
    }

    private static JsonObject egg(boolean pop, String content) {
        JsonObject egg = new JsonObject();
        egg.addProperty("pop", pop);
        egg.addProperty("popContent", content);
        return egg;
    }

    private JsonObject home(int userId, Player me) {
        JsonObject home = new JsonObject();
        home.addProperty("memberStatus", me.memberStatus);
        home.add("memberTip", rules.get("memberTip"));
        home.addProperty("valleNixAmount", me.coins);
        home.addProperty("remind", me.remind);
        home.addProperty("nickname", names.apply(userId));
        home.addProperty("headImage", "");
        home.addProperty("rewardGoal", rule("rewardGoal"));
        home.add("rewardExplain", rules.get("rewardExplain"));
        JsonArray week = new JsonArray();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            int[] stats = me.days.getOrDefault(day, new int[3]);
            JsonObject reward = new JsonObject();
            reward.addProperty("date", day.format(DAY));
            reward.addProperty("gift", rule("rewardCoins"));
            reward.addProperty("status", stats[1] >= rule("rewardGoal"));
            week.add(reward);
        }
        home.add("clockOffs", week);
        int[] today = today(me);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("sumCount", today[0]);
        statistics.addProperty("winCount", today[1]);
        statistics.addProperty("loseCount", today[0] - today[1]);
        home.add("todayStatistics", statistics);
        int interval = rule("hitTimeInterval");
        home.addProperty("hitTimeInterval", interval);
        home.addProperty("hitPointRecoverDuration", me.points >= rule("hitPoints") ? interval
                : (int) (interval - (System.currentTimeMillis() - me.anchor) / 1000));
        home.addProperty("hitPoint", me.points);
        home.addProperty("timestamp", System.currentTimeMillis());
        return home;
    }

    private JsonObject userJson(int userId) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        String name = null;
        for (JsonElement robot : rules.getAsJsonArray("robots")) {
            if (robot.getAsJsonObject().get("userId").getAsInt() == userId) {
                name = robot.getAsJsonObject().get("name").getAsString();
            }
        }
        user.addProperty("name", name != null ? name : names.apply(userId));
        user.addProperty("headUrl", "");
        return user;
    }

    /** Starts a PK: the course's questions, the rival (a robot online, the friend in a room), an empty sheet. */
    private MockResponse match(int userId, HttpUrl form) {
        String prefix = form.queryParameter("coursePrefix");
        JsonObject course = prefix == null ? null : courses.item("courses", "prefix", prefix);
        if (course == null) {
            return reply(200, Backend.failure(-1, "no such course"));
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("courseId").getAsInt() == course.get("id").getAsInt()) {
                ids.add(q.getAsJsonObject().get("id").getAsInt());
            }
        }
        if (ids.isEmpty()) {
            return reply(200, Backend.failure(-1, "no questions for a PK"));
        }
        long id = nextSheet++;
        int count = Math.min(rule("questionsPerPk"), ids.size());
        JsonArray picked = new JsonArray();
        for (int i = 0; i < count; i++) {
            picked.add(ids.get((int) ((id + i) % ids.size())));
        }
        int sourceType = Integer.parseInt(form.queryParameter("sourceType"));
        JsonObject sheet = new JsonObject();
        sheet.addProperty("pkInfoId", id);
        sheet.addProperty("exerciseId", id * 10);
        sheet.add("questionIds", picked);
        sheet.addProperty("sourceType", sourceType);
        sheet.addProperty("coursePrefix", prefix);
        JsonArray players = new JsonArray();
        players.add(userJson(userId));
        if (sourceType == 102) {
            JsonObject room = rooms.get(Long.parseLong(form.queryParameter("bizId")));
            if (room == null || room.getAsJsonArray("users").size() < 2 || room.get("creator").getAsInt() != userId) {
                return reply(200, Backend.failure(-1, "the room is not ready"));
            }
            room.addProperty("status", 3);
            sheet.addProperty("bizId", room.get("id").getAsString());
            sheet.add("roomCreaterId", room.get("creator"));
            for (JsonElement user : room.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("userId").getAsInt() != userId) {
                    players.add(user);
                }
            }
            room.add("sheet", sheet);
        } else {
            JsonArray robots = rules.getAsJsonArray("robots");
            JsonObject robot = robots.get((int) (id % robots.size())).getAsJsonObject();
            players.add(userJson(robot.get("userId").getAsInt()));
            sheet.add("robot", robot);
        }
        sheet.add("simpleBeans", players);
        sheets.put(id, sheet);
        JsonObject bean = sheet.deepCopy();
        bean.remove("robot");
        return ok(bean);
    }

    private JsonObject question(int id) {
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("id").getAsInt() == id) {
                return q.getAsJsonObject();
            }
        }
        return null;
    }

    /** A right answer scores 10 and 2 more for each second left of the ten; a wrong one or none, 0. */
    static int score(boolean right, int seconds) {
        return right ? 10 + 2 * Math.max(0, 10 - seconds) : 0;
    }

    /** Checks and scores an answer; after the last one, the result. */
    private MockResponse commit(int userId, JsonObject sheet, HttpUrl form) {
        if (sheet == null) {
            return reply(200, Backend.failure(9004, "no such PK"));
        }
        String key = "answers" + userId;
        if (!sheet.has(key)) {
            sheet.add(key, new JsonArray());
        }
        JsonArray mine = sheet.getAsJsonArray(key);
        int questionId = Integer.parseInt(form.queryParameter("questionId"));
        JsonObject question = question(questionId);
        JsonArray posted = JsonParser.parseString(form.queryParameter("answers")).getAsJsonArray();
        JsonObject answer = posted.get(0).getAsJsonObject().getAsJsonObject("answer");
        JsonArray choice = answer == null || !answer.has("choice") ? new JsonArray() : answer.getAsJsonArray("choice");
        boolean right = question != null && choice.size() == 1
                && question.get("correctAnswer").getAsString().equals(choice.get(0).getAsString());
        int seconds = Integer.parseInt(form.queryParameter("time"));
        int added = score(right, seconds);
        int total = added + totalScore(mine);
        JsonObject record = new JsonObject();
        record.addProperty("questionId", questionId);
        record.addProperty("right", right);
        record.addProperty("time", seconds);
        record.addProperty("score", added);
        mine.add(record);
        player(userId).questions++;
        JsonObject result = new JsonObject();
        JsonObject scoreInfo = new JsonObject();
        scoreInfo.addProperty("addScore", added);
        scoreInfo.addProperty("newScore", total);
        result.add("score", scoreInfo);
        boolean last = "207".equals(form.queryParameter("nextId")) || mine.size() >= sheet.getAsJsonArray("questionIds").size();
        if (last) {
            sheet.addProperty("done" + userId, true);
            result.add("pkResult", result(userId, sheet));
        }
        return ok(result);
    }

    private static int totalScore(JsonArray answers) {
        int total = 0;
        for (JsonElement a : answers) {
            total += a.getAsJsonObject().get("score").getAsInt();
        }
        return total;
    }

    /** The robot's answers: question i is right when (sheet + i) * 37 % 100 is under its right rate. */
    private static JsonArray robotAnswers(JsonObject sheet) {
        JsonObject robot = sheet.getAsJsonObject("robot");
        JsonArray answers = new JsonArray();
        long id = sheet.get("pkInfoId").getAsLong();
        int seconds = robot.get("seconds").getAsInt();
        for (int i = 0; i < sheet.getAsJsonArray("questionIds").size(); i++) {
            boolean right = (id + i) * 37 % 100 < robot.get("rightRate").getAsInt();
            JsonObject a = new JsonObject();
            a.addProperty("right", right);
            a.addProperty("time", seconds);
            a.addProperty("score", score(right, seconds));
            answers.add(a);
        }
        return answers;
    }

    /** Both players' results, or the user's with status 2007 while the friend is still answering. */
    private JsonObject result(int userId, JsonObject sheet) {
        int rivalId = 0;
        for (JsonElement user : sheet.getAsJsonArray("simpleBeans")) {
            if (user.getAsJsonObject().get("userId").getAsInt() != userId) {
                rivalId = user.getAsJsonObject().get("userId").getAsInt();
            }
        }
        JsonArray mine = sheet.getAsJsonArray("answers" + userId);
        boolean robot = sheet.has("robot");
        JsonArray theirs = robot ? robotAnswers(sheet) : sheet.getAsJsonArray("answers" + rivalId);
        boolean rivalDone = robot || sheet.has("done" + rivalId);
        JsonObject pkResult = new JsonObject();
        JsonArray list = new JsonArray();
        int my = totalScore(mine);
        int their = theirs == null ? 0 : totalScore(theirs);
        int status = !rivalDone ? 2007 : my > their ? 2002 : my < their ? 2003 : 2005;
        list.add(userResult(userId, mine, status));
        if (rivalDone) {
            list.add(userResult(rivalId, theirs, status == 2002 ? 2003 : status == 2003 ? 2002 : 2005));
            if (!sheet.has("counted" + userId)) {
                sheet.addProperty("counted" + userId, true);
                count(userId, status == 2002);
                if (!robot) {
                    count(rivalId, status == 2003);
                }
            }
        } else {
            int left = sheet.getAsJsonArray("questionIds").size() - (theirs == null ? 0 : theirs.size());
            pkResult.addProperty("surplusTime", left * 10);
        }
        pkResult.add("userResultList", list);
        return pkResult;
    }

    private static JsonObject userResult(int userId, JsonArray answers, int status) {
        JsonObject result = new JsonObject();
        int right = 0, time = 0;
        for (JsonElement a : answers) {
            right += a.getAsJsonObject().get("right").getAsBoolean() ? 1 : 0;
            time += a.getAsJsonObject().get("time").getAsInt();
        }
        result.addProperty("userId", userId);
        result.addProperty("userStatus", status);
        result.addProperty("score", totalScore(answers));
        result.addProperty("winCount", right);
        result.addProperty("time", time);
        result.addProperty("resultStr", status == 2002 ? "恭喜你赢得了本场PK" : status == 2003 ? "很遗憾，再接再厉" : status == 2005 ? "势均力敌，打成平局" : "");
        return result;
    }

    /** A PK played today; the win that reaches the day's goal earns the day's coins. */
    private void count(int userId, boolean won) {
        Player p = player(userId);
        int[] day = today(p);
        day[0]++;
        if (won) {
            day[1]++;
            if (day[1] == rule("rewardGoal")) {
                day[2] += rule("rewardCoins");
                p.coins += rule("rewardCoins");
            }
        }
    }

    private JsonObject mineRoom(int userId) {
        for (JsonObject room : rooms.values()) {
            for (JsonElement user : room.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("userId").getAsInt() == userId) {
                    return room;
                }
            }
        }
        return null;
    }

    private static JsonObject roomJson(JsonObject room) {
        JsonObject copy = room.deepCopy();
        copy.remove("sheet");
        return copy;
    }

    private static JsonObject roomCheck(JsonObject room) {
        JsonObject check = new JsonObject();
        if (room != null) {
            check.add("room", roomJson(room));
            if (room.get("status").getAsInt() == 3 && room.has("sheet")) {
                check.add("pkInfoRecover", room.get("sheet"));
            }
        }
        return check;
    }

    private MockResponse createRoom(int userId, HttpUrl form) {
        JsonObject old = mineRoom(userId);
        if (old != null) {
            leave(userId, old);
        }
        JsonObject room = new JsonObject();
        long id = nextRoom++;
        room.addProperty("id", id);
        room.addProperty("creator", userId);
        room.addProperty("status", 1);
        room.addProperty("courseId", Integer.parseInt(form.queryParameter("courseId")));
        room.addProperty("coursePrefix", form.queryParameter("coursePrefix"));
        JsonArray users = new JsonArray();
        users.add(userJson(userId));
        room.add("users", users);
        rooms.put(id, room);
        JsonObject share = new JsonObject();
        share.addProperty("defaultUrl", "https://pk.example/room/" + id);
        share.add("originId", rules.get("miniProgram"));
        share.addProperty("href", URLEncoder.encode("pages/pk/room?id=" + id, StandardCharsets.UTF_8));
        share.addProperty("title", names.apply(userId) + "邀请你来PK");
        share.addProperty("desc", "房间号 " + id);
        JsonObject created = new JsonObject();
        created.add("room", roomJson(room));
        created.add("share", share);
        return ok(created);
    }

    private void leave(int userId, JsonObject room) {
        if (room.get("creator").getAsInt() == userId) {
            rooms.remove(room.get("id").getAsLong());
            return;
        }
        JsonArray users = room.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getAsJsonObject().get("userId").getAsInt() == userId) {
                users.remove(i);
                room.addProperty("status", 1);
                return;
            }
        }
    }

    private MockResponse roomAnswer(String method, int userId, JsonObject room, String action) {
        if (room == null) {
            return reply(200, Backend.failure(-1, "该房间已失效"));
        }
        if (action == null || action.equals("/check")) {
            return ok(action == null ? roomJson(room) : roomCheck(room));
        }
        if (action.equals("/leave")) {
            leave(userId, room);
            return ok(new com.google.gson.JsonPrimitive(true));
        }
        JsonArray users = room.getAsJsonArray("users");
        if (mineRoom(userId) != room) {
            if (users.size() >= 2) {
                return reply(200, Backend.failure(-1, "房间已满"));
            }
            users.add(userJson(userId));
        }
        room.addProperty("status", users.size() >= 2 ? 2 : 1);
        return ok(roomJson(room));
    }

    /** Today's or this week's wins of the robots (from the seed) and of the players here, most first. */
    private JsonObject rank(int userId, boolean week) {
        Map<Integer, Integer> wins = new HashMap<>();
        for (JsonElement robot : rules.getAsJsonArray("robots")) {
            JsonObject r = robot.getAsJsonObject();
            wins.put(r.get("userId").getAsInt(), r.get(week ? "weekWins" : "todayWins").getAsInt());
        }
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (Map.Entry<Integer, Player> e : players.entrySet()) {
            int count = 0;
            for (Map.Entry<LocalDate, int[]> day : e.getValue().days.entrySet()) {
                if (week ? !day.getKey().isBefore(monday) : day.getKey().equals(LocalDate.now())) {
                    count += day.getValue()[1];
                }
            }
            if (count > 0) {
                wins.put(e.getKey(), count);
            }
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(wins.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray ranks = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject line = new JsonObject();
            JsonObject user = userJson(sorted.get(i).getKey());
            line.add("userId", user.get("userId"));
            line.add("nickname", user.get("name"));
            line.add("headUrl", user.get("headUrl"));
            line.addProperty("rank", i + 1);
            line.addProperty("winCount", sorted.get(i).getValue());
            ranks.add(line);
            if (sorted.get(i).getKey() == userId) {
                mine = line;
            }
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", userId);
            mine.addProperty("nickname", names.apply(userId));
            mine.addProperty("rank", 0);
            mine.addProperty("winCount", 0);
        }
        JsonObject rank = new JsonObject();
        rank.add("ranks", ranks);
        rank.add("mine", mine);
        return rank;
    }

    private static JsonArray records(Player me) {
        JsonArray records = new JsonArray();
        List<LocalDate> days = new ArrayList<>(me.days.keySet());
        days.sort((a, b) -> b.compareTo(a));
        for (LocalDate day : days) {
            int[] stats = me.days.get(day);
            if (stats[0] == 0) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("date", day.toString());
            record.addProperty("sumCount", stats[0]);
            record.addProperty("winCount", stats[1]);
            record.addProperty("reward", stats[2]);
            records.add(record);
        }
        return records;
    }
}
