// Stand-in for the app's backend, the zhaojiao screens of part zj-more: special training (its
// guidance, course list, bought courses, chapters and cards, study progress). Replies are
// computed from "zjMore" in the seed and from what the app posts here (cards studied); a
// course counts as bought when the seed lists the user as its buyer: nothing is sold here.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ZjMore {

    static final int PAGE_SIZE = 10;
    private static final Pattern TRAIN = Pattern.compile("/android/train/(\\d+)");
    private static final Pattern CARD = Pattern.compile("/android/train/card/(\\d+)");
    private static final Pattern STUDY = Pattern.compile("/android/train/(\\d+)/card/(\\d+)/study");

    private final JsonObject seed;
    /** The cards each user has studied. */
    private final Map<Integer, Set<Long>> studied = new HashMap<>();

    ZjMore(JsonObject seed) {
        this.seed = seed.getAsJsonObject("zjMore");
    }

    MockResponse answer(String method, HttpUrl url, String body, int userId) {
        String path = url.encodedPath();
        Matcher m;
        if (method.equals("GET") && path.equals("/android/train/guidance")) {
            for (JsonElement element : seed.getAsJsonArray("trainGuidance")) {
                if (matchesTarget(element.getAsJsonObject(), url)) {
                    return reply(200, success(element));
                }
            }
            return reply(200, success(null));
        } else if (method.equals("GET") && path.equals("/android/train/list")) {
            JsonArray trains = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("trains")) {
                if (matchesTarget(element.getAsJsonObject(), url)) {
                    trains.add(brief(element.getAsJsonObject(), userId));
                }
            }
            return reply(200, success(page(trains, url)));
        } else if (method.equals("GET") && path.equals("/android/train/mine")) {
            JsonArray trains = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("trains")) {
                if (bought(element.getAsJsonObject(), userId)) {
                    trains.add(brief(element.getAsJsonObject(), userId));
                }
            }
            return reply(200, success(page(trains, url)));
        } else if (method.equals("GET") && (m = CARD.matcher(path)).matches()) {
            JsonObject card = card(Long.parseLong(m.group(1)));
            return reply(200, success(card));
        } else if (method.equals("GET") && (m = TRAIN.matcher(path)).matches()) {
            JsonObject train = train(Long.parseLong(m.group(1)));
            return reply(200, success(train == null ? null : detail(train, userId)));
        } else if (method.equals("POST") && (m = STUDY.matcher(path)).matches()) {
            boolean known = card(Long.parseLong(m.group(2))) != null;
            if (known) {
                studied.computeIfAbsent(userId, k -> new HashSet<>()).add(Long.parseLong(m.group(2)));
            }
            return reply(200, success(new JsonPrimitive(known)));
        }
        return null;
    }

    private static boolean matchesTarget(JsonObject item, HttpUrl url) {
        return String.valueOf(item.get("examDirect").getAsLong()).equals(url.queryParameter("examDirect"))
                && String.valueOf(item.get("schoolSection").getAsLong()).equals(url.queryParameter("schoolSection"));
    }

    /** Page "page" (from 1) of the items, and whether a later page has any. */
    private static JsonObject page(JsonArray items, HttpUrl url) {
        String value = url.queryParameter("page");
        int page = Math.max(1, value == null ? 1 : Integer.parseInt(value));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("hasNextPage", items.size() > page * PAGE_SIZE);
        return result;
    }

    private boolean bought(JsonObject train, int userId) {
        return train.getAsJsonArray("buyers").contains(new JsonPrimitive(userId));
    }

    private JsonObject train(long id) {
        for (JsonElement element : seed.getAsJsonArray("trains")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject card(long id) {
        for (JsonElement train : seed.getAsJsonArray("trains")) {
            for (JsonElement chapter : train.getAsJsonObject().getAsJsonArray("chapters")) {
                for (JsonElement card : chapter.getAsJsonObject().getAsJsonArray("levels")) {
                    if (card.getAsJsonObject().get("id").getAsLong() == id) {
                        return card.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** A course without its chapters, with the user's purchase and its number of buyers. */
    private JsonObject brief(JsonObject train, int userId) {
        JsonObject brief = train.deepCopy();
        brief.remove("chapters");
        brief.remove("buyers");
        brief.addProperty("hasBought", bought(train, userId));
        brief.addProperty("sellNumber", train.getAsJsonArray("buyers").size());
        return brief;
    }

    /**
     * A course with its chapters: a studied card has status 2, the first card not yet studied
     * status 1 (open), every later one status 0 (locked).
     */
    private JsonObject detail(JsonObject train, int userId) {
        JsonObject detail = brief(train, userId);
        Set<Long> done = studied.getOrDefault(userId, new HashSet<>());
        JsonArray chapters = train.getAsJsonArray("chapters").deepCopy();
        boolean opened = false;
        for (JsonElement chapter : chapters) {
            for (JsonElement element : chapter.getAsJsonObject().getAsJsonArray("levels")) {
                JsonObject card = element.getAsJsonObject();
                int status = done.contains(card.get("id").getAsLong()) ? 2 : opened ? 0 : 1;
                opened |= status == 1;
                card.addProperty("status", status);
                card.addProperty("deBlock", status == 1);
            }
        }
        detail.add("chapters", chapters);
        return detail;
    }
}
