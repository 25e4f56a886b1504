// Part of the stand-in for the app's backend (see Backend): the endpoints of the course app's own
// screens under uni/activity (quiz choice, flat and grouped, papers, labels and sprints, satisfaction survey, daily study reminder, parcels and a
// stand-in for the courier's tracking query),
// computed from the seed (its papers, and its "uniActivity" labels, sprints and parcels) and what the app
// puts and answers.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class UniActivity {
    private final JsonObject seed;
    private static final Pattern PAPERS = Pattern.compile("/android/courses/(\\d+)/(papers|labels|papers/(\\d+)|sprints/(\\d+)/papers)");
    private final Courses courses;
    private final Exercises exercises;
    /**
     * Each user's last satisfaction score.
     */
    private final Map<Integer, Integer> npsScores = new HashMap<>();
    /**
     * Each user's daily study reminder; off at 08:00 until set.
     */
    private final Map<Integer, JsonObject> studyAlerts = new HashMap<>();

    UniActivity(JsonObject seed, Courses courses, Exercises exercises) {
        this.seed = seed;
        this.courses = courses;
        this.exercises = exercises;
    }

    /**
     * The reply to a request of these screens, or null when it is none of theirs. favorites are
     * the user's quizzes, one per course set, the first being the current one.
     */
    MockResponse answer(String method, HttpUrl url, int userId, JsonArray favorites) {
        String path = url.encodedPath();
        Matcher m = PAPERS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            int courseId = Integer.parseInt(m.group(1));
            if (m.group(3) != null) {
                JsonObject paper = courses.item("papers", "id", m.group(3));
                return paper == null || paper.get("courseId").getAsInt() != courseId
                        ? reply(404, failure(404, "no paper " + m.group(3) + " in course " + courseId))
                        : reply(200, paper(paper, userId));
            }
            if (m.group(2).equals("labels")) {
                JsonArray labels = new JsonArray();
                for (JsonObject label : ofCourse("labels", courseId)) {
                    JsonObject item = new JsonObject();
                    item.add("id", label.get("id"));
                    item.add("name", label.get("name"));
                    item.addProperty("paperCount", label.getAsJsonArray("paperIds").size());
                    labels.add(item);
                }
                return reply(200, labels);
            }
            JsonArray paperIds = null;
            if (m.group(4) != null) {
                paperIds = byId("sprints", courseId, m.group(4));
            } else if (url.queryParameter("labelId") != null) {
                paperIds = byId("labels", courseId, url.queryParameter("labelId"));
            } else if (url.queryParameter("categoryId") != null) {
                return reply(404, failure(404, "the seed has no paper categories"));
            } else {
                paperIds = new JsonArray();
                for (JsonElement paper : seed.getAsJsonArray("papers")) {
                    if (paper.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                        paperIds.add(paper.getAsJsonObject().get("id"));
                    }
                }
            }
            if (paperIds == null) {
                return reply(404, failure(404, "no such label or sprint in course " + courseId));
            }
            return reply(200, page(paperIds, userId, url));
        }
        if (path.equals("/android/users/study_alert")) {
            JsonObject alert = studyAlerts.computeIfAbsent(userId, id -> {
                JsonObject initial = new JsonObject();
                initial.addProperty("notifyTime", "08:00");
                initial.addProperty("onOff", 0);
                return initial;
            });
            if (method.equals("POST")) {
                String time = url.queryParameter("notifyTime");
                String onOff = url.queryParameter("onOff");
                if (time == null || !time.matches("([01]\\d|2[0-4]):[0-5]\\d") || !"0".equals(onOff) && !"1".equals(onOff)) {
                    return reply(200, Backend.failure(400, "the time is HH:mm, the switch 0 or 1"));
                }
                alert.addProperty("notifyTime", time);
                alert.addProperty("onOff", Integer.parseInt(onOff));
            }
            return reply(200, Backend.success(alert));
        }
        if (method.equals("GET") && path.matches("/android/logistics/\\d+")) {
            return logistics(userId, Integer.parseInt(path.substring("/android/logistics/".length())), url);
        }
        if (method.equals("POST") && path.matches("/android/users/\\d+/nps")) {
            String score = url.queryParameter("score");
            if (Integer.parseInt(path.split("/")[3]) != userId) {
                return reply(403, failure(403, "not your user"));
            }
            if (score == null || !score.matches("\\d+") || Integer.parseInt(score) > 10) {
                return reply(400, failure(400, "the score is 0 to 10"));
            }
            npsScores.put(userId, Integer.parseInt(score));
            JsonObject nps = new JsonObject();
            nps.addProperty("userId", userId);
            nps.addProperty("score", npsScores.get(userId));
            return reply(200, nps);
        }
        if (method.equals("GET") && path.matches("/android/[^/]+/quizzes/groups")) {
            JsonObject courseSet = courses.item("courseSets", "prefix", path.split("/")[2]);
            return courseSet == null ? reply(404, failure(404, "no such course set")) : reply(200, quizGroups(courseSet));
        }
        if (method.equals("GET") && path.matches("/android/[^/]+/quizzes")) {
            JsonObject courseSet = courses.item("courseSets", "prefix", path.split("/")[2]);
            return courseSet == null ? reply(404, failure(404, "no such course set")) : reply(200, quizzes(courseSet));
        }
        if (method.equals("PUT") && path.matches("/android/[^/]+/users/quiz")) {
            return chooseQuiz(courses.item("courseSets", "prefix", path.split("/")[2]), url.queryParameter("quizId"), favorites);
        }
        return null;
    }

    /**
     * The page (from 0, count parcels a page) of the user's parcels, with their count.
     */
    private MockResponse logistics(int userId, int page, HttpUrl url) {
        int count = Integer.parseInt(url.queryParameter("count") == null ? "20" : url.queryParameter("count"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement parcel : seed.getAsJsonObject("uniActivity").getAsJsonArray("logistics")) {
            if (parcel.getAsJsonObject().get("userId").getAsInt() == userId) {
                mine.add(parcel.getAsJsonObject());
            }
        }
        JsonArray datas = new JsonArray();
        for (int i = page * count; i < Math.min(mine.size(), (page + 1) * count); i++) {
            JsonObject item = mine.get(i).deepCopy();
            item.remove("steps");
            datas.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("datas", datas);
        result.addProperty("total", mine.size());
        return reply(200, result);
    }

    /**
     * Stands in for the courier's tracking query (a service that can't be had here): the steps
     * of the seed's parcel of that number, or 404.
     */
    MockResponse courierQuery(HttpUrl url) {
        for (JsonElement element : seed.getAsJsonObject("uniActivity").getAsJsonArray("logistics")) {
            JsonObject parcel = element.getAsJsonObject();
            if (parcel.get("logisticsOrderId").getAsString().equals(url.queryParameter("postid"))) {
                JsonObject result = new JsonObject();
                result.addProperty("nu", url.queryParameter("postid"));
                result.addProperty("com", url.queryParameter("type"));
                result.addProperty("state", parcel.getAsJsonArray("steps").size() == 0 ? "0" : "1");
                result.add("data", parcel.getAsJsonArray("steps"));
                return reply(200, result);
            }
        }
        return reply(404, failure(404, "no such parcel"));
    }

    /**
     * The page (query page from 0, pageSize) of the papers with these ids, each with the user's
     * latest exercise on it.
     */
    private JsonArray page(JsonArray paperIds, int userId, HttpUrl url) {
        int size = Integer.parseInt(url.queryParameter("pageSize") == null ? "15" : url.queryParameter("pageSize"));
        int from = Integer.parseInt(url.queryParameter("page") == null ? "0" : url.queryParameter("page")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(paperIds.size(), from + size); i++) {
            page.add(paper(courses.item("papers", "id", paperIds.get(i).getAsInt()), userId));
        }
        return page;
    }

    private JsonObject paper(JsonObject paper, int userId) {
        JsonObject item = new JsonObject();
        item.add("id", paper.get("id"));
        item.add("name", paper.get("name"));
        item.addProperty("questionCount", paper.getAsJsonArray("questionIds").size());
        item.add("exercise", exercises.latestOnPaper(userId, paper.get("courseId").getAsInt(), paper.get("id").getAsInt()));
        return item;
    }

    /**
     * The course's entries of a list under the seed's "uniActivity".
     */
    List<JsonObject> ofCourse(String list, int courseId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonObject("uniActivity").getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    private JsonArray byId(String list, int courseId, String id) {
        for (JsonObject entry : ofCourse(list, courseId)) {
            if (entry.get("id").getAsString().equals(id)) {
                return entry.getAsJsonArray("paperIds");
            }
        }
        return null;
    }

    /**
     * The course set's quizzes grouped by the school section of their subjects, as {name, quizzes}.
     */
    private JsonArray quizGroups(JsonObject courseSet) {
        JsonArray groups = new JsonArray();
        for (JsonElement section : seed.getAsJsonArray("schoolSections")) {
            JsonArray quizzes = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("subjects")) {
                JsonObject subject = element.getAsJsonObject();
                JsonObject quiz = new JsonObject();
                quiz.add("id", subject.get("quizId"));
                quiz.add("name", subject.get("quizName"));
                if (subject.get("tikuCoursetId").equals(courseSet.get("id"))
                        && subject.get("schoolSection").equals(section.getAsJsonObject().get("id")) && !quizzes.contains(quiz)) {
                    quizzes.add(quiz);
                }
            }
            if (quizzes.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("name", section.getAsJsonObject().get("name"));
                group.add("quizzes", quizzes);
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The distinct quizzes of the course set's subjects, as {id, name}.
     */
    private JsonArray quizzes(JsonObject courseSet) {
        JsonArray quizzes = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            if (subject.get("tikuCoursetId").getAsInt() != courseSet.get("id").getAsInt()) {
                continue;
            }
            JsonObject quiz = new JsonObject();
            quiz.add("id", subject.get("quizId"));
            quiz.add("name", subject.get("quizName"));
            if (!quizzes.contains(quiz)) {
                quizzes.add(quiz);
            }
        }
        return quizzes;
    }

    /**
     * Makes the quiz the user's quiz in its course set and the current one; 400 for a quiz that
     * is not of the course set.
     */
    private MockResponse chooseQuiz(JsonObject courseSet, String quizId, JsonArray favorites) {
        if (courseSet == null) {
            return reply(404, failure(404, "no such course set"));
        }
        JsonObject quiz = null;
        for (JsonElement element : quizzes(courseSet)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(quizId)) {
                quiz = element.getAsJsonObject();
            }
        }
        if (quiz == null) {
            return reply(400, failure(400, "quiz " + quizId + " is not of course set " + courseSet.get("id")));
        }
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (favorites.get(i).getAsJsonObject().getAsJsonObject("courseSet").get("id").equals(courseSet.get("id"))) {
                favorites.remove(i);
            }
        }
        JsonObject favorite = new JsonObject();
        favorite.add("courseSet", courseSet);
        favorite.add("keCourseSet", courseSet.get("keCourseSet"));
        favorite.add("quiz", quiz);
        JsonArray reordered = new JsonArray();
        reordered.add(favorite);
        reordered.addAll(favorites);
        while (favorites.size() > 0) {
            favorites.remove(0);
        }
        favorites.addAll(reordered);
        return reply(200, favorite);
    }
}
