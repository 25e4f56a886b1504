// Stand-in for the app's backend, part two: the endpoints of the home screen (course sets and
// their features, courses, keypoint trees, the user's report and menu, mock exams, homework,
// banners, the published app version). Everything comes from the seed and from the answers,
// collected questions and notes kept here (Exercises fills them); Backend routes the signed-in
// user's GET requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Courses {

    /**
     * At most this many questions make one exercise on a keypoint (and one whose request names
     * no count).
     */
    static final int EXERCISE_SIZE = 10;

    private final JsonObject seed;
    /**
     * The practice endpoints, which know the users' exam exercises and homework; set by
     * Exercises, which is made after this.
     */
    Exercises exercises;
    private final List<Answer> answers = new ArrayList<>();
    private final Map<String, Set<Integer>> collects = new HashMap<>();
    private final Map<String, Map<Integer, String>> notes = new HashMap<>();

    void clearPractice(int userId) {
        answers.removeIf(answer -> answer.userId == userId);
        collects.keySet().removeIf(key -> key.startsWith(userId + "/"));
        notes.keySet().removeIf(key -> key.startsWith(userId + "/"));
    }

    /**
     * One answered question of an exercise, kept in the order answered.
     */
    private static final class Answer {
        final int userId;
        final int courseId;
        final int exerciseId;
        final int keypointId;
        final int questionId;
        final boolean correct;
        final long time;
        /**
         * Taken off the wrong list by the user (until the question is answered wrong again).
         */
        boolean dismissed;

        Answer(int userId, int courseId, int exerciseId, int keypointId, int questionId, boolean correct, long time) {
            this.userId = userId;
            this.courseId = courseId;
            this.exerciseId = exerciseId;
            this.keypointId = keypointId;
            this.questionId = questionId;
            this.correct = correct;
            this.time = time;
        }
    }

    /**
     * Who enrolled in which mock exam.
     */
    final MkdsEnrolments enrolments = new MkdsEnrolments(this);

    Courses(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * Keeps one graded answer; the keypoint trees, reports and menus are computed from these.
     */
    void recordAnswer(int userId, int courseId, int exerciseId, int keypointId, int questionId, boolean correct) {
        answers.add(new Answer(userId, courseId, exerciseId, keypointId, questionId, correct,
                System.currentTimeMillis()));
    }

    /**
     * The questions of the course the user collected, in the order collected; changes go through.
     */
    Set<Integer> collects(int userId, int courseId) {
        return collects.computeIfAbsent(userId + "/" + courseId, k -> new LinkedHashSet<>());
    }

    /**
     * The user's notes on questions of the course, by question id; changes go through.
     */
    Map<Integer, String> notes(int userId, int courseId) {
        return notes.computeIfAbsent(userId + "/" + courseId, k -> new LinkedHashMap<>());
    }

    /**
     * The user's wrong list: the questions of the course last answered wrong and not taken off
     * the list since, in the order answered.
     */
    List<Integer> wrongQuestionIds(int userId, int courseId) {
        Map<Integer, Answer> last = new LinkedHashMap<>();
        for (Answer answer : answersOf(userId, courseId)) {
            last.remove(answer.questionId);
            last.put(answer.questionId, answer);
        }
        List<Integer> ids = new ArrayList<>();
        for (Answer answer : last.values()) {
            if (!answer.correct && !answer.dismissed) {
                ids.add(answer.questionId);
            }
        }
        return ids;
    }

    /**
     * Takes the question off the user's wrong list; false when it is not on it.
     */
    boolean dismissError(int userId, int courseId, int questionId) {
        if (!wrongQuestionIds(userId, courseId).contains(questionId)) {
            return false;
        }
        List<Answer> mine = answersOf(userId, courseId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).questionId == questionId) {
                mine.get(i).dismissed = true;
                break;
            }
        }
        return true;
    }

    /**
     * The reply to a home screen request of the user, or null when the request is none of these.
     */
    MockResponse answer(String method, HttpUrl url, int userId) {
        if (!method.equals("GET")) {
            return null;
        }
        String path = url.encodedPath();
        Matcher m;
        if (path.equals("/android/courseSets")) {
            JsonArray sets = new JsonArray();
            for (JsonElement set : seed.getAsJsonArray("courseSets")) {
                sets.add(pick(set.getAsJsonObject(), "id", "name", "prefix", "multiQuiz"));
            }
            return reply(200, datas(sets));
        }
        if (path.equals("/android/sync/global")) {
            JsonObject sync = new JsonObject();
            sync.add("versionInfo", seed.get("version"));
            return reply(200, sync);
        }
        if (path.equals("/android/version")) {
            return reply(200, seed.get("version"));
        }
        if (path.equals("/banner")) {
            return banners(url);
        }
        if ((m = match("/android/courses/(\\d+)/(keypoints|info|menu|users/(\\d+)/report)", path)) != null) {
            JsonObject course = item("courses", "id", Integer.parseInt(m.group(1)));
            if (course == null) {
                return notFound(path);
            }
            switch (m.group(2)) {
                case "keypoints":
                    return keypoints(course, "smart".equals(url.queryParameter("type")), userId);
                case "info":
                    JsonObject info = new JsonObject();
                    info.addProperty("examTime", course.has("examInDays") ? dayStart(course.get("examInDays").getAsInt()) : 0);
                    return reply(200, info);
                case "menu":
                    return menu(course, userId);
                default:
                    return Integer.parseInt(m.group(3)) == userId ? report(course, userId)
                            : reply(403, failure(403, "not your report"));
            }
        }
        if ((m = match("/android/([^/]+)/(features|courses|courses/config|homeworks/unread)", path)) != null) {
            JsonObject set = item("courseSets", "prefix", m.group(1));
            if (set == null) {
                return notFound(path);
            }
            switch (m.group(2)) {
                case "features":
                    JsonObject features = new JsonObject();
                    features.add("params", set.get("features"));
                    return reply(200, features);
                case "courses":
                    return reply(200, datas(coursesOf(set, url, "smart", "quick", "giant")));
                case "courses/config":
                    return reply(200, coursesOf(set, url, "type", "topColumn"));
                default:
                    return homeworksUnread(set, userId);
            }
        }
        if ((m = match("/android/([^/]+)/mkds/(latest|\\d+)", path)) != null) {
            return m.group(2).equals("latest") ? latestExam(m.group(1), userId) : exam(m.group(1), Integer.parseInt(m.group(2)));
        }
        return null;
    }

    // ---- courses and keypoints

    /**
     * The course set's courses for the query's quizId (0 or none: all of them), each with its id,
     * name, prefix and the given fields.
     */
    private JsonArray coursesOf(JsonObject set, HttpUrl url, String... fields) {
        String quiz = url.queryParameter("quizId");
        int quizId = quiz == null ? 0 : Integer.parseInt(quiz);
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("courseSetId").getAsInt() != set.get("id").getAsInt()) {
                continue;
            }
            boolean forQuiz = quizId == 0;
            for (JsonElement id : course.getAsJsonArray("quizIds")) {
                forQuiz |= id.getAsInt() == quizId;
            }
            if (forQuiz) {
                JsonObject item = pick(course, "id", "name", "prefix");
                for (String field : fields) {
                    item.add(field, course.get(field));
                }
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The course's keypoint tree with the user's progress; the smart tree leaves out the nodes
     * the seed marks "smart": false.
     */
    private MockResponse keypoints(JsonObject course, boolean smart, int userId) {
        int courseId = course.get("id").getAsInt();
        return reply(200, datas(tree(keypointsOf(courseId), 0, smart, answersOf(userId, courseId), new HashSet<Integer>())));
    }

    /**
     * The seed keypoint tree of the course (empty when it has none).
     */
    JsonArray keypointsOf(int courseId) {
        JsonObject trees = seed.getAsJsonObject("keypoints");
        return trees.has(String.valueOf(courseId)) ? trees.getAsJsonArray(String.valueOf(courseId)) : new JsonArray();
    }

    static JsonArray children(JsonObject keypoint) {
        return keypoint.has("children") ? keypoint.getAsJsonArray("children") : new JsonArray();
    }

    /**
     * The keypoint with the id in the tree, or null.
     */
    static JsonObject keypoint(JsonArray nodes, int id) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            JsonObject found = node.get("id").getAsInt() == id ? node : keypoint(children(node), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The nodes at this level; the ids of the nodes taken go into ids.
     */
    private JsonArray tree(JsonArray nodes, int level, boolean smart, List<Answer> mine, Set<Integer> ids) {
        JsonArray result = new JsonArray();
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (smart && node.has("smart") && !node.get("smart").getAsBoolean()) {
                continue;
            }
            Set<Integer> subtree = new HashSet<>();
            subtree.add(node.get("id").getAsInt());
            JsonArray children = tree(children(node), level + 1, smart, mine, subtree);
            int count = 0;
            for (JsonElement question : seed.getAsJsonArray("questions")) {
                count += question.getAsJsonObject().get("keypointId").getAsInt() == node.get("id").getAsInt() ? 1 : 0;
            }
            for (JsonElement child : children) {
                count += child.getAsJsonObject().get("count").getAsInt();
            }
            ids.addAll(subtree);

            // Each question's answers in order; progress r counts the questions answered r times.
            Map<Integer, List<Boolean>> attempts = new LinkedHashMap<>();
            for (Answer answer : mine) {
                if (subtree.contains(answer.keypointId)) {
                    attempts.computeIfAbsent(answer.questionId, q -> new ArrayList<>()).add(answer.correct);
                }
            }
            int correct = 0;
            int rounds = 0;
            for (List<Boolean> tries : attempts.values()) {
                correct += tries.get(tries.size() - 1) ? 1 : 0;
                rounds = Math.max(rounds, tries.size());
            }
            JsonObject keypoint = pick(node, "id", "name");
            keypoint.addProperty("count", count);
            keypoint.addProperty("answerCount", attempts.size());
            keypoint.addProperty("correctCount", correct);
            keypoint.addProperty("level", level);
            keypoint.addProperty("requestNum", Math.min(count, EXERCISE_SIZE));
            if (rounds > 0) {
                JsonArray progresses = new JsonArray();
                for (int r = 0; r < rounds; r++) {
                    int answered = 0;
                    int right = 0;
                    for (List<Boolean> tries : attempts.values()) {
                        answered += tries.size() > r ? 1 : 0;
                        right += tries.size() > r && tries.get(r) ? 1 : 0;
                    }
                    JsonObject progress = new JsonObject();
                    progress.addProperty("count", r + 1);
                    progress.addProperty("answerCount", answered);
                    progress.addProperty("correctCount", right);
                    progresses.add(progress);
                }
                keypoint.add("progresses", progresses);
            }
            keypoint.add("children", children);
            result.add(keypoint);
        }
        return result;
    }

    // ---- the user's report and menu

    /**
     * Answers, days practised and a forecast (the share answered right times the full mark, -1
     * before any answer), with the average, best and spread of all users' forecasts in the course.
     */
    private MockResponse report(JsonObject course, int userId) {
        int courseId = course.get("id").getAsInt();
        int fullMark = course.get("fullMark").getAsInt();
        List<Answer> mine = answersOf(userId, courseId);
        Set<LocalDate> days = new HashSet<>();
        for (Answer answer : mine) {
            days.add(Instant.ofEpochMilli(answer.time).atZone(ZoneId.systemDefault()).toLocalDate());
        }
        Map<Integer, List<Answer>> byUser = new LinkedHashMap<>();
        for (Answer answer : answers) {
            if (answer.courseId == courseId) {
                byUser.computeIfAbsent(answer.userId, u -> new ArrayList<>()).add(answer);
            }
        }
        List<Double> forecasts = new ArrayList<>();
        for (List<Answer> theirs : byUser.values()) {
            forecasts.add(forecast(theirs, fullMark));
        }
        double[] spread = spread(forecasts);
        JsonObject report = new JsonObject();
        report.addProperty("answerCount", mine.size());
        report.addProperty("exerciseDay", days.size());
        report.addProperty("forecastScore", mine.isEmpty() ? -1 : forecast(mine, fullMark));
        report.addProperty("avgForecastScore", spread[0]);
        report.addProperty("maxForecastScore", spread[1]);
        report.addProperty("fullMark", fullMark);
        report.addProperty("sigma", spread[2]);
        return reply(200, report);
    }

    private static double forecast(List<Answer> answers, int fullMark) {
        int correct = 0;
        for (Answer answer : answers) {
            correct += answer.correct ? 1 : 0;
        }
        return round((double) fullMark * correct / answers.size());
    }

    /**
     * The counts of the user's function menu: exercises done, the wrong list, collected
     * questions and notes; and the course's sprints (seed "uniActivity").
     */
    private MockResponse menu(JsonObject course, int userId) {
        int courseId = course.get("id").getAsInt();
        Set<Integer> exercises = new HashSet<>();
        for (Answer answer : answersOf(userId, courseId)) {
            exercises.add(answer.exerciseId);
        }
        JsonObject menu = new JsonObject();
        menu.addProperty("exerciseCount", exercises.size());
        menu.addProperty("errorCount", wrongQuestionIds(userId, courseId).size());
        menu.addProperty("collectCount", collects(userId, courseId).size());
        menu.addProperty("noteCount", notes(userId, courseId).size());
        JsonArray sprints = new JsonArray();
        for (JsonElement sprint : seed.getAsJsonObject("uniActivity").getAsJsonArray("sprints")) {
            if (sprint.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                sprints.add(pick(sprint.getAsJsonObject(), "id", "menuId", "name", "type", "free", "open"));
            }
        }
        menu.add("sprints", sprints);
        return reply(200, menu);
    }

    /**
     * Every answer given in the course as {userId, keypointId, correct (1 or 0), time}; the zj-games
     * reports are computed from them.
     */
    List<long[]> answerRows(int courseId) {
        List<long[]> rows = new ArrayList<>();
        for (Answer answer : answers) {
            if (answer.courseId == courseId) {
                rows.add(new long[]{answer.userId, answer.keypointId, answer.correct ? 1 : 0, answer.time});
            }
        }
        return rows;
    }

    private List<Answer> answersOf(int userId, int courseId) {
        List<Answer> result = new ArrayList<>();
        for (Answer answer : answers) {
            if (answer.userId == userId && answer.courseId == courseId) {
                result.add(answer);
            }
        }
        return result;
    }

    // ---- mock exams, homework, banners

    /**
     * The seed exams of the course with this prefix, or of all courses of the course set with it.
     */
    List<JsonObject> examsOf(String prefix) {
        JsonObject set = item("courseSets", "prefix", prefix);
        List<JsonObject> exams = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("mkds")) {
            JsonObject course = item("courses", "id", element.getAsJsonObject().get("courseId").getAsInt());
            if (course.get("prefix").getAsString().equals(prefix)
                    || set != null && course.get("courseSetId").getAsInt() == set.get("id").getAsInt()) {
                exams.add(element.getAsJsonObject());
            }
        }
        return exams;
    }

    static long startTime(JsonObject exam) {
        return dayStart(exam.get("startInDays").getAsInt()) + exam.get("startHour").getAsLong() * 3600_000L;
    }

    /**
     * The exam starting last (jamId 0: none) and how far the user got in it, from the user's
     * exercise of it: made (entering the exam room makes it, so the user counts as enrolled; no
     * endpoint enrols otherwise), handed in (its report is then ready), and its version as the
     * user's state version (0: none).
     */
    private MockResponse latestExam(String prefix, int userId) {
        JsonObject latest = null;
        for (JsonObject exam : examsOf(prefix)) {
            if (latest == null || startTime(exam) > startTime(latest)) {
                latest = exam;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("jamId", latest == null ? 0 : latest.get("id").getAsInt());
        info.addProperty("jamVersion", latest == null ? 0 : latest.get("version").getAsInt());
        JsonObject exercise = latest == null ? null : exercises.mkdsExercise(userId, latest.get("id").getAsInt());
        boolean submitted = exercise != null && exercise.get("status").getAsInt() == 1;
        info.addProperty("userVersion", exercise == null ? 0 : exercise.get("version").getAsInt());
        info.addProperty("jamEnrolled", exercise != null
                || latest != null && enrolments.has(userId, latest.get("id").getAsInt()));
        info.addProperty("jamCreated", exercise != null);
        info.addProperty("jamSubmitted", submitted);
        info.addProperty("reportCreated", submitted);
        return reply(200, info);
    }

    private MockResponse exam(String prefix, int jamId) {
        for (JsonObject exam : examsOf(prefix)) {
            if (exam.get("id").getAsInt() == jamId) {
                JsonObject info = pick(exam, "id", "courseId", "title", "subject", "desc", "fullMark", "jamLabel");
                info.add("coursePrefix", item("courses", "id", exam.get("courseId").getAsInt()).get("prefix"));
                info.addProperty("startTime", startTime(exam));
                info.addProperty("endTime", startTime(exam) + exam.get("durationMinutes").getAsLong() * 60_000L);
                return reply(200, info);
            }
        }
        return notFound("/android/" + prefix + "/mkds/" + jamId);
    }

    /**
     * The course set's homework the user has not started (made no exercise of).
     */
    private MockResponse homeworksUnread(JsonObject set, int userId) {
        int count = 0;
        for (JsonElement element : seed.getAsJsonArray("homeworks")) {
            JsonObject homework = element.getAsJsonObject();
            count += homework.get("courseSetId").getAsInt() == set.get("id").getAsInt()
                    && !exercises.hasHomeworkExercise(userId, homework.get("id").getAsInt()) ? 1 : 0;
        }
        JsonObject unread = new JsonObject();
        unread.addProperty("count", count);
        return reply(200, unread);
    }

    /**
     * The banners, each with a picture of the asked width and height on this server.
     */
    private MockResponse banners(HttpUrl url) {
        JsonArray datas = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("banners")) {
            JsonObject banner = pick(element.getAsJsonObject(), "id", "courseSetId", "redirectType", "url");
            banner.addProperty("imageUrl", url.newBuilder("/banner/" + banner.get("id").getAsInt() + ".png")
                    .query(url.query()).build().toString());
            datas.add(banner);
        }
        JsonObject result = datas(datas);
        result.addProperty("total", datas.size());
        return reply(200, result);
    }

    MockResponse bannerImage(int id, HttpUrl url) {
        JsonObject banner = item("banners", "id", id);
        String width = url.queryParameter("width");
        String height = url.queryParameter("height");
        if (banner == null || width == null || height == null) {
            return notFound(url.encodedPath());
        }
        return Backend.png(Math.max(1, Math.min(2000, Integer.parseInt(width))),
                Math.max(1, Math.min(2000, Integer.parseInt(height))), banner.get("color").getAsString());
    }

    // ---- helpers

    JsonObject item(String list, String key, Object value) {
        for (JsonElement element : seed.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            result.add(key, from.get(key));
        }
        return result;
    }

    static JsonObject datas(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("datas", list);
        return result;
    }

    static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    /**
     * Midnight (local time) the given number of days from today, in ms.
     */
    private static long dayStart(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The average (rounded), highest and spread (standard deviation, rounded) of the values; all
     * 0 for none.
     */
    static double[] spread(List<Double> values) {
        double sum = 0;
        double squares = 0;
        double max = 0;
        for (double value : values) {
            sum += value;
            squares += value * value;
            max = Math.max(max, value);
        }
        int n = values.size();
        double avg = n == 0 ? 0 : sum / n;
        return new double[] {round(avg), max, n == 0 ? 0 : round(Math.sqrt(Math.max(0, squares / n - avg * avg)))};
    }

    static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    static MockResponse notFound(String path) {
        return reply(404, failure(404, "not found: " + path));
    }
}
