// Stand-in for the app's backend, part of zj-games: the sale pages (a product's sale detail, a sale center's
// guides, orders). Products are the seed's challenges and trains, their prices and the sale centers come from
// the seed ("zjsale"); orders placed by the app are kept here and stay unpaid, since no payment is made.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * answer tries the product, sale center, challenge center and order routes in turn and returns
 * null for any other request. detail looks a product up among the seed's challenges, then its
 * trains, where a later match wins, and adds the zjsale price. Sales are the seed figure plus paid
 * orders, so the orders made here, which are never paid, change neither sales nor sold-out. A
 * product is sold out only when its limit is positive: limit 10 with sales 10 gives status 3 and
 * canBuy false. Order numbers run as ZJ<user>-<n>, counted over the orders of all users.
 */
final class Sales {

    private static final Pattern PRODUCT = Pattern.compile("/android/sale/products/(\\d+)/(\\d+)");
    private static final Pattern CENTER = Pattern.compile("/android/sale/centers/(\\d+)");

    private final JsonObject seed;
    private final JsonObject sale;
    private final List<JsonObject> orders = new ArrayList<>();

    Sales(JsonObject seed) {
        this.seed = seed;
        sale = seed.getAsJsonObject("zjsale");
    }

    MockResponse answer(String method, HttpUrl url, int userId, String body) {
        String path = url.encodedPath();
        Matcher product = PRODUCT.matcher(path);
        if (method.equals("GET") && product.matches()) {
            JsonObject detail = detail(Integer.parseInt(product.group(1)), Long.parseLong(product.group(2)), userId);
            return detail == null ? reply(200, Backend.failure(-1, "no such product")) : reply(200, success(detail));
        }
        Matcher center = CENTER.matcher(path);
        if (method.equals("GET") && center.matches()) {
            return guideCenter(Long.parseLong(center.group(1)), userId);
        }
        if (method.equals("GET") && path.equals("/android/zjchallenge/center")) {
            return reply(200, success(centerOf(url.queryParameter("examDirect"), url.queryParameter("schoolSection"))));
        }
        if (method.equals("POST") && path.equals("/android/sale/orders")) {
            HttpUrl form = HttpUrl.get("http://form/?" + body);
            JsonObject detail = detail(Integer.parseInt(form.queryParameter("contentType")),
                    Long.parseLong(form.queryParameter("productId")), userId);
            if (detail == null) {
                return reply(200, Backend.failure(-1, "no such product"));
            }
            if (!detail.get("canBuy").getAsBoolean()) {
                return reply(200, Backend.failure(-2, detail.get("canBuyHint").getAsString()));
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "ZJ" + userId + "-" + (orders.size() + 1));
            order.addProperty("userId", userId);
            order.add("productId", detail.get("id"));
            order.addProperty("paid", false);
            orders.add(order);
            return reply(200, success(Courses.pick(order, "orderNo", "paid")));
        }
        return null;
    }

    /** The sale detail of a challenge or train; it cannot be bought by who has it or once sold out. */
    private JsonObject detail(int contentType, long productId, int userId) {
        JsonObject found = null;
        boolean owned = false;
        for (JsonElement element : seed.getAsJsonArray("challenges")) {
            JsonObject c = element.getAsJsonObject();
            if (c.get("contentType").getAsInt() == contentType && c.get("productId").getAsLong() == productId) {
                found = new JsonObject();
                found.add("title", c.get("shortName"));
                found.add("brief", c.get("brief"));
                found.add("sales", c.get("sales"));
                found.add("salesLimit", c.get("salesLimit"));
                owned = c.getAsJsonObject("members").has(String.valueOf(userId));
            }
        }
        for (JsonElement element : seed.getAsJsonObject("zjMore").getAsJsonArray("trains")) {
            JsonObject t = element.getAsJsonObject();
            if (t.get("contentType").getAsInt() == contentType && t.get("productId").getAsLong() == productId) {
                found = new JsonObject();
                found.add("title", t.get("title"));
                found.add("brief", t.get("brief"));
                found.addProperty("sales", t.getAsJsonArray("buyers").size());
                found.addProperty("salesLimit", 0);
                for (JsonElement buyer : t.getAsJsonArray("buyers")) {
                    owned |= buyer.getAsInt() == userId;
                }
            }
        }
        if (found == null) {
            return null;
        }
        JsonObject price = sale.getAsJsonObject("prices").getAsJsonObject(String.valueOf(productId));
        int sales = found.get("sales").getAsInt();
        int limit = found.get("salesLimit").getAsInt();
        long paid = orders.stream().filter(o -> o.get("paid").getAsBoolean() && o.get("productId").getAsLong() == productId).count();
        boolean soldOut = limit > 0 && sales + paid >= limit;
        JsonObject bean = new JsonObject();
        bean.addProperty("id", productId);
        bean.addProperty("type", contentType);
        bean.add("title", found.get("title"));
        bean.add("price", price == null ? null : price.get("price"));
        bean.add("payPrice", price == null ? null : price.get("payPrice"));
        bean.addProperty("sales", sales + paid);
        bean.addProperty("salesLimit", limit);
        bean.addProperty("status", soldOut ? 3 : 1);
        bean.addProperty("canBuy", !owned && !soldOut);
        bean.addProperty("canBuyHint", owned ? "已购买" : soldOut ? "已售罄" : "");
        JsonObject description = new JsonObject();
        description.add("content", found.get("brief"));
        bean.add("contentDescription", description);
        return bean;
    }

    /** The id of the seed's sale center for an exam direction and school section, 0 when none is. */
    private JsonElement centerOf(String examDirect, String schoolSection) {
        for (JsonElement element : sale.getAsJsonArray("centers")) {
            JsonObject center = element.getAsJsonObject();
            if (center.has("examDirect") && center.get("examDirect").getAsString().equals(examDirect)
                    && center.get("schoolSection").getAsString().equals(schoolSection)) {
                return center.get("id");
            }
        }
        return new com.google.gson.JsonPrimitive(0);
    }

    /** A sale center of the seed, each guide with its products as offers. */
    private MockResponse guideCenter(long centerId, int userId) {
        for (JsonElement element : sale.getAsJsonArray("centers")) {
            JsonObject seedCenter = element.getAsJsonObject();
            if (seedCenter.get("id").getAsLong() != centerId) {
                continue;
            }
            JsonObject center = Courses.pick(seedCenter, "id", "kePrefix", "title");
            JsonArray guides = new JsonArray();
            for (JsonElement g : seedCenter.getAsJsonArray("guides")) {
                JsonObject seedGuide = g.getAsJsonObject();
                JsonObject guide = Courses.pick(seedGuide, "id", "title");
                guide.add("kePrefix", seedCenter.get("kePrefix"));
                JsonObject description = new JsonObject();
                description.add("content", seedGuide.get("content"));
                guide.add("contentDescription", description);
                JsonArray offers = new JsonArray();
                for (JsonElement p : seedGuide.getAsJsonArray("products")) {
                    JsonObject detail = detail(p.getAsJsonArray().get(0).getAsInt(), p.getAsJsonArray().get(1).getAsLong(), userId);
                    JsonObject offer = Courses.pick(detail, "id", "title", "price", "payPrice", "sales", "salesLimit", "status");
                    offer.add("contentType", detail.get("type"));
                    offers.add(offer);
                }
                guide.add("saleCenters", offers);
                guides.add(guide);
            }
            center.add("saleGuides", guides);
            return reply(200, success(center));
        }
        return reply(200, Backend.failure(-1, "no such sale center"));
    }
}
