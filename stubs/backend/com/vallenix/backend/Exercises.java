// Stand-in for the app's backend, part three: the practice endpoints (exercises made of the seed
// questions, the answers put to them, their reports and solutions, the user's collected, noted,
// wrong and giant questions, mock exam exercises, homework reports). The exercises and the
// user's latest answers are kept here; handed-in answers go to Courses.recordAnswer and the
// user's lists live in Courses, so the home screen's counts follow them.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Courses.EXERCISE_SIZE;
import static com.vallenix.backend.Courses.children;
import static com.vallenix.backend.Courses.datas;
import static com.vallenix.backend.Courses.keypoint;
import static com.vallenix.backend.Courses.match;
import static com.vallenix.backend.Courses.notFound;
import static com.vallenix.backend.Courses.pick;
import static com.vallenix.backend.Courses.round;
import static com.vallenix.backend.Courses.spread;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Exercises {

    /**
     * Sheet types: only 1, a paper (seed papers and mock exams), means something to the app; the
     * others tell exercises apart for the reports' trends and ranks.
     */
    private static final int PAPER = 1;
    private static final int KEYPOINT = 2;
    private static final int QUICK = 3;
    private static final int ERROR = 4;
    private static final int HOMEWORK = 5;

    private final JsonObject seed;
    private final Courses courses;
    private final List<Exercise> exercises = new ArrayList<>();
    /**
     * The user's latest answer to each question, keyed "userId/courseId/questionId".
     */
    private final Map<String, JsonObject> latestAnswers = new HashMap<>();
    private int nextId = 1;

    /**
     * Drops the user's exercises and answers, with the errors, collects and notes made of them.
     */
    void clearPractice(int userId) {
        exercises.removeIf(exercise -> exercise.userId == userId);
        latestAnswers.keySet().removeIf(key -> key.startsWith(userId + "/"));
        courses.clearPractice(userId);
    }

    /**
     * One exercise of a user: its sheet, status (0 answering, 1 handed in), version and answers
     * by question index, each with the version it came with.
     */
    private static final class Exercise {
        final int id;
        final int userId;
        final int courseId;
        final JsonObject sheet;
        /**
         * The sheet is a seed paper or homework, the same for every user who takes it.
         */
        final boolean shared;
        final int mkdsId;
        final int homeworkId;
        final long createdTime = System.currentTimeMillis();
        long updatedTime = createdTime;
        int status;
        int version;
        final Map<Integer, JsonObject> answers = new TreeMap<>();
        final Map<Integer, Integer> answerVersions = new HashMap<>();

        Exercise(int id, int userId, int courseId, JsonObject sheet, boolean shared, int mkdsId, int homeworkId) {
            this.id = id;
            this.userId = userId;
            this.courseId = courseId;
            this.sheet = sheet;
            this.shared = shared;
            this.mkdsId = mkdsId;
            this.homeworkId = homeworkId;
        }

        List<Integer> questionIds() {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : sheet.getAsJsonArray("questionIds")) {
                ids.add(id.getAsInt());
            }
            return ids;
        }

        int sheetId() {
            return sheet.get("id").getAsInt();
        }

        int sheetType() {
            return sheet.get("type").getAsInt();
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("status", status);
            json.addProperty("version", version);
            json.addProperty("createdTime", createdTime);
            json.addProperty("updatedTime", updatedTime);
            json.add("sheet", sheet);
            JsonObject byIndex = new JsonObject();
            for (Map.Entry<Integer, JsonObject> answer : answers.entrySet()) {
                byIndex.add(String.valueOf(answer.getKey()), answer.getValue());
            }
            json.add("userAnswers", byIndex);
            return json;
        }
    }

    Exercises(JsonObject seed, Courses courses) {
        this.seed = seed;
        this.courses = courses;
        courses.exercises = this;
    }

    /**
     * The reply to a practice request of the user, or null when the request is none of these.
     */
    MockResponse answer(String method, HttpUrl url, String body, int userId) {
        try {
            return route(method, url, body, userId);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            return reply(400, failure(400, "bad request: " + e.getMessage()));
        }
    }

    private MockResponse route(String method, HttpUrl url, String body, int userId) {
        String route = method + " " + url.encodedPath();
        Matcher m;
        if ((m = match("GET /android/homeworks/(\\d+)/report", route)) != null) {
            return homeworkReport(Integer.parseInt(m.group(1)), userId);
        }
        if ((m = match("(GET|POST|PUT) /android/([^/]+)/mkds/(\\d+)/exercise(/answers)?", route)) != null) {
            return mkdsExercise(m.group(1), m.group(2), Integer.parseInt(m.group(3)), m.group(4) != null, body, userId);
        }
        if ((m = match("GET /android/([^/]+)/mkds/reports", route)) != null) {
            return mkdsReports(m.group(1), userId);
        }
        if ((m = match("GET /android/([^/]+)/mijuan", route)) != null) {
            return mijuan(m.group(1), userId);
        }
        if ((m = match("GET /android/([^/]+)/mkds/exercises/(\\d+)/solutions", route)) != null) {
            // The mock exam screens name the exam's exercise by the exam's id.
            Exercise exercise = mkdsExerciseOf(userId, Integer.parseInt(m.group(2)));
            if (exercise == null || !isExamOf(m.group(1), exercise.mkdsId)) {
                return notFound(route);
            }
            return exercise.status == 1 ? solutions(exercise.courseId, url)
                    : reply(403, failure(403, "the exam is not handed in yet"));
        }
        if ((m = match("GET /android/([^/]+)/exercises/(\\d+)/status", route)) != null) {
            // Whether the user's exercise of the course with the prefix is handed in (1) or not (0).
            Exercise exercise = exercise(userId, Integer.parseInt(m.group(2)));
            JsonObject course = courses.item("courses", "prefix", m.group(1));
            if (exercise == null || course == null || exercise.courseId != course.get("id").getAsInt()) {
                return notFound(route);
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", exercise.status);
            return reply(200, status);
        }
        if ((m = match("(\\w+) /android/courses/(\\d+)/(.+)", route)) == null
                || courses.item("courses", "id", m.group(2)) == null) {
            return null;
        }
        String verb = m.group(1);
        int courseId = Integer.parseInt(m.group(2));
        String rest = verb + " " + m.group(3);
        if (rest.equals("POST exercises")) {
            return create(userId, courseId, JsonParser.parseString(body).getAsJsonObject());
        }
        if ((m = match("(GET|PUT) exercises/(\\d+)(/answers|/report)?", rest)) != null) {
            Exercise exercise = exercise(userId, Integer.parseInt(m.group(2)));
            String part = m.group(3) == null ? "" : m.group(3);
            // The mock exam screens name an exam's exercise and report by the exam's id.
            if (exercise == null && m.group(1).equals("GET")) {
                exercise = mkdsExerciseOf(userId, Integer.parseInt(m.group(2)));
            }
            if (exercise == null || exercise.courseId != courseId) {
                return notFound(route);
            }
            switch (m.group(1) + " " + part) {
                case "GET ":
                    return reply(200, exercise.toJson());
                case "PUT /answers":
                    return putAnswers(exercise, body);
                case "GET /report":
                    return report(exercise);
                default:
                    return null;
            }
        }
        switch (rest) {
            case "GET exercises":
                return history(userId, courseId, url);
            case "GET questions":
                JsonArray questions = new JsonArray();
                for (JsonObject question : questionsOf(courseId, url.queryParameter("ids"))) {
                    questions.add(pick(question, "id", "type", "content", "options"));
                }
                return reply(200, datas(questions));
            case "GET solutions":
                return solutions(courseId, url);
            case "GET answers":
                JsonArray answers = new JsonArray();
                for (JsonObject question : questionsOf(courseId, url.queryParameter("questionIds"))) {
                    JsonObject latest = latestAnswers.get(userId + "/" + courseId + "/" + question.get("id"));
                    if (latest != null) {
                        answers.add(latest);
                    }
                }
                return reply(200, datas(answers));
            case "GET questions/marks":
                JsonArray marks = new JsonArray();
                for (JsonObject question : questionsOf(courseId, url.queryParameter("ids"))) {
                    marks.add(mark(userId, courseId, question.get("id").getAsInt()));
                }
                return reply(200, datas(marks));
            default:
                break;
        }
        if ((m = match("GET (collects|notes|errors|giants)/keypoints", rest)) != null) {
            return reply(200, datas(listTree(courses.keypointsOf(courseId), listOf(m.group(1), userId, courseId))));
        }
        if ((m = match("GET keypoints/(\\d+)/giants", rest)) != null) {
            JsonObject keypoint = keypoint(courses.keypointsOf(courseId), Integer.parseInt(m.group(1)));
            if (keypoint == null) {
                return notFound(route);
            }
            JsonArray ids = new JsonArray();
            for (int id : inSubtree(keypoint, listOf("giants", userId, courseId))) {
                ids.add(id);
            }
            return reply(200, datas(ids));
        }
        if ((m = match("(POST|DELETE|PUT) (collects|notes|errors)/(\\d+)", rest)) != null) {
            int questionId = Integer.parseInt(m.group(3));
            if (question(courseId, questionId) == null) {
                return notFound(route);
            }
            return mark(m.group(1) + " " + m.group(2), userId, courseId, questionId, body);
        }
        return null;
    }

    // ---- exercises and answers

    /**
     * A new exercise from a CreateExerciseForm (paper, homework) or an ExerciseRequest (keypoint,
     * quick, error); the seed's sprints are sets of papers, and it has no templates.
     */
    MockResponse create(int userId, int courseId, JsonObject form) {
        String type = form.has("type") ? form.get("type").getAsString() : "";
        int count = number(form, "questionCount") > 0 ? number(form, "questionCount") : EXERCISE_SIZE;
        int keypointId = number(form, "keypointId");
        JsonObject keypoint = keypointId == 0 ? null : keypoint(courses.keypointsOf(courseId), keypointId);
        if (keypointId != 0 && keypoint == null) {
            return reply(404, failure(404, "no keypoint " + keypointId + " in course " + courseId));
        }
        List<Integer> ids = new ArrayList<>();
        switch (type) {
            case "keypoint":
            case "quick":
                if (type.equals("keypoint") && keypoint == null) {
                    return reply(400, failure(400, "no keypointId"));
                }
                // The questions the user has not answered yet come first.
                List<Integer> candidates = keypoint == null ? listOf("all", userId, courseId)
                        : inSubtree(keypoint, listOf("all", userId, courseId));
                for (boolean answered : new boolean[] {false, true}) {
                    for (int id : candidates) {
                        if (latestAnswers.containsKey(userId + "/" + courseId + "/" + id) == answered) {
                            ids.add(id);
                        }
                    }
                }
                return newExercise(userId, courseId, ids.subList(0, Math.min(count, ids.size())),
                        type.equals("quick") ? QUICK : KEYPOINT, type.equals("quick") ? "快速练习" : name(keypoint),
                        0, 0, 0);
            case "error":
                ids = listOf("errors", userId, courseId);
                ids = keypoint == null ? ids : inSubtree(keypoint, ids);
                return newExercise(userId, courseId, ids.subList(0, Math.min(count, ids.size())), ERROR,
                        "错题练习" + (keypoint == null ? "" : "·" + name(keypoint)), 0, 0, 0);
            case "sprint":
                if (number(form, "paperId") == 0) {
                    // A keypoint sprint: the questions of its keypoints.
                    JsonObject sprint = null;
                    for (JsonElement element : seed.getAsJsonObject("uniActivity").getAsJsonArray("sprints")) {
                        if (element.getAsJsonObject().get("id").getAsInt() == number(form, "sprintId")) {
                            sprint = element.getAsJsonObject();
                        }
                    }
                    if (sprint == null || !sprint.has("keypointIds") || sprint.get("courseId").getAsInt() != courseId) {
                        return reply(404, failure(404, "no keypoint sprint " + number(form, "sprintId") + " in course " + courseId));
                    }
                    for (int id : ints(sprint.getAsJsonArray("keypointIds"))) {
                        ids.addAll(inSubtree(keypoint(courses.keypointsOf(courseId), id), listOf("all", userId, courseId)));
                    }
                    return newExercise(userId, courseId, ids.subList(0, Math.min(count, ids.size())), KEYPOINT,
                            name(sprint), 0, 0, 0);
                }
                // A paper of a sprint is done as that paper.
            case "paper":
                JsonObject paper = courses.item("papers", "id", number(form, "paperId"));
                if (paper == null || paper.get("courseId").getAsInt() != courseId) {
                    return reply(404, failure(404, "no paper " + number(form, "paperId") + " in course " + courseId));
                }
                return newExercise(userId, courseId, ints(paper.getAsJsonArray("questionIds")), PAPER, name(paper),
                        paper.get("id").getAsInt(), 0, 0);
            case "homework":
                JsonObject homework = courses.item("homeworks", "sheetId", number(form, "sheetId"));
                if (homework == null || homework.get("courseId").getAsInt() != courseId) {
                    return reply(404, failure(404, "no homework sheet " + number(form, "sheetId") + " in course " + courseId));
                }
                return newExercise(userId, courseId, ints(homework.getAsJsonArray("questionIds")), HOMEWORK,
                        homework.get("title").getAsString(), homework.get("sheetId").getAsInt(), 0,
                        homework.get("id").getAsInt());
            default:
                return reply(400, failure(400, "no " + type + " exercises in the seed"));
        }
    }

    /** The id of a new exercise of the user on the course with the prefix, made from the form as by create; 0 if none is made. */
    long make(int userId, String prefix, JsonObject form) {
        JsonObject course = courses.item("courses", "prefix", prefix);
        JsonObject made = course == null ? null
                : JsonParser.parseString(create(userId, course.get("id").getAsInt(), form).getBody().readUtf8()).getAsJsonObject();
        return made != null && made.has("id") ? made.get("id").getAsLong() : 0;
    }

    /** How many questions the user's exercise of the id has; 0 if there is none. */
    int questionCount(int userId, long id) {
        Exercise exercise = exercise(userId, (int) id);
        return exercise == null ? 0 : exercise.questionIds().size();
    }

    /** The report of the user's handed-in exercise of the id, as GET .../report gives it; null while none is handed in. */
    JsonObject report(int userId, long id) {
        Exercise exercise = exercise(userId, (int) id);
        return exercise == null || exercise.status != 1 ? null
                : JsonParser.parseString(report(exercise).getBody().readUtf8()).getAsJsonObject();
    }

    /**
     * The user's latest exercise on the seed paper, mock exams aside; null if none.
     */
    JsonObject latestOnPaper(int userId, int courseId, int paperId) {
        JsonObject latest = null;
        for (Exercise exercise : exercises) {
            if (exercise.userId == userId && exercise.courseId == courseId && exercise.mkdsId == 0
                    && exercise.sheetType() == PAPER && exercise.sheetId() == paperId) {
                latest = exercise.toJson();
            }
        }
        return latest;
    }

    /**
     * Keeps and answers a new exercise; sheetId 0 gives it a sheet of its own.
     */
    private MockResponse newExercise(int userId, int courseId, List<Integer> questionIds, int sheetType, String name,
                                     int sheetId, int mkdsId, int homeworkId) {
        if (questionIds.isEmpty()) {
            return reply(400, failure(400, "no questions for this exercise"));
        }
        int id = nextId++;
        JsonObject sheet = new JsonObject();
        sheet.addProperty("id", sheetId == 0 ? id : sheetId);
        sheet.addProperty("type", sheetType);
        sheet.addProperty("name", name);
        JsonArray ids = new JsonArray();
        for (int questionId : questionIds) {
            ids.add(questionId);
        }
        sheet.add("questionIds", ids);
        Exercise exercise = new Exercise(id, userId, courseId, sheet, sheetId != 0, mkdsId, homeworkId);
        exercises.add(exercise);
        return reply(200, exercise.toJson());
    }

    /**
     * Merges the posted answers by question index (an answer stays when it came with a higher
     * version than the posted one); status 1 hands the exercise in and grades its answers.
     */
    private MockResponse putAnswers(Exercise exercise, String body) {
        if (exercise.status == 1) {
            return reply(409, failure(409, "exercise " + exercise.id + " is handed in"));
        }
        JsonObject form = JsonParser.parseString(body).getAsJsonObject();
        int version = number(form, "version");
        List<Integer> questionIds = exercise.questionIds();
        JsonArray posted = form.has("userAnswers") ? form.getAsJsonArray("userAnswers") : new JsonArray();
        for (JsonElement element : posted) {
            int index = number(element.getAsJsonObject(), "questionIndex");
            if (index < 0 || index >= questionIds.size()
                    || number(element.getAsJsonObject(), "questionId") != questionIds.get(index)) {
                return reply(400, failure(400, "no such question in the exercise: " + element));
            }
        }
        for (JsonElement element : posted) {
            JsonObject answer = element.getAsJsonObject();
            int index = answer.get("questionIndex").getAsInt();
            if (version >= exercise.answerVersions.getOrDefault(index, 0)) {
                exercise.answers.put(index, answer);
                exercise.answerVersions.put(index, version);
                latestAnswers.put(exercise.userId + "/" + exercise.courseId + "/" + questionIds.get(index), answer);
            }
        }
        exercise.version = Math.max(exercise.version, version);
        exercise.updatedTime = System.currentTimeMillis();
        if (number(form, "status") == 1) {
            exercise.status = 1;
            for (Map.Entry<Integer, JsonObject> answer : exercise.answers.entrySet()) {
                JsonObject question = question(exercise.courseId, questionIds.get(answer.getKey()));
                if (chosen(answer.getValue()).length() > 0) {
                    courses.recordAnswer(exercise.userId, exercise.courseId, exercise.id,
                            question.get("keypointId").getAsInt(), question.get("id").getAsInt(),
                            isCorrect(exercise, answer.getKey()));
                }
            }
        }
        return reply(200, exercise.toJson());
    }

    private Exercise exercise(int userId, int id) {
        for (Exercise exercise : exercises) {
            if (exercise.id == id && exercise.userId == userId) {
                return exercise;
            }
        }
        return null;
    }

    private Exercise mkdsExerciseOf(int userId, int mkdsId) {
        for (Exercise exercise : exercises) {
            if (exercise.mkdsId == mkdsId && exercise.userId == userId) {
                return exercise;
            }
        }
        return null;
    }

    /**
     * The user's exercise of a mock exam: GET it (404 while none), POST creates it (from the
     * posted paperIds, none: the exam's paper; an existing one is given back), PUT answers to it.
     */
    private MockResponse mkdsExercise(String method, String prefix, int mkdsId, boolean answers, String body, int userId) {
        JsonObject exam = isExamOf(prefix, mkdsId) ? courses.item("mkds", "id", mkdsId) : null;
        Exercise exercise = mkdsExerciseOf(userId, mkdsId);
        String route = method + " /android/" + prefix + "/mkds/" + mkdsId + "/exercise" + (answers ? "/answers" : "");
        if (exam == null || (exercise == null && !method.equals("POST")) || answers != method.equals("PUT")) {
            return notFound(route);
        }
        if (method.equals("PUT")) {
            return putAnswers(exercise, body);
        }
        if (exercise != null) {
            return reply(200, exercise.toJson());
        }
        int courseId = exam.get("courseId").getAsInt();
        JsonArray paperIds = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("paperIds");
        if (paperIds == null || paperIds.size() == 0) {
            paperIds = new JsonArray();
            paperIds.add(exam.get("paperId"));
        }
        List<Integer> questionIds = new ArrayList<>();
        for (int paperId : ints(paperIds)) {
            JsonObject paper = courses.item("papers", "id", paperId);
            if (paper == null || paper.get("courseId").getAsInt() != courseId) {
                return reply(404, failure(404, "no paper " + paperId + " in course " + courseId));
            }
            questionIds.addAll(ints(paper.getAsJsonArray("questionIds")));
        }
        return newExercise(userId, courseId, questionIds, PAPER, exam.get("title").getAsString(),
                paperIds.get(0).getAsInt(), mkdsId, 0);
    }

    /**
     * The briefs of the user's handed-in mock exams of the course (set) with the prefix: the exam's
     * subject, label, times and full mark, the user's score, the takers' average and number, and
     * the share of them who scored lower.
     */
    private MockResponse mkdsReports(String prefix, int userId) {
        JsonArray briefs = new JsonArray();
        for (JsonObject exam : courses.examsOf(prefix)) {
            Exercise exercise = mkdsExerciseOf(userId, exam.get("id").getAsInt());
            if (exercise == null || exercise.status != 1) {
                continue;
            }
            double score = score(exercise);
            List<Exercise> peers = peers(exercise);
            double[] standing = standing(score, peers);
            JsonObject brief = pick(exam, "id", "courseId", "subject", "fullMark", "jamLabel");
            brief.addProperty("startTime", Courses.startTime(exam));
            brief.addProperty("endTime", Courses.startTime(exam) + exam.get("durationMinutes").getAsLong() * 60_000L);
            brief.addProperty("attend", true);
            brief.addProperty("score", score);
            brief.addProperty("avgScore", round(standing[1]));
            brief.addProperty("scoreRank", round4(standing[0] / peers.size()));
            brief.addProperty("totalUser", peers.size());
            briefs.add(brief);
        }
        return reply(200, datas(briefs));
    }

    /**
     * The user's exercise of the mock exam (its id, status and version among the rest), or null
     * while none.
     */
    JsonObject mkdsExercise(int userId, int mkdsId) {
        Exercise exercise = mkdsExerciseOf(userId, mkdsId);
        return exercise == null ? null : exercise.toJson();
    }

    /**
     * Per question of the user's handed-in exercise (this id) of the mock exam, in order: whether it
     * is answered right; null while there is no such exercise.
     */
    List<Boolean> mkdsMarks(int userId, int mkdsId, int exerciseId) {
        Exercise exercise = mkdsExerciseOf(userId, mkdsId);
        if (exercise == null || exercise.id != exerciseId || exercise.status != 1) {
            return null;
        }
        List<Boolean> marks = new ArrayList<>();
        for (int index = 0; index < exercise.questionIds().size(); index++) {
            marks.add(isCorrect(exercise, index));
        }
        return marks;
    }

    /**
     * Whether the user made an exercise of the homework.
     */
    boolean hasHomeworkExercise(int userId, int homeworkId) {
        for (Exercise exercise : exercises) {
            if (exercise.homeworkId == homeworkId && exercise.userId == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The exclusive paper of the course with the prefix (its first seed paper) and the user's
     * latest exercise on it outside mock exams (exerciseId 0: none), as MijuanDetailActivity
     * reads it.
     */
    private MockResponse mijuan(String prefix, int userId) {
        JsonObject course = courses.item("courses", "prefix", prefix);
        JsonObject paper = null;
        for (JsonElement element : seed.getAsJsonArray("papers")) {
            if (paper == null && course != null
                    && element.getAsJsonObject().get("courseId").getAsInt() == course.get("id").getAsInt()) {
                paper = element.getAsJsonObject();
            }
        }
        if (paper == null) {
            return notFound("/android/" + prefix + "/mijuan");
        }
        Exercise latest = null;
        for (Exercise exercise : exercises) {
            if (exercise.userId == userId && exercise.mkdsId == 0 && exercise.shared && exercise.sheetType() == PAPER
                    && exercise.sheetId() == paper.get("id").getAsInt()) {
                latest = exercise;
            }
        }
        JsonObject mijuan = new JsonObject();
        mijuan.add("paperId", paper.get("id"));
        mijuan.add("name", paper.get("name"));
        mijuan.addProperty("description", "共" + paper.getAsJsonArray("questionIds").size() + "题");
        mijuan.addProperty("exerciseId", latest == null ? 0 : latest.id);
        mijuan.addProperty("submitted", latest != null && latest.status == 1);
        return reply(200, mijuan);
    }

    private boolean isExamOf(String prefix, int mkdsId) {
        for (JsonObject exam : courses.examsOf(prefix)) {
            if (exam.get("id").getAsInt() == mkdsId) {
                return true;
            }
        }
        return false;
    }

    // ---- grading and reports

    /**
     * The chosen option indexes of an answer, sorted and comma separated ("" when none).
     */
    private static String chosen(JsonObject answer) {
        return normalise(answer.has("answer") && !answer.get("answer").isJsonNull() ? answer.get("answer").getAsString() : "");
    }

    private static String normalise(String options) {
        Set<Integer> indexes = new TreeSet<>();
        for (String option : options.split(",")) {
            if (!option.trim().isEmpty()) {
                indexes.add(Integer.parseInt(option.trim()));
            }
        }
        return indexes.toString().replaceAll("[\\[\\] ]", "");
    }

    private boolean isCorrect(Exercise exercise, int index) {
        JsonObject answer = exercise.answers.get(index);
        JsonObject question = question(exercise.courseId, exercise.questionIds().get(index));
        return answer != null && chosen(answer).length() > 0
                && chosen(answer).equals(normalise(question.get("correctAnswer").getAsString()));
    }

    private int correctCount(Exercise exercise) {
        int correct = 0;
        for (int index : exercise.answers.keySet()) {
            correct += isCorrect(exercise, index) ? 1 : 0;
        }
        return correct;
    }

    private int fullMark(Exercise exercise) {
        JsonObject from = exercise.mkdsId != 0 ? courses.item("mkds", "id", exercise.mkdsId)
                : courses.item("courses", "id", exercise.courseId);
        return from.get("fullMark").getAsInt();
    }

    /**
     * The share of the full mark answered right.
     */
    private double score(Exercise exercise) {
        return round((double) fullMark(exercise) * correctCount(exercise) / exercise.questionIds().size());
    }

    /**
     * The handed-in exercises the exercise is ranked among: those of the same mock exam, else of
     * the same seed sheet, or for an exercise with a sheet of its own, those of its course and
     * sheet type.
     */
    private List<Exercise> peers(Exercise of) {
        List<Exercise> peers = new ArrayList<>();
        for (Exercise exercise : exercises) {
            boolean peer = of.mkdsId != 0 ? exercise.mkdsId == of.mkdsId
                    : exercise.mkdsId == 0 && exercise.shared == of.shared && exercise.sheetType() == of.sheetType()
                    && (of.shared ? exercise.sheetId() == of.sheetId() : exercise.courseId == of.courseId);
            if (peer && exercise.status == 1) {
                peers.add(exercise);
            }
        }
        return peers;
    }

    /** How many of the peers scored lower than the score, and the peers' average score. */
    private double[] standing(double score, List<Exercise> peers) {
        int lower = 0;
        double sum = 0;
        for (Exercise peer : peers) {
            lower += score(peer) < score ? 1 : 0;
            sum += score(peer);
        }
        return new double[] {lower, sum / peers.size()};
    }

    private MockResponse report(Exercise exercise) {
        if (exercise.status != 1) {
            return reply(404, failure(404, "exercise " + exercise.id + " is not handed in"));
        }
        List<Integer> questionIds = exercise.questionIds();
        JsonArray answers = new JsonArray();
        Map<Integer, int[]> byKeypoint = new LinkedHashMap<>();
        int elapsed = 0;
        double difficulty = 0;
        for (int index = 0; index < questionIds.size(); index++) {
            JsonObject question = question(exercise.courseId, questionIds.get(index));
            JsonObject answer = exercise.answers.get(index);
            boolean answered = answer != null && chosen(answer).length() > 0;
            boolean correct = isCorrect(exercise, index);
            JsonObject status = new JsonObject();
            status.addProperty("questionId", questionIds.get(index));
            status.addProperty("status", correct ? 1 : answered ? -1 : 0);
            answers.add(status);
            int[] counts = byKeypoint.computeIfAbsent(question.get("keypointId").getAsInt(), k -> new int[2]);
            counts[0] += answered ? 1 : 0;
            counts[1] += correct ? 1 : 0;
            elapsed += answer != null && answer.has("time") ? answer.get("time").getAsInt() : 0;
            difficulty += question.get("difficulty").getAsDouble();
        }
        JsonArray keypoints = new JsonArray();
        for (Map.Entry<Integer, int[]> counts : byKeypoint.entrySet()) {
            JsonObject keypoint = new JsonObject();
            keypoint.addProperty("id", counts.getKey());
            keypoint.add("name", keypoint(courses.keypointsOf(exercise.courseId), counts.getKey()).get("name"));
            keypoint.addProperty("answerCount", counts.getValue()[0]);
            keypoint.addProperty("correctCount", counts.getValue()[1]);
            keypoints.add(keypoint);
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject question : questionsOf(exercise.courseId, null)) {
            min = Math.min(min, question.get("difficulty").getAsDouble());
            max = Math.max(max, question.get("difficulty").getAsDouble());
        }
        double score = score(exercise);
        List<Exercise> peers = peers(exercise);
        double[] standing = standing(score, peers);
        // The user's scores on exercises of this kind in the course, oldest first, this one last.
        List<Exercise> mine = new ArrayList<>();
        for (Exercise other : exercises) {
            if (other.status == 1 && other.userId == exercise.userId && other.courseId == exercise.courseId
                    && other.sheetType() == exercise.sheetType() && other.updatedTime <= exercise.updatedTime) {
                mine.add(other);
            }
        }
        mine.remove(exercise);
        mine.sort(Comparator.comparingLong(other -> other.updatedTime));
        mine.add(exercise);
        JsonArray trends = new JsonArray();
        for (Exercise other : mine) {
            trends.add(score(other));
        }
        JsonObject report = new JsonObject();
        report.addProperty("exerciseId", exercise.id);
        report.addProperty("score", score);
        report.addProperty("fullMark", fullMark(exercise));
        report.addProperty("scoreRank", round4(standing[0] / peers.size()));
        report.addProperty("paperScoreRank", round(100.0 * standing[0] / peers.size()));
        report.addProperty("paperAverageScore", round(standing[1]));
        report.addProperty("questionCount", questionIds.size());
        report.addProperty("correctCount", correctCount(exercise));
        report.addProperty("elapsedTime", elapsed);
        report.add("trends", trends);
        report.addProperty("difficulty", round(difficulty / questionIds.size()));
        report.addProperty("difficultyInterval", min + "," + max);
        report.add("keypoints", keypoints);
        report.add("answers", answers);
        if (exercise.mkdsId != 0) {
            report.add("jamStat", jamStat(peers));
        }
        return reply(200, report);
    }

    /**
     * The takers of a mock exam (its handed-in exercises, one a user): how many, the highest and
     * average scores and their spread.
     */
    private JsonObject jamStat(List<Exercise> takers) {
        List<Double> scores = new ArrayList<>();
        for (Exercise taker : takers) {
            scores.add(score(taker));
        }
        double[] spread = spread(scores);
        JsonObject stat = new JsonObject();
        stat.addProperty("totalUser", takers.size());
        stat.addProperty("highestScore", spread[1]);
        stat.addProperty("avgScore", spread[0]);
        stat.addProperty("sigma", spread[2]);
        return stat;
    }

    /**
     * How the users who handed in a homework did (each user's last exercise on it): their number,
     * average correct rate and the user's rank by correct rate (0: not handed in).
     */
    private MockResponse homeworkReport(int homeworkId, int userId) {
        JsonObject homework = courses.item("homeworks", "id", homeworkId);
        if (homework == null) {
            return notFound("/android/homeworks/" + homeworkId + "/report");
        }
        Map<Integer, Exercise> lastByUser = new HashMap<>();
        for (Exercise exercise : exercises) {
            Exercise last = lastByUser.get(exercise.userId);
            if (exercise.homeworkId == homeworkId && exercise.status == 1
                    && (last == null || last.updatedTime <= exercise.updatedTime)) {
                lastByUser.put(exercise.userId, exercise);
            }
        }
        double sum = 0;
        for (Exercise exercise : lastByUser.values()) {
            sum += correctRate(exercise);
        }
        int rank = 0;
        if (lastByUser.containsKey(userId)) {
            rank = 1;
            for (Exercise exercise : lastByUser.values()) {
                rank += correctRate(exercise) > correctRate(lastByUser.get(userId)) ? 1 : 0;
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("homeworkId", homeworkId);
        report.add("name", homework.get("title"));
        report.addProperty("submitCount", lastByUser.size());
        report.addProperty("avgCorrectRate", lastByUser.isEmpty() ? 0 : round4(sum / lastByUser.size()));
        report.addProperty("rank", rank);
        return reply(200, report);
    }

    private double correctRate(Exercise exercise) {
        return (double) correctCount(exercise) / exercise.questionIds().size();
    }

    // ---- questions, solutions and the user's lists

    private MockResponse solutions(int courseId, HttpUrl url) {
        JsonArray solutions = new JsonArray();
        for (JsonObject question : questionsOf(courseId, url.queryParameter("ids"))) {
            JsonObject solution = pick(question, "id", "type", "content", "options", "correctAnswer", "solution", "source");
            JsonObject keypoint = keypoint(courses.keypointsOf(courseId), question.get("keypointId").getAsInt());
            JsonArray keypoints = new JsonArray();
            keypoints.add(pick(keypoint, "id", "name"));
            solution.add("keypoints", keypoints);
            solutions.add(solution);
        }
        return reply(200, datas(solutions));
    }

    /**
     * The seed questions of the course with the comma-separated ids, in that order (unknown ids
     * left out); ids null: all of the course's.
     */
    private List<JsonObject> questionsOf(int courseId, String ids) {
        List<JsonObject> result = new ArrayList<>();
        if (ids == null) {
            for (JsonElement question : seed.getAsJsonArray("questions")) {
                if (question.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                    result.add(question.getAsJsonObject());
                }
            }
            return result;
        }
        for (String id : ids.split(",")) {
            JsonObject question = id.trim().matches("\\d+") ? question(courseId, Integer.parseInt(id.trim())) : null;
            if (question != null) {
                result.add(question);
            }
        }
        return result;
    }

    private JsonObject question(int courseId, int questionId) {
        JsonObject question = courses.item("questions", "id", questionId);
        return question != null && question.get("courseId").getAsInt() == courseId ? question : null;
    }

    /**
     * The question ids of one of the user's lists: collects, notes, errors, giants (the seed's
     * giant questions) or all (the course's questions).
     */
    private List<Integer> listOf(String list, int userId, int courseId) {
        switch (list) {
            case "collects":
                return new ArrayList<>(courses.collects(userId, courseId));
            case "notes":
                return new ArrayList<>(courses.notes(userId, courseId).keySet());
            case "errors":
                return courses.wrongQuestionIds(userId, courseId);
            default:
                List<Integer> ids = new ArrayList<>();
                for (JsonObject question : questionsOf(courseId, null)) {
                    if (list.equals("all") || question.has("giant") && question.get("giant").getAsBoolean()) {
                        ids.add(question.get("id").getAsInt());
                    }
                }
                return ids;
        }
    }

    /**
     * Whether the user collected the question, and the user's note on it (null when none).
     */
    private JsonObject mark(int userId, int courseId, int questionId) {
        JsonObject mark = new JsonObject();
        mark.addProperty("questionId", questionId);
        mark.addProperty("collected", courses.collects(userId, courseId).contains(questionId));
        mark.addProperty("note", courses.notes(userId, courseId).get(questionId));
        return mark;
    }

    /**
     * Collects (POST) or takes back (DELETE) a question, saves (PUT {"content"}; empty deletes)
     * or deletes a note, or takes a question off the wrong list; replies the question's mark.
     */
    private MockResponse mark(String action, int userId, int courseId, int questionId, String body) {
        switch (action) {
            case "POST collects":
                courses.collects(userId, courseId).add(questionId);
                break;
            case "DELETE collects":
                courses.collects(userId, courseId).remove(questionId);
                break;
            case "PUT notes":
                JsonElement content = JsonParser.parseString(body).getAsJsonObject().get("content");
                if (content != null && !content.isJsonNull() && !content.getAsString().isEmpty()) {
                    courses.notes(userId, courseId).put(questionId, content.getAsString());
                } else {
                    courses.notes(userId, courseId).remove(questionId);
                }
                break;
            case "DELETE notes":
                courses.notes(userId, courseId).remove(questionId);
                break;
            case "DELETE errors":
                if (!courses.dismissError(userId, courseId, questionId)) {
                    return reply(404, failure(404, "question " + questionId + " is not on the wrong list"));
                }
                break;
            default:
                return reply(405, failure(405, action + " not allowed"));
        }
        return reply(200, mark(userId, courseId, questionId));
    }

    // ---- keypoints

    private static void collectIds(JsonObject keypoint, Set<Integer> ids) {
        ids.add(keypoint.get("id").getAsInt());
        for (JsonElement child : children(keypoint)) {
            collectIds(child.getAsJsonObject(), ids);
        }
    }

    /**
     * The question ids, in their order, of questions on the keypoint or a keypoint under it.
     */
    private List<Integer> inSubtree(JsonObject keypoint, List<Integer> questionIds) {
        Set<Integer> keypointIds = new HashSet<>();
        collectIds(keypoint, keypointIds);
        List<Integer> result = new ArrayList<>();
        for (int id : questionIds) {
            if (keypointIds.contains(courses.item("questions", "id", id).get("keypointId").getAsInt())) {
                result.add(id);
            }
        }
        return result;
    }

    /**
     * The keypoint tree cut down to the keypoints with some of the questions, each with how many
     * and which.
     */
    private JsonArray listTree(JsonArray nodes, List<Integer> questionIds) {
        JsonArray result = new JsonArray();
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            List<Integer> ids = inSubtree(node, questionIds);
            if (ids.isEmpty()) {
                continue;
            }
            JsonObject keypoint = pick(node, "id", "name");
            keypoint.addProperty("count", ids.size());
            JsonArray idArray = new JsonArray();
            for (int id : ids) {
                idArray.add(id);
            }
            keypoint.add("questionIds", idArray);
            keypoint.add("children", listTree(children(node), ids));
            result.add(keypoint);
        }
        return result;
    }

    // ---- helpers

    private static String name(JsonObject item) {
        return item.get("name").getAsString();
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> ints = new ArrayList<>();
        for (JsonElement element : array) {
            ints.add(element.getAsInt());
        }
        return ints;
    }

    private static double round4(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    /**
     * The user's exercises of the course, newest first (categoryId: of that sheet type only), one
     * page (toPage from 0, pageSize) at a time.
     */
    private MockResponse history(int userId, int courseId, HttpUrl url) {
        String category = url.queryParameter("categoryId");
        int page = Integer.parseInt(url.queryParameter("toPage") == null ? "0" : url.queryParameter("toPage"));
        int size = Integer.parseInt(url.queryParameter("pageSize") == null ? "15" : url.queryParameter("pageSize"));
        List<Exercise> mine = new ArrayList<>();
        for (Exercise exercise : exercises) {
            if (exercise.userId == userId && exercise.courseId == courseId
                    && (category == null || exercise.sheetType() == Integer.parseInt(category))) {
                mine.add(0, exercise);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
            list.add(mine.get(i).toJson());
        }
        return reply(200, datas(list));
    }
}
