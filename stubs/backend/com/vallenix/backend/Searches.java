// Part of the backend replacement (see Backend): searching the seed's questions of a course.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.regex.Matcher;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class Searches {
    private final JsonObject seed;

    Searches(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * GET /android/courses/{id}/search?q=&page=&count=: {"data": [...]}, the course's questions whose
     * text holds q, a page of count in seed order. Null for other paths.
     */
    MockResponse answer(String method, HttpUrl url) {
        Matcher m = Courses.match("/android/courses/(\\d+)/search", url.encodedPath());
        if (m == null || !method.equals("GET")) {
            return null;
        }
        int courseId = Integer.parseInt(m.group(1));
        String q = url.queryParameter("q") == null ? "" : url.queryParameter("q");
        int count = Integer.parseInt(url.queryParameter("count"));
        int skip = Integer.parseInt(url.queryParameter("page")) * count;
        JsonArray data = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            String content = question.get("content").getAsString();
            if (question.get("courseId").getAsInt() != courseId || q.isEmpty() || !content.contains(q) || skip-- > 0) {
                continue;
            }
            if (data.size() < count) {
                JsonObject result = new JsonObject();
                result.addProperty("courseId", courseId);
                result.addProperty("questionId", question.get("id").getAsInt());
                result.addProperty("materialId", question.has("materialId") ? question.get("materialId").getAsInt() : 0);
                result.addProperty("content", content);
                data.add(result);
            }
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        return reply(200, page);
    }
}
