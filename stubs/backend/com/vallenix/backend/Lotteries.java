// Part of the backend replacement (see Backend): lottery postcards. Each claimed lottery token
// grants one postcard of the seed's packages (chosen by the token); holding every card of a
// package wins that package's award.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import okhttp3.mockwebserver.MockResponse;

final class Lotteries {
    private final JsonArray packages;
    private final Map<Integer, Map<Integer, Integer>> countsByUser = new HashMap<>();

    Lotteries(JsonObject seed) {
        packages = seed.getAsJsonArray("lotterycards");
    }

    /**
     * POST /android/courses/{id}/lotterycards/apply ({"token": t}) grants a card; GET
     * /android/lotterycards answers the awards won and the cards held; GET /api/images/{id} a
     * card's picture. Null for other paths.
     */
    synchronized MockResponse answer(String method, String path, String body, int userId) {
        Map<Integer, Integer> counts = countsByUser.computeIfAbsent(userId, id -> new HashMap<>());
        if (method.equals("POST") && Courses.match("/android/courses/\\d+/lotterycards/apply", path) != null) {
            String token = JsonParser.parseString(body).getAsJsonObject().get("token").getAsString();
            List<Integer> cards = new ArrayList<>();
            for (JsonElement pack : packages) {
                for (JsonElement card : pack.getAsJsonObject().getAsJsonArray("cards")) {
                    cards.add(card.getAsJsonObject().get("id").getAsInt());
                }
            }
            int card = cards.get(Math.floorMod(token.hashCode(), cards.size()));
            counts.merge(card, 1, Integer::sum);
            return reply(200, Backend.success(new com.google.gson.JsonPrimitive(card)));
        }
        if (method.equals("GET") && path.equals("/android/lotterycards")) {
            JsonArray awards = new JsonArray();
            JsonArray held = new JsonArray();
            for (JsonElement element : packages) {
                JsonObject pack = element.getAsJsonObject();
                JsonArray cards = new JsonArray();
                boolean complete = true;
                for (JsonElement c : pack.getAsJsonArray("cards")) {
                    JsonObject card = c.getAsJsonObject().deepCopy();
                    int count = counts.getOrDefault(card.get("id").getAsInt(), 0);
                    card.addProperty("count", count);
                    complete &= count > 0;
                    cards.add(card);
                }
                JsonObject out = new JsonObject();
                out.add("name", pack.get("name"));
                out.add("cards", cards);
                held.add(out);
                if (complete) {
                    JsonObject award = new JsonObject();
                    award.add("id", pack.get("id"));
                    award.addProperty("imageId", "award-" + pack.get("id").getAsInt());
                    award.addProperty("applied", false);
                    award.addProperty("applyUrl", "/lottery/awards/" + pack.get("id").getAsInt());
                    awards.add(award);
                }
            }
            JsonObject result = new JsonObject();
            result.add("awardCards", awards);
            result.add("postCardPackages", held);
            return reply(200, result);
        }
        Matcher m = Courses.match("/api/images/([\\w-]+)", path);
        if (method.equals("GET") && m != null) {
            return Backend.png(60, 80, m.group(1).startsWith("award") ? "#F5A623" : "#3C7CFC");
        }
        return null;
    }
}
