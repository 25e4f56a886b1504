// Part of the stand-in for the app's backend (see Backend): the endpoints of the course app's own
// screens under uni/activity (quiz choice), computed from the seed and what the app puts.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class UniActivity {
    private final JsonObject seed;
    private final Courses courses;

    UniActivity(JsonObject seed, Courses courses) {
        this.seed = seed;
        this.courses = courses;
    }

    /**
     * The reply to a request of these screens, or null when it is none of theirs. favorites are
     * the user's quizzes, one per course set, the first being the current one.
     */
    MockResponse answer(String method, HttpUrl url, JsonArray favorites) {
        String path = url.encodedPath();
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
