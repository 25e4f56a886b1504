// Stand-in for the app's backend, the mp4 lecture player of part modules: an episode with its video
// files (one per quality, from "videoMp4" in the seed; their urls point at this server, which serves
// no video) and the user's marks on it, kept as posted and listed by their time in the video; the
// zhaojiao video's chat ("zjChat" in the seed): the user's role, the stored messages of an episode
// by the second they were sent at, and the watch state each user reported.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class VideoMp4 {
    private static final Pattern MEDIA = Pattern.compile("/android/([^/]+)/episodes/(\\d+)/mediafile");
    private static final Pattern MARKS = Pattern.compile("/android/([^/]+)/episodes/(\\d+)/marks");

    private final JsonArray episodes;
    /** The lectures' replay episodes (the seed's "truman" ones), which take marks in any course too. */
    private final JsonArray replays;
    private final Map<String, List<JsonObject>> marks = new HashMap<>();
    private long lastMarkId;
    private static final Pattern ZJ_MESSAGES = Pattern.compile("/android/zjvideo/episode/(\\d+)/messages");
    private static final Pattern ZJ_WATCH = Pattern.compile("/android/zjvideo/episode/(\\d+)/watch");
    private final JsonObject zjChat;
    final Map<String, Integer> watchStates = new HashMap<>();

    VideoMp4(JsonObject seed) {
        episodes = seed.getAsJsonObject("videoMp4").getAsJsonArray("episodes");
        replays = seed.getAsJsonObject("truman").getAsJsonArray("episodes");
        zjChat = seed.getAsJsonObject("videoMp4").getAsJsonObject("zjChat");
    }

    /** The zhaojiao video's chat: role, a page of messages (20, after lastId, from second if given), watch state. */
    MockResponse answerZjChat(String method, HttpUrl url, int userId) {
        String path = url.encodedPath();
        if (method.equals("GET") && path.equals("/android/zjvideo/im/sig")) {
            JsonObject sig = new JsonObject();
            sig.addProperty("isTeacher", zjChat.getAsJsonArray("teachers").contains(new com.google.gson.JsonPrimitive(userId)));
            sig.addProperty("isAssistant", zjChat.getAsJsonArray("assistants").contains(new com.google.gson.JsonPrimitive(userId)));
            return reply(200, success(sig));
        }
        Matcher m = ZJ_MESSAGES.matcher(path);
        if (method.equals("GET") && m.matches()) {
            JsonArray stored = zjChat.getAsJsonObject("messages").getAsJsonArray(m.group(1));
            long lastId = Long.parseLong(url.queryParameter("lastId"));
            String second = url.queryParameter("second");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement item : stored == null ? new JsonArray() : stored) {
                JsonObject message = item.getAsJsonObject();
                if (message.get("id").getAsLong() > lastId
                        && (second == null || message.get("seekSecond").getAsLong() >= Long.parseLong(second))) {
                    found.add(message);
                }
            }
            found.sort(Comparator.comparingLong(item -> item.get("seekSecond").getAsLong()));
            JsonArray page = new JsonArray();
            found.stream().limit(20).forEach(page::add);
            return reply(200, success(page));
        }
        m = ZJ_WATCH.matcher(path);
        if (method.equals("POST") && m.matches()) {
            int state = Integer.parseInt(url.queryParameter("state"));
            if (state != 1 && state != 2) {
                return reply(400, failure(400, "bad state"));
            }
            watchStates.put(userId + "/" + m.group(1), state);
            return reply(200, success(new com.google.gson.JsonPrimitive(true)));
        }
        return null;
    }

    MockResponse answer(String method, HttpUrl url, String body, int userId) {
        String path = url.encodedPath();
        Matcher m = MEDIA.matcher(path);
        if (method.equals("GET") && m.matches()) {
            JsonObject episode = episode(m.group(1), Long.parseLong(m.group(2)), url);
            if (episode == null) {
                return reply(404, failure(404, "no such episode"));
            }
            JsonObject media = new JsonObject();
            JsonObject brief = episode.deepCopy();
            JsonArray files = brief.remove("medias").getAsJsonArray();
            JsonArray medias = new JsonArray();
            for (JsonElement file : files) {
                JsonObject meta = new JsonObject();
                meta.add("quality", file.getAsJsonObject().get("quality"));
                meta.addProperty("url", url.resolve("/media/" + file.getAsJsonObject().get("file").getAsString()).toString());
                medias.add(meta);
            }
            media.add("episode", brief);
            media.add("medias", medias);
            return reply(200, success(media));
        }
        m = MARKS.matcher(path);
        if (!m.matches()) {
            return null;
        }
        if (episode(m.group(1), Long.parseLong(m.group(2)), url) == null && !isReplay(Long.parseLong(m.group(2)), url)) {
            return reply(404, failure(404, "no such episode"));
        }
        List<JsonObject> mine = marks.computeIfAbsent(userId + "/" + m.group(2), key -> new ArrayList<>());
        if (method.equals("GET")) {
            JsonArray list = new JsonArray();
            mine.forEach(list::add);
            return reply(200, success(list));
        }
        if (!method.equals("POST")) {
            return null;
        }
        HttpUrl form = HttpUrl.get("http://form/?" + body);
        int type = Integer.parseInt(form.queryParameter("type"));
        long timing = Long.parseLong(form.queryParameter("timing"));
        if (type < 1 || type > 3 || timing < 0) {
            return reply(400, failure(400, "bad mark"));
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("id", ++lastMarkId);
        mark.addProperty("type", type);
        mark.addProperty("questionId", Long.parseLong(form.queryParameter("questionId")));
        mark.addProperty("timing", timing);
        mark.addProperty("content", form.queryParameter("content"));
        mine.add(mark);
        mine.sort(Comparator.comparingLong(item -> item.get("timing").getAsLong()));
        return reply(200, success(mark));
    }

    /** The episode of that id in the course, and of the lecture the request names, if it names one. */
    private JsonObject episode(String keCourse, long id, HttpUrl url) {
        String bizId = url.queryParameter("biz_id");
        for (JsonElement item : episodes) {
            JsonObject episode = item.getAsJsonObject();
            if (episode.get("id").getAsLong() == id && episode.get("kePrefix").getAsString().equals(keCourse)
                    && (bizId == null || episode.get("bizId").getAsString().equals(bizId))) {
                return episode;
            }
        }
        return null;
    }

    private boolean isReplay(long id, HttpUrl url) {
        String bizId = url.queryParameter("biz_id");
        for (JsonElement item : replays) {
            JsonObject episode = item.getAsJsonObject();
            if (episode.get("id").getAsLong() == id && (bizId == null || episode.get("lectureId").getAsString().equals(bizId))) {
                return true;
            }
        }
        return false;
    }
}
