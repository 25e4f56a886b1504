// Stand-in for the app's backend, part of zj-games: the video home's tabs, the home tabs' lists (e-books of a category, paged as asked;
// a course's writing material home and its members; the video columns' episodes of an exam direction, dated from
// today, with the reminders each user sets; the member morning articles paged by score, their months, and each
// user's push switch), from the seed ("zjhome"), and the school province each user syncs from the lecture home.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ZjHome {
    private static final java.util.regex.Pattern MATERIAL = java.util.regex.Pattern.compile("/android/(\\w+)/zjmaterial/(home|member)");
    private final JsonObject home;

    /** The episodes each user asked to be reminded of, and whose article push is on. */
    final java.util.Map<Integer, java.util.Set<Long>> reminders = new java.util.HashMap<>();
    final java.util.Set<Integer> articlePush = new java.util.HashSet<>();

    /** The school province each user last synced from the lecture home. */
    final java.util.Map<Integer, Long> schoolProvinces = new java.util.HashMap<>();

    ZjHome(JsonObject seed) {
        home = seed.getAsJsonObject("zjhome");
    }

    MockResponse answer(String method, HttpUrl url, int userId) {
        if (method.equals("GET") && url.encodedPath().equals("/android/user_config/tabs")) {
            return reply(200, success(home.get("tabs")));
        }
        if (method.equals("POST") && url.encodedPath().equals("/android/user_config/school_province")) {
            schoolProvinces.put(userId, Long.parseLong(url.queryParameter("schoolProvinceId")));
            return reply(200, success(new com.google.gson.JsonPrimitive(true)));
        }
        java.util.regex.Matcher material = MATERIAL.matcher(url.encodedPath());
        if (method.equals("GET") && material.matches()) {
            JsonObject course = home.getAsJsonObject("material").getAsJsonObject(material.group(1));
            if (material.group(2).equals("home")) {
                return course == null ? reply(200, Backend.failure(-1, "no material for this course")) : reply(200, success(course));
            }
            // A member of the type: one the seed lists as such for the course (payment never completes here).
            JsonArray members = course == null || !course.has("members") ? new JsonArray() : course.getAsJsonArray("members");
            return reply(200, success(new com.google.gson.JsonPrimitive(members.contains(new com.google.gson.JsonPrimitive(userId)))));
        }
        MockResponse video = video(method, url, userId);
        if (video != null) {
            return video;
        }
        MockResponse articles = articles(method, url, userId);
        if (articles != null) {
            return articles;
        }
        if (!method.equals("GET") || !url.encodedPath().equals("/android/ebooks")) {
            return null;
        }
        long category = Long.parseLong(url.queryParameter("categoryId"));
        int start = Integer.parseInt(url.queryParameter("start"));
        int len = Integer.parseInt(url.queryParameter("len"));
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement book : home.getAsJsonArray("ebooks")) {
            if (book.getAsJsonObject().get("categoryId").getAsLong() == category && index++ >= start && page.size() < len) {
                page.add(book);
            }
        }
        return reply(200, success(page));
    }

    private MockResponse video(String method, HttpUrl url, int userId) {
        java.util.Set<Long> reminded = reminders.computeIfAbsent(userId, k -> new java.util.HashSet<>());
        if (method.equals("GET") && url.encodedPath().equals("/android/zjvideo/columns")) {
            // The exam direction's episodes, each dated its day offset from today at its time.
            java.time.LocalDate today = java.time.LocalDate.now();
            JsonArray episodes = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("videoColumns")) {
                JsonObject column = element.getAsJsonObject();
                if (!column.get("examDirect").getAsString().equals(url.queryParameter("homePage"))) {
                    continue;
                }
                JsonObject episode = column.deepCopy();
                episode.addProperty("startTime", today.plusDays(column.get("dayOffset").getAsLong())
                        .atTime(java.time.LocalTime.parse(column.get("time").getAsString()))
                        .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                episode.addProperty("remind", reminded.contains(column.get("episodeId").getAsLong()));
                episodes.add(episode);
            }
            return reply(200, success(episodes));
        }
        if (method.equals("POST") && url.encodedPath().equals("/android/zjvideo/remind")) {
            // Asking again for the same episode cancels the reminder.
            long episodeId = Long.parseLong(url.queryParameter("episodeId"));
            JsonObject remind = new JsonObject();
            remind.addProperty("episodeId", episodeId);
            remind.addProperty("remind", reminded.add(episodeId) || !reminded.remove(episodeId));
            return reply(200, success(remind));
        }
        return null;
    }

    private MockResponse articles(String method, HttpUrl url, int userId) {
        JsonObject articles = home.getAsJsonObject("articles");
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        String types = url.queryParameter("memberTypes");
        for (JsonElement element : articles.getAsJsonArray("list")) {
            JsonObject article = element.getAsJsonObject();
            if (types == null || com.google.gson.JsonParser.parseString(types).getAsJsonArray().contains(article.get("memberType"))) {
                list.add(article);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
        switch (method + " " + url.encodedPath()) {
            case "GET /android/vip/member/states": {
                // One state a member type that has articles; nobody is a member (no purchase can be made here).
                JsonArray states = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonObject article : list) {
                    if (seen.add(article.get("memberType").getAsString())) {
                        JsonObject state = new JsonObject();
                        state.add("memberType", article.get("memberType"));
                        state.addProperty("member", false);
                        states.add(state);
                    }
                }
                return reply(200, success(states));
            }
            case "GET /android/vip/articles": {
                // A page of len after the score (0: from the top), of the month when one is given.
                int year = Integer.parseInt(url.queryParameter("year"));
                int month = Integer.parseInt(url.queryParameter("month"));
                long score = Long.parseLong(url.queryParameter("score"));
                JsonArray page = new JsonArray();
                for (JsonObject article : list) {
                    java.time.LocalDate date = java.time.LocalDate.parse(article.get("date").getAsString());
                    if ((year == 0 || date.getYear() == year && date.getMonthValue() == month)
                            && (score == 0 || article.get("score").getAsLong() < score)
                            && page.size() < Integer.parseInt(url.queryParameter("len"))) {
                        JsonObject summary = article.deepCopy();
                        summary.add("sourceInfo", new JsonObject());
                        summary.getAsJsonObject("sourceInfo").add("id", article.get("sourceId"));
                        JsonObject entry = new JsonObject();
                        entry.add("articleSummary", summary);
                        page.add(entry);
                    }
                }
                return reply(200, success(page));
            }
            case "GET /android/vip/articles/member_info": {
                JsonObject info = new JsonObject();
                info.addProperty("pushNotice", articlePush.contains(userId));
                info.add("explainUrl", articles.get("explainUrl"));
                info.addProperty("totalCount", list.size());
                return reply(200, success(info));
            }
            case "GET /android/vip/articles/timeline": {
                JsonArray months = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonObject article : list) {
                    java.time.LocalDate date = java.time.LocalDate.parse(article.get("date").getAsString());
                    if (seen.add(date.getYear() + "-" + date.getMonthValue())) {
                        JsonObject timeLine = new JsonObject();
                        timeLine.addProperty("year", date.getYear());
                        timeLine.addProperty("month", date.getMonthValue());
                        months.add(timeLine);
                    }
                }
                return reply(200, success(months));
            }
            case "POST /android/vip/articles/push_notice":
                if (url.queryParameter("status").equals("1")) {
                    articlePush.add(userId);
                } else {
                    articlePush.remove(userId);
                }
                return reply(200, success(new com.google.gson.JsonPrimitive(true)));
            case "POST /android/vip/articles/sync":
                return reply(200, success(new com.google.gson.JsonPrimitive(!list.isEmpty())));
            default:
                return null;
        }
    }
}
