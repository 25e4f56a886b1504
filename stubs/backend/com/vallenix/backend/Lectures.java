// Stand-in for the app's backend, the lecture part: lectures, episodes, teachers, tags, comments
// and materials under /truman/android. Lectures, episodes and teachers come from the seed's
// "truman" key; comments, tags and favourites are kept from what the app posts, and every reply
// is computed from these. Backend routes the signed-in user's requests here.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Routes each request by joining the method with the path below the prefix and matching that
 * against anchored patterns in turn; a path outside the prefix gives null, and any other request
 * gets a reply, mostly JSON, with a success envelope carrying code 1. Lecture and episode views
 * are deep copies of seed objects that swap teacher ids for the seed teacher objects, and episodes
 * also get a rating summary recomputed from the kept comments on every call. The changing state is
 * the comment list, the tag list (copied from the seed at construction, with nextTagId set one
 * past the highest seed tag id) and per-user favourite and owned sets made on first use. An order
 * for a free lecture therefore changes later paid flags, student counts and the user's own lecture
 * listings. Several lookups that find nothing answer with HTTP 200 and a failure code rather than
 * a 404 status.
 */
final class Lectures {
    private static final String PREFIX = "/truman/android";

    private final JsonObject seed;
    private final List<JsonObject> comments = new ArrayList<>();
    private final IntFunction<String> nicknames;
    /**
     * The lectures' tags as kept now: id, lectureId, name, episodeIds.
     */
    private final List<JsonObject> tags = new ArrayList<>();
    private int nextTagId = 1;
    private final java.util.Map<Integer, java.util.Set<Integer>> favorites = new java.util.HashMap<>();
    /**
     * The lectures each user has (taken for free; nothing can be paid for here).
     */
    private final java.util.Map<Integer, java.util.Set<Integer>> owned = new java.util.HashMap<>();
    private int nextOrderId = 1;

