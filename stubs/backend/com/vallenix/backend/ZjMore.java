// Stand-in for the app's backend, the zhaojiao screens of part zj-more: special training (its
// guidance, course list, bought courses, chapters and cards, study progress) and the mock
// interview (today's exercise, questions drawn for it, the exercise made of them). Replies are
// computed from "zjMore" in the seed and from what the app posts here (cards studied, exercises
// made) and the group buy (a user's group, its members, the gift chosen and its shipping address,
// under "groupBuy") and the parts of a paper by question type with the exercises made on them; a
// course counts as bought when the seed lists the user as its buyer: nothing is sold here. Also the
// lecture (ke) courses, lectures, SPUs and their orders (under "lecture"), every order unpaid, and
// the goods list's assistant entrance, recommended courses and promotions (under "goods").
// Handwriting recognition of an essay photo can't be had here: every photo comes back unrecognized.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.number;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ZjMore {

    static final int PAGE_SIZE = 10;
    private static final Pattern TRAIN = Pattern.compile("/android/train/(\\d+)");
    private static final Pattern CARD = Pattern.compile("/android/train/card/(\\d+)");
    private static final Pattern STUDY = Pattern.compile("/android/train/(\\d+)/card/(\\d+)/study");

    private final JsonObject seed;
    /** The cards each user has studied. */
    private final Map<Integer, Set<Long>> studied = new HashMap<>();
    /** The interview exercises made, by id; each keeps its user and question ids. */
    private final Map<Long, JsonObject> interviews = new LinkedHashMap<>();
    private static final Pattern INTERVIEW_DETAIL = Pattern.compile("/android/[^/]+/simulate_interviews/exercise_detail");
    /** Each user's group-buy group: status, chosen gift, address. */
    private final Map<Integer, JsonObject> groups = new HashMap<>();
    private static final Pattern PAPER_TYPES = Pattern.compile("/android/zjti/papers/(\\d+)/types");
    private static final Pattern PAPER_EXERCISE = Pattern.compile("/android/zjti/elements/(\\d+)/exercise");
    /** The exercise not handed in of each user and paper part ("user/element"). */
    private final Map<String, Long> openExercises = new HashMap<>();
    private static final Pattern INTERVIEW_HAND_IN = Pattern.compile("/android/[^/]+/simulate_interviews/(answer|submit)");
    private static final Pattern ZIXI_ENTER = Pattern.compile("/android/zixi/rooms/(\\d+)/lessons/(free|processing)");
    private static final Pattern ZIXI_LESSONS = Pattern.compile("/android/zixi/rooms/(\\d+)/lessons");
    private static final Pattern ZIXI_LESSON = Pattern.compile("/android/zixi/lessons/(\\d+)(/questions)?");
    private static final Pattern MKJXK_REPORT = Pattern.compile("/android/([^/]+)/mkjxk/exercises/(\\d+)/report");
    private static final Pattern INTERVIEW_LIST = Pattern.compile("/android/[^/]+/simulate_interviews/exercises");

    /** The whole seed, for the subjects and course sets of the study targets. */
    private final JsonObject root;

    private final ZjMoments moments;
    private final InterviewSolutions interviewSolutions;

    private final Courses courses;
    private final Recite recite;
    /** "user/card" -> the exercise made for the user of a training level's exercise. */
    private final Map<String, Long> cardExercises = new HashMap<>();

    ZjMore(JsonObject seed, Courses courses, Recite recite) {
        this.courses = courses;
        this.recite = recite;
        this.root = seed;
        this.moments = new ZjMoments(seed);
        this.interviewSolutions = new InterviewSolutions(seed);
        this.seed = seed.getAsJsonObject("zjMore");
    }

    MockResponse answer(String method, HttpUrl url, String body, int userId) {
        String path = url.encodedPath();
        Matcher m;
        MockResponse moment = moments.answer(method, url, body, userId);
        MockResponse solution = interviewSolutions.answer(method, url, userId);
        if (solution != null) {
            return solution;
        } else if (moment != null) {
            return moment;
        } else if (method.equals("POST") && path.matches("/android/\\w+/ocr/\\d+")) {
            return reply(200, Backend.failure(-1, "无法识别"));
        } else if (method.equals("GET") && path.equals("/android/train/guidance")) {
            for (JsonElement element : seed.getAsJsonArray("trainGuidance")) {
                if (matchesTarget(element.getAsJsonObject(), url)) {
                    return reply(200, success(element));
                }
            }
            return reply(200, success(null));
        } else if (method.equals("GET") && path.equals("/android/train/list")) {
            JsonArray trains = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("trains")) {
                if (matchesTarget(element.getAsJsonObject(), url)) {
                    trains.add(brief(element.getAsJsonObject(), userId));
                }
            }
            return reply(200, success(page(trains, url)));
        } else if (method.equals("GET") && path.equals("/android/train/mine")) {
            JsonArray trains = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("trains")) {
                if (bought(element.getAsJsonObject(), userId)) {
                    trains.add(brief(element.getAsJsonObject(), userId));
                }
            }
            return reply(200, success(page(trains, url)));
        } else if (method.equals("GET") && (m = CARD.matcher(path)).matches()) {
            JsonObject card = card(Long.parseLong(m.group(1)));
            return reply(200, success(card == null ? null : cardDetail(card, userId)));
        } else if (method.equals("GET") && (m = TRAIN.matcher(path)).matches()) {
            JsonObject train = train(Long.parseLong(m.group(1)));
            return reply(200, success(train == null ? null : detail(train, userId)));
        } else if (method.equals("GET") && path.equals("/android/interview_remark/get_today_exercise")) {
            JsonObject summary = new JsonObject();
            JsonObject latest = null;
            for (JsonObject exercise : interviews.values()) {
                if (exercise.get("userId").getAsInt() == userId) {
                    latest = exercise;
                }
            }
            summary.addProperty("exerciseId", latest == null ? 0 : latest.get("exerciseId").getAsLong());
            summary.addProperty("status", latest == null ? 0 : latest.get("status").getAsInt());
            summary.add("desc", seed.getAsJsonObject("interview").get("desc"));
            return reply(200, success(summary));
        } else if (method.equals("GET") && path.equals("/android/interview/question/filter")) {
            String type = url.queryParameter("questionType");
            JsonArray drawn = new JsonArray();
            for (JsonElement element : seed.getAsJsonObject("interview").getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                if (question.get("type").getAsInt() == 0 || String.valueOf(question.get("type").getAsInt()).equals(type)) {
                    JsonObject entry = new JsonObject();
                    entry.add("questionId", question.get("id"));
                    entry.add("limitTime", question.get("limitTime"));
                    entry.addProperty("tikuPrefix", url.queryParameter("subjectPrefix"));
                    drawn.add(entry);
                }
            }
            return reply(200, success(drawn));
        } else if (method.equals("POST") && (path.equals("/android/interview_remark/create_exercises_with_zj_questions") || path.equals("/android/interview_remark/create_single_exercise"))) {
            JsonObject param = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            JsonObject exercise = new JsonObject();
            long id = 7001 + interviews.size();
            exercise.addProperty("exerciseId", id);
            exercise.addProperty("userId", userId);
            exercise.addProperty("status", 0);
            exercise.addProperty("createdTime", System.currentTimeMillis());
            exercise.add("questions", param.getAsJsonArray("questions"));
            interviews.put(id, exercise);
            return reply(200, success(new JsonPrimitive(id)));
        } else if (method.equals("GET") && INTERVIEW_LIST.matcher(path).matches()) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject exercise : interviews.values()) {
                if (exercise.get("userId").getAsInt() == userId) {
                    mine.add(0, exercise);
                }
            }
            int start = Integer.parseInt(url.queryParameter("start"));
            int len = Integer.parseInt(url.queryParameter("len"));
            JsonArray page = new JsonArray();
            for (JsonObject exercise : mine.subList(Math.min(start, mine.size()), Math.min(start + len, mine.size()))) {
                JsonObject brief = new JsonObject();
                brief.add("exerciseId", exercise.get("exerciseId"));
                brief.add("status", exercise.get("status"));
                brief.add("createdTime", exercise.get("createdTime"));
                JsonObject quiz = new JsonObject();
                quiz.add("title", seed.getAsJsonObject("interview").get("title"));
                brief.add("interviewQuiz", quiz);
                page.add(brief);
            }
            return reply(200, success(page));
        } else if (method.equals("POST") && (m = INTERVIEW_HAND_IN.matcher(path)).matches()) {
            // An answer recorded for one question (status 1, then 2 once all are answered); the
            // exercise handed in once all are answered (status 3, waiting for correction).
            JsonObject exercise = interviews.get(Long.parseLong(url.queryParameter("exercise_id")));
            if (exercise == null || exercise.get("userId").getAsInt() != userId) {
                return reply(200, Backend.failure(404, "no such exercise"));
            }
            JsonArray answered = exercise.has("answered") ? exercise.getAsJsonArray("answered") : new JsonArray();
            exercise.add("answered", answered);
            boolean all = answered.size() == exercise.getAsJsonArray("questions").size();
            if (m.group(1).equals("submit")) {
                if (!all) {
                    return reply(200, Backend.failure(-1, "还有题目未作答"));
                }
                exercise.addProperty("status", 3);
                return reply(200, success(new JsonPrimitive(true)));
            }
            JsonPrimitive question = new JsonPrimitive(Long.parseLong(url.queryParameter("question_id")));
            exercise.addProperty("video" + question, body);
            if (!answered.contains(question)) {
                answered.add(question);
            }
            exercise.addProperty("status", answered.size() == exercise.getAsJsonArray("questions").size() ? 2 : 1);
            return reply(200, success(new JsonPrimitive(true)));
        } else if (method.equals("GET") && path.equals("/android/zixi/exercise/rooms")) {
            // The course's drill room: its lessons, and by topic; the user's ban if the room has one.
            JsonObject room = null;
            for (JsonElement element : seed.getAsJsonArray("zixiRooms")) {
                if (element.getAsJsonObject().get("coursePrefix").getAsString().equals(url.queryParameter("coursePrefix"))) {
                    room = element.getAsJsonObject().deepCopy();
                }
            }
            if (room == null) {
                return reply(200, success(null));
            }
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : seed.getAsJsonArray("zixiLessons")) {
                if (lesson.getAsJsonObject().get("roomId").equals(room.get("id"))) {
                    lessons.add(lesson);
                }
            }
            JsonArray topicRooms = new JsonArray();
            for (JsonElement topic : room.remove("topics").getAsJsonArray()) {
                JsonObject topicRoom = new JsonObject();
                topicRoom.add("topic", topic);
                JsonArray onTopic = new JsonArray();
                lessons.forEach(l -> {
                    if (l.getAsJsonObject().get("topicId").equals(topic.getAsJsonObject().get("id"))) {
                        onTopic.add(l);
                    }
                });
                topicRoom.add("lessons", onTopic);
                topicRooms.add(topicRoom);
            }
            for (JsonElement ban : room.remove("forbidden").getAsJsonArray()) {
                if (ban.getAsJsonObject().get("userId").getAsInt() == userId) {
                    room.add("forbiddenInfo", ban);
                }
            }
            room.add("lessons", lessons);
            room.add("topicRoom", topicRooms);
            return reply(200, success(room));
        } else if (method.equals("GET") && (m = ZIXI_ENTER.matcher(path)).matches()) {
            // A live lesson of the room: the one the user is in, or the first with a free seat (on
            // the topic, when one is given).
            boolean processing = m.group(2).equals("processing");
            String topicId = url.queryParameter("topicId");
            for (JsonElement element : seed.getAsJsonArray("zixiLessons")) {
                JsonObject lesson = element.getAsJsonObject();
                JsonArray users = lesson.getAsJsonArray("users");
                boolean in = false;
                for (JsonElement user : users) {
                    in |= user.getAsJsonObject().get("id").getAsInt() == userId;
                }
                if (lesson.get("roomId").getAsString().equals(m.group(1))
                        && lesson.getAsJsonObject("episode").get("playStatus").getAsInt() == 1
                        && (processing ? in : users.size() < lesson.get("userCapacity").getAsInt()
                        && (topicId == null || topicId.equals("0") || lesson.get("topicId").getAsString().equals(topicId)))) {
                    return reply(200, success(lesson));
                }
            }
            return processing ? reply(200, success(null)) : reply(200, Backend.failure(404, "暂无可加入的自习"));
        } else if (method.equals("GET") && (m = ZIXI_LESSONS.matcher(path)).matches()) {
            // A drill study room's past lessons, latest first, a page from start.
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonElement element : seed.getAsJsonArray("zixiLessons")) {
                if (element.getAsJsonObject().get("roomId").getAsString().equals(m.group(1))) {
                    lessons.add(0, element.getAsJsonObject());
                }
            }
            int start = Integer.parseInt(url.queryParameter("start"));
            int len = Integer.parseInt(url.queryParameter("len"));
            JsonArray list = new JsonArray();
            lessons.subList(Math.min(start, lessons.size()), Math.min(start + len, lessons.size())).forEach(list::add);
            JsonObject page = new JsonObject();
            page.add("list", list);
            return reply(200, success(page));
        } else if (method.equals("GET") && (m = ZIXI_LESSON.matcher(path)).matches()) {
            JsonObject lesson = null;
            for (JsonElement element : seed.getAsJsonArray("zixiLessons")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(m.group(1))) {
                    lesson = element.getAsJsonObject();
                }
            }
            if (lesson == null) {
                return reply(200, Backend.failure(404, "no lesson " + m.group(1)));
            }
            if (m.group(2) == null) {
                return reply(200, success(lesson));
            }
            JsonObject questions = new JsonObject();
            questions.add("tikuPrefix", lesson.get("tikuPrefix"));
            JsonArray list = new JsonArray();
            for (JsonElement id : lesson.getAsJsonArray("questionIds")) {
                JsonObject question = new JsonObject();
                question.add("tikuQuestionId", id);
                list.add(question);
            }
            questions.add("questions", list);
            return reply(200, success(questions));
        } else if (method.equals("GET") && (m = MKJXK_REPORT.matcher(path)).matches()) {
            // The report of a retaken mock exam analysis exercise, as the seed holds it.
            for (JsonElement element : seed.getAsJsonArray("mkjxkReports")) {
                JsonObject report = element.getAsJsonObject();
                if (report.get("tiCourse").getAsString().equals(m.group(1)) && report.get("exerciseId").getAsString().equals(m.group(2))) {
                    return reply(200, report);
                }
            }
            return reply(404, Backend.failure(404, "no report of exercise " + m.group(2)));
        } else if (method.equals("GET") && path.equals("/android/question_audios")) {
            // The recorded readings of the asked questions, for those the seed holds one of.
            JsonArray audios = new JsonArray();
            String[] ids = url.queryParameter("question_ids").split(",");
            String[] courses = url.queryParameter("course_ids").split(",");
            for (int i = 0; i < ids.length; i++) {
                for (JsonElement element : seed.getAsJsonObject("interview").getAsJsonArray("questions")) {
                    JsonObject question = element.getAsJsonObject();
                    if (question.has("audio") && question.get("id").getAsString().equals(ids[i])) {
                        JsonObject audio = new JsonObject();
                        audio.addProperty("bizId", courses[i] + "_" + ids[i]);
                        audio.add("audioFilePath", question.get("audio"));
                        audios.add(audio);
                    }
                }
            }
            return reply(200, success(audios));
        } else if (method.equals("GET") && path.matches("/android/[^/]+/simulate_interviews/answer_video")) {
            // The recorded answer uploaded for the question, as it was sent.
            JsonObject exercise = interviews.get(Long.parseLong(url.queryParameter("exercise_id")));
            String key = "video" + url.queryParameter("question_id");
            if (exercise == null || exercise.get("userId").getAsInt() != userId || !exercise.has(key)) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setHeader("Content-Type", "video/mp4").setBody(exercise.get(key).getAsString());
        } else if (method.equals("GET") && INTERVIEW_DETAIL.matcher(path).matches()) {
            JsonObject exercise = interviews.get(Long.parseLong(url.queryParameter("exercise_id")));
            if (exercise == null || exercise.get("userId").getAsInt() != userId) {
                return reply(200, Backend.failure(404, "no such exercise"));
            }
            JsonArray questions = new JsonArray();
            for (JsonElement element : exercise.getAsJsonArray("questions")) {
                JsonObject interviewQuestion = interviewQuestion(element.getAsJsonObject().get("questionId").getAsLong()).deepCopy();
                interviewQuestion.add("limitTime", element.getAsJsonObject().get("limitTime"));
                interviewQuestion.add("tikuPrefix", element.getAsJsonObject().get("tikuPrefix"));
                interviewQuestion.add("tikuQuestionId", interviewQuestion.get("id"));
                JsonObject userQuestion = new JsonObject();
                userQuestion.add("questionId", interviewQuestion.get("id"));
                userQuestion.add("interviewQuestion", interviewQuestion);
                if (exercise.has("video" + interviewQuestion.get("id"))) {
                    JsonObject video = new JsonObject();
                    video.addProperty("url", url.newBuilder().encodedPath(path.replace("exercise_detail", "answer_video"))
                            .setQueryParameter("question_id", interviewQuestion.get("id").getAsString()).build().toString());
                    userQuestion.add("answerVideo", video);
                }
                questions.add(userQuestion);
            }
            JsonObject detail = new JsonObject();
            detail.add("exerciseId", exercise.get("exerciseId"));
            detail.add("status", exercise.get("status"));
            detail.addProperty("questionNum", questions.size());
            detail.addProperty("currentAnsweredQuestionNum", exercise.has("answered") ? exercise.getAsJsonArray("answered").size() : 0);
            detail.add("userInterviewQuestions", questions);
            JsonObject quiz = new JsonObject();
            JsonObject video = new JsonObject();
            video.add("url", seed.getAsJsonObject("interview").get("backgroundVideo"));
            quiz.add("backgroundVideo", video);
            detail.add("interviewQuiz", quiz);
            return reply(200, success(detail));
        } else if (method.equals("GET") && (m = PAPER_TYPES.matcher(path)).matches()) {
            JsonArray types = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("paperElements")) {
                JsonObject part = element.getAsJsonObject();
                if (part.get("paperId").getAsString().equals(m.group(1))) {
                    JsonObject item = part.deepCopy();
                    Long open = openExercises.get(userId + "/" + part.get("elementId").getAsLong());
                    item.addProperty("status", open == null ? 0 : 1);
                    item.addProperty("lastUnCommitId", open == null ? 0 : open);
                    types.add(item);
                }
            }
            return reply(200, success(types));
        } else if (method.equals("POST") && (m = PAPER_EXERCISE.matcher(path)).matches()) {
            long id = openExercises.computeIfAbsent(userId + "/" + m.group(1), k -> 9101L + openExercises.size());
            JsonObject exercise = new JsonObject();
            exercise.addProperty("exerciseId", id);
            return reply(200, success(exercise));
        } else if (path.startsWith("/android/group/")) {
            return groupBuy(method, path, url, userId);
        } else if (method.equals("POST") && (m = STUDY.matcher(path)).matches()) {
            boolean known = card(Long.parseLong(m.group(2))) != null;
            if (known) {
                studied.computeIfAbsent(userId, k -> new HashSet<>()).add(Long.parseLong(m.group(2)));
            }
            return reply(200, success(new JsonPrimitive(known)));
        } else if (method.equals("GET") && path.startsWith("/android/") && path.contains("/lecture")) {
            return lecture(path, url, userId);
        } else if (method.equals("GET") && (m = ASSISTANT.matcher(path)).matches()) {
            // The assistant entrance set for the page and exam direction; none shows elsewhere.
            JsonObject shown = new JsonObject();
            shown.addProperty("show", false);
            for (JsonElement element : seed.getAsJsonObject("goods").getAsJsonArray("assistants")) {
                JsonObject entrance = element.getAsJsonObject();
                if (entrance.get("position").getAsString().equals(m.group(1))
                        && entrance.get("examDirect").getAsString().equals(url.queryParameter("examDirect"))) {
                    shown = entrance;
                }
            }
            return reply(200, success(shown));
        } else if (method.equals("GET") && path.equals("/android/zjke/recommend/courses")) {
            // The recommended courses of the exam direction, those for every province (0) or the one asked.
            JsonObject goods = seed.getAsJsonObject("goods");
            JsonObject list = new JsonObject();
            JsonArray courses = new JsonArray();
            for (JsonElement element : goods.getAsJsonArray("recommends")) {
                JsonObject course = element.getAsJsonObject();
                String province = course.get("provinceId").getAsString();
                if (course.get("examDirectId").getAsString().equals(url.queryParameter("examDirectId"))
                        && (province.equals("0") || province.equals(url.queryParameter("provinceId")))) {
                    courses.add(course);
                }
            }
            list.addProperty("title", goods.get("recommendTitle").getAsString());
            list.add("courses", courses);
            return reply(200, success(list));
        } else if (method.equals("GET") && path.equals("/android/zj/promotions")) {
            JsonArray found = new JsonArray();
            int count = Integer.parseInt(url.queryParameter("count"));
            for (JsonElement element : seed.getAsJsonObject("goods").getAsJsonArray("promotions")) {
                if (found.size() < count && element.getAsJsonObject().get("examDirectId").getAsString().equals(url.queryParameter("examDirectId"))) {
                    found.add(element);
                }
            }
            return reply(200, success(found));
        } else if (method.equals("GET") && path.equals("/android/zjvip/fission")) {
            return reply(200, success(seed.get("fission")));
        } else if (path.contains("/trainingCamp/") || path.equals("/android/user_config/target_quizzes")) {
            return trainingCamp(method, path, url);
        }
        return null;
    }

    private static final Pattern CAMPS = Pattern.compile("/android/[^/]+/trainingCamp/camps");
    private static final Pattern CAMP = Pattern.compile("/android/[^/]+/trainingCamp/camps/(\\d+)");
    private static final Pattern SUMMARY = Pattern.compile("/android/[^/]+/trainingCamp/products/(\\d+)/exercises/(\\d+)/summary");

    /**
     * The training camps (under "trainingCamp"): the camps, a camp's detail, an exercise's summary
     * counted from its answers; and the quizzes of a study target.
     */
    private MockResponse trainingCamp(String method, String path, HttpUrl url) {
        JsonObject camp = seed.getAsJsonObject("trainingCamp");
        Matcher m;
        if (method.equals("GET") && CAMPS.matcher(path).matches()) {
            JsonArray camps = new JsonArray();
            for (JsonElement element : camp.getAsJsonArray("camps")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.remove("detail");
                camps.add(item);
            }
            return reply(200, success(camps));
        } else if (method.equals("GET") && (m = CAMP.matcher(path)).matches()) {
            for (JsonElement element : camp.getAsJsonArray("camps")) {
                if (element.getAsJsonObject().get("campId").getAsLong() == Long.parseLong(m.group(1))) {
                    JsonObject detail = element.getAsJsonObject().getAsJsonObject("detail").deepCopy();
                    detail.add("campId", element.getAsJsonObject().get("campId"));
                    return reply(200, success(detail));
                }
            }
            return reply(404, Backend.failure(404, "no such camp"));
        } else if (method.equals("GET") && (m = SUMMARY.matcher(path)).matches()) {
            for (JsonElement element : camp.getAsJsonArray("exercises")) {
                JsonObject exercise = element.getAsJsonObject();
                if (exercise.get("productId").getAsLong() == Long.parseLong(m.group(1))
                        && exercise.get("exerciseId").getAsLong() == Long.parseLong(m.group(2))) {
                    int correct = 0;
                    JsonArray answers = exercise.getAsJsonArray("answers");
                    JsonArray keys = exercise.getAsJsonArray("keys");
                    for (int i = 0; i < keys.size(); i++) {
                        correct += i < answers.size() && answers.get(i).equals(keys.get(i)) ? 1 : 0;
                    }
                    JsonObject summary = new JsonObject();
                    summary.add("campType", exercise.get("campType"));
                    summary.add("title", exercise.get("title"));
                    summary.addProperty("correctCount", correct);
                    summary.addProperty("questionCount", keys.size());
                    return reply(200, success(summary));
                }
            }
            return reply(404, Backend.failure(404, "no such exercise"));
        } else if (method.equals("GET") && path.equals("/android/user_config/target_quizzes")) {
            JsonArray quizzes = new JsonArray();
            for (JsonElement element : root.getAsJsonArray("subjects")) {
                JsonObject subject = element.getAsJsonObject();
                if (matchesTarget(subject, url)) {
                    JsonObject quiz = new JsonObject();
                    quiz.add("id", subject.get("quizId"));
                    quiz.add("name", subject.get("quizName"));
                    JsonObject favorite = new JsonObject();
                    favorite.add("courseSet", courseSet("id", subject.get("tikuCoursetId")));
                    favorite.add("quiz", quiz);
                    quizzes.add(favorite);
                }
            }
            return reply(200, success(quizzes));
        }
        return null;
    }

    private JsonObject courseSet(String key, JsonElement value) {
        for (JsonElement element : root.getAsJsonArray("courseSets")) {
            if (element.getAsJsonObject().get(key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static final Pattern ASSISTANT = Pattern.compile("/android/assistant/entrance/(\\w+)");
    private static final Pattern GOODS = Pattern.compile("/android/([^/]+)/lectures");
    private static final Pattern MY_LECTURES = Pattern.compile("/android/([^/]+)/lectures/mine");
    private static final Pattern SEARCH_LECTURES = Pattern.compile("/android/([^/]+)/lectures/search");
    private static final Pattern SPU = Pattern.compile("/android/([^/]+)/lecturespus/(\\d+)");
    private static final Pattern PROMOTION = Pattern.compile("/android/zjke/lecturespus/(\\d+)/promotion");
    private static final Pattern ORDER = Pattern.compile("/android/([^/]+)/lectures/(\\d+)/order");

    /**
     * The lecture (ke) side: its courses, the lectures of a course (each with the SPU selling it),
     * those the user bought or whose title holds a word, a lecture SPU with the lecture it sells and
     * its promotion, and a lecture's order, which is never paid here.
     */
    private MockResponse lecture(String path, HttpUrl url, int userId) {
        JsonObject lecture = seed.getAsJsonObject("lecture");
        Matcher m;
        if (path.equals("/android/lecture_courses")) {
            return reply(200, success(lecture.get("courses")));
        } else if ((m = GOODS.matcher(path)).matches() || (m = MY_LECTURES.matcher(path)).matches() || (m = SEARCH_LECTURES.matcher(path)).matches()) {
            String word = url.queryParameter("q");
            JsonArray found = new JsonArray();
            for (JsonElement element : lecture.getAsJsonArray("lectures")) {
                JsonObject item = element.getAsJsonObject();
                boolean wanted = m.pattern() == GOODS || (word == null ? item.getAsJsonArray("buyers").contains(new JsonPrimitive(userId))
                        : item.get("title").getAsString().contains(word));
                if (item.get("course").getAsString().equals(m.group(1)) && wanted) {
                    JsonObject brief = lectureBrief(item);
                    // The SPU that sells it, which its goods row opens.
                    for (JsonElement spu : lecture.getAsJsonArray("spus")) {
                        if (spu.getAsJsonObject().get("lectureId").equals(item.get("id"))) {
                            brief.add("spuId", spu.getAsJsonObject().get("id"));
                        }
                    }
                    found.add(brief);
                }
            }
            return reply(200, success(found));
        } else if ((m = PROMOTION.matcher(path)).matches()) {
            JsonObject spu = byId(lecture.getAsJsonArray("spus"), Long.parseLong(m.group(1)));
            return spu == null ? null : reply(200, success(spu.get("promotion")));
        } else if ((m = SPU.matcher(path)).matches()) {
            JsonObject spu = byId(lecture.getAsJsonArray("spus"), Long.parseLong(m.group(2)));
            JsonObject item = spu == null ? null : byId(lecture.getAsJsonArray("lectures"), spu.get("lectureId").getAsLong());
            return item == null ? reply(404, Backend.failure(404, "no such lecture")) : reply(200, success(lectureBrief(item)));
        } else if ((m = ORDER.matcher(path)).matches()) {
            JsonObject item = byId(lecture.getAsJsonArray("lectures"), Long.parseLong(m.group(2)));
            if (item == null) {
                return reply(404, Backend.failure(404, "no such lecture"));
            }
            JsonObject order = new JsonObject();
            order.addProperty("lectureId", item.get("id").getAsLong());
            order.add("title", item.get("title"));
            order.add("price", item.get("price"));
            order.addProperty("paid", false);
            JsonObject product = lectureBrief(item);
            product.add("agreementUrl", item.get("agreementUrl"));
            JsonObject data = new JsonObject();
            data.add("orderInfo", order);
            data.add("productInfo", product);
            return reply(200, success(data));
        }
        return null;
    }

    static JsonObject byId(JsonArray items, long id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lectureBrief(JsonObject item) {
        JsonObject brief = new JsonObject();
        brief.add("id", item.get("id"));
        brief.add("title", item.get("title"));
        brief.add("price", item.get("price"));
        return brief;
    }

    /**
     * The group buy: a user starts a group (status 0, then 1 with an invitation link), which is
     * formed (status 2) once inviteCount invited users have joined; the gift is then a paper type
     * (groupType 2: its files), shipped to the address the user gives.
     */
    private MockResponse groupBuy(String method, String path, HttpUrl url, int userId) {
        JsonObject activity = seed.getAsJsonObject("groupBuy");
        JsonObject group = groups.computeIfAbsent(userId, k -> {
            JsonElement seeded = activity.getAsJsonObject("groups").get(String.valueOf(userId));
            JsonObject created = seeded == null ? new JsonObject() : seeded.getAsJsonObject().deepCopy();
            if (!created.has("status")) {
                created.addProperty("status", 0);
            }
            created.addProperty("groupId", 500 + userId);
            return created;
        });
        String route = method + " " + path;
        switch (route) {
            case "GET /android/group/enter/configuration":
                JsonObject config = new JsonObject();
                config.add("title", activity.get("activityTitle"));
                config.addProperty("onOff", true);
                return reply(200, success(config));
            case "POST /android/group/init":
                if (group.get("status").getAsInt() == 0) {
                    group.addProperty("status", 1);
                }
                return reply(200, success(groupHome(activity, group, userId)));
            case "GET /android/group/home":
                return reply(200, success(groupHome(activity, group, userId)));
            case "POST /android/group/address":
            case "POST /android/group/addressV2":
                if (group.get("status").getAsInt() != 2 || number(url, "addressId") <= 0) {
                    return reply(200, Backend.failure(-1, "组团成功后才能填写地址"));
                }
                group.addProperty("courseId", number(url, "courseId"));
                group.addProperty("addressId", number(url, "addressId"));
                if (path.endsWith("V2")) {
                    JsonObject result = new JsonObject();
                    result.add("imgUrls", activity.get("adImgs"));
                    return reply(200, success(result));
                }
                return reply(200, success(new JsonPrimitive(true)));
            case "POST /android/group/confirm":
                for (JsonElement element : activity.getAsJsonArray("giftVOS")) {
                    if (element.getAsJsonObject().get("courseId").getAsLong() == number(url, "courseId")
                            && group.get("status").getAsInt() == 2) {
                        JsonObject papers = new JsonObject();
                        papers.addProperty("lectureId", 0);
                        papers.add("fileList", element.getAsJsonObject().get("files"));
                        return reply(200, success(papers));
                    }
                }
                return reply(200, Backend.failure(-1, "领取失败"));
            case "GET /android/group/deliverySummary":
                JsonObject delivery = new JsonObject();
                delivery.addProperty("id", "SF" + group.get("groupId").getAsInt());
                delivery.addProperty("name", "顺丰速运");
                return reply(200, success(delivery));
            default:
                return null;
        }
    }

    private JsonObject groupHome(JsonObject activity, JsonObject group, int userId) {
        JsonObject home = activity.deepCopy();
        home.remove("groups");
        int status = group.get("status").getAsInt();
        JsonArray users = new JsonArray();
        JsonObject self = new JsonObject();
        self.addProperty("userId", userId);
        self.addProperty("type", 1);
        self.addProperty("status", status == 0 ? 0 : 1);
        self.addProperty("nickName", "我");
        self.addProperty("msg", status == 0 ? "未开团" : "团长");
        self.addProperty("courseId", group.has("courseId") ? group.get("courseId").getAsInt() : 0);
        users.add(self);
        home.add("groupUsers", users);
        home.addProperty("status", status);
        home.addProperty("groupId", group.get("groupId").getAsInt());
        home.addProperty("hasAddress", group.has("addressId"));
        home.addProperty("curTime", System.currentTimeMillis());
        if (status != 0) {
            home.addProperty("invitationUrl", activity.get("appUrl").getAsString() + "?group=" + group.get("groupId").getAsInt());
        }
        return home;
    }

    private JsonObject interviewQuestion(long id) {
        JsonObject question = byId(seed.getAsJsonObject("interview").getAsJsonArray("questions"), id);
        if (question == null) {
            throw new IllegalArgumentException("no interview question " + id);
        }
        return question;
    }

    private static boolean matchesTarget(JsonObject item, HttpUrl url) {
        return String.valueOf(item.get("examDirect").getAsLong()).equals(url.queryParameter("examDirect"))
                && String.valueOf(item.get("schoolSection").getAsLong()).equals(url.queryParameter("schoolSection"));
    }

    /** Page "page" (from 1) of the items, and whether a later page has any. */
    private static JsonObject page(JsonArray items, HttpUrl url) {
        String value = url.queryParameter("page");
        int page = Math.max(1, value == null ? 1 : Integer.parseInt(value));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", items.size() > page * PAGE_SIZE);
        return result;
    }

    private boolean bought(JsonObject train, int userId) {
        return train.getAsJsonArray("buyers").contains(new JsonPrimitive(userId));
    }

    private JsonObject train(long id) {
        for (JsonElement element : seed.getAsJsonArray("trains")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject card(long id) {
        for (JsonElement train : seed.getAsJsonArray("trains")) {
            for (JsonElement chapter : train.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement card : chapter.getAsJsonObject().getAsJsonArray("levels")) {
                    if (card.getAsJsonObject().get("id").getAsLong() == id) {
                        return card.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * A card with what its type opens: the user's exercise of its form (types 1, 2; made the first
     * time), the video episode named by typeBusinessId (3, as JSON text), the cards of the book it
     * names (4) or its recite level's steps (6).
     */
    private JsonObject cardDetail(JsonObject level, int userId) {
        JsonObject card = level.deepCopy();
        int type = level.get("type").getAsInt();
        if (type == 1 || type == 2) {
            card.addProperty("exerciseId", cardExercises.computeIfAbsent(userId + "/" + level.get("id"),
                    k -> courses.exercises.make(userId, level.get("tikuCoursePrefix").getAsString(), level.getAsJsonObject("exercise"))));
        } else if (type == 3) {
            JsonObject episode = byId(root.getAsJsonObject("videoMp4").getAsJsonArray("episodes"), level.get("typeBusinessId").getAsLong());
            card.addProperty("episodeDetail", episode == null ? null : episode.toString());
        } else if (type == 4) {
            card.add("cardList", recite.cardList(level.get("typeBusinessId").getAsLong()));
        } else if (type == 6) {
            card.add("reciteExerciseList", recite.steps(userId, level.get("id").getAsLong()));
        }
        return card;
    }

    /** A course without its chapters, with the user's purchase and its number of buyers. */
    private JsonObject brief(JsonObject train, int userId) {
        JsonObject brief = train.deepCopy();
        brief.remove("chapters");
        brief.remove("buyers");
        brief.addProperty("hasBought", bought(train, userId));
        brief.addProperty("sellNumber", train.getAsJsonArray("buyers").size());
        return brief;
    }

    /**
     * A course with its chapters: a studied card (or a level whose cards were passed in the card
     * practice, Recite) has status 2, the first card not yet studied
     * status 1 (open), every later one status 0 (locked).
     */
    private JsonObject detail(JsonObject train, int userId) {
        JsonObject detail = brief(train, userId);
        Set<Long> done = recite.levelsDone(userId);
        done.addAll(studied.getOrDefault(userId, new HashSet<>()));
        JsonArray chapters = train.getAsJsonArray("chapters").deepCopy();
        boolean opened = false;
        for (JsonElement chapter : chapters) {
            for (JsonElement element : chapter.getAsJsonObject().getAsJsonArray("levels")) {
                JsonObject card = element.getAsJsonObject();
                int status = done.contains(card.get("id").getAsLong()) ? 2 : opened ? 0 : 1;
                opened |= status == 1;
                card.addProperty("status", status);
                card.addProperty("deBlock", status == 1);
            }
        }
        detail.add("chapters", chapters);
        return detail;
    }
}
