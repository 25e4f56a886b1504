// Part of the backend replacement (see Backend): the cards shown over questions (keypoint detail,
// tags, laws, tips), from the seed's keypoints and questions and its "uniRest" entry.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import okhttp3.mockwebserver.MockResponse;

final class DataCards {
    private final JsonObject seed;

    DataCards(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * GET /android/courses/{c}/keypoints/{id}/detail, /android/courses/{c}/tags/{id},
     * /android/courses/{c}/laws ({"data": [...]}), /android/tips/{id}; 404 for an unknown one, null
     * for other paths.
     */
    MockResponse answer(String method, String path) {
        if (!method.equals("GET")) {
            return null;
        }
        JsonObject own = seed.getAsJsonObject("uniRest");
        Matcher m;
        if ((m = Courses.match("/android/courses/(\\d+)/keypoints/(\\d+)/detail", path)) != null) {
            return keypointDetail(m.group(1), Integer.parseInt(m.group(2)), own, path);
        }
        if ((m = Courses.match("/android/courses/(\\d+)/tags/(\\d+)", path)) != null) {
            return byId(own.getAsJsonArray("tags"), m.group(2), path);
        }
        if ((m = Courses.match("/android/courses/(\\d+)/laws", path)) != null) {
            JsonArray laws = new JsonArray();
            for (JsonElement law : own.getAsJsonArray("laws")) {
                if (law.getAsJsonObject().get("courseId").getAsString().equals(m.group(1))) {
                    laws.add(law);
                }
            }
            JsonObject list = new JsonObject();
            list.add("data", laws);
            return reply(200, list);
        }
        if ((m = Courses.match("/android/tips/(\\d+)", path)) != null) {
            return byId(own.getAsJsonArray("tips"), m.group(1), path);
        }
        return null;
    }

    private static MockResponse byId(JsonArray items, String id, String path) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return reply(200, item);
            }
        }
        return Courses.notFound(path);
    }

    /**
     * The keypoint with its parent and description, its ancestors from the top, and its frequency:
     * the course's questions on it or below it, 1 to 5.
     */
    private MockResponse keypointDetail(String courseId, int keypointId, JsonObject own, String path) {
        Deque<JsonObject> trail = new ArrayDeque<>();
        if (!seed.getAsJsonObject("keypoints").has(courseId)
                || !find(seed.getAsJsonObject("keypoints").getAsJsonArray(courseId), keypointId, 0, trail)) {
            return Courses.notFound(path);
        }
        JsonArray pathNodes = new JsonArray();
        JsonObject keypoint = null;
        int questions = 0;
        for (JsonObject node : trail) {
            if (node.get("id").getAsInt() == keypointId) {
                keypoint = node;
                questions = countQuestions(node, Integer.parseInt(courseId));
                JsonElement desc = own.getAsJsonObject("keypointDescs").get(String.valueOf(keypointId));
                if (desc != null) {
                    node.add("desc", desc);
                }
            } else {
                pathNodes.add(node);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("keypoint", keypoint);
        detail.add("path", pathNodes);
        detail.addProperty("frequency", Math.max(1, Math.min(5, questions)));
        return reply(200, detail);
    }

    /** Fills trail with the nodes from the top down to the keypoint (each with its parentId). */
    private static boolean find(JsonArray nodes, int keypointId, int parentId, Deque<JsonObject> trail) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            JsonObject copy = new JsonObject();
            copy.add("id", node.get("id"));
            copy.add("name", node.get("name"));
            copy.addProperty("parentId", parentId);
            trail.addLast(copy);
            if (node.get("id").getAsInt() == keypointId || node.has("children")
                    && find(node.getAsJsonArray("children"), keypointId, node.get("id").getAsInt(), trail)) {
                return true;
            }
            trail.removeLast();
        }
        return false;
    }

    private int countQuestions(JsonObject keypoint, int courseId) {
        int count = 0;
        for (JsonElement question : seed.getAsJsonArray("questions")) {
            JsonObject q = question.getAsJsonObject();
            if (q.get("courseId").getAsInt() == courseId && q.has("keypointId")
                    && q.get("keypointId").getAsInt() == keypoint.get("id").getAsInt()) {
                count++;
            }
        }
        return count;
    }
}
