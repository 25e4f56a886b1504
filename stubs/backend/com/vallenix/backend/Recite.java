// Stand-in for the app's backend, the keypoint card (recite) part: the levels of a training camp
// course with their study schedule steps and the card books come from the seed ("recite"); which
// steps a user finished and the answers they wrote (text, and whether an image came with it) are
// kept here, and so are the cards a user passed or collected in practice, the training levels finished
// by reciting, and the exercises made of a book's keypoint (its practice). Card titles and contents travel
// AES-encrypted with the card key, as the app expects them. Backend routes the signed-in user's
// requests under /android/recite/ to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.failure;
import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * answer first serves the POST book exercise route, which need not sit under /android/recite/. It
 * then tries cards() for the card practice routes and falls back to the level schedule routes when
 * cards() returns null. Any request that reaches the schedule routes needs a levelId found in the
 * seed, otherwise it gets a 404 failure. Each exercise is made through courses.exercises the first
 * time its key is asked for and is then cached, so repeat requests return the same id. A step
 * counts as done only after /schedule/submit; /schedule/start records nothing.
 */
final class Recite {

    private static final String CARD_KEY = "CARD_DECRYPT_KEY";
    private static final Pattern BOOK_EXERCISE = Pattern.compile("/android/([^/]+)/recite/exercise");

    private final JsonObject seed;
    /** user -> "levelId/planId" of the steps done. */
    private final Map<Integer, Set<String>> done = new HashMap<>();
    /** user -> "levelId/planId" -> cardId -> the answer written. */
    private final Map<Integer, Map<String, Map<Long, JsonObject>>> answers = new HashMap<>();
    /** user -> the cards passed in practice, and the cards collected. */
    private final Map<Integer, Set<Long>> passed = new HashMap<>();
    private final Map<Integer, Set<Long>> collected = new HashMap<>();
    /** user -> when the last schedule practice started (ms). */
    private final Map<Integer, Long> started = new HashMap<>();

    private final Courses courses;
    /** user -> the training levels (type 4) the user finished by reciting their book. */
    private final Map<Integer, Set<Long>> levelsDone = new HashMap<>();
    /** "user/levelId/planId" (a practice step) or "user/prefix/bookId" -> the exercise made of a book's keypoint. */
    private final Map<String, Long> exercises = new HashMap<>();

    Recite(JsonObject seed, Courses courses) {
        this.seed = seed.getAsJsonObject("recite");
        this.courses = courses;
    }

    synchronized Set<Long> levelsDone(int me) {
        return new HashSet<>(levelsDone.getOrDefault(me, new HashSet<>()));
    }

    /** A request of the user; image tells whether it carried a file. */
    synchronized MockResponse answer(String method, HttpUrl url, boolean image, int me) {
        String path = url.encodedPath();
        Matcher m = BOOK_EXERCISE.matcher(path);
        if (method.equals("POST") && m.matches()) {
            // The practice of a book: an exercise of its keypoint in the course with the prefix.
            JsonObject book = find(seed.getAsJsonArray("books"), number(url, "reciteBookId"));
            long id = book == null ? 0 : exercise(me, m.group(1) + "/" + book.get("id"), m.group(1), book);
            return id == 0 ? reply(200, failure(404, "no exercise of this book")) : ok(new JsonPrimitive(id));
        }
        if (!path.startsWith("/android/recite/")) {
            return null;
        }
        MockResponse card = cards(method, path.substring("/android/recite".length()), url, me);
        if (card != null) {
            return card;
        }
        JsonObject level = find(seed.getAsJsonArray("levels"), number(url, "levelId"));
        if (level == null) {
            return reply(200, failure(404, "no such level"));
        }
        long levelId = level.get("id").getAsLong();
        switch (method + " " + path.substring("/android/recite".length())) {
            case "GET /schedules":
                JsonObject list = new JsonObject();
                list.add("reciteExerciseList", steps(me, levelId));
                return ok(list);
            case "GET /schedule":
                JsonObject step = find(level.getAsJsonArray("schedules"), "planId", number(url, "planId"));
                return step == null ? reply(200, failure(404, "no such step")) : ok(detail(me, levelId, step));
            case "POST /schedule/start":
                return ok(new JsonPrimitive(true));
            case "POST /schedule/submit":
                done.computeIfAbsent(me, id -> new HashSet<>()).add(levelId + "/" + number(url, "planId"));
                return ok(new JsonPrimitive(true));
            case "POST /answer":
                JsonObject written = new JsonObject();
                written.addProperty("id", number(url, "cardId"));
                written.addProperty("text", url.queryParameter("text"));
                if (image) {
                    written.addProperty("image", "card-" + number(url, "cardId") + ".jpg");
                }
                answers.computeIfAbsent(me, id -> new HashMap<>())
                        .computeIfAbsent(levelId + "/" + number(url, "planId"), key -> new HashMap<>())
                        .put(number(url, "cardId"), written);
                return ok(new JsonPrimitive(true));
            default:
                return reply(404, failure(404, "no such endpoint: " + path));
        }
    }

