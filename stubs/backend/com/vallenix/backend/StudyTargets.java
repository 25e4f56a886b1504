// Stand-in for the app's backend, part of modules: the study target choices (exam directions, their
// school sections and subjects, provinces and cities) from the seed ("examDirections", "schoolSections",
// "subjects", "studyTargetAreas"), and the saving of a chosen target, which Backend keeps as the user's.
package com.vallenix.backend;

import static com.vallenix.backend.Backend.reply;
import static com.vallenix.backend.Backend.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class StudyTargets {

    private final JsonObject seed;

    StudyTargets(JsonObject seed) {
        this.seed = seed;
    }

    MockResponse answer(String method, HttpUrl url, Consumer<JsonObject> saveTarget) {
        String route = method + " " + url.encodedPath();
        long examDirect = number(url, "examDirect");
        switch (route) {
            case "GET /android/user_config/exam_directions":
                return reply(200, success(seed.getAsJsonArray("examDirections")));
            case "GET /android/user_config/school_sections": {
                JsonArray sections = new JsonArray();
                for (JsonElement section : seed.getAsJsonArray("schoolSections")) {
                    if (!subjects(examDirect, section.getAsJsonObject().get("id").getAsLong()).isEmpty()) {
                        sections.add(section);
                    }
                }
                return reply(200, success(sections));
            }
            case "GET /android/user_config/subjects":
                return reply(200, success(subjects(examDirect, number(url, "schoolSection"))));
            case "GET /android/user_config/areas": {
                JsonObject areas = seed.getAsJsonObject("studyTargetAreas");
                JsonObject result = new JsonObject();
                result.add("country", areas.get("country"));
                result.add("provinceList", areas.getAsJsonArray("provinces"));
                return reply(200, success(result));
            }
            case "GET /android/user_config/province": {
                // A province, or the nationwide choice (全国) the target offers beside them.
                JsonArray provinces = seed.getAsJsonObject("studyTargetAreas").getAsJsonArray("provinces").deepCopy();
                provinces.add(seed.getAsJsonObject("studyTargetAreas").get("country"));
                for (JsonElement province : provinces) {
                    if (province.getAsJsonObject().get("provinceId").getAsLong() == number(url, "provinceId")) {
                        return reply(200, success(province));
                    }
                }
                return reply(200, Backend.failure(404, "no such province"));
            }
            case "GET /android/user_config/cities": {
                JsonArray cities = new JsonArray();
                for (JsonElement city : seed.getAsJsonObject("studyTargetAreas").getAsJsonArray("cities")) {
                    if (city.getAsJsonObject().get("parentId").getAsLong() == number(url, "provinceId")) {
                        cities.add(city);
                    }
                }
                return reply(200, success(cities));
            }
            case "POST /android/user_config/target": {
                JsonObject target = new JsonObject();
                for (String name : new String[]{"examDirect", "schoolSection", "subject", "provinceId", "cityId"}) {
                    target.addProperty(name, number(url, name));
                }
                saveTarget.accept(target);
                JsonObject configs = new JsonObject();
                configs.add("subjectExts", subjects(examDirect, number(url, "schoolSection")));
                return reply(200, success(configs));
            }
            default:
                return null;
        }
    }

    /** The seed subjects of the exam direction and school section. */
    JsonArray subjects(long examDirect, long schoolSection) {
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            if (subject.get("examDirect").getAsLong() == examDirect
                    && subject.get("schoolSection").getAsLong() == schoolSection) {
                result.add(subject);
            }
        }
        return result;
    }

    private static long number(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
