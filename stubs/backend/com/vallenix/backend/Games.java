// Stand-in for the app's backend, part of zj-games: the challenge (刷题营) endpoints. The challenges, who
// joined them and how many days each member has checked in come from the seed ("challenges", dates counted
// from today); check-ins posted by the app are kept here. Backend routes the signed-in user's requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
    private final JsonObject promotions;
    private final Courses courses;
    private final int goalRate;
    private final JsonObject combo;
    private final JsonArray questions;
    private final java.util.Map<String, JsonObject> rounds = new java.util.HashMap<>();
    /** The exercise made for a level's sheet, by user and sheet id. */
    private final java.util.Map<String, JsonElement> levelExercises = new java.util.HashMap<>();

    Games(JsonObject seed, Courses courses) {
        this.courses = courses;
        goalRate = seed.get("zjGoalRate").getAsInt();
        combo = seed.getAsJsonObject("zjcombo");
        questions = seed.getAsJsonArray("questions");
        promotions = seed.getAsJsonObject("promotions");
        for (JsonElement element : seed.getAsJsonArray("challenges")) {
            challenges.add(element.getAsJsonObject().deepCopy());
        }
    }

    MockResponse answer(String method, HttpUrl url, int userId, String body) {
        String path = url.encodedPath();
        String key = String.valueOf(userId);
        if (method.equals("GET") && path.equals("/android/share/qrcode")) {
            JsonObject code = new JsonObject();
            code.addProperty("codeUrl", url.scheme() + "://" + url.host() + ":" + url.port() + "/qr/" + url.queryParameter("type")
                    + "/" + url.queryParameter("id") + "?user=" + key);
            return ok(code);
        }
        if (method.equals("GET") && path.equals("/android/promotion")) {
            JsonElement promotion = promotions.get(url.queryParameter("position"));
            return promotion == null ? reply(200, Backend.failure(-1, "no promotion")) : ok(promotion);
        }
        java.util.regex.Matcher report = java.util.regex.Pattern.compile("/android/([^/]+)/zjuser/report(/seven)?").matcher(path);
        if (method.equals("GET") && report.matches()) {
            JsonObject course = courses.item("courses", "prefix", report.group(1));
            if (course == null) {
                return reply(200, Backend.failure(-1, "no such course"));
            }
            return ok(report.group(2) == null ? userReport(course, userId) : sevenDays(course.get("id").getAsInt(), userId));
        }
        if (path.startsWith("/android/zjcombo/")) {
            return comboAnswer(method, path, url, userId);
        }
        java.util.regex.Matcher round = java.util.regex.Pattern.compile("/android/([^/]+)/zjcombo/(questions|rounds/([^/]+)/answers)").matcher(path);
        if (round.matches()) {
            JsonObject course = courses.item("courses", "prefix", round.group(1));
            if (course == null) {
                return reply(200, Backend.failure(-1, "no such course"));
            }
            return round.group(3) == null ? ok(startRound(course, round.group(1), userId))
                    : ok(answerRound(rounds.get(round.group(3)), com.google.gson.JsonParser.parseString(body).getAsJsonObject()));
        }
        java.util.regex.Matcher byIds = java.util.regex.Pattern.compile("/android/([^/]+)/questions").matcher(path);
        if (method.equals("GET") && byIds.matches() && url.queryParameter("ids") != null && courses.item("courses", "prefix", byIds.group(1)) != null) {
            JsonArray list = new JsonArray();
            for (String id : url.queryParameter("ids").split(",")) {
                JsonObject seedQuestion = question(Long.parseLong(id));
                JsonObject q = new JsonObject();
                q.add("id", seedQuestion.get("id"));
                q.add("type", seedQuestion.get("type"));
                q.add("content", seedQuestion.get("content"));
                JsonObject choices = new JsonObject();
                choices.addProperty("type", 101);
                choices.add("options", seedQuestion.get("options"));
                JsonArray accessories = new JsonArray();
                accessories.add(choices);
                q.add("accessories", accessories);
                list.add(q);
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("questions", list);
            return reply(200, wrapper);
        }
        java.util.regex.Matcher comboReport = java.util.regex.Pattern.compile("/android/([^/]+)/zjcombo/exercises/(\\d+)/report").matcher(path);
        if (method.equals("GET") && comboReport.matches()) {
            for (JsonElement element : combo.getAsJsonArray("exercises")) {
                JsonObject exercise = element.getAsJsonObject();
                if (exercise.get("exerciseId").getAsLong() == Long.parseLong(comboReport.group(2))
                        && exercise.get("userId").getAsInt() == userId && exercise.get("prefix").getAsString().equals(comboReport.group(1))) {
                    return reply(200, comboReport(exercise));
                }
            }
            return reply(404, Backend.failure(404, "no such exercise"));
        }
        if (!path.startsWith("/android/zjchallenge/")) {
            return null;
        }
        String[] parts = path.split("/");
        boolean byPath = parts.length > 3 && parts[3].matches("\\d+");
        JsonObject one = challenge(byPath ? Long.parseLong(parts[3]) : intParam(url, "challengeId", 0));
        String tail = byPath ? path.substring(("/android/zjchallenge/" + parts[3]).length()) : path.substring("/android/zjchallenge".length());
        String dateParam = url.queryParameter("date");
        LocalDate day = dateParam == null || dateParam.isEmpty() ? LocalDate.now() : LocalDate.parse(dateParam, DAY);
        if (one != null && method.equals("GET") && tail.equals("/detail")) {
            return ok(detail(one, key));
        }
        if (one != null && method.equals("GET") && tail.equals("/levels")) {
            return ok(levels(one, key, day));
        }
        if (one != null && method.equals("GET") && tail.equals("/summary")) {
            JsonObject summary = checkIn(one, key, day);
            return ok(summary == null ? new JsonObject() : withAverage(one, summary, day));
        }
        if (method.equals("GET") && path.equals("/android/zjchallenge/share/summary")) {
            JsonObject shared = challenge(intParam(url, "challengeId", 0));
            JsonObject summary = shared == null ? null : checkIn(shared, key, day);
            return ok(summary == null ? new JsonObject() : summary);
        }
        if (one != null && method.equals("GET") && tail.equals("/success")) {
            return status(one, key) == 2 ? ok(certificate(one, key)) : reply(200, Backend.failure(-1, "挑战尚未成功"));
        }
        if (one != null && method.equals("GET") && tail.equals("/share")) {
            return ok(new JsonPrimitive(url.scheme() + "://" + url.host() + ":" + url.port()
                    + "/zjchallenge/" + parts[3] + "?inviter=" + key));
        }
        if (one != null && method.equals("POST") && tail.equals("/exercise")) {
            // The level is made a quick exercise of the challenge's course, kept with the others.
            JsonObject form = new JsonObject();
            form.addProperty("type", "quick");
            form.addProperty("questionCount", 10);
            MockResponse made = courses.exercises.create(userId,
                    courses.item("courses", "prefix", one.get("coursePrefix").getAsString()).get("id").getAsInt(), form);
            JsonObject level = new JsonObject();
            level.addProperty("coursePrefix", one.get("coursePrefix").getAsString());
            level.add("exerciseId", JsonParser.parseString(made.getBody().readUtf8()).getAsJsonObject().get("id"));
            levelExercises.put(key + "/" + url.queryParameter("sheetId"), level.get("exerciseId"));
            return ok(level);
        }
        if (method.equals("POST") && path.matches("/android/zjchallenge/levels/\\d+/finish")) {
            return ok(new JsonPrimitive(finish(Long.parseLong(parts[4]), key)));
        }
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
            return ok(page(mine, intParam(url, "page", 1)));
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
        if (method.equals("GET") && path.matches("/android/zjchallenge/\\d+/rankings")) {
            JsonObject c = challenge(Long.parseLong(path.split("/")[3]));
            String date = url.queryParameter("date");
            return c == null ? null : ok(rankings(c, date == null || date.isEmpty() ? LocalDate.now() : LocalDate.parse(date, DAY),
                    intParam(url, "page", 1), key));
        }
        return null;
    }

    /**
     * The forecast report: score = full mark x the user's correct share, the share of other users
     * with a lower forecast, and per top keypoint the correct rate against the seed's goal rate.
     */
    private JsonObject userReport(JsonObject course, int userId) {
        int fullMark = course.get("fullMark").getAsInt();
        java.util.Map<Long, int[]> byUser = new java.util.HashMap<>();
        List<long[]> rows = courses.answerRows(course.get("id").getAsInt());
        for (long[] row : rows) {
            int[] counts = byUser.computeIfAbsent(row[0], u -> new int[2]);
            counts[0]++;
            counts[1] += row[2];
        }
        int[] mine = byUser.getOrDefault((long) userId, new int[2]);
        float score = mine[0] == 0 ? -1 : (float) fullMark * mine[1] / mine[0];
        float max = score;
        int lower = 0;
        for (java.util.Map.Entry<Long, int[]> other : byUser.entrySet()) {
            float theirs = (float) fullMark * other.getValue()[1] / other.getValue()[0];
            max = Math.max(max, theirs);
            lower += other.getKey() != userId && theirs < score ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("forecastScore", score);
        result.addProperty("maxForecastScore", Math.max(0, max));
        result.addProperty("fullMark", fullMark);
        result.addProperty("answerCount", mine[0]);
        result.addProperty("beatRate", byUser.size() <= 1 ? 0 : 100 * lower / (byUser.size() - 1));
        JsonArray keypoints = new JsonArray();
        for (JsonElement top : courses.keypointsOf(course.get("id").getAsInt())) {
            java.util.Set<Long> ids = new java.util.HashSet<>();
            collect(top.getAsJsonObject(), ids);
            int done = 0;
            int right = 0;
            for (long[] row : rows) {
                if (row[0] == userId && ids.contains(row[1])) {
                    done++;
                    right += row[2];
                }
            }
            JsonObject keypoint = new JsonObject();
            keypoint.addProperty("name", top.getAsJsonObject().get("name").getAsString());
            keypoint.addProperty("correctRate", done == 0 ? 0 : 100f * right / done);
            keypoint.addProperty("goalRate", goalRate);
            keypoints.add(keypoint);
        }
        result.add("keypointReportList", keypoints);
        return result;
    }

    private static void collect(JsonObject keypoint, java.util.Set<Long> ids) {
        ids.add(keypoint.get("id").getAsLong());
        for (JsonElement child : Courses.children(keypoint)) {
            collect(child.getAsJsonObject(), ids);
        }
    }

    /** The user's answers of each of the last seven days (day of month), and of all seven as day -1. */
    private JsonArray sevenDays(int courseId, int userId) {
        LocalDate today = LocalDate.now();
        int[][] counts = new int[8][2];
        for (long[] row : courses.answerRows(courseId)) {
            long ago = today.toEpochDay() - java.time.Instant.ofEpochMilli(row[3]).atZone(java.time.ZoneId.systemDefault())
                    .toLocalDate().toEpochDay();
            if (row[0] == userId && ago >= 0 && ago < 7) {
                for (int slot : new int[]{(int) ago, 7}) {
                    counts[slot][0]++;
                    counts[slot][1] += row[2];
                }
            }
        }
        JsonArray days = new JsonArray();
        for (int i = 0; i < 8; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", i == 7 ? -1 : today.minusDays(i).getDayOfMonth());
            day.addProperty("totalCount", counts[i][0]);
            day.addProperty("correctRate", counts[i][0] == 0 ? 0 : 100f * counts[i][1] / counts[i][0]);
            days.add(day);
        }
        return days;
    }

    private MockResponse comboAnswer(String method, String path, HttpUrl url, int userId) {
        if (!method.equals("GET")) {
            return null;
        }
        switch (path) {
            case "/android/zjcombo/user":
                JsonObject user = new JsonObject();
                user.addProperty("userId", userId);
                user.addProperty("hitPoint", combo.get("hitPoints").getAsInt());
                user.addProperty("storePoint", combo.get("storePoints").getAsInt());
                user.addProperty("nickname", "学员" + userId);
                user.addProperty("headImage", "");
                return ok(user);
            case "/android/zjcombo/config":
                return ok(combo.get("config"));
            case "/android/zjcombo/rank/config":
                return ok(combo.get("rankConfig"));
            case "/android/zjcombo/rank/top":
                return ok(weekRank(0, userId).get("weekRankList"));
            case "/android/zjcombo/rank":
                return ok(weekRank(intParam(url, "type", 1) - 1, userId));
            default:
                return null;
        }
    }

    private JsonObject question(long id) {
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("id").getAsLong() == id) {
                return q.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new round on the course's questions; it becomes a combo exercise the report can show. */
    private JsonObject startRound(JsonObject course, String prefix, int userId) {
        JsonObject exercise = new JsonObject();
        exercise.addProperty("exerciseId", 9200 + combo.getAsJsonArray("exercises").size());
        exercise.addProperty("userId", userId);
        exercise.addProperty("prefix", prefix);
        JsonArray ids = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("courseId").getAsInt() == course.get("id").getAsInt()) {
                ids.add(q.getAsJsonObject().get("id"));
                JsonObject item = new JsonObject();
                item.add("questionId", q.getAsJsonObject().get("id"));
                list.add(item);
            }
        }
        exercise.add("questionIds", ids);
        exercise.add("statuses", new JsonArray());
        combo.getAsJsonArray("exercises").add(exercise);
        String roundId = "r" + exercise.get("exerciseId").getAsInt();
        rounds.put(roundId, exercise);
        JsonObject result = new JsonObject();
        result.addProperty("mockExerciseId", roundId);
        result.add("questionList", list);
        return result;
    }

    /**
     * Marks the answer; the combo is the run of right answers from the start, and the reward the sum of
     * the awards passed (5 at 15, 8 at 18, 10 at 20).
     */
    private JsonObject answerRound(JsonObject exercise, JsonObject commit) {
        JsonObject q = question(commit.get("questionId").getAsLong());
        JsonArray choice = commit.getAsJsonObject("answer").getAsJsonArray("choice");
        boolean right = choice != null && choice.size() == 1 && choice.get(0).getAsString().equals(q.get("correctAnswer").getAsString());
        exercise.getAsJsonArray("statuses").add(right ? 1 : -1);
        int comboCount = 0;
        for (JsonElement status : exercise.getAsJsonArray("statuses")) {
            comboCount = status.getAsInt() == 1 ? comboCount + 1 : comboCount;
            if (status.getAsInt() != 1) {
                break;
            }
        }
        int reward = (comboCount >= 15 ? 5 : 0) + (comboCount >= 18 ? 8 : 0) + (comboCount >= 20 ? 10 : 0);
        JsonObject result = new JsonObject();
        result.add("exerciseId", exercise.get("exerciseId"));
        result.addProperty("answerResult", right);
        result.addProperty("comboCount", comboCount);
        result.addProperty("rewardCount", reward);
        result.addProperty("newRecord", comboCount > combo.get("bestCombo").getAsInt());
        return result;
    }

    /** How each question of a combo exercise was answered (1 right, -1 wrong), and the counts. */
    private static JsonObject comboReport(JsonObject exercise) {
        JsonArray answers = new JsonArray();
        int correct = 0;
        JsonArray ids = exercise.getAsJsonArray("questionIds");
        JsonArray statuses = exercise.getAsJsonArray("statuses");
        for (int i = 0; i < statuses.size(); i++) {
            JsonObject answer = new JsonObject();
            answer.add("questionId", ids.get(i));
            answer.add("status", statuses.get(i));
            correct += statuses.get(i).getAsInt() == 1 ? 1 : 0;
            answers.add(answer);
        }
        JsonObject report = new JsonObject();
        report.add("exerciseId", exercise.get("exerciseId"));
        report.add("answers", answers);
        report.addProperty("questionCount", statuses.size());
        report.addProperty("correctCount", correct);
        return report;
    }

    /** The ranking of a week by questions answered right (most first), and the user's line in it, if any. */
    private JsonObject weekRank(int weeksAgo, int userId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : combo.getAsJsonArray("records")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("weeksAgo").getAsInt() == weeksAgo) {
                JsonObject line = new JsonObject();
                line.addProperty("userId", record.get("userId").getAsLong());
                line.addProperty("name", "学员" + record.get("userId").getAsLong());
                line.addProperty("rightCount", record.get("rightCount").getAsString());
                line.addProperty("imgUrl", "");
                line.addProperty("me", record.get("userId").getAsLong() == userId);
                lines.add(line);
            }
        }
        lines.sort((a, b) -> Integer.compare(b.get("rightCount").getAsInt(), a.get("rightCount").getAsInt()));
        JsonArray list = new JsonArray();
        JsonObject result = new JsonObject();
        for (int i = 0; i < lines.size(); i++) {
            lines.get(i).addProperty("rank", i + 1);
            list.add(lines.get(i));
            if (lines.get(i).get("me").getAsBoolean()) {
                result.add("me", lines.get(i));
            }
        }
        result.add("weekRankList", list);
        return result;
    }

    /**
     * The levels of a day: its question sheet (with the exercise made for it, if any, and its question
     * count, else the count the exercise will be made with) and its lecture video, each id
     * challengeId * 1000 + day * 10 + n.
     */
    private JsonObject levels(JsonObject c, String userKey, LocalDate day) {
        int index = (int) (day.toEpochDay() - begin(c).toEpochDay());
        boolean done = checkIn(c, userKey, day) != null;
        int courseId = courses.item("courses", "prefix", c.get("coursePrefix").getAsString()).get("id").getAsInt();
        int available = 0;
        for (JsonElement q : questions) {
            available += q.getAsJsonObject().get("courseId").getAsInt() == courseId ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        for (int n = 0; n < 2; n++) {
            JsonObject level = new JsonObject();
            level.addProperty("challengeLevelId", c.get("challengeId").getAsLong() * 1000 + index * 10 + n);
            level.addProperty("coursePrefix", c.get("coursePrefix").getAsString());
            level.addProperty("levelType", n);
            level.addProperty("name", n == 0 ? "第" + (index + 1) + "天 真题练习" : "第" + (index + 1) + "天 名师精讲");
            level.addProperty("questionNumber", n == 0 ? Math.min(10, available) : 0);
            level.addProperty("sheetId", n == 0 ? sheetId(c, index) : 0);
            if (n == 0 && levelExercises.containsKey(userKey + "/" + level.get("sheetId"))) {
                level.add("exerciseId", levelExercises.get(userKey + "/" + level.get("sheetId")));
                level.addProperty("questionNumber", courses.exercises.questionCount(Integer.parseInt(userKey), level.get("exerciseId").getAsLong()));
            }
            level.addProperty("levelProcessStatus", done ? 1 : 0);
            if (n == 1) {
                level.addProperty("detail", "{\"id\": " + (9000 + index) + ", \"bizId\": 501, \"kePrefix\": \"jszpke\", \"mediaType\": 1}");
            }
            list.add(level);
        }
        JsonObject levels = new JsonObject();
        levels.add("list", list);
        return levels;
    }

    /** Checks the user in for today when the level is one of today's. */
    private boolean finish(long levelId, String userKey) {
        JsonObject c = challenge(levelId / 1000);
        if (c == null || !members(c).has(userKey)) {
            return false;
        }
        int index = (int) (levelId % 1000) / 10;
        int today = (int) (LocalDate.now().toEpochDay() - begin(c).toEpochDay());
        if (index != today || members(c).get(userKey).getAsInt() != today) {
            return false;
        }
        members(c).addProperty(userKey, today + 1);
        return true;
    }

    private JsonObject withAverage(JsonObject c, JsonObject summary, LocalDate day) {
        float sum = 0;
        int count = 0;
        for (String member : members(c).keySet()) {
            JsonObject other = checkIn(c, member, day);
            if (other != null) {
                sum += other.get("accuracy").getAsFloat();
                count++;
            }
        }
        summary.addProperty("averageAccuracy", sum / count);
        summary.addProperty("completePercent", (float) summary.get("completeDayNumber").getAsInt() / c.get("days").getAsInt());
        return summary;
    }

    /** The certificate of a challenge whose every day is checked in: the days' mean accuracy. */
    private JsonObject certificate(JsonObject c, String userKey) {
        float sum = 0;
        int days = c.get("days").getAsInt();
        for (int d = 0; d < days; d++) {
            sum += checkIn(c, userKey, begin(c).plusDays(d)).get("accuracy").getAsFloat();
        }
        JsonObject summary = checkIn(c, userKey, end(c));
        summary.addProperty("accuracy", sum / days);
        summary.addProperty("completeDayNumber", days);
        summary.addProperty("certificateName", sum / days >= 0.8f ? "刷题学霸" : "坚持达人");
        return summary;
    }

    private JsonObject challenge(long challengeId) {
        for (JsonObject c : challenges) {
            if (c.get("challengeId").getAsLong() == challengeId) {
                return c;
            }
        }
        return null;
    }

    /**
     * A member's check-in on a day: the figures of the day's exercise the member handed in, else
     * accuracy and time worked out from the member and the day, so that they stay the same between
     * requests. Null when the member has not checked in that day.
     */
    JsonObject checkIn(JsonObject c, String userKey, LocalDate day) {
        int index = (int) (day.toEpochDay() - begin(c).toEpochDay());
        if (!members(c).has(userKey) || index < 0 || index >= members(c).get(userKey).getAsInt()) {
            return null;
        }
        long id = Long.parseLong(userKey);
        JsonObject summary = new JsonObject();
        summary.addProperty("userId", userKey);
        summary.addProperty("userName", "学员" + userKey);
        summary.addProperty("userIcon", "");
        summary.addProperty("accuracy", (60 + (id * 7 + index * 13) % 41) / 100f);
        summary.addProperty("completeTime", day.atTime(7, (int) (id % 60)).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        summary.addProperty("completeDayNumber", index + 1);
        summary.addProperty("questionType", 1);
        summary.addProperty("questionCount", 10);
        summary.addProperty("correctCount", Math.round(summary.get("accuracy").getAsFloat() * 10));
        summary.addProperty("elapsedTime", 600);
        JsonElement made = levelExercises.get(userKey + "/" + sheetId(c, index));
        JsonObject report = made == null ? null : courses.exercises.report((int) id, made.getAsLong());
        if (report != null) {
            summary.addProperty("accuracy", report.get("correctCount").getAsFloat() / report.get("questionCount").getAsInt());
            summary.add("questionCount", report.get("questionCount"));
            summary.add("correctCount", report.get("correctCount"));
            summary.add("elapsedTime", report.get("elapsedTime"));
        }
        return summary;
    }

    /** The id of the question sheet of a challenge's day. */
    private static long sheetId(JsonObject c, int index) {
        return c.get("challengeId").getAsLong() * 100 + index;
    }

    private JsonObject rankings(JsonObject c, LocalDate day, int page, String userKey) {
        List<JsonObject> done = new ArrayList<>();
        for (String member : members(c).keySet()) {
            JsonObject summary = checkIn(c, member, day);
            if (summary != null) {
                done.add(summary);
            }
        }
        done.sort((a, b) -> a.get("accuracy").getAsFloat() != b.get("accuracy").getAsFloat()
                ? Float.compare(b.get("accuracy").getAsFloat(), a.get("accuracy").getAsFloat())
                : Long.compare(a.get("completeTime").getAsLong(), b.get("completeTime").getAsLong()));
        JsonObject me = null;
        for (int i = 0; i < done.size(); i++) {
            done.get(i).addProperty("ranking", String.valueOf(i + 1));
            done.get(i).addProperty("me", done.get(i).get("userId").getAsString().equals(userKey));
            if (done.get(i).get("me").getAsBoolean()) {
                me = done.get(i);
            }
        }
        JsonObject list = page(done, page);
        list.addProperty("total", done.size());
        JsonObject result = new JsonObject();
        result.addProperty("completePercent", members(c).size() == 0 ? 0f : (float) done.size() / members(c).size());
        result.add("rankings", list);
        result.add("me", me);
        return result;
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
        int today = (int) (LocalDate.now().toEpochDay() - begin(c).toEpochDay());
        detail.addProperty("wholeChallengeStatus", status(c, userKey));
        detail.addProperty("processStatus", dayStatus(today, today, done));
        detail.addProperty("totalNumber", days * 10);
        detail.addProperty("answerNumber", done * 10);
        JsonArray levels = new JsonArray();
        for (int day = 0; day < days; day++) {
            JsonObject level = new JsonObject();
            level.addProperty("date", begin(c).plusDays(day).format(DAY));
            level.addProperty("processStatus", dayStatus(day, today, done));
            levels.add(level);
        }
        detail.add("everyLevelStatus", levels);
        return detail;
    }

    /**
     * A day's state: 1 checked in, 2 missed (past, may be made up), 6 today and not yet checked in,
     * 0 not begun.
     */
    static int dayStatus(int day, int today, int done) {
        if (day < done) {
            return 1;
        }
        return day < today ? 2 : day == today ? 6 : 0;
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