    /**
     * The card practice: books and their cards, a card passed or collected, the user's figures of a
     * book; null for the schedule requests.
     */
    private MockResponse cards(String method, String path, HttpUrl url, int me) {
        JsonObject book = find(seed.getAsJsonArray("books"), number(url, "reciteBookId"));
        Set<Long> passed = this.passed.computeIfAbsent(me, id -> new HashSet<>());
        switch (method + " " + path) {
            case "GET /books/home": {
                JsonArray configs = new JsonArray();
                for (JsonElement item : seed.getAsJsonArray("books")) {
                    JsonObject stat = stat(me, item.getAsJsonObject());
                    int rate = (int) stat.get("todayStudyRate").getAsFloat();
                    JsonObject config = new JsonObject();
                    config.add("reciteBook", brief(item.getAsJsonObject()));
                    config.addProperty("passRate", rate);
                    config.addProperty("status", rate >= 100 ? 2 : stat.get("passCount").getAsInt() > 0 ? 1 : 0);
                    configs.add(config);
                }
                JsonObject list = new JsonObject();
                list.add("reciteBookExts", configs);
                return ok(list);
            }
            case "GET /books":
                JsonArray books = new JsonArray();
                for (JsonElement item : seed.getAsJsonArray("books")) {
                    books.add(brief(item.getAsJsonObject()));
                }
                return ok(books);
            case "GET /book/detail":
            case "GET /book/cards":
                if (book == null) {
                    return reply(200, failure(404, "no such book"));
                }
                JsonObject detail = new JsonObject();
                detail.add("reciteBook", brief(book));
                JsonArray cards = new JsonArray();
                // The detail and cards routes encrypt with two different fixed keys, and both
                // differ from the CARD_KEY that cardList uses.
                String key = path.endsWith("detail") ? "REPLACE_WITH_KEY" : "YOUR_16_CHAR_KEY";
                for (JsonElement seedCard : book.getAsJsonArray("cards")) {
                    JsonObject item = seedCard.getAsJsonObject().deepCopy();
                    item.add("reciteBookId", book.get("id"));
                    item.addProperty("title", encrypt(item.get("title").getAsString(), key));
                    item.addProperty("content", encrypt(item.get("content").getAsString(), key));
                    item.addProperty("isStudy", passed.contains(item.get("id").getAsLong()));
                    item.addProperty("isCollect", collected.getOrDefault(me, new HashSet<>()).contains(item.get("id").getAsLong()));
                    cards.add(item);
                }
                detail.add("cardExts", cards);
                detail.addProperty("totalCount", cards.size());
                detail.addProperty("todayStudyRate", stat(me, book).get("todayStudyRate").getAsFloat());
                return ok(detail);
            case "GET /book/user":
                return book == null ? reply(200, failure(404, "no such book")) : ok(stat(me, book));
            case "GET /card/pass":
                if (book == null) {
                    return reply(200, failure(404, "no such book"));
                }
                passed.add(number(url, "cardId"));
                JsonObject stat = stat(me, book);
                JsonObject pass = new JsonObject();
                pass.add("userPracticeStat", stat);
                pass.add("reciteBook", brief(book));
                boolean all = stat.get("passCount").getAsInt() == stat.get("reciteCardCount").getAsInt();
                pass.addProperty("needShare", all);
                pass.addProperty("shareType", 3);
                pass.addProperty("shareTitle", all ? "恭喜背完《" + book.get("title").getAsString() + "》" : "");
                pass.addProperty("canExercise", book.has("keypointId"));
                return ok(pass);
            case "POST /card/collect":
            case "POST /card/uncollect":
                Set<Long> mine = collected.computeIfAbsent(me, id -> new HashSet<>());
                if (path.endsWith("/collect")) {
                    mine.add(number(url, "cardId"));
                } else {
                    mine.remove(number(url, "cardId"));
                }
                return ok(new JsonPrimitive(true));
            case "GET /level/finish/info":
                // Asked once a card of a training level's book is recited there: the level is finished.
                levelsDone.computeIfAbsent(me, id -> new HashSet<>()).add(number(url, "levelId"));
                JsonObject finish = new JsonObject();
                // When no /schedule/card/start came first, the fallback is the current time, so
                // the cost comes out as 0 or a millisecond or so.
                finish.addProperty("levelCostTime", System.currentTimeMillis() - started.getOrDefault(me, System.currentTimeMillis()));
                return ok(finish);
            case "POST /schedule/card/start":
                started.put(me, System.currentTimeMillis());
                return ok(new JsonPrimitive(true));
            case "POST /card/record":
            case "POST /card/view":
            case "POST /card/sort":
            case "POST /card/wrong":
            case "POST /listen/setting":
            case "POST /study/report":
            case "POST /book/study":
            case "POST /level/finish":
                return ok(new JsonPrimitive(true));
            case "GET /collect/books":
                JsonArray withCards = new JsonArray();
                for (JsonElement item : seed.getAsJsonArray("books")) {
                    int count = collectedOf(me, item.getAsJsonObject()).size();
                    if (count > 0) {
                        JsonObject row = new JsonObject();
                        row.add("reciteBookId", item.getAsJsonObject().get("id"));
                        row.add("title", item.getAsJsonObject().get("title"));
                        row.addProperty("collectCount", count);
                        withCards.add(row);
                    }
                }
                JsonObject collectBooks = new JsonObject();
                collectBooks.add("collectReciteBooks", withCards);
                return ok(collectBooks);
            case "GET /collect/cards":
                if (book == null) {
                    return reply(200, failure(404, "no such book"));
                }
                JsonObject collectCards = new JsonObject();
                collectCards.add("collectCards", collectedOf(me, book));
                return ok(collectCards);
            case "GET /audios":
                return ok(new JsonArray());
            default:
                return null;
        }
    }

