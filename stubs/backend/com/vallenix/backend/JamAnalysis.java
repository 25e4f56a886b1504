// Stand-in for the app's backend, part of modules: the mock exam analysis endpoints of the essay report
// screens. A jam's report info comes from the seed's mock exam ("mkds": its paper, data version and end
// time), a paper's solution from the seed's papers and questions, and the marked report of the user's
// handed-in exercise of a jam is computed from the answers posted to it: each question is worth an
// equal part of the exam's full mark, scored when answered right. Backend routes the signed-in user's
// requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Courses.match;
import static com.vallenix.backend.Courses.notFound;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class JamAnalysis {

    private final Courses courses;
    private final Exercises exercises;

    JamAnalysis(Courses courses, Exercises exercises) {
        this.courses = courses;
        this.exercises = exercises;
    }

    MockResponse answer(String method, HttpUrl url, int userId) {
        String path = url.encodedPath();
        Matcher m;
        if (!method.equals("GET")) {
            return null;
        }
        if ((m = match("/android/([^/]+)/jam_analysis/(\\d+)/report_info", path)) != null) {
            JsonObject exam = examOf(m.group(1), Integer.parseInt(m.group(2)));
            if (exam == null) {
                return notFound(path);
            }
            JsonObject info = new JsonObject();
            info.add("jam", Courses.pick(exam, "id", "subject"));
            info.add("paperId", exam.get("paperId"));
            info.add("dataVersion", exam.get("version"));
            info.addProperty("jamFinished", Courses.startTime(exam)
                    + exam.get("durationMinutes").getAsLong() * 60_000L < System.currentTimeMillis());
            return reply(200, info);
        }
        if ((m = match("/android/([^/]+)/papers/(\\d+)/solution", path)) != null) {
            JsonObject paper = courses.item("papers", "id", Integer.parseInt(m.group(2)));
            if (paper == null || !isOf(m.group(1), paper)) {
                return notFound(path);
            }
            JsonArray questions = new JsonArray();
            for (JsonElement id : paper.getAsJsonArray("questionIds")) {
                questions.add(Courses.pick(courses.item("questions", "id", id.getAsInt()), "id", "content", "solution"));
            }
            JsonObject solution = new JsonObject();
            solution.add("questions", questions);
            return reply(200, solution);
        }
        if ((m = match("/android/([^/]+)/jam_analysis/(\\d+)/exercises/(\\d+)/report", path)) != null) {
            JsonObject exam = examOf(m.group(1), Integer.parseInt(m.group(2)));
            List<Boolean> marks = exam == null ? null
                    : exercises.mkdsMarks(userId, exam.get("id").getAsInt(), Integer.parseInt(m.group(3)));
            if (marks == null) {
                return notFound(path);
            }
            double preset = exam.get("fullMark").getAsDouble() / marks.size();
            JsonArray analyses = new JsonArray();
            for (int i = 0; i < marks.size(); i++) {
                JsonObject analysis = new JsonObject();
                analysis.addProperty("questionOrder", String.valueOf(i + 1));
                analysis.addProperty("dPresetScore", preset);
                analysis.addProperty("score", marks.get(i) ? preset : 0);
                analyses.add(analysis);
            }
            JsonObject report = new JsonObject();
            report.add("analyses", analyses);
            return reply(200, report);
        }
        return null;
    }

    private JsonObject examOf(String prefix, int jamId) {
        JsonObject exam = courses.item("mkds", "id", jamId);
        return exam != null && isOf(prefix, exam) ? exam : null;
    }

    private boolean isOf(String prefix, JsonObject item) {
        return courses.item("courses", "id", item.get("courseId").getAsInt()).get("prefix").getAsString().equals(prefix);
    }
}
