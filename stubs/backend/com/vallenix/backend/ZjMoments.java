// Part of the backend replacement (see Backend), part zj-more: the community's posts. Posts start from
// the seed ("zjMore": "moment": "posts", each with the users who liked it, and the communities); posts the signed-in user
// publishes and likes given or taken back are kept here; a post on a side of something keeps its type,
// targetId and side (positive), and a quiet one is listed only on its writer's own page. A user's home page counts the user's posts
// and, from "momentFans", the user's fans and the users the user follows.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.number;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ZjMoments {
    private final List<JsonObject> posts = new ArrayList<>();
    private final JsonObject root;

    ZjMoments(JsonObject root) {
        this.root = root;
        for (JsonElement post : root.getAsJsonObject("zjMore").getAsJsonObject("moment").getAsJsonArray("posts")) {
            posts.add(post.getAsJsonObject().deepCopy());
        }
    }

    synchronized MockResponse answer(String method, HttpUrl url, String body, int userId) {
        String route = method + " " + url.encodedPath();
        switch (route) {
            case "GET /android/post/list": {
                long topicId = number(url, "topicId");
                long ownerId = number(url, "userId");
                String keyword = url.queryParameter("keyword");
                JsonArray found = new JsonArray();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    JsonObject post = posts.get(i);
                    if ((topicId == 0 || post.get("topicId").getAsLong() == topicId)
                            && (ownerId == 0 || post.get("userId").getAsLong() == ownerId)
                            && (keyword == null || post.get("content").getAsString().contains(keyword))
                            && (!post.has("quiet") || !post.get("quiet").getAsBoolean() || ownerId == userId)) {
                        found.add(view(post, userId));
                    }
                }
                return reply(200, success(found));
            }
            case "GET /android/post/detail": {
                JsonObject post = find(number(url, "postId"));
                return post == null ? reply(200, Backend.failure(404, "帖子不存在")) : reply(200, success(view(post, userId)));
            }
            case "POST /android/post/like": {
                JsonObject post = find(number(url, "postId"));
                if (post == null) {
                    return reply(200, Backend.failure(404, "帖子不存在"));
                }
                JsonArray likes = post.getAsJsonArray("likes");
                likes.remove(new JsonPrimitive(userId));
                if (Boolean.parseBoolean(url.queryParameter("like"))) {
                    likes.add(userId);
                }
                return reply(200, success(view(post, userId)));
            }
            case "POST /android/post/upload": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                StringBuilder content = new StringBuilder();
                if (request.has("contentFrags")) {
                    for (JsonElement frag : request.getAsJsonArray("contentFrags")) {
                        content.append(frag.getAsJsonObject().get("text").getAsString());
                    }
                }
                if (content.toString().trim().isEmpty()) {
                    return reply(200, Backend.failure(-1, "帖子不能为空"));
                }
                JsonObject post = new JsonObject();
                post.addProperty("id", 4001 + posts.size());
                post.addProperty("userId", userId);
                post.addProperty("nickName", nickName(userId));
                post.addProperty("content", content.toString());
                post.addProperty("topicId", request.has("topicId") ? request.get("topicId").getAsLong() : 0);
                post.addProperty("createdTime", System.currentTimeMillis());
                post.add("likes", new JsonArray());
                for (String key : new String[] {"type", "targetId", "positive", "quiet"}) {
                    if (request.has(key)) {
                        post.add(key, request.get(key));
                    }
                }
                posts.add(post);
                return reply(200, success(view(post, userId)));
            }
            case "GET /android/community/list":
                return reply(200, success(root.getAsJsonObject("zjMore").getAsJsonObject("moment").get("communities")));
            case "GET /android/user/mainpage/info": {
                long ownerId = number(url, "ownerId");
                JsonObject fans = root.getAsJsonObject("momentFans");
                JsonObject info = new JsonObject();
                info.addProperty("userId", ownerId);
                info.addProperty("nickName", nickName(ownerId));
                info.addProperty("postNum", posts.stream().filter(p -> p.get("userId").getAsLong() == ownerId).count());
                int fansNum = 0;
                int followNum = 0;
                boolean follow = false;
                for (Map.Entry<String, JsonElement> entry : fans.entrySet()) {
                    for (JsonElement fan : entry.getValue().getAsJsonArray()) {
                        long fanId = fan.getAsJsonObject().get("userId").getAsLong();
                        if (entry.getKey().equals(String.valueOf(ownerId))) {
                            fansNum++;
                            follow |= fanId == userId;
                        }
                        followNum += fanId == ownerId ? 1 : 0;
                    }
                }
                info.addProperty("fansNum", fansNum);
                info.addProperty("followNum", followNum);
                info.addProperty("follow", follow);
                return reply(200, success(info));
            }
            default:
                return null;
        }
    }

    private JsonObject find(long id) {
        return posts.stream().filter(p -> p.get("id").getAsLong() == id).findFirst().orElse(null);
    }

    private static JsonObject view(JsonObject post, int userId) {
        JsonObject view = post.deepCopy();
        JsonArray likes = (JsonArray) view.remove("likes");
        view.addProperty("likeNum", likes.size());
        view.addProperty("liked", likes.contains(new JsonPrimitive(userId)));
        return view;
    }

    /** The name of a signed-up user, or of a writer of a post or a fan in the seed. */
    private String nickName(long userId) {
        for (JsonElement user : root.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsLong() == userId) {
                return user.getAsJsonObject().get("nickname").getAsString();
            }
        }
        for (JsonObject post : posts) {
            if (post.get("userId").getAsLong() == userId) {
                return post.get("nickName").getAsString();
            }
        }
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("momentFans").entrySet()) {
            for (JsonElement fan : entry.getValue().getAsJsonArray()) {
                if (fan.getAsJsonObject().get("userId").getAsLong() == userId) {
                    return fan.getAsJsonObject().get("nickName").getAsString();
                }
            }
        }
        return "用户" + userId;
    }
}