    /**
     * nicknames gives a signed-up user's nickname by id (null when unknown or unset).
     */
    Lectures(JsonObject seed, IntFunction<String> nicknames) {
        this.seed = seed.has("truman") ? seed.getAsJsonObject("truman") : new JsonObject();
        this.nicknames = nicknames;
        if (this.seed.has("tags")) {
            for (JsonElement tag : this.seed.getAsJsonArray("tags")) {
                tags.add(tag.getAsJsonObject().deepCopy());
                nextTagId = Math.max(nextTagId, tag.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
    }

    MockResponse answer(String method, HttpUrl url, String body, int userId) {
        String path = url.encodedPath();
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String route = method + " " + path.substring(PREFIX.length());
        Matcher m;
        if ((m = match("POST /episodes/(\\d+)/comments", route)) != null) {
            return postComment(Integer.parseInt(m.group(1)), JsonParser.parseString(body).getAsJsonObject(), userId);
        }
        if ((m = match("GET /episodes/(\\d+)", route)) != null) {
            return playEpisode(Integer.parseInt(m.group(1)), userId);
        }
        if ((m = match("GET /episodes/(\\d+)/meta", route)) != null) {
            JsonObject episode = find("episodes", Integer.parseInt(m.group(1)));
            if (episode == null) {
                return reply(404, failure(404, "no episode"));
            }
            JsonObject meta = new JsonObject();
            meta.add("id", episode.get("id"));
            meta.addProperty("startTimeMs", episode.get("startTime").getAsLong());
            meta.addProperty("durationMs", episode.get("endTime").getAsLong() - episode.get("startTime").getAsLong());
            meta.addProperty("rtpChunkCount", 1);
            meta.add("keynoteId", episode.get("id"));
            meta.addProperty("pageCount", 1);
            meta.add("offlineSize", episode.get("offlineSize"));
            return reply(200, data(meta));
        }
        if ((m = match("GET /episodes/(\\d+)/keynote", route)) != null) {
            JsonObject keynote = new JsonObject();
            keynote.addProperty("url", url.newBuilder().encodedPath(path + "/file").query(null).build().toString());
            return find("episodes", Integer.parseInt(m.group(1))) == null ? reply(404, failure(404, "no episode"))
                    : reply(200, data(keynote));
        }
        if ((m = match("GET /episodes/(\\d+)/keynote/file", route)) != null) {
            JsonObject episode = find("episodes", Integer.parseInt(m.group(1)));
            return episode == null ? reply(404, failure(404, "no episode")) : new MockResponse()
                    .setHeader("Content-Type", "application/pdf")
                    .setBody(new okio.Buffer().write(keynotePdf("Keynote " + episode.get("id").getAsInt())));
        }
        if (route.equals("GET /messages")) {
            return roomPage("messages", url, number(url, "index"), number(url, "count"));
        }
        if (route.equals("GET /strokes")) {
            return roomPage("strokes", url, number(url, "strokeId"), 0);
        }
        if ((m = match("GET /episodes/(\\d+)/comments/mine", route)) != null) {
            JsonObject mine = myComment(Integer.parseInt(m.group(1)), userId);
            return mine == null ? reply(404, failure(404, "no comment")) : reply(200, data(mine));
        }
        if ((m = match("GET /episodes/(\\d+)/comments", route)) != null) {
            return commentPage(Integer.parseInt(m.group(1)), number(url, "offset"), number(url, "limit"));
        }
        if (route.equals("GET /users")) {
            return users(url.queryParameter("ids"));
        }
        if ((m = match("GET /materials/(\\w+)", route)) != null) {
            if (handoutOf(m.group(1)) == null) {
                return reply(200, failure(404, "no material " + m.group(1)));
            }
            JsonObject file = new JsonObject();
            file.addProperty("url", url.scheme() + "://" + url.host() + ":" + url.port() + PREFIX + "/materials/" + m.group(1) + "/file");
            return reply(200, data(file));
        }
        if ((m = match("GET /materials/(\\w+)/file", route)) != null) {
            JsonObject episode = handoutOf(m.group(1));
            return episode == null ? reply(404, failure(404, "no material"))
                    : new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                    .setBody("讲义：" + episode.get("title").getAsString());
        }
        if ((m = match("GET /lectures/\\d+/episodes/(\\d+)/chunks", route)) != null) {
            return chunks(Integer.parseInt(m.group(1)), url);
        }
        if ((m = match("GET /episodes/(\\d+)/chunks/(\\d+)/file", route)) != null) {
            return find("episodes", Integer.parseInt(m.group(1))) == null ? reply(404, failure(404, "no episode"))
                    : new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(chunkFile(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        }
        if (route.equals("POST /orders")) {
            return order(number(url, "lectureId"), userId, url);
        }
        if ((m = match("GET /lectures/(\\d+)/pay_status", route)) != null) {
            return reply(200, data(new JsonPrimitive(owned(userId).contains(Integer.parseInt(m.group(1))))));
        }
        if (route.equals("GET /pay/card")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<html><body><p>银行卡支付暂不可用</p><a href=\"/pay/return?result=fail\">返回</a></body></html>");
        }
        if ((m = match("GET /lectures/(\\d+)", route)) != null) {
            JsonObject lecture = find("lectures", Integer.parseInt(m.group(1)));
            if (lecture == null) {
                return reply(200, failure(404, "no lecture"));
            }
            JsonObject full = lecture(lecture, userId);
            JsonArray episodes = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("episodes")) {
                if (e.getAsJsonObject().get("lectureId").getAsInt() == lecture.get("id").getAsInt()) {
                    episodes.add(episode(e.getAsJsonObject()));
                }
            }
            full.add("episodes", episodes);
            return reply(200, data(full));
        }
        if ((m = match("GET /lectures/(\\d+)/episodes", route)) != null) {
            int lectureId = Integer.parseInt(m.group(1));
            return episodePage(url, e -> e.get("lectureId").getAsInt() == lectureId);
        }
        if ((m = match("GET /lectures/(\\d+)/tags/(\\d+)/episodes", route)) != null) {
            JsonObject tag = tag(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            JsonArray tagged = tag == null ? new JsonArray() : tag.getAsJsonArray("episodeIds");
            return episodePage(url, e -> tagged.contains(e.get("id")));
        }
        if (route.equals("GET /favorites/episodes")) {
            java.util.Set<Integer> mine = favorites(userId);
            return episodePage(url, e -> mine.contains(e.get("id").getAsInt()));
        }
        if (route.equals("DELETE /favorites/episodes")) {
            // "ids": these leave the favourites; "except": all but these do
            String except = url.queryParameter("except");
            java.util.Set<Integer> named = new java.util.HashSet<>();
            for (String id : (except != null ? except : String.valueOf(url.queryParameter("ids"))).split(",")) {
                if (id.matches("\\d+")) {
                    named.add(Integer.parseInt(id));
                }
            }
            favorites(userId).removeIf(id -> except != null ? !named.contains(id) : named.contains(id));
            return reply(200, envelope());
        }
        if ((m = match("(PUT|DELETE) /favorites/episodes/(\\d+)", route)) != null) {
            int episodeId = Integer.parseInt(m.group(2));
            if (episode(episodeId) == null) {
                return reply(200, failure(404, "no episode " + episodeId));
            }
            if (m.group(1).equals("PUT")) {
                favorites(userId).add(episodeId);
            } else {
                favorites(userId).remove(episodeId);
            }
            return reply(200, envelope());
        }
        if ((m = match("GET /lectures/(\\d+)/episodes/(\\d+)/extract", route)) != null) {
            int episodeId = Integer.parseInt(m.group(2));
            JsonObject info = new JsonObject();
            info.addProperty("inFavorites", favorites(userId).contains(episodeId));
            info.addProperty("inTags", tagList(Integer.parseInt(m.group(1)), episodeId).get("total").getAsInt() > 0);
            return reply(200, data(info));
        }
        if ((m = match("GET /lectures/(\\d+)/qq_group", route)) != null) {
            JsonObject lecture = find("lectures", Integer.parseInt(m.group(1)));
            if (lecture == null) {
                return reply(200, failure(404, "no lecture"));
            }
            JsonObject group = new JsonObject();
            group.add("lectureId", lecture.get("id"));
            group.add("title", lecture.get("title"));
            group.add("code", lecture.get("pcCode"));
            group.addProperty("enabledTag", true);
            if (lecture.has("qqGroupId")) {
                JsonObject qq = new JsonObject();
                qq.add("qqGroupId", lecture.get("qqGroupId"));
                qq.add("androidKey", lecture.get("qqKey"));
                group.add("qqGroup", qq);
            }
            return reply(200, data(group));
        }
        if ((m = match("GET /lectures/(\\d+)/tags", route)) != null) {
            return reply(200, data(tagList(Integer.parseInt(m.group(1)), 0)));
        }
        if ((m = match("GET /lectures/(\\d+)/episodes/(\\d+)/tags", route)) != null) {
            return reply(200, data(tagList(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)))));
        }
        if ((m = match("PUT /lectures/(\\d+)/episodes/(\\d+)/tags", route)) != null) {
            return saveEpisodeTags(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    JsonParser.parseString(body).getAsJsonArray());
        }
        if ((m = match("DELETE /lectures/(\\d+)/tags/(\\d+)", route)) != null) {
            return deleteTag(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        }
        if ((m = match("GET /teachers/(\\d+)/episodes", route)) != null) {
            return teacherEpisodes(Integer.parseInt(m.group(1)), number(url, "page"), number(url, "count"));
        }
        if (route.equals("GET /lectures/mine")) {
            List<JsonObject> mine = mine(null, userId);
            int count = number(url, "count");
            return reply(200, data(slice(mine, number(url, "page") * count, count)));
        }
        if (route.equals("GET /lectures/mine/search")) {
            JsonObject found = new JsonObject();
            found.add("list", slice(mine(url.queryParameter("keyword"), userId), number(url, "offset"), number(url, "count")));
            return reply(200, data(found));
        }
        if (route.equals("GET /lectures/replays")) {
            // The lectures that are over: they can be watched again.
            List<JsonObject> over = new ArrayList<>();
            for (JsonElement e : seed.has("lectures") ? seed.getAsJsonArray("lectures") : new JsonArray()) {
                if (e.getAsJsonObject().get("endTime").getAsLong() < System.currentTimeMillis()) {
                    over.add(lecture(e.getAsJsonObject(), userId));
                }
            }
            int count = number(url, "count");
            return reply(200, data(slice(over, number(url, "page") * count, count)));
        }
        if (route.equals("GET /lectures")) {
            return lecturePage(number(url, "page"), number(url, "count"), userId);
        }
        return reply(404, failure(404, "no such endpoint: " + route));
    }

    // ---- lectures

    private MockResponse lecturePage(int page, int count, int userId) {
        JsonArray all = seed.has("lectures") ? seed.getAsJsonArray("lectures") : new JsonArray();
        JsonArray rows = new JsonArray();
        for (int i = page * count; i < all.size() && rows.size() < count; i++) {
            rows.add(lecture(all.get(i).getAsJsonObject(), userId));
        }
        return reply(200, data(rows));
    }

    /**
     * The user's lectures (those taken), whose title holds the keyword when one is given.
     */
    private List<JsonObject> mine(String keyword, int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.has("lectures") ? seed.getAsJsonArray("lectures") : new JsonArray()) {
            JsonObject lecture = e.getAsJsonObject();
            if (owned(userId).contains(lecture.get("id").getAsInt())
                    && (keyword == null || lecture.get("title").getAsString().contains(keyword))) {
                mine.add(lecture(lecture, userId));
            }
        }
        return mine;
    }

    private static JsonArray slice(List<JsonObject> all, int from, int count) {
        JsonArray rows = new JsonArray();
        for (int i = from; i < all.size() && rows.size() < count; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    /**
     * A seed lecture as the app reads it: its teachers in full, whether the user has it, and how
     * many have it.
     */
    private JsonObject lecture(JsonObject seedLecture, int userId) {
        JsonObject lecture = seedLecture.deepCopy();
        int id = lecture.get("id").getAsInt();
        lecture.addProperty("paid", owned(userId).contains(id));
        lecture.addProperty("studentCount", owned.values().stream().filter(set -> set.contains(id)).count());
        JsonArray teachers = new JsonArray();
        for (JsonElement teacherId : lecture.remove("teacherIds").getAsJsonArray()) {
            teachers.add(find("teachers", teacherId.getAsInt()));
        }
        lecture.add("teachers", teachers);
        return lecture;
    }

    // ---- comments

    private MockResponse postComment(int episodeId, JsonObject post, int userId) {
        if (episode(episodeId) == null) {
            return reply(404, failure(404, "no episode " + episodeId));
        }
        double score = post.get("score").getAsDouble();
        if (score < 0 || score > 10) {
            return reply(400, failure(400, "score out of 0-10"));
        }
        JsonObject mine = myComment(episodeId, userId);
        if (mine != null) {
            comments.remove(mine);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", comments.size() + 1);
        comment.addProperty("episodeId", episodeId);
        comment.addProperty("userId", userId);
        comment.addProperty("score", (int) score);
        comment.addProperty("comment", post.has("comment") ? post.get("comment").getAsString() : "");
        comment.addProperty("createdTime", System.currentTimeMillis());
        comment.addProperty("permit", true);
        comments.add(comment);
        return reply(200, data(comment));
    }

    private JsonObject myComment(int episodeId, int userId) {
        for (JsonObject c : comments) {
            if (c.get("episodeId").getAsInt() == episodeId && c.get("userId").getAsInt() == userId) {
                return c;
            }
        }
        return null;
    }

    private MockResponse commentPage(int episodeId, int offset, int limit) {
        JsonArray page = new JsonArray();
        int seen = 0;
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (c.get("episodeId").getAsInt() == episodeId && seen++ >= offset && page.size() < limit) {
                page.add(c);
            }
        }
        JsonObject rsp = envelope();
        rsp.add("datas", page);
        rsp.add("list", page);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalItem", seen);
        rsp.add("pageInfo", pageInfo);
        return reply(200, rsp);
    }

    // ---- tags (failure codes: 2 a name over 10 characters, 3 over 5 tags, 4 no such tag)

    /**
     * The tags of the lecture, or with an episode (not 0) those on that episode.
     */
    private JsonObject tagList(int lectureId, int episodeId) {
        JsonArray datas = new JsonArray();
        for (JsonObject tag : tags) {
            if (tag.get("lectureId").getAsInt() == lectureId
                    && (episodeId == 0 || tag.getAsJsonArray("episodeIds").contains(new JsonPrimitive(episodeId)))) {
                JsonObject data = new JsonObject();
                data.add("id", tag.get("id"));
                data.add("name", tag.get("name"));
                data.addProperty("virtualTagId", 0);
                datas.add(data);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", datas.size());
        list.add("datas", datas);
        return list;
    }

    /**
     * Puts exactly the given tags on the episode; names new to the lecture become its tags
     * (episode 0 only adds those).
     */
    private MockResponse saveEpisodeTags(int lectureId, int episodeId, JsonArray saved) {
        if (saved.size() > 5) {
            return reply(200, failure(3, "at most 5 tags"));
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : saved) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (name.length() > 10) {
                return reply(200, failure(2, "tag name too long"));
            }
            JsonObject tag = null;
            for (JsonObject t : tags) {
                if (t.get("lectureId").getAsInt() == lectureId && t.get("name").getAsString().equals(name)) {
                    tag = t;
                }
            }
            if (tag == null) {
                tag = new JsonObject();
                tag.addProperty("id", nextTagId++);
                tag.addProperty("lectureId", lectureId);
                tag.addProperty("name", name);
                tag.add("episodeIds", new JsonArray());
                tags.add(tag);
            }
            chosen.add(tag);
        }
        if (episodeId != 0) {
            JsonPrimitive episode = new JsonPrimitive(episodeId);
            for (JsonObject t : tags) {
                if (t.get("lectureId").getAsInt() == lectureId) {
                    t.getAsJsonArray("episodeIds").remove(episode);
                    if (chosen.contains(t)) {
                        t.getAsJsonArray("episodeIds").add(episode);
                    }
                }
            }
        }
        return reply(200, envelope());
    }

    private JsonObject tag(int lectureId, int tagId) {
        for (JsonObject t : tags) {
            if (t.get("lectureId").getAsInt() == lectureId && t.get("id").getAsInt() == tagId) {
                return t;
            }
        }
        return null;
    }

    private MockResponse deleteTag(int lectureId, int tagId) {
        for (JsonObject t : tags) {
            if (t.get("lectureId").getAsInt() == lectureId && t.get("id").getAsInt() == tagId) {
                tags.remove(t);
                return reply(200, envelope());
            }
        }
        return reply(200, failure(4, "no such tag"));
    }

    /**
     * The episode whose handouts have this material id, or null.
     */
    private JsonObject handoutOf(String materialId) {
        for (JsonElement e : seed.has("episodes") ? seed.getAsJsonArray("episodes") : new JsonArray()) {
            JsonObject episode = e.getAsJsonObject();
            if (episode.has("materialId") && episode.get("materialId").getAsString().equals(materialId)) {
                return episode;
            }
        }
        return null;
    }

    // ---- orders

    private java.util.Set<Integer> owned(int userId) {
        return owned.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    /**
     * An order for a lecture: a free one is the user's at once; a paid one waits for a payment
     * that can't be made here (its card page only goes back unpaid).
     */
    private MockResponse order(int lectureId, int userId, HttpUrl url) {
        JsonObject lecture = find("lectures", lectureId);
        if (lecture == null) {
            return reply(200, failure(404, "no lecture " + lectureId));
        }
        float price = lecture.get("price").getAsFloat();
        if (price == 0) {
            owned(userId).add(lectureId);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", nextOrderId++);
        order.addProperty("lectureId", lectureId);
        order.addProperty("amount", price);
        order.addProperty("paySign", url.scheme() + "://" + url.host() + ":" + url.port() + PREFIX + "/pay/card?orderId="
                + order.get("orderId").getAsInt());
        return reply(200, data(order));
    }

    // ---- episodes (type 1: coming live, 2: live now, 3: replays)

    private java.util.Set<Integer> favorites(int userId) {
        return favorites.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    private static final int[] PLAY_STATUS_OF_TYPE = {-1, 0, 1, 3};

    /**
     * A page of the seed episodes that pass the filter and are of the asked type, with the total
     * of such episodes.
     */
    private MockResponse episodePage(HttpUrl url, java.util.function.Predicate<JsonObject> filter) {
        int type = number(url, "type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.has("episodes") ? seed.getAsJsonArray("episodes") : new JsonArray()) {
            JsonObject episode = e.getAsJsonObject();
            if (filter.test(episode) && type > 0 && type < PLAY_STATUS_OF_TYPE.length
                    && episode.get("playStatus").getAsInt() == PLAY_STATUS_OF_TYPE[type]) {
                all.add(episode(episode));
            }
        }
        JsonObject rsp = data(slice(all, number(url, "offset"), number(url, "count")));
        rsp.addProperty("total", all.size());
        return reply(200, rsp);
    }

    /**
     * The rating summary of an episode from its comments (scores out of ten).
     */
    private JsonObject commentStat(int episodeId) {
        String[] stars = {"oneStarCount", "twoStarCount", "threeStarCount", "fourStarCount", "fiveStarCount"};
        JsonObject stat = new JsonObject();
        stat.addProperty("episodeId", episodeId);
        int count = 0;
        int sum = 0;
        int[] perStar = new int[5];
        for (JsonObject c : comments) {
            if (c.get("episodeId").getAsInt() == episodeId) {
                int score = c.get("score").getAsInt();
                count++;
                sum += score;
                perStar[Math.max(0, Math.min(4, (score - 1) / 2))]++;
            }
        }
        stat.addProperty("count", count);
        stat.addProperty("avgScore", count == 0 ? 0 : (float) sum / count);
        for (int i = 0; i < 5; i++) {
            stat.addProperty(stars[i], perStar[i]);
        }
        return stat;
    }

    // ---- teachers

    /**
     * One page of a teacher's episodes, each with its teacher in full.
     */
    private MockResponse teacherEpisodes(int teacherId, int page, int count) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.has("episodes") ? seed.getAsJsonArray("episodes") : new JsonArray()) {
            if (e.getAsJsonObject().get("teacherId").getAsInt() == teacherId) {
                all.add(episode(e.getAsJsonObject()));
            }
        }
        JsonObject rsp = envelope();
        rsp.add("list", slice(all, page * count, count));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalItem", all.size());
        rsp.add("pageInfo", pageInfo);
        return reply(200, rsp);
    }

    /**
     * A seed episode as the app reads it: its teacher in full.
     */
    private JsonObject episode(JsonObject seedEpisode) {
        JsonObject episode = seedEpisode.deepCopy();
        episode.add("teacher", find("teachers", episode.remove("teacherId").getAsInt()));
        episode.add("commentStat", commentStat(episode.get("id").getAsInt()));
        return episode;
    }

    // ---- users

    private MockResponse users(String ids) {
        JsonArray users = new JsonArray();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonObject user = new JsonObject();
            user.addProperty("id", Integer.parseInt(id));
            String nickname = nicknames.apply(Integer.parseInt(id));
            user.addProperty("nickname", nickname == null ? "学员" + id : nickname);
            users.add(user);
        }
        JsonObject rsp = envelope();
        rsp.add("datas", users);
        return reply(200, rsp);
    }

    // ---- seed

    /**
     * The urls of the episode's media chunks asked for in "ids" (an offline download).
     */
    private MockResponse chunks(int episodeId, HttpUrl url) {
        if (find("episodes", episodeId) == null) {
            return reply(200, failure(404, "no episode " + episodeId));
        }
        JsonArray datas = new JsonArray();
        for (String id : url.queryParameter("ids").split(",")) {
            JsonObject chunk = new JsonObject();
            chunk.addProperty("chunkId", Integer.parseInt(id));
            chunk.addProperty("url", url.scheme() + "://" + url.host() + ":" + url.port() + PREFIX + "/episodes/"
                    + episodeId + "/chunks/" + id + "/file");
            datas.add(chunk);
        }
        JsonObject rsp = envelope();
        rsp.add("datas", datas);
        return reply(200, rsp);
    }

    /**
     * A generated media chunk: 16 KiB whose bytes follow from the episode and chunk ids.
     */
    static okio.Buffer chunkFile(int episodeId, int chunkId) {
        okio.Buffer buffer = new okio.Buffer();
        for (int i = 0; i < 16 * 1024; i++) {
            buffer.writeByte(episodeId * 31 + chunkId * 7 + i);
        }
        return buffer;
    }

    JsonObject episode(int id) {
        return find("episodes", id);
    }

    JsonObject find(String list, int id) {
        if (!seed.has(list)) {
            return null;
        }
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject envelope() {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", 1);
        rsp.addProperty("msg", "");
        return rsp;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject rsp = envelope();
        rsp.add("data", data);
        return rsp;
    }

    private static int number(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static Matcher match(String regex, String route) {
        Matcher m = Pattern.compile(regex).matcher(route);
        return m.matches() ? m : null;
    }

    // ---- the player

    /**
     * The episode to play, with the ticket that lets its room in: "episode id|user id|teacher id|
     * teacher name", which the engine stand-in reads.
     */
    private MockResponse playEpisode(int id, int userId) {
        JsonObject seedEpisode = find("episodes", id);
        if (seedEpisode == null) {
            return reply(200, failure(404, "no episode"));
        }
        JsonObject episode = episode(seedEpisode);
        JsonObject teacher = episode.getAsJsonObject("teacher");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket", id + "|" + userId + "|" + (teacher == null ? 0 : teacher.get("userId").getAsInt())
                + "|" + (teacher == null ? "" : teacher.get("name").getAsString()));
        episode.add("ticket", ticket);
        return reply(200, data(episode));
    }

    /**
     * A live room's chat messages before index (newest first, count of them; index 0 or less: the
     * latest), or its strokes on a keynote page after the stroke id "index".
     */
    private MockResponse roomPage(String list, HttpUrl url, int index, int count) {
        JsonArray page = new JsonArray();
        JsonArray all = seed.has(list) ? seed.getAsJsonArray(list) : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject item = all.get(i).getAsJsonObject();
            int id = item.get("id").getAsInt();
            boolean wanted = list.equals("messages") ? (index <= 0 || id < index) && page.size() < count
                    : id > index && item.get("keynoteId").getAsInt() == number(url, "keynoteId")
                    && item.get("pageIndex").getAsInt() == number(url, "pageIndex");
            if (wanted) {
                page.add(item);
            }
        }
        JsonObject rsp = envelope();
        rsp.add("datas", page);
        return reply(200, rsp);
    }

    /**
     * A one-page PDF (an episode's keynote) showing the label (plain ASCII).
     */
    static byte[] keynotePdf(String label) {
        String stream = "BT /F1 24 Tf 40 300 Td (" + label + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 640 480] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }
}
