// Part of the backend replacement (see Backend): a lecture episode's replay as the replay screen
// loads it under a course prefix: the episode, its media meta, the ticket that opens it, and the
// episodes of its lecture; all computed from the seed's "truman" lectures and episodes.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;

import okhttp3.mockwebserver.MockResponse;

/**
 * answer matches a single pattern with an optional lecture segment. With no suffix it gives the
 * episode, /meta gives its times and size, /ticket joins episode, user and teacher with pipes, and
 * /nodes lists the lecture's episodes in seed order.
 */
final class Replays {
    private final JsonObject truman;
    private final Lectures lectures;

    Replays(JsonObject seed, Lectures lectures) {
        truman = seed.getAsJsonObject("truman");
        this.lectures = lectures;
    }

    /**
     * GET /android/{prefix}/episodes/{id}, .../meta, .../ticket and
     * /android/{prefix}/lectures/{lectureId}/episodes/{id}/nodes; null for other paths.
     */
    MockResponse answer(String method, String path, int userId) {
        Matcher m;
        if (!method.equals("GET")
                || (m = Courses.match("/android/([^/]+)/(?:lectures/\\d+/)?episodes/(\\d+)(/meta|/ticket|/nodes)?", path)) == null) {
            return null;
        }
        JsonObject episode = lectures.episode(Integer.parseInt(m.group(2)));
        if (episode == null) {
            return reply(200, failure(404, "no episode"));
        }
        String part = m.group(3) == null ? "" : m.group(3);
        int id = episode.get("id").getAsInt();
        JsonObject data = new JsonObject();
        if (part.isEmpty()) {
            data.addProperty("id", id);
            data.addProperty("title", episode.get("title").getAsString());
            data.addProperty("kePrefix", m.group(1));
            data.add("bizId", episode.get("lectureId"));
            data.addProperty("playStatus", episode.get("playStatus").getAsInt());
            data.addProperty("canFavorite", true);
            data.addProperty("replayDataVersion", 1);
            return reply(200, success(data));
        }
        if (part.equals("/meta")) {
            data.addProperty("id", id);
            data.addProperty("startTimeMs", episode.get("startTime").getAsLong());
            data.addProperty("durationMs", episode.get("endTime").getAsLong() - episode.get("startTime").getAsLong());
            data.addProperty("pageCount", 1);
            data.add("offlineSize", episode.get("offlineSize"));
            data.addProperty("dataVersion", 1);
            return reply(200, success(data));
        }
        if (part.equals("/ticket")) {
            JsonObject teacher = lectures.find("teachers", episode.get("teacherId").getAsInt());
            data.addProperty("ticket", id + "|" + userId + "|" + (teacher == null ? 0 : teacher.get("userId").getAsInt())
                    + "|" + (teacher == null ? "" : teacher.get("name").getAsString()));
            return reply(200, success(data));
        }
        JsonArray children = new JsonArray();
        for (JsonElement e : truman.getAsJsonArray("episodes")) {
            if (e.getAsJsonObject().get("lectureId").equals(episode.get("lectureId"))) {
                JsonObject node = new JsonObject();
                node.add("id", e.getAsJsonObject().get("id"));
                node.add("title", e.getAsJsonObject().get("title"));
                children.add(node);
            }
        }
        data.add("children", children);
        return reply(200, success(data));
    }
}
