/*
 * Request object that replaces the user's chosen course-set/quiz pairs for one course prefix and
 * returns the favourite quizzes the server sends back. The constructor fixes the URL and body,
 * buildRequest turns the base builder into a PUT, and decodeResponse parses the raw JSON reply.
 */
package com.vallenix.android.module.accountcommon.area;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.zhaojiao.common.user.ZJFavoriteQuiz;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import unnamed.ApiHostProvider;
import unnamed.ApiParams;

/**
 * Replaces the user's subjects of a course set (PUT) and answers the favourite quizzes that
 * follow from them.
 */
public class UpdateAllSubjectsApi extends AbstractApi<ApiParams.Body, List<FavoriteQuiz>> {

    public UpdateAllSubjectsApi(String coursePrefix, IdSubject[] subjects) {
        // Example: coursePrefix "abc" gives the host followed by "/android/abc/subjects". The
        // whole array becomes a single body.
        super(ApiHostProvider.getHost() + "/android/" + coursePrefix + "/subjects", new ApiParams.Body(subjects));
    }

    @Override
    protected Request.Builder buildRequest() {
        // The PUT carries the form's body, so the method changes but the URL and headers from the
        // base builder stay as they are.
        return super.buildRequest().put(form.toRequestBody());
    }

    @Override
    protected List<FavoriteQuiz> decodeResponse(String rawData) {
        List<ZJFavoriteQuiz> quizzes = new Gson().fromJson(rawData, new TypeToken<List<ZJFavoriteQuiz>>() {
        }.getType());
        // The reply is parsed as the subclass type and then copied into a new list, because a List
        // of ZJFavoriteQuiz cannot be returned as a List of FavoriteQuiz. If Gson yields null,
        // null is returned, not an empty list.
        return quizzes == null ? null : new ArrayList<>(quizzes);
    }

    /**
     * One chosen subject: the quiz of a course set.
     */
    public static class IdSubject {
        private final int courseSetId;
        private final int quizId;

        public IdSubject(int courseSetId, int quizId) {
            this.courseSetId = courseSetId;
            this.quizId = quizId;
        }
    }
}