    /** The cards of a book that the user collected, as the collection lists them (plain text). */
    private JsonArray collectedOf(int me, JsonObject book) {
        JsonArray cards = new JsonArray();
        for (JsonElement item : book.getAsJsonArray("cards")) {
            if (collected.getOrDefault(me, new HashSet<>()).contains(item.getAsJsonObject().get("id").getAsLong())) {
                JsonObject card = item.getAsJsonObject().deepCopy();
                card.add("reciteBookId", book.get("id"));
                card.addProperty("isCollect", true);
                cards.add(card);
            }
        }
        return cards;
    }

    private static JsonObject brief(JsonObject book) {
        JsonObject brief = new JsonObject();
        brief.add("id", book.get("id"));
        brief.add("title", book.get("title"));
        brief.addProperty("pageCount", book.getAsJsonArray("cards").size());
        return brief;
    }

    /** The user's figures of a book: cards passed of all, as a count and a percentage. */
    private JsonObject stat(int me, JsonObject book) {
        int count = book.getAsJsonArray("cards").size();
        int pass = 0;
        for (JsonElement item : book.getAsJsonArray("cards")) {
            if (passed.getOrDefault(me, new HashSet<>()).contains(item.getAsJsonObject().get("id").getAsLong())) {
                pass++;
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("passCount", pass);
        stat.addProperty("reciteCardCount", count);
        stat.addProperty("todayStudyCount", pass);
        stat.addProperty("bookTotalStudyDays", pass > 0 ? 1 : 0);
        stat.addProperty("todayStudyRate", count == 0 ? 0 : pass * 100f / count);
        return stat;
    }

    private static MockResponse ok(JsonElement data) {
        return reply(200, success(data));
    }

    private static long number(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null ? 0 : Long.parseLong(value);
    }

    private static JsonObject find(JsonArray items, long id) {
        return find(items, "id", id);
    }

    private static JsonObject find(JsonArray items, String key, long value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsLong() == value) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The steps of the level with the user's progress; null when the seed has no such level. */
    JsonArray steps(int me, long levelId) {
        JsonObject level = find(seed.getAsJsonArray("levels"), levelId);
        if (level == null) {
            return null;
        }
        JsonArray steps = new JsonArray();
        for (JsonElement step : level.getAsJsonArray("schedules")) {
            steps.add(step(me, levelId, step.getAsJsonObject()));
        }
        return steps;
    }

    /** The id of the user's exercise kept under the key, made of the book's keypoint the first time; 0 if none. */
    private long exercise(int me, String key, String prefix, JsonObject book) {
        if (!book.has("keypointId")) {
            return 0;
        }
        JsonObject form = new JsonObject();
        form.addProperty("type", "keypoint");
        form.add("keypointId", book.get("keypointId"));
        return exercises.computeIfAbsent(me + "/" + key, k -> courses.exercises.make(me, prefix, form));
    }

    private JsonObject step(int me, long levelId, JsonObject seedStep) {
        JsonObject step = new JsonObject();
        step.add("planId", seedStep.get("planId"));
        step.add("name", seedStep.get("name"));
        step.addProperty("status", done.getOrDefault(me, new HashSet<>()).contains(levelId + "/" + seedStep.get("planId")) ? 1 : 0);
        step.addProperty("compulsory", true);
        return step;
    }

    /** A step with its card book (contents encrypted) and the answers written so far. */
    private JsonObject detail(int me, long levelId, JsonObject seedStep) {
        JsonObject detail = step(me, levelId, seedStep);
        detail.add("tikuCoursePrefix", seedStep.get("tikuCoursePrefix"));
        JsonObject book = find(seed.getAsJsonArray("books"), seedStep.has("bookId") ? seedStep.get("bookId").getAsLong() : 0);
        if (book != null && seedStep.has("tikuCoursePrefix")) {
            // The practice step: the exercise of its book's keypoint, made for the user once.
            detail.addProperty("exerciseId", exercise(me, levelId + "/" + seedStep.get("planId"),
                    seedStep.get("tikuCoursePrefix").getAsString(), book));
        } else if (book != null) {
            detail.add("cardList", cardList(book.get("id").getAsLong()));
        }
        JsonArray written = new JsonArray();
        answers.getOrDefault(me, new HashMap<>()).getOrDefault(levelId + "/" + seedStep.get("planId"), new HashMap<>())
                .values().forEach(written::add);
        detail.add("answer", written);
        return detail;
    }

    /** The book's cards, contents encrypted; null when the seed has no such book. */
    JsonObject cardList(long bookId) {
        JsonObject book = find(seed.getAsJsonArray("books"), bookId);
        if (book == null) {
            return null;
        }
        JsonObject cardList = new JsonObject();
        JsonObject brief = new JsonObject();
        brief.add("id", book.get("id"));
        brief.add("title", book.get("title"));
        cardList.add("reciteBook", brief);
        JsonArray cards = new JsonArray();
        for (JsonElement seedCard : book.getAsJsonArray("cards")) {
            JsonObject card = seedCard.getAsJsonObject().deepCopy();
            card.add("reciteBookId", book.get("id"));
            card.addProperty("title", encrypt(card.get("title").getAsString()));
            card.addProperty("content", encrypt(card.get("content").getAsString()));
            cards.add(card);
        }
        cardList.add("cardExts", cards);
        cardList.addProperty("totalCount", cards.size());
        return cardList;
    }

    static String encrypt(String text) {
        return encrypt(text, CARD_KEY);
    }

    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
