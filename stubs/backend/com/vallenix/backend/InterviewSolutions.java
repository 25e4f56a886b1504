// Stand-in for the app's backend, part zj-more: the solutions of the mock interview's questions
// (solution text, labelled sections, keypoints, flags), their recorded readings, answer times, and
// the member media (video, demonstration episode) of a solution, the questions of a keypoint (those
// whose solution names it) and each user's favourite questions of a course, from
// "interviewSolutions" and the interview questions of "zjMore" in the seed; an exercise of one
// question is made like any other.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class InterviewSolutions {

    private final JsonObject solutions;
    private final JsonObject interview;
    private static final Pattern KEYPOINT = Pattern.compile("/android/[^/]+/keypoints/(\\d+)/questionIds");
    private static final Pattern COLLECT = Pattern.compile("/android/([^/]+)/collects(/(\\d+))?");
    /** Each user's favourite questions of a course, under "user/course". */
    private final Map<String, Set<Long>> collects = new TreeMap<>();

    InterviewSolutions(JsonObject seed) {
        solutions = seed.getAsJsonObject("interviewSolutions");
        interview = seed.getAsJsonObject("zjMore").getAsJsonObject("interview");
    }

    MockResponse answer(String method, HttpUrl url, int userId) {
        String path = url.encodedPath();
        Matcher m;
        if ((m = KEYPOINT.matcher(path)).matches()) {
            JsonArray ids = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : solutions.entrySet()) {
                JsonElement keypoints = entry.getValue().getAsJsonObject().get("keypoints");
                for (JsonElement keypoint : keypoints == null ? new JsonArray() : keypoints.getAsJsonArray()) {
                    if (keypoint.getAsJsonObject().get("id").getAsString().equals(m.group(1))) {
                        ids.add(Long.parseLong(entry.getKey()));
                    }
                }
            }
            return reply(200, ids);
        } else if ((m = COLLECT.matcher(path)).matches()) {
            Set<Long> mine = collects.computeIfAbsent(userId + "/" + m.group(1), k -> new HashSet<>());
            if (method.equals("GET")) {
                JsonArray collected = new JsonArray();
                for (String id : url.queryParameter("ids").split(",")) {
                    if (!id.isEmpty() && mine.contains(Long.parseLong(id))) {
                        collected.add(Long.parseLong(id));
                    }
                }
                return reply(200, collected);
            }
            long id = Long.parseLong(m.group(3));
            return reply(200, new JsonPrimitive(method.equals("POST") ? mine.add(id) : mine.remove(id)));
        } else if (method.equals("GET") && path.matches("/android/[^/]+/solutions") && url.queryParameter("ids") != null) {
            JsonArray list = new JsonArray();
            for (String id : url.queryParameter("ids").split(",")) {
                JsonObject question = ZjMore.byId(interview.getAsJsonArray("questions"), Long.parseLong(id));
                if (question != null) {
                    JsonObject solution = solutions.has(id) ? solutions.getAsJsonObject(id).deepCopy() : new JsonObject();
                    solution.add("id", question.get("id"));
                    solution.add("content", question.get("content"));
                    list.add(solution);
                }
            }
            return reply(200, list);
        } else if (method.equals("GET") && path.equals("/android/interview/audio/question/get/list")) {
            JsonArray audios = new JsonArray();
            for (String id : url.queryParameter("questionIds").split(",")) {
                JsonObject solution = solutions.getAsJsonObject(id);
                if (solution != null && solution.has("audio")) {
                    JsonObject audio = new JsonObject();
                    audio.addProperty("bizId", url.queryParameter("courseIds") + "_" + id);
                    audio.add("audioFilePath", solution.get("audio"));
                    audios.add(audio);
                }
            }
            return reply(200, success(audios));
        } else if (method.equals("GET") && path.equals("/android/interview/question/time")) {
            // The answer time of the subject: the longest limit among the interview's questions.
            long time = 0;
            for (JsonElement question : interview.getAsJsonArray("questions")) {
                time = Math.max(time, question.getAsJsonObject().get("limitTime").getAsLong());
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("time", time);
            return reply(200, success(bean));
        } else if (method.equals("GET") && path.equals("/android/member/solution/media")) {
            JsonObject solution = solutions.getAsJsonObject(url.queryParameter("questionId"));
            if (solution == null) {
                return reply(200, success(null));
            }
            JsonObject media = new JsonObject();
            if (solution.has("video") && !"txy".equals(url.queryParameter("source"))) {
                JsonObject video = new JsonObject();
                video.add("url", solution.get("video"));
                media.add("video", video);
            }
            media.add("episode", solution.get("episode"));
            media.add("episodeMeta", solution.get("episodeMeta"));
            media.add("free", solution.has("free") ? solution.get("free") : new JsonPrimitive(false));
            return reply(200, success(media));
        }
        return null;
    }
}
