// Part of the backend replacement (see Backend): enrolment in the mock exams of the seed.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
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
        Matcher list = Courses.match("/android/([^/]+)/mkds/(enroll/list|running)", path);
        if (list != null && method.equals("GET")) {
            return list.group(2).equals("running") ? running(list.group(1), userId) : enrollList(list.group(1), userId);
        }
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

    /**
     * The user's state in an exam: 10 enrolment open, 11 enrolled, 20 under way (enrolled), 14
     * enrolment over without the user, 22 over.
     */
    private int stateOf(JsonObject exam, int userId) {
        long now = System.currentTimeMillis();
        long start = Courses.startTime(exam);
        boolean enrolled = has(userId, exam.get("id").getAsInt());
        if (now < start) {
            return enrolled ? 11 : 10;
        }
        if (now < start + exam.get("durationMinutes").getAsLong() * 60_000L) {
            return enrolled ? 20 : 14;
        }
        return enrolled ? 22 : 14;
    }

    /** GET /android/{prefix}/mkds/enroll/list: each exam of the course with its enrolment. */
    private MockResponse enrollList(String prefix, int userId) {
        JsonArray metas = new JsonArray();
        StringBuilder desc = new StringBuilder();
        for (JsonObject exam : courses.examsOf(prefix)) {
            JsonObject meta = new JsonObject();
            meta.addProperty("jamId", exam.get("id").getAsInt());
            meta.addProperty("subject", exam.get("title").getAsString());
            meta.addProperty("timeInfo", "考试时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Courses.startTime(exam))));
            meta.addProperty("enrollNumber", usersByExam.getOrDefault(exam.get("id").getAsInt(), new HashSet<>()).size());
            meta.addProperty("enrollMode", 0);
            meta.addProperty("status", stateOf(exam, userId));
            metas.add(meta);
            desc.append(desc.length() == 0 ? "" : "\n").append(exam.get("desc").getAsString());
        }
        JsonObject enroll = new JsonObject();
        enroll.add("metas", metas);
        enroll.addProperty("jamDesc", desc.toString());
        return reply(200, enroll);
    }

    /** GET /android/{prefix}/mkds/running: each exam's state and the time left before it starts (ms). */
    private MockResponse running(String prefix, int userId) {
        JsonArray running = new JsonArray();
        int version = 0;
        for (JsonObject exam : courses.examsOf(prefix)) {
            JsonObject jam = new JsonObject();
            jam.addProperty("id", exam.get("id").getAsInt());
            jam.addProperty("s", stateOf(exam, userId));
            jam.addProperty("dt", Courses.startTime(exam) - System.currentTimeMillis());
            running.add(jam);
            version = Math.max(version, exam.get("version").getAsInt());
        }
        JsonObject jams = new JsonObject();
        jams.addProperty("jv", version);
        jams.add("running", running);
        return reply(200, jams);
    }
}
