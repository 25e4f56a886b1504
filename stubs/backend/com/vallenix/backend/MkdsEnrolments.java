// Part of the backend replacement (see Backend): enrolment in the mock exams of the seed.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.status;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import okhttp3.mockwebserver.MockResponse;

final class MkdsEnrolments {
    private final Courses courses;
    private final Map<Integer, Set<Integer>> usersByExam = new HashMap<>();

    MkdsEnrolments(Courses courses) {
        this.courses = courses;
    }

    synchronized boolean has(int userId, int jamId) {
        return usersByExam.getOrDefault(jamId, new HashSet<>()).contains(userId);
    }

    /**
     * POST /android/{prefix}/mkds/{id}/enroll enrols the user (403 once the exam has started, 404
     * for an exam not of that course); GET .../enroll/count answers {"count": n}. Null for other
     * paths.
     */
    synchronized MockResponse answer(String method, String path, int userId) {
        Matcher m = Courses.match("/android/([^/]+)/mkds/(\\d+)/enroll(/count)?", path);
        if (m == null) {
            return null;
        }
        int jamId = Integer.parseInt(m.group(2));
        JsonObject exam = null;
        for (JsonObject candidate : courses.examsOf(m.group(1))) {
            if (candidate.get("id").getAsInt() == jamId) {
                exam = candidate;
            }
        }
        if (exam == null) {
            return Courses.notFound(path);
        }
        Set<Integer> users = usersByExam.computeIfAbsent(jamId, id -> new HashSet<>());
        if (m.group(3) != null && method.equals("GET")) {
            JsonObject count = new JsonObject();
            count.addProperty("count", users.size());
            return reply(200, count);
        }
        if (m.group(3) == null && method.equals("POST")) {
            if (System.currentTimeMillis() >= Courses.startTime(exam)) {
                return status(403);
            }
            users.add(userId);
            return status(200);
        }
        return null;
    }
}
