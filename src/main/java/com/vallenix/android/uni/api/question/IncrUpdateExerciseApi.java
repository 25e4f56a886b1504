/*
 * Sends an exercise's answers to the server as a PUT and turns the reply into an Exercise. The
 * public constructor derives the endpoint from the course and exercise ids; the protected one
 * takes a ready URL. Both constructors build the Body once. Each call to request() serializes that
 * Body, sends it through a BaseApi whose buildRequest switches the method to PUT, and parses the
 * JSON reply with GsonProvider.
 */
package com.vallenix.android.uni.api.question;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiException;
import unnamed.BaseApi;
import unnamed.DataRequest;
import unnamed.ExerciseRequestListener;
import unnamed.GsonProvider;
import unnamed.HostConfig;

/**
 * Sends answers of an exercise: PUT <base>/android/courses/{courseId}/exercises/{exerciseId}/answers
 * with {"exerciseId":..,"status":..,"version":..,"userAnswers":[UserAnswer..]}; status 1 hands the
 * exercise in. The reply is the exercise as the server keeps it; a version older than the
 * server's is refused with 409.
 */
public class IncrUpdateExerciseApi extends DataRequest {
    private final String url;
    protected final Exercise exercise;
    private final Body body;

    public IncrUpdateExerciseApi(int courseId, Exercise exercise, int exerciseId, UserAnswer[] answers, int version,
                                 int status, ExerciseRequestListener listener) {
        // The same exerciseId goes into both the URL and the body.
        this(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/exercises/" + exerciseId + "/answers",
                exercise, exerciseId, answers, version, status, listener);
    }

    protected IncrUpdateExerciseApi(String url, Exercise exercise, int exerciseId, UserAnswer[] answers, int version,
                                    int status, ExerciseRequestListener listener) {
        super(listener);
        this.url = url;
        this.exercise = exercise;
        // The answers array reference is stored, not copied, so changes made to it before
        // request() runs are what gets sent.
        this.body = new Body(exerciseId, status, version, answers);
    }

    @Override
    protected Object request() throws ApiException {
        // The body is serialized again on each call, and json is final so the anonymous BaseApi
        // can capture it.
        final String json = body.writeJson();
        return new BaseApi(url, json) {
            @Override
            protected Request.Builder buildRequest() {
                // Keeps the base builder's setup and only replaces the method with PUT carrying
                // the JSON; mediaType comes from BaseApi.
                return super.buildRequest().put(RequestBody.create(json, mediaType));
            }

            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, Exercise.class);
            }
        }.get();
    }

    /**
     * The four fields become the body's JSON keys; they are final, so status and version are fixed
     * when the request is built.
     */
    static class Body extends BaseData {
        private final int exerciseId;
        private final int status;
        private final int version;
        private final UserAnswer[] userAnswers;

        Body(int exerciseId, int status, int version, UserAnswer[] userAnswers) {
            this.exerciseId = exerciseId;
            this.status = status;
            this.version = version;
            this.userAnswers = userAnswers;
        }
    }
}
