// Stand-in for the app's backend, part of modules: the question-bank home. The user's favourite quizzes
// of a course set, the menu and adverts of a course set's home (seed "tikuHome"), the user's study days
// and today's study time (from the study rooms), the mind map of a course's exam points (its keypoint
// tree), and the challenge of each top keypoint computed from the user's answers. Backend routes the
// signed-in user's requests to answer().
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class TikuHome {

    private static final Pattern HOME = Pattern.compile("/android/([^/]+)/(subjects|home/menus|home/adverts)");

    private final JsonObject seed;
    private final Courses courses;
    private final StudyRooms studyRooms;

    TikuHome(JsonObject seed, Courses courses, StudyRooms studyRooms) {
        this.seed = seed.getAsJsonObject("tikuHome");
        this.courses = courses;
        this.studyRooms = studyRooms;
    }

    MockResponse answer(String method, HttpUrl url, int me, JsonArray favorites) {
        if (!method.equals("GET")) {
            return null;
        }
        String path = url.encodedPath();
        int courseId = url.queryParameter("courseId") == null ? 0 : Integer.parseInt(url.queryParameter("courseId"));
        switch (path) {
            case "/android/zj/home/study_state":
                return reply(200, success(studyRooms.studyState(me)));
            case "/android/zjmind/tree": {
                JsonObject tree = new JsonObject();
                JsonArray points = examPoints(courses.keypointsOf(courseId));
                tree.addProperty("display", points.size() > 0);
                tree.add("examPointTrees", points);
                return reply(200, success(tree));
            }
            case "/android/zjbarrier/list":
                return reply(200, success(barriers(courseId, me)));
            default:
                break;
        }
        Matcher m = HOME.matcher(path);
        if (!m.matches() || courses.item("courseSets", "prefix", m.group(1)) == null && courses.item("courses", "prefix", m.group(1)) == null) {
            return null;
        }
        String prefix = m.group(1);
        switch (m.group(2)) {
            case "subjects": {
                JsonArray mine = new JsonArray();
                for (JsonElement favorite : favorites) {
                    if (prefix.equals(favorite.getAsJsonObject().getAsJsonObject("courseSet").get("prefix").getAsString())) {
                        mine.add(favorite);
                    }
                }
                return reply(200, mine);
            }
            case "home/menus":
                return reply(200, success(seed.get("menus")));
            default: {
                JsonArray adverts = new JsonArray();
                for (JsonElement advert : seed.getAsJsonArray("adverts")) {
                    if (prefix.equals(advert.getAsJsonObject().get("coursePrefix").getAsString())) {
                        adverts.add(advert);
                    }
                }
                return reply(200, success(adverts));
            }
        }
    }

    /** The keypoint tree as exam points: a point with children groups them (type 0). */
    private static JsonArray examPoints(JsonArray keypoints) {
        JsonArray points = new JsonArray();
        for (JsonElement element : keypoints) {
            JsonObject keypoint = element.getAsJsonObject();
            JsonObject point = new JsonObject();
            point.add("id", keypoint.get("id"));
            point.add("name", keypoint.get("name"));
            JsonArray children = examPoints(Courses.children(keypoint));
            point.addProperty("type", children.size() > 0 ? 0 : 1);
            point.add("children", children);
            points.add(point);
        }
        return points;
    }

    /**
     * One challenge per top keypoint: a barrier per leaf under it, passed once the user answered a
     * question of it right; three flowers a barrier, one won per right answer (at most three); the
     * level rises by one for each third of the barriers passed (1 to 4). The keypoint answered last
     * is marked.
     */
    private JsonArray barriers(int courseId, int me) {
        List<long[]> rows = courses.answerRows(courseId);
        long lastKeypoint = -1;
        long lastTime = -1;
        for (long[] row : rows) {
            if (row[0] == me && row[3] >= lastTime) {
                lastTime = row[3];
                lastKeypoint = row[1];
            }
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : courses.keypointsOf(courseId)) {
            JsonObject top = element.getAsJsonObject();
            List<Long> leaves = new java.util.ArrayList<>();
            leaves(top, leaves);
            int passed = 0;
            int flowers = 0;
            boolean last = false;
            for (long leaf : leaves) {
                int right = 0;
                for (long[] row : rows) {
                    if (row[0] == me && row[1] == leaf) {
                        right += (int) row[2];
                        last |= leaf == lastKeypoint;
                    }
                }
                passed += right > 0 ? 1 : 0;
                flowers += Math.min(3, right);
            }
            JsonObject barrier = new JsonObject();
            barrier.add("keyPointId", top.get("id"));
            barrier.add("keyPointName", top.get("name"));
            barrier.addProperty("barrierCount", leaves.size());
            barrier.addProperty("passBarrierCount", passed);
            barrier.addProperty("flowerCount", leaves.size() * 3);
            barrier.addProperty("passFlowerCount", flowers);
            barrier.addProperty("level", leaves.isEmpty() ? 1 : 1 + passed * 3 / leaves.size());
            barrier.addProperty("last", last);
            result.add(barrier);
        }
        return result;
    }

    private static void leaves(JsonObject keypoint, List<Long> into) {
        JsonArray children = Courses.children(keypoint);
        if (children.size() == 0) {
            into.add(keypoint.get("id").getAsLong());
        }
        for (JsonElement child : children) {
            leaves(child.getAsJsonObject(), into);
        }
    }
}
